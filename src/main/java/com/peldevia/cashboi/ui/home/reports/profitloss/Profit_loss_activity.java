/*
 * Shows a profit and loss summary for a date range the user picks. On start, the session supplies
 * the token and company id, both date labels are set to today, and a report for that single day is
 * fetched. Picking a start or end date that is not in the future rewrites its label and fetches
 * again, and the labels themselves are the range sent to the server. The reply fills seven section
 * amounts, from which income, expense and net figures are worked out and shown.
 */
package com.peldevia.cashboi.ui.home.reports.profitloss;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.peldevia.cashboi.R;
import com.peldevia.cashboi.global.SessionM;
import com.peldevia.cashboi.network.ApiService;
import com.peldevia.cashboi.network.RetrofitInstanse;
import com.peldevia.cashboi.ui.home.reports.profitloss.response.Profit_loss_response;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Profit_loss_activity extends AppCompatActivity {

    /**
     * The seven section labels hold the figures that the totals are later computed from, so they
     * must always contain text that parseDouble accepts.
     */
    TextView startDateText, endDateText, totalincomeTv, totalexpenceTv, netproflossTv, salseamountTv, creditvoucharTv,
            debitvouTv, supplierpayTv, employeepayTv, purchsamountTv, returnsText;
    /**
     * One pattern serves the labels, the picker's date check, and the sdate and edate values sent
     * to the server.
     */
    String dateFormat = "yyyy-MM-dd";
    String dateCurrent;
    SimpleDateFormat sdf;
    Calendar myCalendar;

    ProgressDialog pd;
    /**
     * The net figure's text colours as the layout defined them, saved in initView before any red
     * is set so that a later non-negative result can restore them.
     */
    ColorStateList netColor;
    // Figures are written with ASCII digits and a dot whatever the device's locale, as they are read
    // back with parseDouble.
    DecimalFormat amountFormat = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US));

    ProfitlossVM profitlossVM;
    SessionM sm;
    ApiService apiService;

    HashMap<String, String> getuserInfo;
    HashMap<String, String> postdata;

    String uid, companyid, companyName, userMobile, Authorization, SaleAmount, CreditVoucher, Purchsamount, Employeepay,
    Supplierpay, Debitvou, Netprofloss, Totalincome, Totalexpence;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profit_loss);
        //view init
        initView();

        //set current date
        startDateText.setText(current_date());//set current date in TextView
        endDateText.setText(current_date());//set current date in TextView

        //from date cl
        startDateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pick_from_date();
            }
        });

        //to date cl
        endDateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pick_to_date();
            }
        });

        //to get report
        get_data();

    }

    //from date picker
    private void pick_from_date(){

        // A new calendar is made each time, so the dialog always opens on today rather than on the
        // date picked before.
        myCalendar = Calendar.getInstance();

        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                sdf = new SimpleDateFormat(dateFormat, Locale.US);
                // Formatting and then parsing back drops the time of day, leaving local midnight
                // of the picked day. Now is later than that for today and any earlier day, so only
                // a future day is refused; picking tomorrow, for example, gives a midnight after
                // now, shows a toast, and leaves the old label.
                dateCurrent = sdf.format(myCalendar.getTime());
                try {
                    Date strDate = sdf.parse(dateCurrent );
                    if (System.currentTimeMillis() > strDate.getTime()) {
                        startDateText.setText(dateCurrent);
                        get_data();
                    } else {
                        Toast.makeText(getApplicationContext(), "ERROR: Cross current date", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) { }
            }
        };
        new DatePickerDialog(this, date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    //----------------------
    //end date picker
    private void pick_to_date(){

        // Same steps and future-date check as pick_from_date, applied to the end label.
        myCalendar = Calendar.getInstance();

        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                sdf = new SimpleDateFormat(dateFormat, Locale.US);
                dateCurrent = sdf.format(myCalendar.getTime());
                try {
                    Date strDate = sdf.parse(dateCurrent );
                    if (System.currentTimeMillis() > strDate.getTime()) {
                        endDateText.setText(dateCurrent);
                        get_data();
                    } else {
                        Toast.makeText(getApplicationContext(), "ERROR: Cross current date", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) { }
            }
        };
        new DatePickerDialog(this, date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    //----------------------
    //current date get
    private String current_date() {

        // Today's date in the labels' pattern, taken from the device's clock and time zone.
        return new SimpleDateFormat(dateFormat, Locale.US).format(new Date());
    }

    //----------------------

    //to get data from server
    //post method start hear
    private void get_data(){

        // A new dialog is made for each request and dismissed in either callback.
        pd = new ProgressDialog(this);
        pd.setMessage("Searching...");
        pd.show();

        // The range is read from the two labels, so whatever they show is what the server is asked
        // for.
        postdata = new HashMap<>();
        postdata.put("rType", "dailyReports");
        postdata.put("sdate", startDateText.getText().toString().trim());
        postdata.put("edate", endDateText.getText().toString().trim());

        apiService.get_profit_loss_report(Authorization, companyid, postdata).enqueue(new Callback<Profit_loss_response>() {
            @Override
            public void onResponse(Call<Profit_loss_response> call, Response<Profit_loss_response> response) {
                pd.dismiss();
                // With no body, or a status other than 200, nothing on screen changes and the
                // figures from the last good reply stay.
                if (response.body() != null && response.body().status == 200){

                    //sale
                    if (response.body().sale.total == null){
                        salseamountTv.setText("0.0");
                    }else{
                        Double total = Double.parseDouble(response.body().sale.total);
                        salseamountTv.setText(String.valueOf(amountFormat.format(total)));
                    }

                    //credit voucher
                    if (response.body().cvoucher.total == null){
                        creditvoucharTv.setText("0.0");
                    }else {
                        Double total = Double.parseDouble(response.body().cvoucher.total);
                        creditvoucharTv.setText(String.valueOf(amountFormat.format(total)));
                    }

                    //purchase
                    if (response.body().purchase.total == null){
                        purchsamountTv.setText("0.0");
                    }else {
                        Double total = Double.parseDouble(response.body().purchase.total);
                        purchsamountTv.setText(String.valueOf(amountFormat.format(total)));
                    }

                    //employee pay
                    if (response.body().empp.total == null){
                        employeepayTv.setText("0.0");
                    }else {
                        Double total = Double.parseDouble(response.body().empp.total);
                        employeepayTv.setText(String.valueOf(amountFormat.format(total)));
                    }

                    //supplier pay
                    if (response.body().svoucher.total == null){
                        supplierpayTv.setText("0.0");
                    }else {
                        Double total = Double.parseDouble(response.body().svoucher.total);
                        supplierpayTv.setText(String.valueOf(amountFormat.format(total)));
                    }

                    //debit voucher
                    if (response.body().dvoucher.total == null){
                        debitvouTv.setText("0.0");
                    }else {
                        Double total = Double.parseDouble(response.body().dvoucher.total);
                        debitvouTv.setText(String.valueOf(amountFormat.format(total)));
                    }

                    //return sale
                    try {
                        Double total = Double.parseDouble(response.body()._return.total);
                        returnsText.setText(String.valueOf(amountFormat.format(total)));
                    }catch (Exception e){
                        returnsText.setText("0.0");
                    }


                    //total income counted
                    Double totalIncome = Double.parseDouble(salseamountTv.getText().toString().trim()) +
                            Double.parseDouble(creditvoucharTv.getText().toString().trim());

                    totalincomeTv.setText(String.valueOf(amountFormat.format(totalIncome)));
                    //----------------------------------
                    //total expance counted
                    Double totalExpanse = Double.parseDouble(purchsamountTv.getText().toString().trim()) +
                            Double.parseDouble(employeepayTv.getText().toString().trim()) +
                            Double.parseDouble(supplierpayTv.getText().toString().trim()) +
                            Double.parseDouble(debitvouTv.getText().toString().trim()) +
                            Double.parseDouble(returnsText.getText().toString().trim()) ;

                    totalexpenceTv.setText(String.valueOf(amountFormat.format(totalExpanse)));
                    //----------------------------------
                    //net profit loss counted
                    Double net = Double.parseDouble(totalincomeTv.getText().toString().trim()) -
                            Double.parseDouble(totalexpenceTv.getText().toString().trim());

                    netproflossTv.setText(String.valueOf(amountFormat.format(net)));

                    // A negative result shows in red; zero or more goes back to the layout's colour.
                    if (net < 0){
                        netproflossTv.setTextColor(Color.RED);
                    } else {
                        netproflossTv.setTextColor(netColor);
                    }

                }
            }

            @Override
            public void onFailure(Call<Profit_loss_response> call, Throwable t) {
                // On a network or conversion failure only the dialog is dismissed; the labels keep
                // their earlier values and no message is shown.
                pd.dismiss();
            }
        });
    }
    //----------------------

    //view init
    private void initView() {

        //retrofit default initiate
        apiService = RetrofitInstanse.getRetroClient().create(ApiService.class);

        //session
        sm = new SessionM(this);
        // Session values are read once here; the token and company id go with every report request
        // that get_data makes.
        getuserInfo = sm.getloginUserInfo();

        uid = getuserInfo.get("uid");
        companyid = getuserInfo.get("compid");
        companyName = getuserInfo.get("compname");
        userMobile = getuserInfo.get("mobile");
        Authorization = getuserInfo.get("token");


        //text view
        startDateText = findViewById(R.id.startDateTextID);
        endDateText = findViewById(R.id.endDateTextID);
        totalincomeTv = findViewById(R.id.totalincomeTv);
        totalexpenceTv = findViewById(R.id.totalexpenceTv);
        netproflossTv = findViewById(R.id.netproflossTv);
        netColor = netproflossTv.getTextColors();

        salseamountTv = findViewById(R.id.salseamountTv);
        creditvoucharTv = findViewById(R.id.creditvoucharTv);
        debitvouTv = findViewById(R.id.debitvouTv);
        supplierpayTv = findViewById(R.id.supplierpayTv);
        employeepayTv = findViewById(R.id.employeepayTv);
        purchsamountTv = findViewById(R.id.purchsamountTv);
        returnsText = findViewById(R.id.returnsTextID);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A screen closed while loading takes its dialog along; a late answer finds it closed.
        pd.dismiss();
    }
}
