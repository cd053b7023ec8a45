/*
 * Shows a list of expenses for a date range. The screen opens with today as both the start and the
 * end date, asks the server for the matching expenses and lists them. Tapping either date opens a
 * picker. A chosen day that is not later than now replaces that bound and starts a new request.
 * get_data reads both bounds straight from the two text views, so those views hold the only copy
 * of the current range. init_view must run before any request, because it sets up the API service,
 * the token and the company id.
 */
package com.peldevia.cashboi.ui.home.reports.Expanse;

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

import com.peldevia.cashboi.Adapter.Expanse.Expanse_adapter;
import com.peldevia.cashboi.R;
import com.peldevia.cashboi.global.SessionM;
import com.peldevia.cashboi.model.Expanse.Expanse_response;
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

public class Expanse_report_activity extends AppCompatActivity {

    /**
     * Gets a new Expanse_adapter after each successful response, so the old rows are replaced
     * rather than added to.
     */
    RecyclerView expanseView;
    private List<Expanse_response.Expense> expanseList;
    private Expanse_adapter expanseAdapter;

    SessionM session;
    HashMap<String,String> getuserInfo, savemap;
    String Authorization,companyid;
    TextView startDateText,endDateText;

    Calendar myCalendar;
    /**
     * One pattern serves both the dates shown on screen and the sdate/edate values sent to the
     * server: four-digit year, then two-digit month and day, joined by dashes.
     */
    String dateFormat = "yyyy-MM-dd";
    SimpleDateFormat sdf;
    String dateCurrent;

    ProgressDialog pd;
    ApiService apiService;

    String costTypeID = "8";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expanse_report_activity);

        // Must come first: the date views, the list and apiService it sets are used by every line
        // below and by get_data.
        init_view();


        // Both bounds start as today, so the first request covers a single day.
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

        // Loads data on opening without waiting for a date pick, using the two today values set
        // above.
        get_data();

    }

    private void get_data() {

        // A fresh dialog per request; both callbacks dismiss it, so it stays up until the call
        // ends either way.
        pd=new ProgressDialog(Expanse_report_activity.this);
        pd.setMessage("Searching...");
        pd.show();

        // The range is read from the text views, so whatever they show at this moment is what gets
        // sent.
        savemap = new HashMap<String, String>();
        savemap.put("rType", "dailyReports");
        savemap.put("sdate", startDateText.getText().toString());
        savemap.put("edate", endDateText.getText().toString());

        // enqueue runs the call off the main thread, and Retrofit on Android delivers the
        // callbacks back on it, so the views can be touched there.
        Call<Expanse_response> call = apiService.get_expense_report(Authorization,companyid,savemap);

        call.enqueue(new Callback<Expanse_response>() {
            @Override
            public void onResponse(Call<Expanse_response> call, Response<Expanse_response> response) {
                pd.dismiss();
                // Only a non-null body with status 200 replaces the list; any other answer just
                // closes the dialog and leaves the previous rows on screen.
                if(response.body() != null && response.body().status==200)
                {
                    expanseList = new ArrayList<>();
                    expanseList = response.body().expense;
                    expanseAdapter = new Expanse_adapter(expanseList);
                    expanseView.setAdapter(expanseAdapter);

                }
            }

            @Override
            public void onFailure(Call<Expanse_response> call, Throwable t) {
                // Covers network errors and responses that could not be converted; the rows
                // already shown stay as they were.
                pd.dismiss();
                Toast.makeText(getApplicationContext(), "Connection failed", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void pick_from_date() {

        // A new Calendar at the current time, so the picker always opens on today rather than on
        // the last pick.
        myCalendar = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // The calendar keeps the current time of day. Formatting the date and parsing it
                // back drops that time, which leaves midnight of the chosen day in the default
                // time zone.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                sdf = new SimpleDateFormat(dateFormat, Locale.US);
                dateCurrent =sdf.format(myCalendar.getTime());
                try {

                    Date strDate = sdf.parse(dateCurrent);
                    // Today passes because its midnight has already gone by; any later day fails.
                    // For example, picking tomorrow gives a midnight after now, so the toast
                    // appears and the start date is left as it was.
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
        new DatePickerDialog(Expanse_report_activity.this, date, myCalendar.get(Calendar.YEAR), myCalendar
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
        new DatePickerDialog(Expanse_report_activity.this, date, myCalendar.get(Calendar.YEAR), myCalendar
                .get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private String current_date() {
        Date date = new Date();
        String strDateFormat = dateFormat;
        // This local DateFormat hides the dateFormat field it was built from; it formats the
        // current moment in the default time zone.
        DateFormat dateFormat = new SimpleDateFormat(strDateFormat, Locale.US);
        return dateFormat.format(date);
    }

    private void init_view() {

        // Built once per screen and reused by every get_data call.
        apiService = RetrofitInstanse.getRetroClient().create(ApiService.class);

        session = new SessionM(getApplicationContext());
        // The company id and the token read here are passed as the first two arguments of every
        // report request.
        getuserInfo = session.getloginUserInfo();
        companyid = getuserInfo.get("compid");
        Authorization = getuserInfo.get("token");

        startDateText = findViewById(R.id.startDateTextID);
        endDateText = findViewById(R.id.endDateTextID);

        expanseView = findViewById(R.id.expanseViewID);

        // A vertical list whose own size does not depend on the number of rows.
        expanseView.setHasFixedSize(true);
        expanseView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A screen closed while loading takes its dialog along; a late answer finds it closed.
        pd.dismiss();
    }
}
