/*
 * Shows the company's customers in a searchable list and adds new ones from a bottom sheet. The
 * token, company id, user id and company name are read from the session in onCreateView and passed
 * to CustomerListVM for every server call. A server fetch runs in onCreateView and again in
 * onStart. allCustObserver writes each non-null fetch result through deletAllCustomer and then
 * insertCustomer, and getAllCustomer's results feed both the adapter and custList, which the
 * search filter reads. Both save buttons send the form to the server, and addCustObserver then
 * clears the form and, unless saveAndNew is set, closes the sheet.
 */
package com.peldevia.cashboi.ui.home.user.customer;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.peldevia.cashboi.R;
import com.peldevia.cashboi.database_setup.viewmodel.CustomerListVM;
import com.peldevia.cashboi.global.SessionM;
import com.peldevia.cashboi.model.AddCustomer;
import com.peldevia.cashboi.recyclerView.adapters.CustomerListAdapter;
import com.peldevia.cashboi.ui.drawer.DrawerMenu;
import com.peldevia.cashboi.ui.md.MDToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Handles clicks for the add button, the menu button and the sheet's two save buttons, and takes
 * the adapter's delete callback, whose body is empty.
 */
public class CustomerListFragment extends Fragment implements View.OnClickListener , CustomerListAdapter.OnDeletListener{

    ImageButton btnMenu;
    /**
     * Holds the hosting activity, cast in onCreateView; that cast throws ClassCastException if the
     * activity is not a DrawerMenu.
     */
    DrawerMenu menu;

    FloatingActionButton add_customer;
    RecyclerView recy_customerlistshow;

    /**
     * Bound only in openbottomsheet, so they stay null until the sheet is first opened, and each
     * new sheet rebinds them to its own fields.
     */
    private TextInputEditText add_customerName, add_customerMobile, add_customerEmail, add_customerAddress, add_customerBalance;
    Button add_customerSave, add_customerSaveandNew;

    BottomSheetDialog bsheetdlg;

    //GetSession
    SessionM sm;
    HashMap<String, String> getuserInfo;
    /**
     * Rebuilt on every save click, so values from one request never carry into the next.
     */
    HashMap<String, String> savecustmap;
    String uid, companyid, Authorization, companyName;

    MDToast mdToast;
    CustomerListAdapter cuslAdapter;
    CustomerListVM cuslVM;
    EditText search_cust;

    /**
     * Holds the latest list from getAllCustomer and stays null until that first emits; filter does
     * nothing while it is null.
     */
    List<AddCustomer> custList;
    // Set by Save and New, whose sheet stays open when the server confirms the add.
    boolean saveAndNew;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_customer_list, container, false);

        //GetSession
        sm = new SessionM(getActivity());
        // A key missing from the session map gives null, and that null is passed on unchanged to
        // the view model calls.
        getuserInfo = sm.getloginUserInfo();
        uid = getuserInfo.get("uid");
        companyid = getuserInfo.get("compid");
        Authorization = getuserInfo.get("token");
        companyName = getuserInfo.get("compname");

        // Scoped to this fragment, so the same view model instance survives a rebuilt view while
        // the fragment lives.
        cuslVM = new ViewModelProvider(this).get(CustomerListVM.class);
        cuslAdapter = new CustomerListAdapter(getActivity(), this);

        initview(v);
        // The first fetch; onStart fetches again, so on a first show the request is sent twice.
        cuslVM.AllCustApiCall(Authorization, companyid);

        btnMenu = v.findViewById(R.id.btnMenu);
        // A cast failure would surface here when the view is created, not later on a menu tap.
        menu = (DrawerMenu) requireActivity();
        btnMenu.setOnClickListener(this);

        // Any value other than "custadded" shows the warning toast and then the error toast. On
        // success the five fields are emptied, so an open Save and New sheet is ready for the next
        // customer.
        cuslVM.addCustObserver().observe(getViewLifecycleOwner(), s -> {
            if (s.equals("custadded")){
                add_customerName.setText("");
                add_customerMobile.setText("");
                add_customerEmail.setText("");
                add_customerAddress.setText("");
                add_customerBalance.setText("");

                if (!saveAndNew) bsheetdlg.dismiss();
            } else {
                mdToast = MDToast.makeText(getActivity(), "Customer Already Exist", MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING);
                mdToast.show();
                mdToast = MDToast.makeText(getActivity(), "Customer Not Added", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR);
                mdToast.show();
            }
        });

        // A null result leaves the stored customers untouched; otherwise every stored customer is
        // deleted before the fetched ones are inserted one at a time, so the store matches the
        // last fetch.
        cuslVM.allCustObserver().observe(getViewLifecycleOwner(), addCustomers -> {
            if(addCustomers != null) {
                System.out.println("Customer fragment: inserting cat for offline load "+addCustomers.size());
                cuslVM.deletAllCustomer();
                for (AddCustomer addCustomer : addCustomers) {
                    cuslVM.insertCustomer(addCustomer);
                }
            }
        });
        // custList keeps the same full list the adapter gets, so the filter searches everything
        // rather than the rows left by an earlier search.
        cuslVM.getAllCustomer().observe(getViewLifecycleOwner(), addCustomers -> {
            System.out.println(addCustomers.size()+" Customer Size before");
            custList = addCustomers;
            cuslAdapter.setCustomer(addCustomers);
        });
        search(v);
        return v;
    }

    private void initview(View v) {
        recy_customerlistshow = v.findViewById(R.id.recy_customerlistshow);
        recy_customerlistshow.setLayoutManager(new LinearLayoutManager(getActivity()));
        recy_customerlistshow.setAdapter(cuslAdapter);

        add_customer = v.findViewById(R.id.add_customerBtn);
        add_customer.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Dispatches on the clicked view's id; ids that match no branch are ignored.
        if (id == R.id.add_customerBtn){
            openbottomsheet();
        } else if (id == R.id.btnMenu){
            menu.openDrawerMenu();
        }  else if (id == R.id.add_customerSave){

             String status = "Active";
            saveAndNew = false;

            savecustmap = new HashMap<>();
            savecustmap.put("company_id", companyid);
            savecustmap.put("customer_name", add_customerName.getText().toString().trim());
            savecustmap.put("company_name", companyName);
            savecustmap.put("mobile", add_customerMobile.getText().toString().trim());
            // Email is always sent empty; the sheet's email field is cleared but never read.
            savecustmap.put("email", "");
            savecustmap.put("address", add_customerAddress.getText().toString().trim());
            savecustmap.put("balance", add_customerBalance.getText().toString().trim());
            savecustmap.put("status", status);
            savecustmap.put("created_by", uid);

            // Save sends the request and also builds an AddCustomer from the same trimmed values
            // for createCustomerOffline; the empty strings fill constructor slots this form has no
            // value for.
            cuslVM.AddCustApiCall(Authorization,savecustmap);

            AddCustomer addCustomer = new AddCustomer(
                    "",
                    companyid,
                    "",
                    add_customerName.getText().toString().trim(),
                    add_customerMobile.getText().toString().trim(),
                    "",
                    add_customerAddress.getText().toString().trim(),
                    add_customerBalance.getText().toString().trim(),
                    status,
                    uid,
                    "",
                    "",
                    "");
            cuslVM.createCustomerOffline(addCustomer);

        } else if (id == R.id.add_customerSaveandNew){

            String status = "Active";
            // Save and New sends only the server request, with no offline copy. It clears the
            // fields at once instead of waiting for the observer, which clears them again on
            // success.
            saveAndNew = true;
            savecustmap = new HashMap<>();
            savecustmap.put("company_id", companyid);
            savecustmap.put("customer_name", add_customerName.getText().toString().trim());
            savecustmap.put("company_name", companyName);
            savecustmap.put("mobile", add_customerMobile.getText().toString().trim());
            savecustmap.put("email", "");
            savecustmap.put("address", add_customerAddress.getText().toString().trim());
            savecustmap.put("balance", add_customerBalance.getText().toString().trim());
            savecustmap.put("status", status);
            savecustmap.put("created_by", uid);

            cuslVM.AddCustApiCall(Authorization, savecustmap);

            add_customerName.setText("");
            add_customerMobile.setText("");
            add_customerEmail.setText("");
            add_customerAddress.setText("");
            add_customerBalance.setText("");
        }
    }

    private void openbottomsheet() {
        // A new dialog is built on every open, replacing bsheetdlg and the field references, so
        // later clears and dismiss act on the latest sheet.
        bsheetdlg = new BottomSheetDialog(requireContext());
        bsheetdlg.setContentView(R.layout.layout_add_customerlist);
        // A touch outside the sheet does not close it, so typed values are not lost by a stray
        // tap.
        bsheetdlg.setCanceledOnTouchOutside(false);

        TextView date = bsheetdlg.findViewById(R.id.date);
        // Shows today's date as a two-digit day, a two-digit month and a four-digit year joined by
        // dots, using the device locale.
        date.setText(new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(new Date()));
        add_customerName = bsheetdlg.findViewById(R.id.add_customerName);
        add_customerMobile = bsheetdlg.findViewById(R.id.add_customerMobile);
        add_customerEmail = bsheetdlg.findViewById(R.id.add_customerEmail);
        add_customerAddress = bsheetdlg.findViewById(R.id.add_customerAddress);
        add_customerBalance = bsheetdlg.findViewById(R.id.add_customerBalance);

        add_customerSave = bsheetdlg.findViewById(R.id.add_customerSave);
        add_customerSave.setOnClickListener(this);
        add_customerSaveandNew = bsheetdlg.findViewById(R.id.add_customerSaveandNew);
        add_customerSaveandNew.setOnClickListener(this);



        bsheetdlg.show();
    }

    @Override
    public void OnDeletListener(AddCustomer customerDelet) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning to this fragment refetches from the server and the
        // observers refresh the list.
        cuslVM.AllCustApiCall(Authorization, companyid);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void search(View v) {
        search_cust = v.findViewById(R.id.search_cust);
        search_cust.addTextChangedListener( new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // The list is hidden while the text changes and shown again in afterTextChanged
                // once the filtered rows are set, and this happens on every edit.
                recy_customerlistshow.setVisibility(View.GONE);


            }

            @Override
            public void afterTextChanged(Editable editable) {
                filter(editable.toString());
                recy_customerlistshow.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Keeps customers whose name contains the word, ignoring case, so "an" keeps "Grand Store" and
     * "ANCHOR" but drops "Depot". An empty word keeps every customer.
     */
    private void filter(String word) {
        ArrayList <AddCustomer> filterwordlist = new ArrayList<>();
        if (custList != null) {
            for(AddCustomer customer : custList){
                if (customer.getCustomerName().toLowerCase().contains(word.toLowerCase())){
                    filterwordlist.add(customer);
                }
            }
            cuslAdapter.filterListFun(filterwordlist);
            // Redraws every row, because the adapter is not told which positions changed.
            cuslAdapter.notifyDataSetChanged();
        }
    }
}
