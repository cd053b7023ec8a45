/*
 * Shows the logged-in company's name with the user's phone and email, all read from the stored
 * session. onCreateView loads the session values first and binds views second, because
 * setDataFromSession needs both the fields filled and the TextViews found. Nothing is fetched from
 * the network or written back.
 */
package com.peldevia.cashboi.ui.home.settings.store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.peldevia.cashboi.R;
import com.peldevia.cashboi.global.SessionM;

import java.util.HashMap;

public class StoreFragment extends Fragment {
    private TextView store_comNameTv,store_comPhnTv,store_comEmailTv,store_comAddTv;
    String uid, companyid, Authorization,companyName;
    String userName,userMobile,userEmail;
    HashMap<String,String> getuserInfo;
    SessionM sm;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.fragment_store,container,false);
        getDataFromSession();
        initView(v);
        return v;
    }
    /**
     * A key missing from the session leaves its field null, and a TextView given null shows empty
     * text.
     */
    private void getDataFromSession() {
        sm=new SessionM(getActivity());
        getuserInfo=sm.getloginUserInfo();
        uid=  getuserInfo.get("uid");
        companyid=  getuserInfo.get("compid");
        companyName=getuserInfo.get("compname");
        Authorization=getuserInfo.get("token");
        userName=getuserInfo.get("name");
        userMobile=getuserInfo.get("mobile");
        userEmail=getuserInfo.get("email");
    }
    private void initView(View v) {
        store_comNameTv=v.findViewById(R.id.store_comnameTv);
        store_comPhnTv=v.findViewById(R.id.store_comphnTv);
        store_comEmailTv=v.findViewById(R.id.store_comemailTv);
        store_comAddTv=v.findViewById(R.id.store_comaddTv);
        setDataFromSession();
    }
    /**
     * The phone and email come from the user's session entry but fill the company phone and email
     * views; the address view is found but not set here.
     */
    private void setDataFromSession() {
        store_comNameTv.setText(companyName);
        store_comPhnTv.setText(userMobile);
        store_comEmailTv.setText(userEmail);
    }
}
