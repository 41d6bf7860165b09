package com.telrotro.fonts.data.remote.translate;

import io.reactivex.rxjava3.core.Single;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The translate server: the body comes back as the raw JSON text of nested arrays. */
public interface ApiTranslate {
    @GET("translate_a/single")
    Single<String> translate(@Query("client") String client, @Query("sl") String sourceLanguage,
            @Query("tl") String targetLanguage, @Query("dt") String dataType, @Query("q") String query);
}
