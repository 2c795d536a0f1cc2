/*
 * Lazily creates one shared Retrofit client for an S3 bucket base URL, with body logging and no
 * proxy, and exposes ApiService built from it. getInstance builds the instance on first use and
 * returns the same one afterwards; the constructor fills the static Retrofit and OkHttp fields
 * that getApiService reads.
 */
package com.quavitro.gologin_mobile.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class UploadFile {

    private static final String BASE_URL = "https://s3.eu-central-1.amazonaws.com/sample-bucket/";

    private static Retrofit retrofit;
    private static GsonBuilder gsonBuilder;
    private static HttpLoggingInterceptor httpLoggingInterceptor;
    private static OkHttpClient okHttpClient;
    private static UploadFile uploadFile;

    private UploadFile() {
        //init logging interceptor
        httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.level(HttpLoggingInterceptor.Level.BODY);

        gsonBuilder = new GsonBuilder()
                .setLenient();

        //init gson
        Gson gson = gsonBuilder.create();
        //init OkHttpClient
        okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(httpLoggingInterceptor)
                .build();
        //init retrofit
        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static UploadFile getInstance() {
        // Only the first call constructs the client; later calls reuse it.
        if (uploadFile == null) {
            uploadFile = new UploadFile();
        }
        return uploadFile;
    }

    public ApiService getApiService() {
        // Every call makes a new service proxy, but all share the single Retrofit and OkHttp
        // client.
        return retrofit.create(ApiService.class);
    }
}
