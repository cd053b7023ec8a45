/*
 * Holds app-wide mutable static strings that other classes read and overwrite at run time, next to
 * fixed server endpoint constants that are built from one base address.
 */
package com.peldevia.cashboi.global;

public class Const {

    public static String AuthKey = "";
    public static String Company_id = "";
    public static String Status = "";
    public static String Createdby = "";
    /**
     * Starts as null, unlike the other mutable fields; SessionM.checkLogin sets it to "mainact" or
     * "logact".
     */
    public static String Main;

    public static final String BASE_URL = "https://pos-backend.example";
    public static final String BASE_URL2 = "https://pos-backend.example/api/auth/login";
    public static final String Img_URL = "https://pos-backend.example/upload/company/";

    public static final String AddCategory_URL = BASE_URL+"/api/Category/category/";

    public static final String Login_URL = BASE_URL+"/api/auth/login";

    public static String Where = "";
}
