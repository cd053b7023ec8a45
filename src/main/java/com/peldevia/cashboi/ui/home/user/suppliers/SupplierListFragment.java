/*
 * Shows the company's suppliers in a searchable list and adds new ones from a bottom sheet, using
 * the session's token, company id, user id and company name for server calls. SupplierListVM's
 * fetch result fills the adapter and supList, and the filter searches supList. Both save buttons
 * go through saveSupplier, and saveAndNew decides whether the sheet closes once the add stream
 * reports success. Refusals arrive on the error stream and are shown as toasts.
 */
package com.peldevia.cashboi.ui.home.user.suppliers;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.peldevia.cashboi.R;
import com.peldevia.cashboi.database_setup.viewmodel.SupplierListVM;
import com.peldevia.cashboi.global.SessionM;
import com.peldevia.cashboi.model.AddSupplier;
import com.peldevia.cashboi.recyclerView.adapters.SupplierListAdapter;
import com.peldevia.cashboi.ui.home.user.suppliers.responses.RPError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Handles clicks for the add button and the sheet's two save buttons, and takes the adapter's
 * delete callback, whose body is empty.
 */
public class SupplierListFragment extends Fragment implements View.OnClickListener, SupplierListAdapter.OnDeletListener {

    FloatingActionButton add_supplier;
    EditText search_sup;
    RecyclerView recy_supplierlistshow;

    /**
     * Bound only in openbottomsheet, so they are null until the sheet is first opened, and each
     * new sheet rebinds them.
     */
    private TextInputEditText add_supplierName, add_supplierMobile, add_supplierEmail, add_supplierAddress, add_supplierBalance;
    Button add_supSave, add_supSaveandNew;
    BottomSheetDialog bsheetdlg;
    // Set by Save and New, whose sheet stays open when the server confirms the add.
    boolean saveAndNew;

    SessionM sm;
    HashMap<String, String> getuserInfo;
    SupplierListAdapter suplAdapter;
    SupplierListVM suplVM;

    String uid, companyid, Authorization, companyName;
    /**
     * Starts empty, so a search before the first fetch simply yields no rows.
     */
    List<AddSupplier> supList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_supplier_list, container, false);

        // Scoped to this fragment, so the same view model instance survives a rebuilt view while
        // the fragment lives.
        suplVM = new ViewModelProvider(this).get(SupplierListVM.class);
        suplAdapter = new SupplierListAdapter(getActivity(), this);

        sm = new SessionM(getActivity());
        getuserInfo = sm.getloginUserInfo();
        uid = getuserInfo.get("uid");
        companyid = getuserInfo.get("compid");
        Authorization = getuserInfo.get("token");
        companyName = getuserInfo.get("compname");

        // Runs before the fetch and observers, so the adapter is already attached when the first
        // list arrives.
        initview(v);

        // Fetched once per view creation and again after an add; there is no refetch in onStart here.
        suplVM.getAllSupplierApiCall(Authorization, companyid);
        suplVM.AllSupplierObserver().observe(getViewLifecycleOwner(), new Observer<List<AddSupplier>>() {
            @Override
            public void onChanged(List<AddSupplier> addSuppliers) {
                suplAdapter.setSupplier(addSuppliers);
                // Keeps the full list so filter works from it, not from the adapter's filtered
                // contents; a failed fetch (null) leaves it empty.
                supList = addSuppliers != null ? addSuppliers : new ArrayList<>();
            }
        });
        // Values other than "supadded" are ignored here; failures are reported only through the
        // error observer below.
        suplVM.AddSupplierObserver().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // On "supadded" the fields are cleared, the list is fetched again and Save closes
                // the sheet.
                if (s.equals("supadded")) {
                    add_supplierName.setText("");
                    add_supplierMobile.setText("");
                    add_supplierEmail.setText("");
                    add_supplierAddress.setText("");
                    add_supplierBalance.setText("");
                    suplVM.getAllSupplierApiCall(Authorization, companyid);
                    if (!saveAndNew) bsheetdlg.dismiss();
                }
            }
        });
        // A refusal comes on the error stream, so it is observed here beside the success one.
        suplVM.AllSupplierErrorObserver().observe(getViewLifecycleOwner(), new Observer<RPError>() {
            @Override
            public void onChanged(RPError rpError) {
                if (rpError != null) {
                    // Each toast shows one RPError field; a field the server did not name is
                    // null and shows nothing.
                    for (String message : new String[]{rpError.getMobile(), rpError.getCompanyName(), rpError.getCompname(), rpError.getEmail()}) {
                        if (message != null) Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        search(v);

        return v;
    }

    private void initview(View v) {
        recy_supplierlistshow = v.findViewById(R.id.recy_supplierlistshow);
        recy_supplierlistshow.setLayoutManager(new LinearLayoutManager(getActivity()));
        recy_supplierlistshow.setAdapter(suplAdapter);

        add_supplier = v.findViewById(R.id.add_supplierBtn);
        add_supplier.setOnClickListener(this);

    }

    private void openbottomsheet() {
        //BottomSheetDialog
        bsheetdlg = new BottomSheetDialog(getActivity());
        bsheetdlg.setContentView(R.layout.layout_add_supplier);
        // A touch outside the sheet does not close it, so typed values are not lost by a stray
        // tap.
        bsheetdlg.setCanceledOnTouchOutside(false);

        add_supplierName = bsheetdlg.findViewById(R.id.add_suppName);
        add_supplierMobile = bsheetdlg.findViewById(R.id.add_suppMobile);
        add_supplierEmail = bsheetdlg.findViewById(R.id.add_suppEmail);
        add_supplierAddress = bsheetdlg.findViewById(R.id.add_suppAddress);
        add_supplierBalance = bsheetdlg.findViewById(R.id.add_suppBalance);

        add_supSave = bsheetdlg.findViewById(R.id.add_suppSave);
        add_supSave.setOnClickListener(this);
        add_supSaveandNew = bsheetdlg.findViewById(R.id.add_suppSaveandNew);
        add_supSaveandNew.setOnClickListener(this);

        bsheetdlg.show();
    }


    @Override
    public void OnDeletListener(AddSupplier supplierDelet) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The add button opens the sheet; Save and Save and New send the current form values.
        if (id == R.id.add_supplierBtn) {
           openbottomsheet();
        } else if (id == R.id.add_suppSave || id == R.id.add_suppSaveandNew) {
            // Set before the request so that the add observer sees which button started it; Save
            // gives false and the sheet closes on success, while Save and New gives true and the
            // sheet stays open.
            saveAndNew = id == R.id.add_suppSaveandNew;
            saveSupplier(companyid, add_supplierName, companyName, add_supplierMobile, add_supplierEmail, add_supplierAddress, add_supplierBalance, uid, Authorization);
        }
    }

    /**
     * The parameters shadow the fields of the same names, so the map is built only from what the
     * caller passes. Each text field is trimmed, so a balance of "  " is sent as "". No status key
     * is sent, and the form is not cleared here; clearing waits for the add observer.
     */
    private void saveSupplier(String companyid, TextInputEditText add_supplierName, String companyName, TextInputEditText add_supplierMobile, TextInputEditText add_supplierEmail, TextInputEditText add_supplierAddress, TextInputEditText add_supplierBalance, String uid, String authorization) {
            HashMap<String, String> savesuppmap = new HashMap<>();
            savesuppmap.put("company_id", companyid);
            savesuppmap.put("supplier_name", add_supplierName.getText().toString().trim());
            savesuppmap.put("company_name", companyName);
            savesuppmap.put("mobile", add_supplierMobile.getText().toString().trim());
            savesuppmap.put("email", add_supplierEmail.getText().toString().trim());
            savesuppmap.put("address", add_supplierAddress.getText().toString().trim());
            savesuppmap.put("balance", add_supplierBalance.getText().toString().trim());
            savesuppmap.put("created_by", uid);

            suplVM.AddSupplierApiCall(authorization, savesuppmap);

    }

    //SearchSupplier
    private void search(View v) {
        search_sup = v.findViewById(R.id.search_sup);
        search_sup.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // The list is hidden while the text changes and shown again in afterTextChanged
                // after filtering, and this happens on every edit.
                recy_supplierlistshow.setVisibility(View.GONE);

            }

            @Override
            public void afterTextChanged(Editable editable) {
                filter(editable.toString());
                recy_supplierlistshow.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Keeps a supplier whose name or mobile contains the word, ignoring case, so "ab" keeps "Slab
     * Works". A supplier with neither a name nor a mobile is left out and triggers a "No Supplier
     * Found" toast, once per such entry. An empty word keeps every supplier that has a name or a
     * mobile.
     */
    private void filter(String word) {
        ArrayList<AddSupplier> filterwordlist = new ArrayList<>();
        for (AddSupplier supplier : supList) {
            if (supplier.getSupplierName() != null || supplier.getMobile() != null) {
                if (supplier.getSupplierName() != null && supplier.getSupplierName().toLowerCase().contains(word.toLowerCase()) || supplier.getMobile() != null && supplier.getMobile().toLowerCase().contains(word.toLowerCase())) {
                    filterwordlist.add(supplier);
                }
            }else {
                // Any exception from showing the toast is printed, and the loop goes on to the
                // remaining suppliers.
                try {
                    Toast.makeText(getActivity(), "No Supplier Found", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
        // The filtered list is passed even when it is empty, which clears the shown rows; the full
        // list stays in supList.
        suplAdapter.filterListFun(filterwordlist);
        suplAdapter.notifyDataSetChanged();
    }


}
