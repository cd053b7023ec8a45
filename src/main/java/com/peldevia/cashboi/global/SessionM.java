/*
 * Keeps the user's state in three separate private SharedPreferences files: the login session, the
 * store publish value and the cart. The constructor opens all three files and one editor for each,
 * and every save method reuses those editors and commits synchronously. Readers return HashMaps
 * keyed by the public constants, or a cart list decoded from JSON with Gson. checkLogin reports
 * the login state through Const.Main, and logout wipes the session and cart files and then opens
 * LoginActivity.
 */
package com.peldevia.cashboi.global;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.peldevia.cashboi.model.LocalCartModel;
import com.peldevia.cashboi.ui.login_registration.LoginActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class SessionM {

    /**
     * The three files are kept apart so that logout can clear the session and cart files while the
     * store file survives.
     */
    SharedPreferences sharedPreferences, sharedStorePreferences, sharedCartPreferences;
    Context context;
    SharedPreferences.Editor editor, storeEditor, cartEditor;
    // make variable public to access from outside
    public static final String UID = "uid";
    public static final String UserName = "name";
    public static final String UserMobile = "mobile";
    public static final String CompanyId = "compid";
    public static final String BusinessName = "compname";
    public static final String UserEmail = "email";
    public static final String UserToken = "token";
    public static final String Publish = "pub";
    int Private_Mode = Context.MODE_PRIVATE;
    //Shared Pref file name
    public static final String Pref_Name = "Pref_Name";
    public static final String Pref_StoreName = "Pref_StoreName";
    public static final String Pref_CartName = "Pref_CartName";
    public static String IS_Login = "isLogin";
    Activity mActivity;

    /**
     * Editors are created once here, so every later put and commit goes through the same editor
     * for each file.
     */
    public SessionM(Context context) {
        this.sharedPreferences = context.getSharedPreferences(Pref_Name, Private_Mode);
        this.sharedStorePreferences = context.getSharedPreferences(Pref_StoreName, Private_Mode);
        this.sharedCartPreferences = context.getSharedPreferences(Pref_CartName, Private_Mode);
        this.context = context;
        editor = sharedPreferences.edit();
        storeEditor = sharedStorePreferences.edit();
        cartEditor = sharedCartPreferences.edit();
    }

    /**
     * Writes only to the store file, so a logout leaves this value in place.
     */
    public void saveStore(String pub) {
        //Storing publish value in pref
        storeEditor.putString(Publish, pub);
        //commit changes
        storeEditor.commit();
    }

    /**
     * The map always has the single key "pub"; its value is null until saveStore has run.
     */
    public HashMap<String, String> getPublishInfo() {
        HashMap<String, String> PublishData = new HashMap<String, String>();
        PublishData.put(Publish, sharedStorePreferences.getString(Publish, null));
        return PublishData;
    }

    /**
     * Sets the login flag together with the user fields and saves them in one commit, so
     * isLoginFun turns true only once the fields are stored.
     */
    public void saveSessaion(String uid, String uName, String uMobile, String compid, String compName, String uEmail, String token) {
        editor.putBoolean(IS_Login, true);
        //Storing logindata in pref
        editor.putString(UID, uid);
        editor.putString(UserName, uName);
        editor.putString(UserMobile, uMobile);
        editor.putString(CompanyId, compid);
        editor.putString(BusinessName, compName);
        editor.putString(UserEmail, uEmail);
        editor.putString(UserToken, token);
        //commit changes
        editor.commit();
    }

    /**
     * Any field that was never saved, or was wiped by logout, maps to null.
     */
    public HashMap<String, String> getloginUserInfo() {
        HashMap<String, String> UserData = new HashMap<String, String>();
        UserData.put(UID, sharedPreferences.getString(UID, null));
        UserData.put(UserName, sharedPreferences.getString(UserName, null));
        UserData.put(UserMobile, sharedPreferences.getString(UserMobile, null));
        UserData.put(CompanyId, sharedPreferences.getString(CompanyId, null));
        UserData.put(BusinessName, sharedPreferences.getString(BusinessName, null));
        UserData.put(UserEmail, sharedPreferences.getString(UserEmail, null));
        UserData.put(UserToken, sharedPreferences.getString(UserToken, null));
        return UserData;
    }

    /**
     * Does not navigate; it only sets Const.Main, for example to "logact" when the flag is absent,
     * because it defaults to false.
     */
    public void checkLogin() {
        if (isLoginFun()) {
            Const.Main = "mainact";
        } else {
            Const.Main = "logact";
        }
    }

    //Get Login State
    private boolean isLoginFun() {
        return sharedPreferences.getBoolean(IS_Login, false);
    }

    /**
     * The session and cart editors are cleared and committed before the screen changes. NEW_TASK
     * is needed because the context may not be an Activity, and CLEAR_TOP drops the activities
     * above an existing LoginActivity.
     */
    public void logout() {
        editor.clear();
        cartEditor.clear();
        cartEditor.commit();
        editor.commit();
        Intent mIntent = new Intent(context, LoginActivity.class);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }



    public ArrayList<LocalCartModel> loadCartData() {
        Gson gson = new Gson();
        // The default "[]" makes a first run yield an empty list rather than null.
        String json = sharedCartPreferences.getString("cartData", "[]");
        Type type = new TypeToken<ArrayList<LocalCartModel>>() {}.getType();
        ArrayList<LocalCartModel> cartItems = gson.fromJson(json, type);
        return cartItems;
    }

    /**
     * Replaces the whole stored cart with this list, so callers load, change and save the full
     * list.
     */
    public void saveCartData(ArrayList<LocalCartModel> cartItems) {
        Gson gson = new Gson();
        String json = gson.toJson(cartItems);
        cartEditor.putString("cartData", json);
        cartEditor.commit();
    }

}
