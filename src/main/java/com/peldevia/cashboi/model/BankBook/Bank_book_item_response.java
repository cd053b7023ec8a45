/*
 * Plain holder of a bank name and an amount, with public fields, accessors and no Gson
 * annotations.
 */
package com.peldevia.cashboi.model.BankBook;

public class Bank_book_item_response {
    public String bank_name;

    public Bank_book_item_response(String bank_name,Double amount){
        this.bank_name = bank_name;
        this.amount = amount;
    }
    public Bank_book_item_response(){

    }

    /**
     * Boxed Double, null after the no-arg constructor, so unboxing it unchecked throws.
     */
    public Double amount;

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }


}
