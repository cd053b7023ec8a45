/*
 * Shows the total purchase, paid and due amounts of each supplier for a date range the user picks.
 * onCreate fills both date fields with today, wires each field to a date picker and starts the
 * first search, and each accepted pick runs the search again. get_data first fetches the company's
 * supplier list, then sends one report request per supplier with the same date map, and builds a
 * row in supplierList from each accepted answer. The adapter is set only when the count of
 * answered reports equals the number of suppliers, while the pd field holds the progress dialog of
 * the latest search.
 */
package com.peldevia.cashboi.ui.home.reports.Supplier;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevia.cashboi.Adapter.Supplier.Supplier_report_adapter;
import com.peldevia.cashboi.R;
import com.peldevia.cashboi.global.SessionM;
import com.peldevia.cashboi.model.Supplier.Data_response;
import com.peldevia.cashboi.model.Supplier.Supplier_list_response;
import com.peldevia.cashboi.model.Supplier.Supplier_report_response;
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

public class Supplier_report_activity extends AppCompatActivity {

    TextView startDateText, endDateText;
    String Authorization,companyid;
    HashMap<String, String> getuserInfo;
    SessionM session;
    Calendar myCalendar;
    SimpleDateFormat sdf;
    String dateCurrent;
    HashMap<String, String> savemap;
    RecyclerView supplierListView;
    /**
     * Pattern for both the shown dates and the sdate and edate values sent: four-digit year, then
     * two-digit month and day, joined by hyphens.
     */
    String dateFormat = "yyyy-MM-dd";
    ProgressDialog pd;
    private Supplier_report_adapter adapter;
    /**
     * Suppliers from the latest list reply. Each report callback reads its supplier's id and name
     * from this list by position.
     */
    private List<Supplier_list_response.Datum> dataList;
    /**
     * Rows built from the report answers. The adapter is given this list once all reports are in.
     */
    private List<Data_response> supplierList = new ArrayList<>();
    ApiService apiService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplier_report);

        // Must run first: it finds the date fields that the next lines fill and wire.
        init_view();

        // Both fields start at today, so the first search covers a single day.
        startDateText.setText(current_date());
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

        // The first search runs as soon as the screen opens, with today as both start and end
        // date.
        get_data();
    }

    private void pick_from_date() {
        // A fresh Calendar makes the picker open on today, not on the last date picked.
        myCalendar = Calendar.getInstance();

        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                // Locale.US keeps the digits ASCII, matching current_date.
                sdf = new SimpleDateFormat(dateFormat, Locale.US);
                dateCurrent = sdf.format(myCalendar.getTime());

                try {
                    Date strDate = sdf.parse(dateCurrent);
                    // Formatting and then parsing drops the time of day, so strDate is midnight of
                    // the picked day. Today passes because its midnight has already gone by.
                    // Tomorrow's midnight is still ahead, so that pick is refused with a toast and
                    // the field keeps its old value.
                    if (System.currentTimeMillis() > strDate.getTime()) {
                        startDateText.setText(dateCurrent);
                        // Searches again with the new start date and the end date already shown.
                        get_data();
                    } else {
                        Toast.makeText(getApplicationContext(), "ERROR: Cross current date", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                }


            }

        };

        // The picker opens on today's year, month and day, read from the fresh Calendar.
        new DatePickerDialog(Supplier_report_activity.this, date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void pick_to_date() {
        myCalendar = Calendar.getInstance();

        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                // The picked date goes through the same check as in pick_from_date: a day after
                // today is refused.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                sdf = new SimpleDateFormat(dateFormat, Locale.US);
                dateCurrent = sdf.format(myCalendar.getTime());

                try {
                    Date strDate = sdf.parse(dateCurrent);
                    if (System.currentTimeMillis() > strDate.getTime()) {
                        endDateText.setText(dateCurrent);
                        // Searches again with the start date already shown and the new end date.
                        get_data();
                    } else {
                        Toast.makeText(getApplicationContext(), "ERROR: Cross current date", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                }

            }

        };

        new DatePickerDialog(Supplier_report_activity.this, date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private String current_date() {
        // Locale.US, as in the pickers, keeps the digits ASCII for the server.
        return new SimpleDateFormat(dateFormat, Locale.US).format(new Date());
    }

    private void get_data() {
        // Each call creates a new dialog. It closes when every supplier's report has answered, when
        // there is no supplier, or when the supplier list is refused or any request fails.
        pd = new ProgressDialog(this);
        pd.setMessage("Searching...");
        pd.show();

        // The same map is sent with every per-supplier request. Both dates are read from their
        // fields when the search starts.
        savemap = new HashMap<>();

        savemap.put("rType", "dailyReports");
        savemap.put("sdate", startDateText.getText().toString());
        savemap.put("edate", endDateText.getText().toString());

        // The supplier list is fetched again on every search, so suppliers added since the last
        // search are included.
        Call<Supplier_list_response> call = apiService.get_supplier_list(Authorization, companyid);

        call.enqueue(new Callback<Supplier_list_response>() {
            @Override
            public void onResponse(Call<Supplier_list_response> call, Response<Supplier_list_response> response) {
                if (response.body() != null && response.body().status == 200) {

                    dataList = new ArrayList<>();

                    // Replaced by the reply's list. The per-supplier loop below runs over this
                    // list.
                    dataList = response.body().data;

                    // Starting a new list keeps rows from an earlier search out of this search's
                    // list.
                    supplierList = new ArrayList<>();
                    // The reports answered in this search, refused ones included.
                    int[] answered = {0};
                    // With no suppliers, no report request is sent and the counter can never reach
                    // a size, so the dialog is closed here and the list already shown stays.
                    if (dataList.isEmpty()) pd.dismiss();

                    for (int i = 0; i < dataList.size(); i ++){
                        // The anonymous callback can only capture effectively final locals, so the
                        // loop index is copied.
                        int finalI = i;
                        apiService.get_supplier_report(Authorization,dataList.get(i).supplierID,savemap).enqueue(new Callback<Supplier_report_response>() {
                            @Override
                            public void onResponse(Call<Supplier_report_response> call, Response<Supplier_report_response> response) {
                                // A report that does not return 200 adds no row, but still counts
                                // as answered.
                                if (response.body() != null && response.body().status == 200){
                                    // Both amounts arrive as strings and are parsed as doubles.
                                    // For example, totalpurchase "500" and paid "200" give a due
                                    // of 300.0, and String.valueOf shows the three values as
                                    // 500.0, 200.0 and 300.0.
                                    Double totalPurchase = Double.parseDouble(response.body().purchese.totalpurchase), paid = Double.parseDouble(response.body().purchese.paid);
                                    Double due = totalPurchase - paid;

                                    // Rows are added in the order the answers arrive, which can
                                    // differ from the order of the supplier list.
                                    supplierList.add(new Data_response(dataList.get(finalI).supId, dataList.get(finalI).supplierName, String.valueOf(totalPurchase), String.valueOf(paid), String.valueOf(due)));
                                }

                                // show the list once every supplier's report has arrived
                                if (++answered[0] == dataList.size()) {
                                    pd.dismiss();
                                    // Retrofit on Android runs callbacks on the main thread, so
                                    // the counter and supplierList change one callback at a time,
                                    // and the adapter is set here at most once per search.
                                    adapter = new Supplier_report_adapter(supplierList);
                                    supplierListView.setAdapter(adapter);
                                }
                            }

                            @Override
                            public void onFailure(Call<Supplier_report_response> call, Throwable t) {
                                // A failed report closes the dialog but is not counted as
                                // answered, so this search's list is not shown.
                                pd.dismiss();
                                Log.d("errorxx",t.getMessage());
                            }
                        });
                    }

                } else {
                    // A refused list reply, or one without a body, ends the search and leaves the
                    // list already shown in place.
                    pd.dismiss();
                }
            }

            @Override
            public void onFailure(Call<Supplier_list_response> call, Throwable t) {
                pd.dismiss();
            }
        });
    }

    private void init_view() {
        apiService = RetrofitInstanse.getRetroClient().create(ApiService.class);

        session = new SessionM(getApplicationContext());
        getuserInfo = session.getloginUserInfo();
        // The company id and the token are read once, when the screen opens. Later changes to the
        // session are not seen here.
        companyid = getuserInfo.get("compid");
        Authorization = getuserInfo.get("token");

        startDateText = findViewById(R.id.startDateTextID);
        endDateText = findViewById(R.id.endDateTextID);

        supplierListView = findViewById(R.id.supplierListViewID);
        // The list's own size does not change with its items, so RecyclerView can skip measuring
        // itself again.
        supplierListView.setHasFixedSize(true);
        supplierListView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    }

}
