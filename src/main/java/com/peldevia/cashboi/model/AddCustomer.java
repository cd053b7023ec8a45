/*
 * Holds one customer both as a Room row of customer_table and as a Gson-parsed object, so an
 * instance read from the customer list reply can be inserted as it is. @SerializedName fixes the
 * JSON key of every field, so renaming a field keeps its key. Column names follow the field names
 * except for cusId, block and bit, which @ColumnInfo pins, so renaming any other field also
 * renames its column. Room builds rows through the no-argument constructor and the setters. The
 * wider constructor is for code that fills a customer by hand.
 */
package com.peldevia.cashboi.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Customer row, kept in customer_table and read from the customer list reply. block and bit are
 * the area fields, stored in the columns categoryName and sc_name.
 */
@Entity(tableName = "customer_table")
public class AddCustomer {

    @PrimaryKey(autoGenerate = true)
    private int customer_pkey;
    @SerializedName("customerID")
    @Expose
    private String customerID;
    @SerializedName("compid")
    @Expose
    private String compid;
    /**
     * Both the column and the JSON key are cus_id, so queries must name cus_id, not cusId.
     */
    @ColumnInfo(name = "cus_id")
    @SerializedName("cus_id")
    @Expose
    private String cusId;
    @SerializedName("customerName")
    @Expose
    private String customerName;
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
     * Kept as the reply's text, not as a number, so any arithmetic on it first needs a parse.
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
     * The JSON key is categoryName too, so the reply's categoryName value lands in block and is
     * reached in code only through getBlock and setBlock.
     */
    @ColumnInfo(name = "categoryName")
    @SerializedName("categoryName")
    @Expose
    private String block;
    /**
     * Both the JSON key and the column are sc_name, so a reply's sc_name value is what bit holds.
     */
    @ColumnInfo(name = "sc_name")
    @SerializedName("sc_name")
    @Expose
    private String bit;

    public AddCustomer() {
    }

    /**
     * Leaves block and bit null and customer_pkey at 0.
     */
    @Ignore
    public AddCustomer(String customerID, String compid, String cusId, String customerName, String mobile, String email, String address, String balance, String status, String regby, String regdate, String upby, String update) {
        this.customerID = customerID;
        this.compid = compid;
        this.cusId = cusId;
        this.customerName = customerName;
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

    public int getCustomer_pkey() {
        return customer_pkey;
    }

    public void setCustomer_pkey(int customer_pkey) {
        this.customer_pkey = customer_pkey;
    }

    public String getCustomerID() {
        return customerID;
    }

    public void setCustomerID(String customerID) {
        this.customerID = customerID;
    }

    public String getCompid() {
        return compid;
    }

    public void setCompid(String compid) {
        this.compid = compid;
    }

    public String getCusId() {
        return cusId;
    }

    public void setCusId(String cusId) {
        this.cusId = cusId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRegby() {
        return regby;
    }

    public void setRegby(String regby) {
        this.regby = regby;
    }

    public String getRegdate() {
        return regdate;
    }

    public void setRegdate(String regdate) {
        this.regdate = regdate;
    }

    public String getUpby() {
        return upby;
    }

    public void setUpby(String upby) {
        this.upby = upby;
    }

    public String getUpdate() {
        return update;
    }

    public void setUpdate(String update) {
        this.update = update;
    }

    public String getBlock() {
        return block;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public String getBit() {
        return bit;
    }

    public void setBit(String bit) {
        this.bit = bit;
    }

    //the customer name is the object's string form
    @Override
    public String toString() {
        // Returns null when no name was set or the reply had no customerName key, so string
        // concatenation with this object then yields the text null.
        return customerName;
    }
}
