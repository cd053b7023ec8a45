package com.peldevia.cashboi.ui.home.reports;

import android.app.DatePickerDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.peldevia.cashboi.R;
import com.peldevia.cashboi.global.SessionM;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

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

    /** Shows the rows that match the search word. */
    protected abstract void show(String word);
}
