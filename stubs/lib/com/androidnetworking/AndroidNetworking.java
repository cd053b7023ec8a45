package com.androidnetworking;

import com.androidnetworking.common.PostRequest;

/**
 * Small stand-in for the Fast Android Networking library (no package registry serves it), written
 * from its one caller: a form POST whose JSON reply is parsed into an object.
 */
public class AndroidNetworking {

    private AndroidNetworking() {
    }

    public static PostRequest.Builder post(String url) {
        return new PostRequest.Builder(url);
    }
}
