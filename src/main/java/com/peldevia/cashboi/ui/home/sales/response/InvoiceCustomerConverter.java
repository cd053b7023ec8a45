/*
 * Lets Room store a single InvoiceCustomer as JSON text and rebuild it with Gson when reading.
 */
package com.peldevia.cashboi.ui.home.sales.response;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class InvoiceCustomerConverter {
    @TypeConverter
    public static InvoiceCustomer fromString(String value) {
        // The TypeToken tells Gson to build an InvoiceCustomer from the stored text.
        Type customerType = new TypeToken<InvoiceCustomer>() {}.getType();
        return new Gson().fromJson(value, customerType);
    }

    /**
     * This takes one InvoiceCustomer, not a list, and returns its JSON form.
     */
    @TypeConverter
    public static String fromArrayList(InvoiceCustomer invoiceCustomer) {
        Gson gson = new Gson();
        String json = gson.toJson(invoiceCustomer);
        return json;
    }
}
