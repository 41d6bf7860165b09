/*
 * Supplies the OkHttpClient that Dagger injects. get delegates to the static builder method, which
 * takes no inputs and caches nothing, so every call yields a separate client.
 */
package com.telrotro.fonts.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvidesOkHttpClientAppVersionFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    return providesOkHttpClientAppVersion();
  }

  public static OkHttpClient providesOkHttpClientAppVersion() {
    // 30-second timeouts and basic request logging
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    // The same unit is shared by all three limits below, so each 30 is read as seconds.
    TimeUnit timeUnit = TimeUnit.SECONDS;
    builder.connectTimeout(30L, timeUnit);
    builder.readTimeout(30L, timeUnit);
    builder.writeTimeout(30L, timeUnit);
    // BASIC level logs the request line plus the response status, size and duration, without
    // headers or bodies, for every call made through this client.
    HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
    logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
    builder.addInterceptor(logging);
    return builder.build();
  }

  public static final class InstanceHolder {
    static {
      new NetworkModule_ProvidesOkHttpClientAppVersionFactory();
    }
  }
}
