package com.telrotro.fonts.data.remote;

import android.content.Context;

import androidx.preference.PreferenceManager;

import com.telrotro.fonts.App;
import com.telrotro.fonts.R;
import com.telrotro.fonts.data.remote.klipy.KlipyApiService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    public static Retrofit backgroundRetrofit;
    public static Retrofit klipyRetrofit;
    public static Retrofit translateRetrofit;

    /**
     * Builds the Retrofit instance on the first call and reuses it afterwards; a new service proxy
     * is still created on every call.
     */
    public static KlipyApiService getKlipyApiService() {
        if (klipyRetrofit == null) {
            klipyRetrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl(App.getInstance(), R.string.url_klipy))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return klipyRetrofit.create(KlipyApiService.class);
    }

    /**
     * A server's base URL: the string resource, unless the default preferences hold another under
     * the resource's name (so a test points the app at its own server).
     */
    public static String baseUrl(Context context, int urlResource) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(
                context.getResources().getResourceEntryName(urlResource), context.getString(urlResource));
    }
}
