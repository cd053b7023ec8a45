package com.androidnetworking.error;

/**
 * Small stand-in for the Fast Android Networking library, written from its caller: why a request
 * failed (no connection, an HTTP error status, or a reply that does not parse).
 */
public class ANError extends Exception {

    public ANError(String message, Throwable cause) {
        super(message, cause);
    }
}
