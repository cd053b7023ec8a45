/*
 * Shows a supplier's ledger for a chosen date range inside a fragment. onCreateView sets up the
 * views through init_view and then asks the server for the supplier list. Filling the spinner
 * fires onItemSelected, which finds the supplier's ID from the chosen label and calls get_data.
 * Each date picker also calls get_data after it accepts a date, so every change of supplier or
 * date sends a new ledger request. get_data reads the supplier ID from a field and both dates from
 * the text views, and its reply replaces the list adapter and the three totals.
 */
package com.peldevia.cashboi.ui.home.reports.supplier_ledger;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevia.cashboi.Adapter.Supplier.Supplier_ledger_adapter;
import com.peldevia.cashboi.R;
import com.peldevia.cashboi.global.SessionM;
import com.peldevia.cashboi.model.Supplier.Supplier_ledger_response;
import com.peldevia.cashboi.model.Supplier.Supplier_list_response;
import com.peldevia.cashboi.network.ApiService;
import com.peldevia.cashboi.network.RetrofitInstanse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Supplier_ledger_activity extends Fragment implements  AdapterView.OnItemSelectedListener{
    RecyclerView ledgerView;
    /**
     * Filled from the supplier-list reply and null until then; onItemSelected walks it by index.
     */
    private List<Supplier_list_response.Datum> supplierList;
       Spinner supplierSpinner;
    /**
     * Display labels kept in the same order as supplierList, each built as the name followed by
     * the ID in brackets, such as "Acme (12)". onItemSelected relies on index i naming the same
     * supplier in both lists. The code only ever appends to this list.
     */
    private List<String> supplierLabelList=new ArrayList<>();
    /**
     * Sent as the dsupplier parameter; it stays null until a spinner selection matches a label.
     */
    String supplierID;

    /**
     * Each picker recreates this, so the dialog always opens on today's date, not on the date
     * currently shown.
     */
    Calendar myCalendar;
    /**
     * The displayed dates and the request parameters both use this zero-padded year-month-day
     * pattern.
     */
    String dateFormat="yyyy-MM-dd";
    SimpleDateFormat sdf;
    TextView startDateText,endDateText;
    String dateCurrent;

    HashMap<String,String> getuserInfo;
    HashMap<String,String> savemap;

    SessionM session;

    ApiService apiService;
    ProgressDialog pd;

    String companyid,Authorization;
    String costTypeID="8";

    private List<Supplier_ledger_response.Purchase> purchaseList;
    private Supplier_ledger_adapter supplierLedgerAdapter;

    TextView totalText,totalPaidText,totalDueText;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_supplier_ledger, container, false);
        // Must run before the requests below, because it sets apiService, Authorization and
        // companyid.
        init_view(view);

        // The spinner stays empty until this reply arrives. Setting its adapter selects the first
        // entry, and that selection triggers the first ledger load. A refused reply, or one that
        // comes after the user has left the screen, leaves the spinner as it is.
        Call<Supplier_list_response> call=apiService.get_supplier_list(Authorization,companyid);
        call.enqueue(new Callback<Supplier_list_response>() {
            @Override
            public void onResponse(Call<Supplier_list_response> call, Response<Supplier_list_response> response) {

                if (response.body()!=null && response.body().status==200 && getActivity()!=null){
                    supplierList=new ArrayList<>();
                    supplierList=response.body().data;
                    // Labels are built in list order, which keeps the two lists aligned index for
                    // index.
                    for (int i=0;i<response.body().data.size();i++) {
                        supplierLabelList.add(supplierList.get(i).supplierName+" ("+supplierList.get(i).supId+")");
                    }
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, supplierLabelList);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    supplierSpinner.setAdapter(dataAdapter);
                }
            }

            @Override
            public void onFailure(Call<Supplier_list_response> call, Throwable t) {

            }
        });


        // Attached in the same pass as the request. Retrofit on Android delivers callbacks on the
        // main thread, so the reply cannot be handled before this line, and the selection made by
        // setAdapter reaches onItemSelected.
        supplierSpinner.setOnItemSelectedListener(this);

        /// set current date to textview
        startDateText.setText(current_date());
        // Both ends default to today, so the first load covers a single day.
        endDateText.setText(current_date());

        startDateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pick_from_date();
            }
        });

        endDateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                pick_to_date();
            }
        });


        return view;
    }

    /**
     * Opens a date picker for the start date. An accepted date replaces the start text and reloads
     * the ledger.
     */
    private void pick_from_date(){

        myCalendar = Calendar.getInstance();

        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                sdf = new SimpleDateFormat(dateFormat, Locale.US);

                // Formatting and then parsing drops the time of day, so strDate is midnight of the
                // chosen day in the device's time zone. Today passes because that midnight has
                // already gone by. Any later day fails and only shows a toast, and the displayed
                // date and ledger stay unchanged.
                dateCurrent= sdf.format(myCalendar.getTime());
                try {
                    Date strDate = sdf.parse(dateCurrent);
                    if (System.currentTimeMillis() > strDate.getTime()) {
                        startDateText.setText(dateCurrent);
                        get_data();

                    }
                    else
                           {
                        Toast.makeText(getActivity(),"ERROR: Cross current date", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                }
            }

        };
        new DatePickerDialog(getActivity(),
                date,
                myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)).show();

    }

    /**
     * Same flow as pick_from_date, but an accepted date goes to the end-date text.
     */
    private void pick_to_date(){

        myCalendar = Calendar.getInstance();

        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                sdf = new SimpleDateFormat(dateFormat, Locale.US);

                dateCurrent= sdf.format(myCalendar.getTime());
                try {
                    Date strDate = sdf.parse(dateCurrent);
                    if (System.currentTimeMillis() > strDate.getTime()) {

                        endDateText.setText(dateCurrent);
                        get_data();
                    }
                    else {
                        Toast.makeText(getActivity(),"ERROR: Cross current date", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                }
            }

        };
        new DatePickerDialog(getActivity(),
                date,
                myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)).show();

    }

    /**
     * Uses Locale.US so the digits stay ASCII whatever the device language, which keeps them in
     * the form the request expects.
     */
    private String current_date(){
        return new SimpleDateFormat(dateFormat, Locale.US).format(new Date());

    }

    /**
     * Posts the current supplier and both displayed dates, then redraws the ledger from the reply.
     * Each call creates and shows a new ProgressDialog, and it is dismissed on success and on
     * failure alike.
     */
    private void get_data(){
        pd=new ProgressDialog(getActivity());
        pd.setMessage("Searching...");
        pd.show();
        savemap=new HashMap<>();
        // rType is always the fixed value dailyReports; the range itself comes from sdate and
        // edate.
        savemap.put("rType","dailyReports");
        savemap.put("dsupplier",supplierID);
        savemap.put("sdate",startDateText.getText().toString());
        savemap.put("edate",endDateText.getText().toString());

        Call<Supplier_ledger_response> call=apiService.get_supplier_ledger(Authorization,savemap);
        call.enqueue(new Callback<Supplier_ledger_response>() {
            @Override
            public void onResponse(Call<Supplier_ledger_response> call, Response<Supplier_ledger_response> response) {
                pd.dismiss();

                // If the body is missing or the status is not 200, the list and totals keep
                // whatever the previous request showed.
                if (response.body()!=null && response.body().status==200){

                    purchaseList=new ArrayList<>();
                    purchaseList=response.body().purchase;
                    // A fresh adapter replaces the old one on each reply instead of updating it in
                    // place.
                    supplierLedgerAdapter=new Supplier_ledger_adapter(purchaseList);
                    ledgerView.setAdapter(supplierLedgerAdapter);

                    // TextUtils.isEmpty covers both null and "", so either case is shown as 0.0
                    // rather than a blank field.
                    if (TextUtils.isEmpty(response.body().total)){
                        totalText.setText("0.0");
                    }
                    else {
                        totalText.setText(response.body().total);


                    }

                    totalPaidText.setText(String.valueOf(response.body().total_paid));
                    totalDueText.setText(String.valueOf(response.body().total_due));

                }

            }

            @Override
            public void onFailure(Call<Supplier_ledger_response> call, Throwable t) {
                pd.dismiss();
            }
        });
    }


    /**
     * Builds the API client, reads compid and token from the stored login info, and binds the
     * views. onCreateView needs all of these before its first request.
     */
    private void init_view(View view){

        apiService= RetrofitInstanse.getRetroClient().create(ApiService.class);

        session=new SessionM(getActivity());
        getuserInfo=session.getloginUserInfo();
        companyid=getuserInfo.get("compid");
        Authorization=getuserInfo.get("token");

        startDateText=view.findViewById(R.id.startDateTextID);
        endDateText=view.findViewById(R.id.endDateTextID);
        ledgerView=view.findViewById(R.id.ledgerViewID);
        // Tells RecyclerView that adapter changes don't alter its own size, which lets it skip a
        // relayout when the ledger is replaced.
        ledgerView.setHasFixedSize(true);
        ledgerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        supplierSpinner=view.findViewById(R.id.supplierSpinnerID);

        totalDueText=view.findViewById(R.id.totalDueTextID);
        totalText=view.findViewById(R.id.totalTextID);
        totalPaidText=view.findViewById(R.id.totalPaidTextID);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // The supplier is matched on label text, not on the position argument.
        String selectedLabel = parent.getSelectedItem().toString();

        // The loop has no break, so if two labels were equal the later supplier wins. If none
        // match, supplierID keeps its previous value.
        for (int i=0;i<supplierList.size();i++){

            if (supplierLabelList.get(i).equals(selectedLabel)){

                supplierID=supplierList.get(i).supplierID;

            }
        }

        // Runs on every selection, including the automatic one made when the spinner first gets
        // its adapter.
        get_data();

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
