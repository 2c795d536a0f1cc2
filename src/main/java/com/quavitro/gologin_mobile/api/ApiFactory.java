/*
 * Keeps one process-wide Retrofit setup in static fields. Each constructor call replaces the
 * OkHttp client, the Retrofit instance and their helpers, and getApiService builds its service
 * from whichever Retrofit was made last.
 */
package com.quavitro.gologin_mobile.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Retrofit client for the app's backend. Every request carries the token the client was built
 * with as a bearer Authorization header; an empty token sends none. getInstance keeps the client
 * it has, refreshToken builds a new one with the given token.
 */
public class ApiFactory {

    private static final String BASE_URL = "https://api.example/";

    private static Retrofit retrofit;
    private static GsonBuilder gsonBuilder;
    private static HttpLoggingInterceptor httpLoggingInterceptor;
    private static OkHttpClient okHttpClient;
    private static ApiFactory apiFactory;

    /**
     * Writes every static field, so building a second instance also changes what an earlier
     * instance's getApiService returns.
     */
    private ApiFactory(String token) {
        httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.level(HttpLoggingInterceptor.Level.BODY);

        gsonBuilder = new GsonBuilder();
        gsonBuilder.setLenient();
        Gson gson = gsonBuilder.create();

        // The token interceptor runs first and the logger second, so the BODY-level log shows each
        // request with its Authorization header as sent.
        okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        // The token is captured once, when this instance is built; a changed token
                        // takes effect only through refreshToken.
                        if (token == null || token.isEmpty()) {
                            return chain.proceed(request);
                        }
                        return chain.proceed(request.newBuilder()
                                .header("Authorization", "Bearer " + token)
                                .build());
                    }
                })
                .addInterceptor(httpLoggingInterceptor)
                .build();

        // Scalars is registered before Gson, so String and primitive bodies go as plain text and
        // only other types pass through the lenient Gson.
        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Once an instance exists, the token argument is ignored, and a later call with another token
     * still gets the client built with the first one.
     */
    public static ApiFactory getInstance(String token) {
        if (apiFactory == null) {
            apiFactory = new ApiFactory(token);
        }
        return apiFactory;
    }

    /**
     * Builds a fresh client every time and replaces the shared one for every later getInstance
     * call.
     */
    public static ApiFactory refreshToken(String token) {
        return apiFactory = new ApiFactory(token);
    }

    public ApiService getApiService() {
        return retrofit.create(ApiService.class);
    }
}
