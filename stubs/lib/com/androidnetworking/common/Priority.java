package com.androidnetworking.common;

/**
 * Small stand-in for the Fast Android Networking library, written from its caller: the priority
 * a request is given. Each request runs on its own thread, so there is no queue to order.
 */
public enum Priority {
    MEDIUM
}
