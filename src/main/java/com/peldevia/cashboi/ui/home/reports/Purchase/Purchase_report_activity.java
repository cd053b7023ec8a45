/*
 * Shows the purchases for a date range together with summed totals. The screen opens with today as
 * both bounds and asks the server for a report right away. Each date view opens a picker; an
 * accepted day replaces that bound and starts a new request. get_data takes the range from the two
 * text views and, on success, fills the list. It then adds up total price, paid amount and due
 * over the returned purchases into three summary views. init_view must run first, since it finds
 * those views and loads the token and company id from the session.
 */
package com.peldevia.cashboi.ui.home.reports.Purchase;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevia.cashboi.Adapter.Purchase.Purchase_report_adapter;
import com.peldevia.cashboi.R;
import com.peldevia.cashboi.global.SessionM;
import com.peldevia.cashboi.model.Purchase.Purchase_report_response;
import com.peldevia.cashboi.network.ApiService;
import com.peldevia.cashboi.network.RetrofitInstanse;

import java.text.DateFormat;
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

public class Purchase_report_activity extends AppCompatActivity {

    RecyclerView reportView;
    private Purchase_report_adapter purchaseReportAdapter;

    SessionM session;
    HashMap<String,String> getuserInfo, savemap;
    String Authorization,companyid, uid;
    TextView startDateText,endDateText, totalSaleText,totalPaidText, totalDueText;

    Calendar myCalendar;
    String dateFormat = "yyyy-MM-dd";
    SimpleDateFormat sdf;
    String dateCurrent;

    ProgressDialog pd;
    private DatePickerDialog datePickerDialog1;
    private DatePickerDialog datePickerDialog2;

    String currentDate;
    private List<Purchase_report_response.Purchase> purchaseList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_report);

        // Must come before the setText calls below and before get_data, which use the views and
        // the session values it fills in.
        init_view();

        // Both bounds start as today, so the first report covers one day.
        startDateText.setText(current_date());
        endDateText.setText(current_date());

        startDateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pick_from_date();
            }
        });

        endDateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pick_to_date();
            }
        });

        // Loads data on opening, before the user has picked any date.
        get_data();
    }

    private void pick_from_date() {

        // A new Calendar at the current time, so the picker always opens on today.
        myCalendar = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // The calendar keeps the current time of day; formatting and parsing back drops
                // it, leaving midnight of the chosen day in the default time zone.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                sdf = new SimpleDateFormat(dateFormat, Locale.US);
                dateCurrent =sdf.format(myCalendar.getTime());
                try {

                    Date strDate = sdf.parse(dateCurrent);
                    // Today is accepted because its midnight is already past; a later day is
                    // refused with a toast and the start bound stays unchanged.
                    if (System.currentTimeMillis() > strDate.getTime()) {
                        startDateText.setText(dateCurrent);
                        get_data();
                    }
                    else
                        Toast.makeText(getApplicationContext(), "ERROR: Cross current date", Toast.LENGTH_SHORT).show();

                } catch (Exception ex) {
                }

            }

        };
        new DatePickerDialog(Purchase_report_activity.this, date, myCalendar.get(Calendar.YEAR), myCalendar
                .get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)).show();
    }
    private void pick_to_date() {

        // Same steps as pick_from_date, except that an accepted day sets the end bound.
        myCalendar = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                sdf = new SimpleDateFormat(dateFormat, Locale.US);
                dateCurrent =sdf.format(myCalendar.getTime());
                try {

                    Date strDate = sdf.parse(dateCurrent);
                    if (System.currentTimeMillis() > strDate.getTime()) {
                        endDateText.setText(dateCurrent);
                        get_data();
                    }
                    else
                        Toast.makeText(getApplicationContext(), "ERROR: Cross current date", Toast.LENGTH_SHORT).show();

                } catch (Exception ex) {
                }

            }

        };
        new DatePickerDialog(Purchase_report_activity.this, date, myCalendar.get(Calendar.YEAR), myCalendar
                .get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private String current_date() {
        Date date = new Date();
        String strDateFormat = dateFormat;
        // The local DateFormat hides the field of the same name and formats the current moment in
        // the default time zone.
        DateFormat dateFormat = new SimpleDateFormat(strDateFormat, Locale.US);
        return dateFormat.format(date);
    }

    private void get_data() {

        // A fresh dialog per request; both callbacks dismiss it.
        pd=new ProgressDialog(Purchase_report_activity.this);
        pd.setMessage("Searching...");
        pd.show();

        // The request fields take the range straight from the text views, so the dates on screen
        // are the ones sent.
        savemap = new HashMap<String, String>();

        savemap.put("rType", "dailyReports");
        savemap.put("sdate", startDateText.getText().toString());
        savemap.put("edate", endDateText.getText().toString());

        // A new service object is created for every request, unlike the expense screen, which
        // keeps one.
        ApiService apiService = RetrofitInstanse.getRetroClient().create(ApiService.class);

        Call<Purchase_report_response> call = apiService.get_purchase_report(Authorization,companyid,savemap);


        call.enqueue(new Callback<Purchase_report_response>() {
            @Override
            public void onResponse(Call<Purchase_report_response> call, Response<Purchase_report_response> response) {
                pd.dismiss();
                // Only a non-null body with status 200 updates the list and totals; any other
                // answer leaves the previous values on screen.
                if(response.body() != null && response.body().status==200)
                {
                    purchaseList = new ArrayList<>();
                    purchaseList = response.body().purchase;
                    purchaseReportAdapter = new Purchase_report_adapter(purchaseList);
                    reportView.setAdapter(purchaseReportAdapter);
                    // The sums start at zero, so an empty list shows 0.0 in all three views. For
                    // example, two purchases with totalPrice "100" and "50.5" give a total of
                    // 150.5.
                    double total = 0, paid = 0, due = 0;
                    for (Purchase_report_response.Purchase p : purchaseList) {
                        // Each of the three fields is parsed as a double, so each must hold a
                        // plain number string.
                        total += Double.parseDouble(p.totalPrice);
                        paid += Double.parseDouble(p.paidAmount);
                        due += Double.parseDouble(p.due);
                    }
                    // String.valueOf on a double always shows a decimal part, so a sum of 150
                    // appears as "150.0".
                    totalSaleText.setText(String.valueOf(total));
                    totalPaidText.setText(String.valueOf(paid));
                    totalDueText.setText(String.valueOf(due));

                }
            }

            @Override
            public void onFailure(Call<Purchase_report_response> call, Throwable t) {
                // Network or conversion failures only show a toast; the list and totals keep their
                // earlier values.
                pd.dismiss();
                Toast.makeText(getApplicationContext(), "Connection failed", Toast.LENGTH_SHORT).show();
            }
        });

    }

    private void init_view() {

        startDateText = findViewById(R.id.startDateTextID);
        endDateText = findViewById(R.id.endDateTextID);
        // These three views show the sums worked out in get_data; they stay as laid out until the
        // first successful response.
        totalSaleText= findViewById(R.id.totalSaleTextID);
        totalPaidText= findViewById(R.id.totalPaidTextID);
        totalDueText= findViewById(R.id.totalDueTextID);

        session = new SessionM(getApplicationContext());
        getuserInfo = session.getloginUserInfo();
        uid = getuserInfo.get("uid");
        // The company id and the token are the first two arguments of get_purchase_report.
        companyid = getuserInfo.get("compid");
        Authorization = getuserInfo.get("token");

        reportView = findViewById(R.id.reportViewID);

        // A vertical list whose own size does not change with its number of rows.
        reportView.setHasFixedSize(true);
        reportView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    }
}
