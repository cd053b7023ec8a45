/*
 * Shows the company's quotations in a list that can be searched by customer name. The list is
 * requested once through a fragment-scoped QuatationVM. Its observer keeps the result in
 * quotInfoList, hands it to the adapter and attaches the adapter to the RecyclerView. A progress
 * dialog opened at start is dismissed when the observer receives either a list or null. Typing in
 * the search field filters quotInfoList and hands the matches to the adapter, and the button opens
 * the add-quotation screen through the navigation graph.
 */
package com.peldevia.cashboi.ui.home.quotation;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.peldevia.cashboi.R;
import com.peldevia.cashboi.database_setup.viewmodel.QuatationVM;
import com.peldevia.cashboi.global.SessionM;
import com.peldevia.cashboi.recyclerView.adapters.QuoatListAdapter;
import com.peldevia.cashboi.ui.home.quotation.model.QuotInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QuatationListFragment extends Fragment {

    private QuatationVM quatationVM;
    private FloatingActionButton openAddQuotation;
    private RecyclerView recy_quotlistshow;
    private EditText search_quotlist;
    //Adapter
    QuoatListAdapter quoatListAdapter;
    /**
     * Starts empty and is replaced by the loaded list; filter reads it, so a search made before
     * the load shows nothing.
     */
    List<QuotInfo> quotInfoList= new ArrayList<>();
    //Session Manag
    SessionM sm;
    ProgressDialog pd;
    String uid;
    String companyid;
    String companyName;
    String Authorization;
    HashMap<String, String> getuserInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_quatation_list, container, false);
        // Scoped to this fragment, unlike the activity-scoped ViewModels of the add screen, so
        // each instance of this fragment gets its own QuatationVM.
        quatationVM = new ViewModelProvider(this).get(QuatationVM.class);

        pd = new ProgressDialog(getActivity());
        pd.setMessage("Data Loading...");
        pd.setCancelable(false);
        // Shown before the API call and dismissed in both branches of the list observer, so it
        // stays up until the observer receives a value.
        pd.show();

        //Session manage
        sm = new SessionM(getActivity());
        getuserInfo = sm.getloginUserInfo();
        uid = getuserInfo.get("uid");
        companyid = getuserInfo.get("compid");
        companyName = getuserInfo.get("compname");
        Authorization = getuserInfo.get("token");
        //initview
        initView(v);
        //calling adapter
        quoatListAdapter= new QuoatListAdapter(getActivity());
        //Calling API
        quatationVM.getQuotListApiCall(Authorization,companyid);


        quatationVM.getQuotListObserver().observe(getViewLifecycleOwner(), new Observer<List<QuotInfo>>() {
            @Override
            public void onChanged(List<QuotInfo> quotInfos) {
           if (quotInfos!=null){
               pd.dismiss();
               // Keeps the unfiltered list, so each search starts from all quotations and not from
               // the previous matches.
               quotInfoList=quotInfos;
               quoatListAdapter.setQuotList(quotInfos);
               recy_quotlistshow.setLayoutManager(new LinearLayoutManager(getActivity()));
               recy_quotlistshow.setAdapter(quoatListAdapter);

           }else{
               pd.dismiss();
           }

            }
        });

        openAddQuotation.setOnClickListener(view1 ->
        Navigation.findNavController(v).navigate(R.id.goto_listquoatTo_addquoat));
        //Search Weord
        search(v);

        return v;
    }

    private void initView(View v) {
        recy_quotlistshow=v.findViewById(R.id.recy_quotlistshow);
        search_quotlist=v.findViewById(R.id.search_quotlist);
        openAddQuotation=v.findViewById(R.id.openAddQuotation);
    }
    //Search Word
    private void search(View v) {
        search_quotlist.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                recy_quotlistshow.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                filter(editable.toString());
                recy_quotlistshow.setVisibility(View.VISIBLE);

            }
        });
    }
    /**
     * Matches by case-insensitive substring of the customer name: the word ab keeps ABc and cAB
     * but drops bca, and an empty word keeps every quotation because any string contains the empty
     * string.
     */
    private void filter(String word) {
        List<QuotInfo> filterwordlist = new ArrayList<>();
        for (QuotInfo words : quotInfoList) {
            words.getCustomerName();
            if (words.getCustomerName().toLowerCase().contains(word.toLowerCase())) {
                filterwordlist.add(words);
            }
        }
        // Builds a new list on each text change and leaves quotInfoList itself unchanged.
        quoatListAdapter.filterListFun(filterwordlist);
        quoatListAdapter.notifyDataSetChanged();

    }

}
