/*
 * Shows the company's expense types in a list fed by a view model's observable data, and adds new
 * ones through a bottom-sheet form. Session values read once in onCreateView supply the company
 * id, user id and token that every save sends. The floating button opens the sheet, and both of
 * its save buttons post the typed name to the server. On a successful reply the returned record is
 * stored through the view model, whose observer then refreshes the adapter. The btnname field, set
 * just before the call, decides whether the sheet closes or stays open for another entry.
 */
package com.peldevia.cashboi.ui.home.settings.expensetype;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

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
import com.peldevia.cashboi.database_setup.viewmodel.ExpenseListVM;
import com.peldevia.cashboi.global.SessionM;
import com.peldevia.cashboi.model.AddExpense;
import com.peldevia.cashboi.model.AddExpenseRP;
import com.peldevia.cashboi.network.ApiService;
import com.peldevia.cashboi.network.RetrofitInstanse;
import com.peldevia.cashboi.recyclerView.adapters.ExpenseListAdapter;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One instance handles the floating button and both sheet buttons in onClick, and receives row
 * deletions from the adapter.
 */
public class ExpenseFragment extends Fragment implements View.OnClickListener, ExpenseListAdapter.OnDeletListener {
    FloatingActionButton add_expenseBtn;
    Button onlysaveBtn;
    Button saveandNewbtn;
    BottomSheetDialog bsheetdlg;
    RecyclerView recy_expenselistshow;
    /**
     * Each saved expense type is sent with this status, and nothing in this class changes it.
     */
    String status="Active";
    String companyid,Authorization;
    TextInputEditText addExpNameId;
    HashMap<String,String> getuserInfo;
    SessionM sm;
    /**
     * btnname holds "only" or "new" for the last save button pressed; the network callback reads
     * it when the reply arrives, not when the request was queued.
     */
    String uid,btnname;
    ExpenseListVM exlVM;
    ExpenseListAdapter expAdapter;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_expense, container, false);
        // The provider is given this fragment as owner, so the view model is scoped to it.
        exlVM=new ViewModelProvider(this).get(ExpenseListVM.class);
        sm=new SessionM(getActivity());
        // Session values are read once per view creation, so later saves reuse them even if the
        // stored login changes meanwhile.
        getuserInfo=sm.getloginUserInfo();
        uid=  getuserInfo.get("uid");
        companyid=  getuserInfo.get("compid");
        Authorization=getuserInfo.get("token");
        // Passing this fragment makes OnDeletListener below the target of the adapter's delete
        // action.
        expAdapter=new ExpenseListAdapter(getActivity(),this);
        initView(v);
        // Observing with the view lifecycle owner stops list updates once the view is destroyed.
        exlVM.getAllExpense().observe(getViewLifecycleOwner(), new Observer<List<AddExpense>>() {
            @Override
            public void onChanged(List<AddExpense> addExpenses) {
                expAdapter.setExpenseList(addExpenses);
            }
        });
        return v;
    }
    private void initView(View v) {
        recy_expenselistshow=v.findViewById(R.id.recy_expenselistshow);
        recy_expenselistshow.setLayoutManager(new LinearLayoutManager(getActivity()));
        recy_expenselistshow.setAdapter(expAdapter);
        add_expenseBtn=v.findViewById(R.id.add_expenseBtn);
        add_expenseBtn.setOnClickListener(this);
    }
    /**
     * A new dialog is built on every tap, and the button, field and dialog fields are pointed at
     * it, so later handlers act on the sheet opened last.
     */
    private void openbottomsheet() {
        bsheetdlg=new BottomSheetDialog(getActivity());
        bsheetdlg.setContentView(R.layout.layout_add_expense);
        // Tapping outside dismisses the sheet without saving.
        bsheetdlg.setCanceledOnTouchOutside(true);
        onlysaveBtn=bsheetdlg.findViewById(R.id.addExpOnlysaveId);
        saveandNewbtn=bsheetdlg.findViewById(R.id.addExpsaveandNewId);
        addExpNameId=bsheetdlg.findViewById(R.id.addExpNameId);
        onlysaveBtn.setOnClickListener(this);
        saveandNewbtn.setOnClickListener(this);
        bsheetdlg.show();
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.add_expenseBtn) {
            openbottomsheet();
        } else if (id == R.id.addExpOnlysaveId) {
            btnname="only";
            saveExpenseType(companyid, addExpNameId, status, uid, Authorization);
        } else if (id == R.id.addExpsaveandNewId) {
            btnname="new";
            saveExpenseType(companyid, addExpNameId, status, uid, Authorization);
            // The name was already copied into the request map, so clearing the field right after
            // queuing does not change what is sent.
            clearforNew();
        }
    }
    private void saveExpenseType(String companyid, TextInputEditText expense_name, String status, String uid, String authorization) {
        HashMap<String,String> saveexpmap=new HashMap<>();
        saveexpmap.put("company_id",companyid);
        // A blank or space-only name is trimmed to an empty string and still sent; nothing here
        // checks it.
        saveexpmap.put("expense_name",expense_name.getText().toString().trim());
        saveexpmap.put("status",status);
        saveexpmap.put("created_by",uid);
        ApiService apiService= RetrofitInstanse.getRetroClient().create(ApiService.class);
        // The token goes as the first argument and the map as the second, matching the addExpense
        // signature on ApiService.
        Call<AddExpenseRP> call=apiService.addExpense(authorization,saveexpmap);
        // The reply may come after the screen is left, so its toasts use the application.
        Context context=requireContext().getApplicationContext();
        call.enqueue(new Callback<AddExpenseRP>() {
            @Override
            public void onResponse(Call<AddExpenseRP> call, Response<AddExpenseRP> response) {
                if(response.isSuccessful()){
                    // getData() gives the record as the server returned it, which is what gets
                    // stored locally.
                    AddExpense addExpense= response.body().getData();
                    Toast.makeText(context, "lop er baire success", Toast.LENGTH_SHORT).show();
                    // Only the "only" path cancels bsheetdlg, the dialog opened most recently.
                    if(btnname.equals("only")){
                        Toast.makeText(context, "lop er moddhe", Toast.LENGTH_SHORT).show();
                        exlVM.insertExpense(addExpense);
                        bsheetdlg.cancel();
                    }
                    // The "new" path keeps the sheet open and clears the field again so the next
                    // name can be typed.
                    if(btnname.equals("new")){
                        exlVM.insertExpense(addExpense);
                        clearforNew();
                    }
                } else {
                    Toast.makeText(context, "not added", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<AddExpenseRP> call, Throwable t) {
                // A failed call is only logged; the user sees no message and nothing is stored.
                Log.d("CategoryListFragment", "getCause: "+t.getCause());
                Log.d("CategoryListFragment", "getStackTrace: "+t.getStackTrace());
            }
        });
    }
    private void clearforNew() {
        addExpNameId.setText("");
    }
    @Override
    public void OnDeletListener(AddExpense expDelet) {
        exlVM.deletExpense(expDelet);
    }
}
