/*
 * Builds a Retrofit instance for one base URL, which a system property can override for every
 * client. Each build() call makes a fresh OkHttp client: an AuthInterceptor fed the context and
 * current language, then a basic-level logger, wired to Gson conversion and RxJava 3 call
 * adaptation.
 */
package client;

import android.content.Context;

import auth.ApiUrlLogger;
import auth.AuthInterceptor;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for one base URL: Gson bodies, RxJava 3 calls, and an OkHttp client
 * that adds the bearer token and language (AuthInterceptor) and logs each call (ApiUrlLogger).
 * Kotlin callers that name it network.ApiClientBuilder import it under that name.
 */
public final class ApiClient {
    /**
     * The setting that points the app at another server, e.g. -Ddepoc.backend=https://127.0.0.1:8443/.
     * When set, it replaces every base URL and the Auth0 domain; unset, the code's own URLs stay.
     */
    public static final String BACKEND_PROPERTY = "depoc.backend";

    public final Context context;
    public final String baseUrl;
    // An empty language sends neither the bearer token nor the user-language header.
    public String language = "";

    public ApiClient(Context context, String baseUrl) {
        this.context = context;
        // The URL is resolved once, here, so changing the property later does not affect this
        // client.
        this.baseUrl = backendOr(baseUrl);
    }

    /** The setting's URL when it is set, else the given URL or Auth0 domain. */
    public static String backendOr(String url) {
        String backend = System.getProperty(BACKEND_PROPERTY);
        // A null or empty property keeps the given URL; only a non-empty value replaces it.
        return backend == null || backend.isEmpty() ? url : backend;
    }

    public Retrofit build() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new ApiUrlLogger());
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new AuthInterceptor(context, language))
                .addInterceptor(logging)
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
    }
}
