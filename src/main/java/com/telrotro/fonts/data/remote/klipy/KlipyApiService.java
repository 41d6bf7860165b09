/*
 * Klipy GET requests; each puts the API key in the path and pages results with per_page and page.
 */
package com.telrotro.fonts.data.remote.klipy;

import com.telrotro.fonts.data.model.klipy.KlipyRootResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface KlipyApiService {
    
    /**
     * No leading slash, so the path is appended to the base URL's own path when that base ends in
     * a slash.
     */
    @GET("api/v1/{apiKey}/gifs/trending")
    Call<KlipyRootResponse> trendingGifs(
            @Path("apiKey") String apiKey,
            @Query("per_page") int perPage,
            @Query("page") int page
    );

    /**
     * Retrofit leaves the locale parameter out of the URL when it is null.
     */
    @GET("api/v1/{apiKey}/stickers/trending")
    Call<KlipyRootResponse> trendingStickers(
            @Path("apiKey") String apiKey,
            @Query("per_page") int perPage,
            @Query("page") int page,
            @Query("locale") String locale
    );

    @GET("api/v1/{apiKey}/gifs/search")
    Call<KlipyRootResponse> searchGifs(
            @Path("apiKey") String apiKey,
            @Query("q") String query,
            @Query("per_page") int perPage,
            @Query("page") int page
    );
}
