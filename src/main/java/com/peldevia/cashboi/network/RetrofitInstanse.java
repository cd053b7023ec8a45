package com.peldevia.cashboi.network;

import android.os.Handler;
import android.os.Looper;

import com.peldevia.cashboi.global.Const;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * One Retrofit client for ApiService. The base URL is Const.BASE_URL, unless the system property
 * "cashboi.base_url" points it at another server (the backend replacement on this machine).
 */
public class RetrofitInstanse {

    private static Retrofit retrofit;
    private static String baseUrl;

    public static Retrofit getRetroClient() {
        String url = System.getProperty("cashboi.base_url", Const.BASE_URL);
        if (!url.endsWith("/")) {
            url = url + "/";
        }
        if (retrofit == null || !url.equals(baseUrl)) {
            // Callbacks go to the main looper, as they do on a device.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .callbackExecutor(mainHandler::post)
                    // Scalars first, so Call<String> gets the raw body.
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            baseUrl = url;
        }
        return retrofit;
    }
}
