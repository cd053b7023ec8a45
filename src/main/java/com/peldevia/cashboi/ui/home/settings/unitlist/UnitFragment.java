/*
 * Lists units held by a view model and adds new ones through a bottom-sheet form with a name and a
 * code. The floating button opens the sheet, and either save button reads the session afresh for
 * the company id, user id and token, then posts the form to the server. A successful reply's
 * record is inserted through the view model, whose observed list then refreshes the adapter. Any
 * other reply shows a warning and an error toast, and a failed call is only logged. Row deletions
 * from the adapter go straight to the view model.
 */
package com.peldevia.cashboi.ui.home.settings.unitlist;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.peldevia.cashboi.R;
import com.peldevia.cashboi.database_setup.viewmodel.UnitListVM;
import com.peldevia.cashboi.global.SessionM;
import com.peldevia.cashboi.model.AddUnit;
import com.peldevia.cashboi.model.AddUnitRP;
import com.peldevia.cashboi.network.ApiService;
import com.peldevia.cashboi.network.RetrofitInstanse;
import com.peldevia.cashboi.recyclerView.adapters.UnitListAdapter;
import com.peldevia.cashboi.ui.md.MDToast;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One instance handles the floating button and both sheet buttons in onClick, and receives row
 * deletions from the adapter.
 */
public class UnitFragment extends Fragment implements View.OnClickListener, UnitListAdapter.OnDeletListener {
    private FloatingActionButton addUnitbtn;
    Button onlysave,savenaddNew;
    RecyclerView recy_unitlistshow;
    UnitListVM addUnitVM;
    UnitListAdapter unitlAdapter;
    MDToast mdToast;
    TextInputEditText addUnitName,addUnitCode;
    /**
     * Each saved unit is sent with this status, and nothing here changes it.
     */
    String status="Active";
    String companyid,Authorization;
    HashMap<String,String> getuserInfo;
    SessionM sm;
    String uid;
    List<AddUnit> unitListList;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
       View v=inflater.inflate(R.layout.fragment_unit, container, false);
       // The view model is scoped to this fragment because the provider is given this as owner.
       addUnitVM=new ViewModelProvider(this).get(UnitListVM.class);
       unitlAdapter=new UnitListAdapter(getActivity(),this);
       initview(v);
        // Observing with the view lifecycle owner means the adapter is fed only while this view
        // exists.
        addUnitVM.getAllUnit().observe(getViewLifecycleOwner(), new Observer<List<AddUnit>>() {
            @Override
            public void onChanged(List<AddUnit> addUnits) {
                unitlAdapter.setUnit(addUnits);
            }
        });
       return v;
    }
    private void initview(View v) {
        recy_unitlistshow=v.findViewById(R.id.recy_unitlistshow);
        recy_unitlistshow.setLayoutManager(new LinearLayoutManager(getActivity()));
        recy_unitlistshow.setAdapter(unitlAdapter);
        addUnitbtn=v.findViewById(R.id.add_unit);
        addUnitbtn.setOnClickListener(this);
    }
    @Override
    public void OnDeletListener(AddUnit unitDelet) {
        addUnitVM.deletUnit(unitDelet);
    }
    /**
     * The dialog is a local variable, so no other method can dismiss it, and neither save button
     * closes it.
     */
    private void openbottomsheet() {
        BottomSheetDialog bsheetdlg=new BottomSheetDialog(getActivity());
        bsheetdlg.setContentView(R.layout.layout_add_unit);
        // Tapping outside does not dismiss the sheet.
        bsheetdlg.setCanceledOnTouchOutside( false );
        onlysave=bsheetdlg.findViewById(R.id.addUnitOnlysaveId);
        onlysave.setOnClickListener(this);
        savenaddNew=bsheetdlg.findViewById(R.id.addUnitsaveandNewId);
        savenaddNew.setOnClickListener(this);
        addUnitName=bsheetdlg.findViewById(R.id.addUnitNameId);
        addUnitCode=bsheetdlg.findViewById(R.id.addUnitcodeId);
        bsheetdlg.show();
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.add_unit) {
            openbottomsheet();
        } else if (id == R.id.addUnitOnlysaveId || id == R.id.addUnitsaveandNewId) {
            // The session is re-read on each save, so the request uses the login values current at
            // that moment.
            sm=new SessionM(getActivity());
            getuserInfo=sm.getloginUserInfo();
            uid=  getuserInfo.get("uid");
            companyid=  getuserInfo.get("compid");
            Authorization=getuserInfo.get("token");
            saveUnit(companyid,addUnitCode,addUnitName,status,uid,Authorization);
        }
    }
    private void saveUnit(String companyid, TextInputEditText addUnitCode, TextInputEditText addUnitName, String status, String uid, String authorization) {
        HashMap<String,String> saveunitmap=new HashMap<>();
        saveunitmap.put("company_id",companyid);
        // Code and name are trimmed; empty strings are still sent, as nothing checks them here.
        saveunitmap.put("unit_code",addUnitCode.getText().toString().trim());
        saveunitmap.put("unit_name",addUnitName.getText().toString().trim());
        saveunitmap.put("status",status);
        saveunitmap.put("created_by",uid);
        ApiService apiService= RetrofitInstanse.getRetroClient().create(ApiService.class);
        Call<AddUnitRP> call=apiService.addUnit(authorization,saveunitmap);
        call.enqueue(new Callback<AddUnitRP>() {
            @Override
            public void onResponse(Call<AddUnitRP> call, Response<AddUnitRP> response) {
                // isSuccessful covers HTTP 2xx codes; any other status falls to the else branch.
                if(response.isSuccessful()) {
                    mdToast = MDToast.makeText(getActivity(), "Unit Added", MDToast.LENGTH_SHORT,MDToast.TYPE_SUCCESS);
                    mdToast.show();
                    // The inserted record is what the list observer then receives.
                    AddUnit addUnit=response.body().getData();
                    addUnitVM.insertUnit(addUnit);
                } else {
                    // Every non-2xx reply is shown as a duplicate-name warning, followed by a
                    // general error toast.
                    mdToast = MDToast.makeText(getActivity(), "Unit Name Already Exist try another!",MDToast.LENGTH_SHORT,MDToast.TYPE_WARNING);
                    mdToast.show();
                    mdToast = MDToast.makeText(getActivity(), "Unit not added", MDToast.LENGTH_SHORT,MDToast.TYPE_ERROR);
                    mdToast.show();
                }
            }
            @Override
            public void onFailure(Call<AddUnitRP> call, Throwable t) {
                // A failed call is only logged; no toast is shown and nothing is inserted.
                Log.d("UnitListFragment", "getCause: "+t.getCause());
                Log.d("UnitListFragment", "getStackTrace: "+t.getStackTrace());
            }
        });
    }
}
