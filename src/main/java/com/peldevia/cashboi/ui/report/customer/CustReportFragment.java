/*
 * Customer sales report screen. onCreateView reads the logged-in user's company id and token from
 * the session, gets ReportListVM scoped to the activity, attaches a CustRAdapter to the list and
 * issues the report request. It then observes two results: the per-customer list feeds both the
 * adapter and custreplist, and the totals fill the summary fields. Typing in the search box
 * filters custreplist by name or mobile and passes the matches to the adapter. custreplist itself
 * stays intact, so an empty search again shows every row that has a name or a mobile.
 */
package com.peldevia.cashboi.ui.report.customer;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevia.cashboi.R;
import com.peldevia.cashboi.database_setup.viewmodel.ReportListVM;
import com.peldevia.cashboi.global.SessionM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CustReportFragment extends Fragment {

    /**
     * Holds the full unfiltered list. It starts as an empty list, so a search typed before any
     * data arrives yields an empty result rather than a null error.
     */
    List<Sales> custreplist = new ArrayList<>();
    RecyclerView rv_custReport ;
    CustRAdapter custRAdapter;
    TextView totalsale;
    TextView totalpaid;
    EditText search_custrep;

    SessionM sm;
    HashMap<String, String> getuserInfo, savemap;
    String uid,companyid,Authorization;
    ReportListVM reportListVM;


    public CustReportFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_cust_report, container, false);

        // The session map is expected to hold the keys uid, compid and token; a missing key leaves
        // the field null, and that null is passed on to the request.
        sm = new SessionM(getActivity());
        getuserInfo = sm.getloginUserInfo();
        uid = getuserInfo.get("uid");
        companyid = getuserInfo.get("compid");
        Authorization = getuserInfo.get("token");

        // Scoping the ViewModel to the activity lets the same instance and its LiveData outlive
        // this fragment's view and be shared with other fragments of that activity.
        reportListVM = new ViewModelProvider(getActivity()).get(ReportListVM.class);
        // Must exist before initView, which attaches it to the list.
        custRAdapter = new CustRAdapter(getActivity());

        initView(v);
        // The request goes out before the observers are registered. LiveData delivers its latest
        // value to a newly active observer, so a result posted in between is still received.
        callApi();
        // getViewLifecycleOwner removes this observer when the view is destroyed, so observing
        // again in the next onCreateView does not stack duplicate observers.
        reportListVM.getAllCustSaleReportObserver().observe(getViewLifecycleOwner(), new Observer<List<Sales>>() {
            @Override
            public void onChanged(List<Sales> sales) {
                custRAdapter.setCustReportList(sales);
                // custreplist now refers to the same list object the adapter holds; filter always
                // searches this full list.
                custreplist = sales;
            }
        });
        reportListVM.getAllCustTotalReportObserver().observe(getViewLifecycleOwner(), new Observer<GetTotalSaleCustomer>() {
            @Override
            public void onChanged(GetTotalSaleCustomer getTotalSaleCustomer) {
                totalsale.setText(getTotalSaleCustomer.getTotalAmount());
                totalpaid.setText(getTotalSaleCustomer.getTotalPaid());
            }
        });

        search(v);

        return v;
    }

    private void initView(View v) {
        rv_custReport = v.findViewById(R.id.rv_custReport);
        rv_custReport.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_custReport.setAdapter(custRAdapter);
        totalsale = v.findViewById(R.id.totalsale);
        totalpaid = v.findViewById(R.id.totalpaid);
        search_custrep = v.findViewById(R.id.search_custrep);

    }

    /**
     * The request body holds the company id and the literal "all" as customer_id; the token is
     * passed to the call separately.
     */
    private void callApi() {
        savemap = new HashMap<>();
        savemap.put("company_id", companyid);
        savemap.put("customer_id", "all");
        reportListVM.getCustReportApiCall(Authorization, savemap);
    }

    private void search(View v) {
        search_custrep = v.findViewById(R.id.search_custrep);
        search_custrep.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                // The list is hidden as the text changes and shown again in afterTextChanged,
                // after filter has swapped in the matches for the same edit.
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {
                    rv_custReport.setVisibility(View.GONE);
                }

                public void afterTextChanged(Editable s) {
                    filter(s.toString());
                    rv_custReport.setVisibility(View.VISIBLE);
                }

            });


    }

    private void filter(String word) {
        ArrayList<Sales> filterwordlist = new ArrayList<>();

        // Rows with both name and mobile null never match. Any other row matches if either
        // non-null field contains the word, ignoring case. For example, "ALI" is lowercased to
        // "ali" and matches the name "Alice", and "171" matches the mobile "01711".
        for (Sales words : custreplist){
            if (words.getCustomerName()==null && words.getMobile()== null){

            }else {
                if ((words.getCustomerName()!=null && words.getCustomerName().toLowerCase().contains(word.toLowerCase())) || (words.getMobile()!=null && words.getMobile().toLowerCase().contains(word.toLowerCase()))){
                    filterwordlist.add(words);
                }
            }

        }
        custRAdapter.filterListFun(filterwordlist);
        custRAdapter.notifyDataSetChanged();
    }
}
