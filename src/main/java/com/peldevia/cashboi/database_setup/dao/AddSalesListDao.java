/*
 * Data-access contract for sales list entries: insert or delete one entry, clear them all, and
 * observe the full list as LiveData.
 */
package com.peldevia.cashboi.database_setup.dao;

import androidx.lifecycle.LiveData;

import com.peldevia.cashboi.ui.home.sales.model.SalselistModel;

import java.util.List;

public interface AddSalesListDao {
    void insertSalesList(SalselistModel salselistModel);

    void deleteSalesList(SalselistModel salselistModel);

    void deleteAllSalesList();

    LiveData<List<SalselistModel>> allSalesList();

}
