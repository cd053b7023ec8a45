/*
 * Holds a unit both as a Room row of unit_table and as the data of the add unit reply parsed by
 * Gson. Room builds rows through the single constructor, matching parameter names to fields, and
 * sets unit_pkey through its setter. Columns take the field names, since no @ColumnInfo renames
 * them.
 */
package com.peldevia.cashboi.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Unit row, kept in unit_table and read from the add unit reply.
 */
@Entity(tableName = "unit_table")
public class AddUnit {

    /**
     * Local key, separate from the server's id field. Room fills it on insert whenever it is 0.
     */
    @PrimaryKey(autoGenerate = true)
    private int unit_pkey;
    /**
     * The server's unit id, stored in a column named id. It is not the table key; unit_pkey is.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("compid")
    @Expose
    private String compid;
    @SerializedName("unitName")
    @Expose
    private String unitName;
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
     * Each parameter shares its field's name, which Room needs to map columns back when it reads a
     * row.
     */
    public AddUnit(String id, String compid, String unitName, String status, String regby, String regdate, String upby, String update) {
        this.id = id;
        this.compid = compid;
        this.unitName = unitName;
        this.status = status;
        this.regby = regby;
        this.regdate = regdate;
        this.upby = upby;
        this.update = update;
    }

    public int getUnit_pkey() {
        return unit_pkey;
    }

    public void setUnit_pkey(int unit_pkey) {
        this.unit_pkey = unit_pkey;
    }

    public String getId() {
        return id;
    }

    public String getCompid() {
        return compid;
    }

    public String getUnitName() {
        return unitName;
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
}
