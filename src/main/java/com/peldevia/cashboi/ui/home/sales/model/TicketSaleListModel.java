/*
 * Holds one ticket sale record as Gson maps it from JSON, with each field bound to a short JSON
 * key through @SerializedName. Every value, including the amount and the dates, is kept as a
 * String exactly as the JSON supplies it, so no parsing or checking happens here. The getters and
 * setters only read and assign fields and accept null.
 */
package com.peldevia.cashboi.ui.home.sales.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TicketSaleListModel {

    @Expose
    @SerializedName("tid")
    private String ticketID;

    @Expose
    @SerializedName("tno")
    private String ticketNo;

    /**
     * The date stays in whatever text format the JSON holds, and this class never converts or
     * validates it.
     */
    @Expose
    @SerializedName("tdate")
    private String ticketDate;


    @Expose
    @SerializedName("vtid")
    private String vehicleTicketId;

    @Expose
    @SerializedName("vCatid")
    private String vehicleCatId;

    /**
     * The amount is text, not a number, so any sum or comparison must parse it first; a null or
     * non-numeric value would fail at that parse, not here.
     */
    @Expose
    @SerializedName("amount")
    private String amount;

    @Expose
    @SerializedName("vcname")
    private String vehicleCatname;

    @Expose
    @SerializedName("vtName")
    private String vehicleTicketName;

    @Expose
    @SerializedName("regby")
    private String regby;

    @Expose
    @SerializedName("regdate")
    private String regdate;

    @Expose
    @SerializedName("upby")
    private String upby;

    /**
     * The field named update maps to the JSON key "update" and is stored as a plain String like
     * the rest.
     */
    @Expose
    @SerializedName("update")
    private String update;

    /**
     * The accessors have no side effects, and Gson sets the fields directly by reflection rather
     * than through these setters.
     */
    public String getTicketID() {
        return ticketID;
    }

    public void setTicketID(String ticketID) {
        this.ticketID = ticketID;
    }

    public String getTicketNo() {
        return ticketNo;
    }

    public void setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
    }

    public String getTicketDate() {
        return ticketDate;
    }

    public void setTicketDate(String ticketDate) {
        this.ticketDate = ticketDate;
    }

    public String getVehicleTicketId() {
        return vehicleTicketId;
    }

    public void setVehicleTicketId(String vehicleTicketId) {
        this.vehicleTicketId = vehicleTicketId;
    }

    public String getVehicleCatId() {
        return vehicleCatId;
    }

    public void setVehicleCatId(String vehicleCatId) {
        this.vehicleCatId = vehicleCatId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getVehicleCatname() {
        return vehicleCatname;
    }

    public void setVehicleCatname(String vehicleCatname) {
        this.vehicleCatname = vehicleCatname;
    }

    public String getVehicleTicketName() {
        return vehicleTicketName;
    }

    public void setVehicleTicketName(String vehicleTicketName) {
        this.vehicleTicketName = vehicleTicketName;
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
}
