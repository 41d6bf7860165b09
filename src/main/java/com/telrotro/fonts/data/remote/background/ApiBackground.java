/*
 * POST call for a BackgroundList, keyed by the x-api-key header; its leading-slash path ignores
 * any path in the base URL.
 */
package com.telrotro.fonts.data.remote.background;

import com.telrotro.fonts.data.model.BackgroundList;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ApiBackground {
    @POST("/background")
    Call<BackgroundList> getBackgroundNew(@Header("x-api-key") String apiKey);
}
