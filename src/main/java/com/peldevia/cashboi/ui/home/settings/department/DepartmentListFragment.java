/*
 * Lists departments from a local table and lets the user add them through a bottom sheet or delete
 * them through the adapter callback; nothing here calls the server. The list shown comes only from
 * the ViewModel's getAllDepartment LiveData, so inserts and deletes made here show up through that
 * observer. Session values are read at save time, not when the view is created.
 */
package com.peldevia.cashboi.ui.home.settings.department;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.peldevia.cashboi.database_setup.viewmodel.DepartmentListVM;
import com.peldevia.cashboi.global.SessionM;
import com.peldevia.cashboi.model.AddDepartment;
import com.peldevia.cashboi.recyclerView.adapters.DepartmentListAdapter;

import java.util.HashMap;
import java.util.List;

public class DepartmentListFragment extends Fragment implements View.OnClickListener, DepartmentListAdapter.OnDeletListener {
    RecyclerView rv;
    private FloatingActionButton bottomsheetOpen;
    BottomSheetDialog bsheetdlg;
    DepartmentListAdapter dladapter;

    private TextInputEditText departItemName;
    Button save;
    Button savennew;

    SessionM sm;
    HashMap<String,String> getuserInfo=null;
    String uid,companyid,Authorization;
    DepartmentListVM addDeptVM;

    public DepartmentListFragment() {}


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v= inflater.inflate(R.layout.fragment_department, container, false);

        // Scoped to this fragment, so it lives across view recreation as long as the fragment
        // itself does.
        addDeptVM=new ViewModelProvider(this).get(DepartmentListVM.class);
        dladapter=new DepartmentListAdapter(getActivity(),this);
        initview(v);

        // Replaces the adapter's data on every emission, including the ones caused by this
        // screen's own inserts and deletes.
        addDeptVM.getAllDepartment().observe(getViewLifecycleOwner(), new Observer<List<AddDepartment>>() {
            @Override
            public void onChanged(List<AddDepartment> addDepartments) {
                dladapter.setDepartment(addDepartments);
            }
        });

        return v;
    }

    private void initview(View v) {
        rv=v.findViewById(R.id.recy_departmentlistshow);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(dladapter);
        bottomsheetOpen=v.findViewById(R.id.add_department);
        bottomsheetOpen.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both sheet buttons run the same save; only the dismiss step below depends on which one
        // was pressed.
        int id = v.getId();
        if (id == R.id.add_department) {
            openbottomsheet();
        } else if (id == R.id.addDptOnlysaveId || id == R.id.addDptsaveandNewId) {

            // uid, companyid and Authorization stay null until the first save, because the session
            // is read only here.
            sm = new SessionM(getActivity());
            getuserInfo = sm.getloginUserInfo();
            uid = getuserInfo.get("uid");
            companyid = getuserInfo.get("compid");
            Authorization=getuserInfo.get("token");

            // The ID is the current epoch milliseconds as text. For example, 1700000000000 becomes
            // "1700000000000".
            String depID=String.valueOf(System.currentTimeMillis());
            String compID=companyid;
            // The name is trimmed, and a blank entry is still inserted, with the name "".
            String depName=departItemName.getText().toString().trim();
            String status="Active";
            String regBy=uid;
            String regDate="2023-11-22 15:58:58";
            String upBy=null;
            String update="2023-11-22 15:58:58";

            // The constructor arguments are positional: ID, company, name, status, created by,
            // created date, updated by, updated date.
            AddDepartment addDepartment=new AddDepartment(depID,compID,depName,status,regBy,regDate,upBy,update);
            addDeptVM.insertDepartment(addDepartment);
            // The field is cleared; Save dismisses the sheet, Save and New keeps it open for the next one.
            clearforNew();
            if (id == R.id.addDptOnlysaveId) bsheetdlg.dismiss();
            // The toast appears right after the insert is requested; it does not wait for any
            // result.
            Toast.makeText(getActivity(), "Dept Added", Toast.LENGTH_SHORT).show();

        }

    }

    private void saveDepartment(String companyid, TextInputEditText departItemName, String uid, String auth) {

        HashMap<String,String> savedepmap=new HashMap<>();
        savedepmap.put("company_id",companyid);
        savedepmap.put("department_name",departItemName.getText().toString().trim());
        savedepmap.put("created_by",uid);
        System.out.println("Saved Map: "+ savedepmap);

    }



    private void clearforNew() {
        departItemName.setText("");
    }

    /**
     * Each open builds a new dialog and rebinds departItemName, so onClick reads the field of the
     * sheet now showing. An outside tap closes this sheet.
     */
    private void openbottomsheet() {
        bsheetdlg=new BottomSheetDialog(getActivity());
        bsheetdlg.setContentView(R.layout.layout_add_department);
        bsheetdlg.setCanceledOnTouchOutside(true);

        save=bsheetdlg.findViewById(R.id.addDptOnlysaveId);
        savennew = bsheetdlg.findViewById(R.id.addDptsaveandNewId);
        departItemName=bsheetdlg.findViewById(R.id.addDepartmentNameId);

        save.setOnClickListener(this);
        savennew.setOnClickListener(this);

        bsheetdlg.show();
    }

    @Override
    public void OnDeletListener(AddDepartment departmentDelet) {
        addDeptVM.deletDepartment(departmentDelet);

    }
}
