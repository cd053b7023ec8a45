/*
 * Declares the Room access to invoice_table: a replacing insert, a delete of one entity, a delete
 * of all rows, and two observable lists, one sorted by invoice_id descending and one filtered by a
 * keyword.
 */
package com.peldevia.cashboi.database_setup.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.peldevia.cashboi.ui.home.sales.response.InvoiceData;

import java.util.List;

@Dao
public interface AddInvoiceDataDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertInvoice(InvoiceData invoiceData);

    @Delete
    void deleteSingleInvoice(InvoiceData invoiceData);

    @Query("Select * from invoice_table Order By invoice_id desc")
    LiveData<List<InvoiceData>> allInvoiceData();

    /**
     * Matches when the keyword appears anywhere inside invoice_id or customer_id. For example,
     * keyword 12 matches a stored value 3125.
     */
    @Query("SELECT * FROM invoice_table WHERE invoice_id LIKE '%' || :keyword || '%' OR customer_id LIKE '%' || :keyword || '%'")
    LiveData<List<InvoiceData>> searchInvoiceData(String keyword);

    @Query("Delete from invoice_table")
    void deleteAllInvoice();

}
