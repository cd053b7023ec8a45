/*
 * Each call gets a new thread here, where the library runs requests on shared executors, and an
 * HTTP error status reaches onError only as message text, without the error code and body the
 * library's ANError carries.
 */
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Small stand-in for the Fast Android Networking library, written from its caller: a POST with
 * headers and a form body, sent with OkHttp on a background thread. The JSON reply is parsed with
 * Gson and handed to the listener on the main thread.
 */
public class PostRequest {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Request request;

    private PostRequest(Request request) {
        this.request = request;
    }

    public <T> void getAsObject(final Class<T> type, final ParsedRequestListener<T> listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (Response response = CLIENT.newCall(request).execute()) {
                    String body = response.body() != null ? response.body().string() : "";
                    if (!response.isSuccessful()) {
                        deliverError(main, listener, new ANError("HTTP " + response.code() + ": " + body, null));
                        return;
                    }
                    final T parsed = new Gson().fromJson(body, type);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onResponse(parsed);
                        }
                    });
                } catch (IOException | JsonParseException e) {
                    deliverError(main, listener, new ANError(e.getMessage(), e));
                }
            }
        }, "AndroidNetworking").start();
    }

    private static void deliverError(Handler main, final ParsedRequestListener<?> listener, final ANError error) {
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(error);
            }
        });
    }

    public static class Builder {

        private final String url;
        private final Headers.Builder headers = new Headers.Builder();
        private final FormBody.Builder body = new FormBody.Builder();

        public Builder(String url) {
            this.url = url;
        }

        public Builder addHeaders(String name, String value) {
            headers.add(name, value);
            return this;
        }

        public Builder addBodyParameter(String name, String value) {
            body.add(name, value);
            return this;
        }

        /**
         * Kept for the caller only: nothing cancels requests by tag.
         */
        public Builder setTag(Object tag) {
            // The tag is dropped here, while the library keeps it so that requests can be
            // cancelled by tag.
            return this;
        }

        /**
         * Kept for the caller only: see Priority.
         */
        public Builder setPriority(Priority priority) {
            return this;
        }

        public PostRequest build() {
            return new PostRequest(new Request.Builder()
                    .url(url)
                    .headers(headers.build())
                    .post(body.build())
                    .build());
        }
    }
}
