/*
 * Shows one customer's ledger between two dates, which are held in the two date texts and start at
 * today. The customer list loads first. Filling the spinner selects a customer, whose id goes into
 * customerID and triggers get_data, and any later pick of a customer or a date does the same.
 * get_data sends company, customer and dates to ReportListVM, whose sales and voucher streams feed
 * the adapter. The sales are also kept in saleList, which the search filters by invoice number on
 * every text change.
 */
package com.peldevia.cashboi.ui.home.reports.customer_ledger;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevia.cashboi.R;
import com.peldevia.cashboi.database_setup.viewmodel.CustomerListVM;
import com.peldevia.cashboi.database_setup.viewmodel.ReportListVM;
import com.peldevia.cashboi.global.SessionM;
import com.peldevia.cashboi.model.AddCustomer;
import com.peldevia.cashboi.ui.home.reports.customer_ledger.adapter.CustomerLedAdap;
import com.peldevia.cashboi.ui.home.sales.model.SalselistModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * One customer's ledger for a date range: the sales, then the payments (credit vouchers). It
 * reloads whenever the customer or either date changes; the search narrows the sales by invoice.
 */
public class CustomerLedgerFragment extends Fragment implements AdapterView.OnItemSelectedListener {

    Spinner customerSpinner;
    TextView startDateText, endDateText;
    EditText searchText;
    RecyclerView ledgerView;
    CustomerLedAdap customerLedAdap;
    ReportListVM reportListVM;
    CustomerListVM customerListVM;
    /**
     * This is the same list the spinner shows, so a spinner position indexes it directly.
     */
    List<AddCustomer> customerList = new ArrayList<>();
    List<SalselistModel> saleList = new ArrayList<>();
    /**
     * customerID stays null until the first selection, which keeps get_data from sending a request
     * with no customer.
     */
    String companyid, Authorization, customerID;
    /**
     * Today's date and picked dates use this one pattern, so both texts reach the server in the
     * same form.
     */
    String dateFormat = "yyyy-MM-dd";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_customer_ledger, container, false);
        // The company id and the token come from the saved login and are sent with each request.
        HashMap<String, String> getuserInfo = new SessionM(getActivity()).getloginUserInfo();
        companyid = getuserInfo.get("compid");
        Authorization = getuserInfo.get("token");

        customerSpinner = v.findViewById(R.id.customerSpinnerID);
        startDateText = v.findViewById(R.id.startDateTextID);
        endDateText = v.findViewById(R.id.endDateTextID);
        searchText = v.findViewById(R.id.searchEditTextID);
        ledgerView = v.findViewById(R.id.ledgerViewID);
        ledgerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        customerLedAdap = new CustomerLedAdap(getActivity());
        ledgerView.setAdapter(customerLedAdap);

        // Both dates start at today, so the first load asks for today to today.
        startDateText.setText(current_date());
        endDateText.setText(current_date());
        startDateText.setOnClickListener(view -> pick_date(startDateText));
        endDateText.setOnClickListener(view -> pick_date(endDateText));

        reportListVM = new ViewModelProvider(this).get(ReportListVM.class);
        // Observing with the view's lifecycle drops these observers when the view is destroyed, so
        // a rebuilt view does not gain duplicates.
        reportListVM.getCustSaleledObserver().observe(getViewLifecycleOwner(), sales -> {
            // A null result becomes an empty list, so the search loop never meets null.
            saleList = sales == null ? new ArrayList<>() : sales;
            customerLedAdap.setCustLedSData(sales);
        });
        reportListVM.getCustVauledObserver().observe(getViewLifecycleOwner(), vouchers -> customerLedAdap.setCustLedVData(vouchers));

        // Setting the spinner's adapter selects the first customer, which loads its ledger.
        customerListVM = new ViewModelProvider(this).get(CustomerListVM.class);
        customerListVM.allCustObserver().observe(getViewLifecycleOwner(), customers -> {
            if (customers != null) {
                customerList = customers;
                ArrayAdapter<AddCustomer> dataAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, customers);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                customerSpinner.setAdapter(dataAdapter);
            }
        });
        customerSpinner.setOnItemSelectedListener(this);
        // Starts the customer load; its result reaches the observer registered above.
        customerListVM.AllCustApiCall(Authorization, companyid);

        searchText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                ArrayList<SalselistModel> found = new ArrayList<>();
                for (SalselistModel sale : saleList) {
                    // Both sides are lower-cased, so "ab" matches invoice "INV-AB1"; only the
                    // sales are searched.
                    if (String.valueOf(sale.getInvoiceNo()).toLowerCase().contains(s.toString().toLowerCase())) found.add(sale);
                }
                customerLedAdap.filterListFun(found);
            }
        });
        return v;
    }

    /** A picked day later than today is refused with a toast; any other is shown and reloads. */
    private void pick_date(TextView target) {
        // The calendar is taken at click time, so the dialog opens on today rather than on the
        // date already shown.
        Calendar myCalendar = Calendar.getInstance();
        new DatePickerDialog(getActivity(), (view, year, month, day) -> {
            myCalendar.set(year, month, day);
            SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.US);
            String picked = sdf.format(myCalendar.getTime());
            try {
                // The picked day is parsed back to its midnight, so today passes as long as the
                // current time is after midnight, and any later day fails; picking tomorrow, for
                // example, shows the toast and leaves the text unchanged.
                if (System.currentTimeMillis() > sdf.parse(picked).getTime()) {
                    target.setText(picked);
                    // Each accepted date reloads at once, using the other date as it stands.
                    get_data();
                } else {
                    Toast.makeText(getActivity(), "ERROR: Cross current date", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
            }
        }, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private String current_date() {
        return new SimpleDateFormat(dateFormat, Locale.US).format(new Date());
    }

    private void get_data() {
        // Until a customer is selected, a date pick only changes the text.
        if (customerID == null) return;
        HashMap<String, String> savemap = new HashMap<>();
        savemap.put("company_id", companyid);
        savemap.put("customer_id", customerID);
        savemap.put("sdate", startDateText.getText().toString());
        savemap.put("edate", endDateText.getText().toString());
        reportListVM.getCustLedApiCall(Authorization, savemap);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Each selection reloads the ledger, including the one made when the adapter is set.
        customerID = customerList.get(position).getCustomerID();
        get_data();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
