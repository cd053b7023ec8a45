/*
 * Gson model of a bank book reply: an integer status, a numeric total and a list of bank account
 * records read from the "bank" key.
 */
package com.peldevia.cashboi.model.BankBook;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Bank_book_response {

    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("total")
    @Expose
    public Double total;
    @SerializedName("bank")
    @Expose
    public List<Bank> bank = null;

    /**
     * Each record mirrors one account row as Strings, including compid, the account number and the
     * registration and update fields.
     */
    public class Bank {

        @SerializedName("ba_id")
        @Expose
        public String baId;
        @SerializedName("compid")
        @Expose
        public String compid;
        @SerializedName("bankName")
        @Expose
        public String bankName;
        @SerializedName("branchName")
        @Expose
        public String branchName;
        @SerializedName("accountName")
        @Expose
        public String accountName;
        @SerializedName("accountNo")
        @Expose
        public String accountNo;
        @SerializedName("balance")
        @Expose
        public String balance;
        @SerializedName("status")
        @Expose
        public String status;
        @SerializedName("regby")
        @Expose
        public String regby;
        @SerializedName("regdate")
        @Expose
        public String regdate;
        @SerializedName("upby")
        @Expose
        public String upby;
        @SerializedName("update")
        @Expose
        public String update;

    }

}
