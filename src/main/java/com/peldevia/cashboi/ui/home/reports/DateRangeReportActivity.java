package com.peldevia.cashboi.ui.home.reports;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.peldevia.cashboi.R;
import com.peldevia.cashboi.global.SessionM;
import com.peldevia.cashboi.network.ApiService;
import com.peldevia.cashboi.network.RetrofitInstanse;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.function.BiFunction;
import java.util.function.Consumer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * What the sales, sales due and sales profit reports share: the session, a start and an end date
 * (both today at first) that reload the report when one is picked, and a search box over its rows.
 */
public abstract class DateRangeReportActivity extends AppCompatActivity {

    protected TextView startDateText, endDateText;
    protected EditText searchText;
    protected String Authorization, companyid;
    protected String dateFormat = "yyyy-MM-dd";

    /** Reads the session, wires the dates and the search box of the layout shown, then loads the report. */
    protected void setUpReport() {
        HashMap<String, String> getuserInfo = new SessionM(getApplicationContext()).getloginUserInfo();
        companyid = getuserInfo.get("compid");
        Authorization = getuserInfo.get("token");

        startDateText = findViewById(R.id.startDateTextID);
        endDateText = findViewById(R.id.endDateTextID);
        searchText = findViewById(R.id.searchEditTextID);
        startDateText.setText(current_date());
        endDateText.setText(current_date());
        startDateText.setOnClickListener(v -> pick_date(startDateText));
        endDateText.setOnClickListener(v -> pick_date(endDateText));
        searchText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                show(s.toString().toLowerCase());
            }
        });

        get_data();
    }

    /** A picked day later than today is refused with a toast; any other is shown and reloads. */
    private void pick_date(TextView target) {
        Calendar myCalendar = Calendar.getInstance();
        new DatePickerDialog(this, (view, year, month, day) -> {
            myCalendar.set(year, month, day);
            SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.US);
            String picked = sdf.format(myCalendar.getTime());
            try {
                if (System.currentTimeMillis() > sdf.parse(picked).getTime()) {
                    target.setText(picked);
                    get_data();
                } else {
                    Toast.makeText(getApplicationContext(), "ERROR: Cross current date", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
            }
        }, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private String current_date() {
        return new SimpleDateFormat(dateFormat, Locale.US).format(new Date());
    }

    /** Asks the server for the report of the dates shown. */
    protected abstract void get_data();

    /**
     * Sends the dates shown to the report request while a progress dialog shows; a reply with a body
     * goes to onBody.
     */
    protected <T> void fetch(BiFunction<ApiService, HashMap<String, String>, Call<T>> request, Consumer<T> onBody) {
        ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage("Searching...");
        pd.show();

        HashMap<String, String> savemap = new HashMap<>();
        savemap.put("rType", "dailyReports");
        savemap.put("sdate", startDateText.getText().toString());
        savemap.put("edate", endDateText.getText().toString());

        ApiService apiService = RetrofitInstanse.getRetroClient().create(ApiService.class);
        request.apply(apiService, savemap).enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                pd.dismiss();
                if (response.body() != null) onBody.accept(response.body());
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                pd.dismiss();
            }
        });
    }

    /** Shows the rows that match the search word. */
    protected abstract void show(String word);
}
