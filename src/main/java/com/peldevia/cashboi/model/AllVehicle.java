/*
 * Holds one vehicle category from a reply parsed by Gson. The fields are set only by reflection
 * and read through the getters.
 */
package com.peldevia.cashboi.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Vehicle category row.
 */
public class AllVehicle {

    @SerializedName("vehicleId")
    @Expose
    private String vehicleId;
    @SerializedName("vehicleName")
    @Expose
    private String vehicleName;
    /**
     * The price stays text as received, so callers must parse it before any arithmetic.
     */
    @SerializedName("vehiclePrice")
    @Expose
    private String vehiclePrice;

    public String getVehicleId() {
        return vehicleId;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public String getVehiclePrice() {
        return vehiclePrice;
    }
}
