/*
 * Lists the company's vouchers with a text filter and a button to add one. onCreateView marks
 * Const.Where so the detail screen knows where it was opened from, shows a blocking dialog and
 * asks VoucherVM for the voucher list. The observer keeps that list as the filter source, builds
 * the adapter and closes the dialog. Typing hides the list, filters the saved list and shows the
 * list again.
 */
package com.peldevia.cashboi.ui.home.vaucher;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.peldevia.cashboi.R;
import com.peldevia.cashboi.global.Const;
import com.peldevia.cashboi.global.SessionM;
import com.peldevia.cashboi.ui.home.vaucher.network.adapters.AllVauAdapter;
import com.peldevia.cashboi.ui.home.vaucher.network.model.AllVauData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VoucherListFragment extends Fragment implements View.OnClickListener {
    SessionM sm;
    ProgressDialog pd;
    private VoucherVM voucherVM;
    HashMap<String, String> getuserInfo;
    String uid, companyid, companyName, Authorization;
    AllVauAdapter allVauAdapter;
    RecyclerView recy_vaulistshow;
    /**
     * Holds the full list from the last server answer. filter always searches this list, never the
     * adapter's current subset, so deleting characters widens the result again.
     */
    List<AllVauData> search_vaucherlist;

    private EditText search_vaucher;

    private FloatingActionButton bottomsheetOpen;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_voucher_list, container, false);
        // VaucherView reads this value and loads the voucher only when it is this one or the
        // adapter's value.
        Const.Where = "VauFrag";
        pd = new ProgressDialog(getActivity());
        pd.setMessage("Data Loading...");
        // The dialog is not cancelable; the observer below closes it, on data and on null alike.
        pd.setCancelable(false);
        pd.show();
        // The ViewModel is scoped to the fragment, so it outlives a recreated view, but the list
        // is requested again on every onCreateView.
        voucherVM = new ViewModelProvider(this).get(VoucherVM.class);
        sm = new SessionM(getActivity());
        getuserInfo = sm.getloginUserInfo();
        uid = getuserInfo.get("uid");
        companyid = getuserInfo.get("compid");
        companyName = getuserInfo.get("compname");
        Authorization = getuserInfo.get("token");
        initview(v);


        voucherVM.getVaudataApiCall(Authorization, companyid);
        // The observer is tied to the view lifecycle, so callbacks stop once the view is
        // destroyed. A null value, which VoucherVM posts on an error status or a failed call,
        // shows a "No Data" toast.
        voucherVM.getVauDataListObserver().observe(getViewLifecycleOwner(), new Observer<List<AllVauData>>() {
            @Override
            public void onChanged(List<AllVauData> allVauData) {
                if (allVauData != null) {
                    pd.dismiss();
                    search_vaucherlist = allVauData;
                    allVauAdapter = new AllVauAdapter(getActivity(), allVauData);
                    recy_vaulistshow.setLayoutManager(new LinearLayoutManager(getActivity()));
                    recy_vaulistshow.setAdapter(allVauAdapter);
                    allVauAdapter.notifyDataSetChanged();
                } else {
                    pd.dismiss();
                    Toast.makeText(getActivity(), "No Data", Toast.LENGTH_SHORT).show();
                }
            }
        });
        search(v);

        return v;
    }

    private void initview(View v) {

        bottomsheetOpen = v.findViewById(R.id.add_voucher);
        bottomsheetOpen.setOnClickListener(this);

        recy_vaulistshow = v.findViewById(R.id.recy_vaulistshow);
        search_vaucher = v.findViewById(R.id.search_vaucher);


    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The floating button is the only view wired to this listener; it moves to the add-voucher
        // screen through the navigation action.
        if (id == R.id.add_voucher) {
            Navigation.findNavController(v)
                    .navigate(R.id.goto_listvoucherTo_addvouchar);
        }
    }

    private void search(View v) {
        search_vaucher.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The list is hidden while the text changes and shown again after filtering, so
                // stale rows are never displayed in between.
                recy_vaulistshow.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                filter(editable.toString());
                recy_vaulistshow.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Case-insensitive substring match on invoice or type. An empty query keeps every entry whose
     * fields can be read. Until the first data has arrived there is nothing to filter, because the
     * source list and the adapter are set only in the observer.
     */
    private void filter(String word) {
        if (search_vaucherlist == null) {
            return;
        }
        List<AllVauData> filterwordlist = new ArrayList<>();
        for (AllVauData words : search_vaucherlist) {
            if (words.getInvoice() != null || words.getVauchertype() != null) {
                try {
                    if (words.getInvoice().toLowerCase().contains(word.toLowerCase()) || words.getVauchertype().toLowerCase().contains(word.toLowerCase())) {
                        filterwordlist.add(words);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // The adapter receives the filtered list and is redrawn in full.
        allVauAdapter.filterListFun(filterwordlist);
        allVauAdapter.notifyDataSetChanged();
    }

}
