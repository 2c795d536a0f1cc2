/*
 * Builds a Retrofit client that reaches the timezone base URL through a given proxy with given
 * credentials. createApiProxy makes a new instance on every call, and the constructor overwrites
 * the static Retrofit, OkHttp client and helpers, so getApiService on any instance uses the most
 * recently configured proxy. The constructor also installs a process-wide java.net default
 * Authenticator with the same credentials. Proxies not taking the SOCKS branch also get an OkHttp
 * proxy authenticator that adds a Basic Proxy-Authorization header.
 */
package com.quavitro.gologin_mobile.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.io.IOException;
import java.net.Authenticator;
import java.net.PasswordAuthentication;
import java.net.Proxy;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiProxy {

    private static final String BASE_URL = "https://time.api.example/";

    private static Retrofit retrofit;
    private static GsonBuilder gsonBuilder;
    private static HttpLoggingInterceptor httpLoggingInterceptor;
    private static OkHttpClient okHttpClient;
    private static ApiProxy apiProxy;

    private ApiProxy(Proxy proxy, String username, String password) {


        httpLoggingInterceptor = new HttpLoggingInterceptor();
        // BODY level logs headers and full request and response bodies of every call.
        httpLoggingInterceptor.level(HttpLoggingInterceptor.Level.BODY);

        gsonBuilder = new GsonBuilder();
        gsonBuilder.setLenient();
        Gson gson = gsonBuilder.create();

        // The default Authenticator is global to the JVM and replaces any earlier one; the JDK's
        // socket layer consults it for SOCKS username and password.
        Authenticator.setDefault(new Authenticator() {
            @Override
            protected PasswordAuthentication getPasswordAuthentication() {
                return new PasswordAuthentication(username, password.toCharArray());
            }
        });

        // OkHttp invokes this when the proxy replies 407, then retries the same request with Basic
        // credentials attached.
        okhttp3.Authenticator proxyAuthenticator = new okhttp3.Authenticator() {
            @Override public Request authenticate(Route route, Response response) throws IOException {
                String credential = Credentials.basic(username, password);
                return response.request().newBuilder()
                        .header("Proxy-Authorization", credential)
                        .build();
            }
        };

        if (proxy.type().toString() == "SOCKS") {
            okHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(httpLoggingInterceptor)
                    .proxy(proxy)
                    .build();
        } else {
            // This branch adds the Basic proxy authenticator on top of logging and the proxy
            // route.
            okHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(httpLoggingInterceptor)
                    .proxy(proxy)
                    .proxyAuthenticator(proxyAuthenticator)
                    .addNetworkInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request request = chain.request();
                            return chain.proceed(request.newBuilder().build());
                        }
                    })
                    .build();
        }

        // Scalars is registered before Gson, so String responses such as Single<String> come back
        // as raw text, since Retrofit uses the first converter that accepts a type.
        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public ApiService getApiService() {
        // Each call creates a fresh service implementation backed by the current static Retrofit.
        return retrofit.create(ApiService.class);
    }

    public static ApiProxy createApiProxy(Proxy proxy, String proxyUsername, String proxyPassword) {
        // The new instance is also kept in the static field, replacing any earlier one.
        return apiProxy = new ApiProxy(proxy, proxyUsername, proxyPassword);
    }
}
