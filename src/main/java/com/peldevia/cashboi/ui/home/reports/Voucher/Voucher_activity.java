/*
 * Lists vouchers of a chosen type for a chosen date range. onCreate fills a spinner with four
 * voucher types and both date fields with today. The spinner's selection handler stores the type
 * and runs a search, and each accepted date pick runs one too. get_data builds the query map from
 * the stored type and both fields, sends one request and shows the returned orders through a new
 * adapter. voucherType is set only in onItemSelected, so get_data needs a selection to have been
 * made first.
 */
package com.peldevia.cashboi.ui.home.reports.Voucher;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevia.cashboi.Adapter.Voucher.Voucher_adapter;
import com.peldevia.cashboi.R;
import com.peldevia.cashboi.global.SessionM;
import com.peldevia.cashboi.model.Voucher.Voucher_report_response;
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

public class Voucher_activity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    TextView startDateText, endDateText;
    Calendar myCalendar;
    SimpleDateFormat sdf;
    ProgressDialog pd;
    HashMap<String, String> savemap;
    String dateCurrent, voucherType, companyid, Authorization;
    /**
     * The chosen entry's text is sent as vType exactly as it stands, and "All" also makes get_data
     * send an empty rType.
     */
    String[] typeList = {"All","Credit Voucher", "Debit Voucher", "Supplier Pay"};
    /**
     * Pattern for both the shown dates and the sdate and edate values sent: four-digit year, then
     * two-digit month and day, joined by hyphens.
     */
    String dateFormat = "yyyy-MM-dd";
    Spinner typeSpinner;
    HashMap<String, String> getuserInfo;
    SessionM session;
    RecyclerView voucherView;
    /**
     * Replaced by the server's list on each accepted reply and shown through a new adapter.
     */
    private List<com.peldevia.cashboi.model.Voucher.Voucher_report_response.Order> orderList;
    private Voucher_adapter voucher_adapter;

    ApiService apiService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voucher);

        // Must run first: it finds the spinner and the date fields that the lines below use.
        int_view();

        ArrayAdapter typeAdapter = new ArrayAdapter(this,android.R.layout.simple_spinner_item,typeList);
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        typeSpinner.setAdapter(typeAdapter);

        // onCreate does not call get_data itself. Android normally calls onItemSelected once the
        // spinner first shows item 0, which sets voucherType to All and starts the first search.
        typeSpinner.setOnItemSelectedListener(this);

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

                sdf = new SimpleDateFormat(dateFormat, Locale.US);
                dateCurrent = sdf.format(myCalendar.getTime());

                try {
                    Date strDate = sdf.parse(dateCurrent);
                    // Formatting and then parsing drops the time of day, so strDate is midnight of
                    // the picked day. Today passes because its midnight has already gone by. A
                    // later day is refused with a toast, and the field keeps its old value.
                    if (System.currentTimeMillis() > strDate.getTime()) {
                        startDateText.setText(dateCurrent);
                        get_data();
                    } else {
                        Toast.makeText(getApplicationContext(), "ERROR: Cross current date", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                }


            }

        };

        new DatePickerDialog(Voucher_activity.this, date, myCalendar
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
                        // Searches again with the stored type, the start date already shown and
                        // the new end date.
                        get_data();
                    } else {
                        Toast.makeText(getApplicationContext(), "ERROR: Cross current date", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                }

            }

        };

        new DatePickerDialog(Voucher_activity.this, date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void get_data() {
        pd = new ProgressDialog(this);
        pd.setMessage("Searching...");
        pd.show();

        // Only "All" sends an empty rType, and every other type sends dailyReports. vType gets the
        // type text in both cases. For example, choosing Debit Voucher sends vType "Debit Voucher"
        // with rType "dailyReports".
        if (voucherType.equals("All")) {
            savemap = new HashMap<>();

            savemap.put("rType", "");
            savemap.put("vType",voucherType);
            savemap.put("sdate",startDateText.getText().toString());
            savemap.put("edate", endDateText.getText().toString());

        } else {
            savemap = new HashMap<>();

            savemap.put("rType", "dailyReports");
            savemap.put("vType",voucherType);
            savemap.put("sdate",startDateText.getText().toString());
            savemap.put("edate", endDateText.getText().toString());
        }

        // The company id goes as its own argument, beside the token and the query map.
        Call<Voucher_report_response> call = apiService.get_voucher_report(Authorization, companyid, savemap);

        call.enqueue(new Callback<Voucher_report_response>() {
            @Override
            public void onResponse(Call<Voucher_report_response> call, Response<Voucher_report_response> response) {
                // The dialog closes before the status check, so it closes on every reply, refused
                // or not.
                pd.dismiss();
                if (response.body() != null && response.body().status == 200) {
                    orderList = new ArrayList<>();

                    // Replaced by the reply's list, which the new adapter below then shows.
                    orderList = response.body().order;

                    voucher_adapter = new Voucher_adapter(orderList);
                    voucherView.setAdapter(voucher_adapter);
                }
            }

            @Override
            public void onFailure(Call<Voucher_report_response> call, Throwable t) {
                // A failed request closes the dialog and leaves the list already shown in place.
                pd.dismiss();
            }
        });
    }

    private String current_date() {
        return new SimpleDateFormat(dateFormat, Locale.US).format(new Date());
    }

    private void int_view() {
        apiService = RetrofitInstanse.getRetroClient().create(ApiService.class);

        session = new SessionM(getApplicationContext());
        getuserInfo = session.getloginUserInfo();
        // The company id and the token are read once, when the screen opens.
        companyid = getuserInfo.get("compid");
        Authorization = getuserInfo.get("token");

        startDateText = findViewById(R.id.startDateTextID);
        endDateText = findViewById(R.id.endDateTextID);

        voucherView = findViewById(R.id.voucherViewID);
        voucherView.setHasFixedSize(true);
        voucherView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        typeSpinner = findViewById(R.id.typeSpinnerID);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Reads the selected item's text rather than its position, so voucherType always equals
        // one of the typeList entries.
        voucherType = parent.getSelectedItem().toString();

        get_data();
    }

    /**
     * Nothing is done here, so voucherType keeps its last value.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A screen closed while loading takes its dialog along; a late answer finds it closed.
        if (pd != null) pd.dismiss();
    }
}
