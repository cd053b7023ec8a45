package com.peldevia.cashboi.database_setup.dao;

import androidx.lifecycle.LiveData;

import com.peldevia.cashboi.model.AddCategory;
import com.peldevia.cashboi.model.AddProduct;

import java.util.List;

/**
 * An interface which provides product and category DB table operations
 * */

public interface AddProductDao {
    void insertProduct(AddProduct product);

    /**
     * LiveData value stays null until first loaded; observe it instead of reading it directly.
     */
    LiveData<List<AddCategory>> allCategory();

    void deleteProduct(AddCategory addCategory);
}
