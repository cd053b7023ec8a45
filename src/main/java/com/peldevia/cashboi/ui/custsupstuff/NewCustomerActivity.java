/*
 * Shows a form that either creates a customer or edits an existing one, sends the field values
 * through CustomerListVM, and reacts to the status strings it publishes. onCreate reads the user
 * id, company id, company name and token from the session, and every request uses them. The mode
 * comes from the shared Const.Where value. With "custadapter" the fields are filled from intent
 * extras and the update button row is shown. With "invoice" the create button row is shown. Each
 * button click builds a fresh map of trimmed field text for the view model, and two observers turn
 * the result strings into toasts.
 */
package com.peldevia.cashboi.ui.custsupstuff;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputEditText;
import com.peldevia.cashboi.R;
import com.peldevia.cashboi.database_setup.viewmodel.CustomerListVM;
import com.peldevia.cashboi.global.Const;
import com.peldevia.cashboi.global.SessionM;
import com.peldevia.cashboi.ui.md.MDToast;

import java.util.HashMap;

public class NewCustomerActivity extends AppCompatActivity {

    String uid, Authorization;
    String companyid;
    String companyName;
    CustomerListVM cuslVM;
    TextInputEditText add_customerName;
    TextInputEditText add_customerMobile;
    TextInputEditText add_customerEmail, add_customerAddress;
    TextInputEditText add_customerBalance;
    HashMap<String, String> savecustmap;
    private Button newCustomer;
    private Button add_customerUpdate;
    SessionM sm;
    HashMap<String, String> getuserInfo;
    MDToast mdToast;
    String customerId;
    String customername, customerAddress, customerBalance, customerMobile, customerEmail;
    LinearLayout llbutton,llbutton2;
    /**
     * Sent as the status on create requests, while the update request always sends the literal
     * "Active".
     */
    String status = "Active";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_customer);

        sm = new SessionM(this);
        getuserInfo = sm.getloginUserInfo();
        uid = getuserInfo.get("uid");
        companyid = getuserInfo.get("compid");
        Authorization = getuserInfo.get("token");
        companyName = getuserInfo.get("compname");
        cuslVM = new ViewModelProvider(this).get(CustomerListVM.class);

        // Must run before the switch, because both branches and load_data_fromintent use the views
        // bound there; calling them earlier would hit null fields.
        initView();
        // Any Const.Where value other than these two sets neither row, so both keep whatever
        // visibility the layout gives them.
        switch (Const.Where) {
            case "custadapter":
                load_data_fromintent();
                llbutton.setVisibility(View.GONE);
                llbutton2.setVisibility(View.VISIBLE);
                break;
            case "invoice":
                llbutton.setVisibility(View.VISIBLE);
                llbutton2.setVisibility(View.GONE);
                break;
        }


        //Observers
        cuslVM.addCustObserver().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // finish() only schedules the activity to close, so the field clearing below still
                // runs in this same callback.
                if (s.equals("custadded")) {
                    mdToast = MDToast.makeText(NewCustomerActivity.this, "Customer Created", MDToast.LENGTH_SHORT, MDToast.TYPE_SUCCESS);
                    mdToast.show();
                    finish();
                    add_customerName.setText("");
                    add_customerEmail.setText("");
                    add_customerAddress.setText("");
                    add_customerMobile.setText("");
                    add_customerBalance.setText("");
                }
                // The activity stays open on this result so the user can change the input and try
                // again.
                if (s.equals("not added")) {
                    mdToast = MDToast.makeText(NewCustomerActivity.this, "Customer Already Created", MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING);
                    mdToast.show();
                }

            }
        });
        // "failed" and "not updatecust" show the same error toast. A successful update shows a
        // toast but, unlike a create, leaves the screen open.
        cuslVM.updateCustomerObserver().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (s.equals("updatecustomer")) {
                    mdToast = MDToast.makeText(NewCustomerActivity.this, "Customer Updated", MDToast.LENGTH_SHORT, MDToast.TYPE_SUCCESS);
                    mdToast.show();
                }
                if (s.equals("failed")) {
                    mdToast = MDToast.makeText(NewCustomerActivity.this, "Customer Not Updated", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR);
                    mdToast.show();
                }
                if (s.equals("not updatecust")) {
                    mdToast = MDToast.makeText(NewCustomerActivity.this, "Customer Not Updated", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR);
                    mdToast.show();
                }

            }
        });

    }

    private void initView() {
        llbutton = findViewById(R.id.llbutton);
        llbutton2 = findViewById(R.id.llbutton2);

        add_customerName = findViewById(R.id.add_customerName);
        add_customerMobile = findViewById(R.id.add_customerMobile);
        add_customerEmail = findViewById(R.id.add_customerEmail);
        add_customerAddress = findViewById(R.id.add_customerAddress);
        add_customerBalance = findViewById(R.id.add_customerBalance);
        newCustomer = findViewById(R.id.newCustomer);



        // Enables the create button only while the trimmed name is non-empty, so "  " disables it.
        // The watcher fires only on edits, including setText from load_data_fromintent, so until
        // then the button keeps its layout state.
        add_customerName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().trim().length() == 0) {
                    newCustomer.setEnabled(false);
                } else {
                    newCustomer.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        newCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new map on each click, so no keys carry over from an earlier request.
                savecustmap = new HashMap<>();
                savecustmap.put("company_id", companyid);
                savecustmap.put("customer_name", add_customerName.getText().toString().trim());
                savecustmap.put("company_name", companyName);
                savecustmap.put("mobile", add_customerMobile.getText().toString().trim());
                savecustmap.put("email", add_customerEmail.getText().toString().trim());
                savecustmap.put("address", add_customerAddress.getText().toString().trim());
                savecustmap.put("balance", add_customerBalance.getText().toString().trim());
                savecustmap.put("status", status);
                savecustmap.put("created_by", uid);
                cuslVM.AddCustApiCall(Authorization, savecustmap);
            }
        });

        add_customerUpdate = findViewById(R.id.add_customerUpdate);
        add_customerUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savecustmap = new HashMap<>();
                savecustmap.put("company_id", companyid);
                savecustmap.put("customer_name", add_customerName.getText().toString().trim());
                savecustmap.put("company_name", companyName);
                savecustmap.put("mobile", add_customerMobile.getText().toString().trim());
                if (add_customerEmail.getText().toString().trim().isEmpty()) {
                    savecustmap.put("email", "");
                } else {
                    savecustmap.put("email", add_customerEmail.getText().toString().trim());
                }
                savecustmap.put("address", add_customerAddress.getText().toString().trim());
                savecustmap.put("balance", add_customerBalance.getText().toString().trim());
                savecustmap.put("status", "Active");
                // Update requests carry updated_by instead of created_by, and the customerId is
                // passed to the view model separately from the map.
                savecustmap.put("updated_by", uid);
                // customerId is set only by load_data_fromintent, that is only in "custadapter" mode.
                cuslVM.UpdateCustApiCall(Authorization, customerId, savecustmap);
            }
        });
    }

    /**
     * Requires the launching intent to carry extras; getExtras() would return null otherwise and
     * the first line would throw. Missing keys give null strings, which setText shows as empty.
     */
    private void load_data_fromintent() {
        customerId = getIntent().getExtras().getString("id");
        customername = getIntent().getExtras().getString("name");
        customerAddress = getIntent().getExtras().getString("address");
        customerBalance = getIntent().getExtras().getString("balance");
        customerMobile = getIntent().getExtras().getString("mobile");
        customerEmail = getIntent().getExtras().getString("email");

        add_customerName.setText(customername);
        add_customerMobile.setText(customerMobile);
        add_customerEmail.setText(customerEmail);
        add_customerAddress.setText(customerAddress);
        add_customerBalance.setText(customerBalance);
    }


}
