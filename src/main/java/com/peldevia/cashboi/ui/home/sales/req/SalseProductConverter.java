/*
 * Lets Room keep a List of SalseProduct in one text column by turning it into JSON with Gson and
 * back again.
 */
package com.peldevia.cashboi.ui.home.sales.req;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class SalseProductConverter {
    @TypeConverter
    public static List<SalseProduct> fromString(String value) {
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // SalseProduct objects instead of generic maps.
        Type listType = new TypeToken<List<SalseProduct>>() {}.getType();
        return new Gson().fromJson(value, listType);
    }

    @TypeConverter
    public static String fromArrayList(List<SalseProduct> list) {
        Gson gson = new Gson();
        String json = gson.toJson(list);
        return json;
    }
}
