/*
 * Holds one service from the service list reply. Gson fills the private fields by reflection. With
 * no setters, each value stays as parsed.
 */
package com.peldevia.cashboi.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Row of the service list.
 */
public class AllService {

    @SerializedName("serviceId")
    @Expose
    private String serviceId;
    @SerializedName("serviceName")
    @Expose
    private String serviceName;
    /**
     * The price stays text and needs a parse before any arithmetic.
     */
    @SerializedName("servicePrice")
    @Expose
    private String servicePrice;

    public String getServiceId() {
        return serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServicePrice() {
        return servicePrice;
    }
}
