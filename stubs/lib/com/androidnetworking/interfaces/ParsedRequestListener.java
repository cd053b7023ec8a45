package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

/**
 * Small stand-in for the Fast Android Networking library, written from its caller: receives the
 * parsed reply, or the error, on the main thread.
 */
public interface ParsedRequestListener<T> {

    void onResponse(T response);

    void onError(ANError anError);
}
