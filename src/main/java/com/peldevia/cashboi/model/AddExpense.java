/*
 * Holds an expense type both as a Room row of expense_table and as the data Gson reads from the
 * expense replies. Room builds rows through the one constructor by matching parameter names to
 * fields, and it sets expense_pkey through its setter. Every other field has only a getter, so a
 * value changes only by building a new object. toString gives costName, so a list of these shows
 * the cost names.
 */
package com.peldevia.cashboi.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Expense type, kept in expense_table and read from the expense replies.
 */
@Entity(tableName = "expense_table")
public class AddExpense {

    /**
     * Left at 0 by the constructor and by Gson, so Room assigns a new key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int expense_pkey;
    /**
     * Column and JSON key are both ct_id. Queries must use ct_id, not ctId.
     */
    @ColumnInfo(name = "ct_id")
    @SerializedName("ct_id")
    @Expose
    private String ctId;
    @SerializedName("compid")
    @Expose
    private String compid;
    @SerializedName("costName")
    @Expose
    private String costName;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("regby")
    @Expose
    private String regby;
    @SerializedName("regdate")
    @Expose
    private String regdate;
    @SerializedName("upby")
    @Expose
    private String upby;
    @SerializedName("update")
    @Expose
    private String update;

    public AddExpense(String ctId, String compid, String costName, String status, String regby, String regdate, String upby, String update) {
        this.ctId = ctId;
        this.compid = compid;
        this.costName = costName;
        this.status = status;
        this.regby = regby;
        this.regdate = regdate;
        this.upby = upby;
        this.update = update;
    }

    public int getExpense_pkey() {
        return expense_pkey;
    }

    public void setExpense_pkey(int expense_pkey) {
        this.expense_pkey = expense_pkey;
    }

    public String getCtId() {
        return ctId;
    }

    public String getCompid() {
        return compid;
    }

    public String getCostName() {
        return costName;
    }

    public String getStatus() {
        return status;
    }

    public String getRegby() {
        return regby;
    }

    public String getRegdate() {
        return regdate;
    }

    public String getUpby() {
        return upby;
    }

    public String getUpdate() {
        return update;
    }

    //the cost name is the object's string form
    @Override
    public String toString() {
        // Returns null when the reply had no costName key, and concatenation then prints the text
        // null.
        return costName;
    }
}
