/*
 * Lets Room store a single Company as JSON text and rebuild it with Gson when reading.
 */
package com.peldevia.cashboi.ui.home.sales.response;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.peldevia.cashboi.ui.home.sales.req.Company;

import java.lang.reflect.Type;

public class CompanyConverter {

    @TypeConverter
    public static Company fromString(String value) {
        // The TypeToken gives Gson the target type Company, so the text becomes a Company object.
        Type companyType = new TypeToken<Company>() {}.getType();
        return new Gson().fromJson(value, companyType);
    }

    /**
     * This takes one Company, not a list, and returns its JSON form for the column.
     */
    @TypeConverter
    public static String fromArrayList(Company company) {
        Gson gson = new Gson();
        String json = gson.toJson(company);
        return json;
    }
}
