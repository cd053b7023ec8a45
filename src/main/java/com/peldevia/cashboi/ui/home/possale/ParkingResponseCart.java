package com.peldevia.cashboi.ui.home.possale;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the parking cart list: the parking cart lines under "data".
 */
public class ParkingResponseCart {

    @SerializedName("data")
    @Expose
    private List<ModelPosCartParking> data = null;

    public List<ModelPosCartParking> getData() {
        return data;
    }
}
