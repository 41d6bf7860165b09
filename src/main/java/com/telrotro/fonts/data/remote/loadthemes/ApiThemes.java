/*
 * One POST call that sends a RequestGetTheme body with the x-api-key header and returns the
 * ThemesList as an RxJava Single.
 */
package com.telrotro.fonts.data.remote.loadthemes;

import com.telrotro.fonts.common.models.RequestGetTheme;
import com.telrotro.fonts.common.models.ThemesList;

import io.reactivex.rxjava3.core.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ApiThemes {
    @POST("/theme")
    Single<ThemesList> getThemesJSONNew(@Header("x-api-key") String apiKey, @Body RequestGetTheme requestGetTheme);
}
