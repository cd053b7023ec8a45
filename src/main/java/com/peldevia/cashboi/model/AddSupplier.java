/*
 * Holds a supplier both as a Room row of supplier_table and as the data Gson reads from the
 * supplier replies. Room builds rows through the one constructor, matching each parameter to the
 * field of the same name, and fills supplier_pkey through its setter. JSON keys are fixed by
 * @SerializedName. Column names are the field names except supId, whose column is sup_id. toString
 * gives supplierName for lists of suppliers.
 */
package com.peldevia.cashboi.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Supplier row, kept in supplier_table and read from the supplier replies.
 */
@Entity(tableName = "supplier_table")
public class AddSupplier {

    /**
     * 0 on parsed or newly built objects, so Room generates the key when it inserts one.
     */
    @PrimaryKey(autoGenerate = true)
    private int supplier_pkey;
    @SerializedName("supplierID")
    @Expose
    private String supplierID;
    @SerializedName("compid")
    @Expose
    private String compid;
    /**
     * Stored and parsed as sup_id, apart from the supplierID field, which has its own key and
     * column.
     */
    @ColumnInfo(name = "sup_id")
    @SerializedName("sup_id")
    @Expose
    private String supId;
    @SerializedName("supplierName")
    @Expose
    private String supplierName;
    /**
     * A separate value from supplierName, kept under its own key and column.
     */
    @SerializedName("compname")
    @Expose
    private String compname;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("address")
    @Expose
    private String address;
    /**
     * Kept as the reply's text, so callers must parse it before any arithmetic.
     */
    @SerializedName("balance")
    @Expose
    private String balance;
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

    /**
     * Parameter names mirror the field names exactly, which is how Room maps columns to this
     * constructor. Renaming one without its field breaks that mapping.
     */
    public AddSupplier(String supplierID, String compid, String supId, String supplierName, String compname, String mobile, String email, String address, String balance, String status, String regby, String regdate, String upby, String update) {
        this.supplierID = supplierID;
        this.compid = compid;
        this.supId = supId;
        this.supplierName = supplierName;
        this.compname = compname;
        this.mobile = mobile;
        this.email = email;
        this.address = address;
        this.balance = balance;
        this.status = status;
        this.regby = regby;
        this.regdate = regdate;
        this.upby = upby;
        this.update = update;
    }

    public int getSupplier_pkey() {
        return supplier_pkey;
    }

    public void setSupplier_pkey(int supplier_pkey) {
        this.supplier_pkey = supplier_pkey;
    }

    public String getSupplierID() {
        return supplierID;
    }

    public String getCompid() {
        return compid;
    }

    public String getSupId() {
        return supId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getCompname() {
        return compname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getAddress() {
        return address;
    }

    public String getBalance() {
        return balance;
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

    //the supplier name is the object's string form
    @Override
    public String toString() {
        // Returns null when the reply had no supplierName, so concatenation then shows the text
        // null.
        return supplierName;
    }
}
