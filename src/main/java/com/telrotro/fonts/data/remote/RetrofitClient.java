package com.telrotro.fonts.data.remote;

import com.telrotro.fonts.data.remote.klipy.KlipyApiService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    public static Retrofit defaultRetrofit;
    public static Retrofit klipyRetrofit;
    public static Retrofit themeRetrofit;

    /**
     * Builds the Retrofit instance on the first call and reuses it afterwards; a new service proxy
     * is still created on every call.
     */
    public static KlipyApiService getKlipyApiService() {
        if (klipyRetrofit == null) {
            klipyRetrofit = new Retrofit.Builder()
                    .baseUrl("https://api.klipy.com/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return klipyRetrofit.create(KlipyApiService.class);
    }
}
