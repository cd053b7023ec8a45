/*
 * Holds a department both as a Room row of department_table and as the data of a department reply
 * parsed by Gson. Room has only this one constructor to build rows with. It matches each parameter
 * to the field of the same name, so renaming a parameter away from its field breaks that match. It
 * fills dept_pkey, which the constructor lacks, through setDept_pkey. Only the key has a setter,
 * so every other value stays as constructed or parsed.
 */
package com.peldevia.cashboi.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Department row, kept in department_table.
 */
@Entity(tableName = "department_table")
public class AddDepartment {

    /**
     * Stays 0 until Room assigns a key, which autoGenerate does on insert whenever the value is 0.
     */
    @PrimaryKey(autoGenerate = true)
    private int dept_pkey;
    /**
     * Pinned to column and key dpt_id, so queries must use dpt_id rather than the field name.
     */
    @ColumnInfo(name = "dpt_id")
    @SerializedName("dpt_id")
    @Expose
    private String dptId;
    @SerializedName("compid")
    @Expose
    private String compid;
    /**
     * Column and key are both dept_name.
     */
    @ColumnInfo(name = "dept_name")
    @SerializedName("dept_name")
    @Expose
    private String deptName;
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

    public AddDepartment(String dptId, String compid, String deptName, String status, String regby, String regdate, String upby, String update) {
        this.dptId = dptId;
        this.compid = compid;
        this.deptName = deptName;
        this.status = status;
        this.regby = regby;
        this.regdate = regdate;
        this.upby = upby;
        this.update = update;
    }

    public int getDept_pkey() {
        return dept_pkey;
    }

    public void setDept_pkey(int dept_pkey) {
        this.dept_pkey = dept_pkey;
    }

    public String getDptId() {
        return dptId;
    }

    public String getCompid() {
        return compid;
    }

    public String getDeptName() {
        return deptName;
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
