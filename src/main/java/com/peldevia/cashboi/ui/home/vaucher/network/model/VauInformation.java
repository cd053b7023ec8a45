/*
 * Gson reads the single-voucher reply's "data" object into this class. Every field is a string
 * with only a getter, so values are set while parsing and the app does not change them afterwards.
 * Any key the reply leaves out stays null, so a screen showing one of the party groups must be
 * ready for null there.
 */
package com.peldevia.cashboi.ui.home.vaucher.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One voucher with the contact details of its company and of its party: the employee and expense
 * type for a debit voucher, the customer for a credit voucher, the supplier for a supplier payment.
 */
public class VauInformation {

    /**
     * Same key as AllVauData's vuid, so the id taken from a list row is the one this reply
     * carries.
     */
    @SerializedName("vuid")
    @Expose
    private String vuid;
    @SerializedName("invoice")
    @Expose
    private String invoice;
    @SerializedName("vauchertype")
    @Expose
    private String vauchertype;
    @SerializedName("voucherdate")
    @Expose
    private String voucherdate;
    /**
     * A string even though it holds an amount; parse it before any arithmetic.
     */
    @SerializedName("totalamount")
    @Expose
    private String totalamount;
    /**
     * Expense type name; together with name and uMobile it forms the debit voucher's party group.
     */
    @SerializedName("costName")
    @Expose
    private String costName;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("uMobile")
    @Expose
    private String uMobile;
    /**
     * Customer group: customerName, cMobile and cAddress.
     */
    @SerializedName("customerName")
    @Expose
    private String customerName;
    @SerializedName("cMobile")
    @Expose
    private String cMobile;
    @SerializedName("cAddress")
    @Expose
    private String cAddress;
    @SerializedName("supplierName")
    @Expose
    private String supplierName;
    @SerializedName("sMobile")
    @Expose
    private String sMobile;
    @SerializedName("sAddress")
    @Expose
    private String sAddress;
    /**
     * The company's own details, keyed with underscores unlike the party keys.
     */
    @SerializedName("com_name")
    @Expose
    private String com_name;
    @SerializedName("com_mobile")
    @Expose
    private String com_mobile;
    @SerializedName("com_address")
    @Expose
    private String com_address;

    public String getVuid() {
        return vuid;
    }

    public String getInvoice() {
        return invoice;
    }

    public String getVauchertype() {
        return vauchertype;
    }

    public String getVoucherdate() {
        return voucherdate;
    }

    public String getTotalamount() {
        return totalamount;
    }

    public String getCostName() {
        return costName;
    }

    public String getName() {
        return name;
    }

    /**
     * Getter names keep the field's lowercase first letter right after get (getuMobile,
     * getcMobile, getsMobile), so callers must use these exact names.
     */
    public String getuMobile() {
        return uMobile;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getcMobile() {
        return cMobile;
    }

    public String getcAddress() {
        return cAddress;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getsMobile() {
        return sMobile;
    }

    public String getsAddress() {
        return sAddress;
    }

    public String getCom_name() {
        return com_name;
    }

    public String getCom_mobile() {
        return com_mobile;
    }

    public String getCom_address() {
        return com_address;
    }
}
