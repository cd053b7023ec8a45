/*
 * Plain holder for one supplier row, with id, name and amounts all set as strings by the
 * constructor.
 */
package com.peldevia.cashboi.model.Supplier;

public class Data_response {
    public String id,name,total,paid,due;

    public Data_response(String id, String name, String total, String paid, String due) {
        this.id = id;
        this.name = name;
        this.total = total;
        this.paid = paid;
        this.due = due;
    }
}
