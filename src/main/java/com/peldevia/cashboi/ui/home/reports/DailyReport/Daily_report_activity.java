/*
 * Shows a daily report for a chosen date range, together with bank balances and low-stock
 * products. onCreate runs init_view, fills both date fields with today's date, wires each field to
 * a date picker and calls get_data. get_data sends the range to the daily report request and, at
 * the same time, starts the bank book and stock alert loads, which do not use the dates. Each pick
 * of a date on or before today rewrites its field and runs get_data again, so all three sections
 * reload. The bank load has two stages: one request lists the accounts, then one request per
 * account returns its total, which is summed into the shared amount field.
 */
package com.peldevia.cashboi.ui.home.reports.DailyReport;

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

import com.peldevia.cashboi.Adapter.BankBook.Bank_book_adapter;
import com.peldevia.cashboi.Adapter.StockAlert.Stock_alert_adapter;
import com.peldevia.cashboi.R;
import com.peldevia.cashboi.global.SessionM;
import com.peldevia.cashboi.model.BankBook.Bank_book_item_response;
import com.peldevia.cashboi.model.BankBook.Bank_book_response;
import com.peldevia.cashboi.model.DailyReport.Daily_report_response;
import com.peldevia.cashboi.model.StockAlert.Stock_alert_response;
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

public class Daily_report_activity extends AppCompatActivity {

    //Api
    ApiService apiService;
    /**
     * Read from the session map keys "compid" and "token". Every request on this screen sends the
     * token, followed by either the company id or an account id.
     */
    String companyid,Authorization;
    HashMap<String, String> getuserInfo,savemap;
    ProgressDialog pd;

    //session
    SessionM session;

    //variable
    TextView startDateText,endDateText,cashInHandText,todaysSalesText,todaysPurchaseText,returnsText,
            creditVoucherText,debitVoucherText,supplierPayText,employerPaymentsText,balanceText;

    RecyclerView bankItemView,stockView;

    //List
    private List<Bank_book_response.Bank> bankBookList;
    /**
     * Items collected from the per-account answers of the current bank load. Comparing its size
     * with bankBookList's size tells when every account has answered.
     */
    private ArrayList<Bank_book_item_response> bankBookItemList;
    private List<Stock_alert_response.Stock> stockList;

    //Adapter
    private Bank_book_adapter bankBookAdapter;
    private Stock_alert_adapter alert_adapter;

    /**
     * Running sum of the account totals of the current bank load, shown in balanceText once every
     * account has answered.
     */
    Double amount = 0.0;

    //date formate
    String dateFormat = "yyyy-MM-dd";
    //calendar
    Calendar myCalendar;
    SimpleDateFormat sdf;
    /**
     * The last picked date as yyyy-MM-dd, written by whichever picker answered last; sdf is the
     * formatter made for it.
     */
    String dateCurrent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_report);

        init_view();

        // Both ends start on today, so the first get_data call asks for a single day.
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

        // Runs after the date fields are filled, because get_data reads their text as sdate and
        // edate.
        get_data();
    }

    /**
     * Must run before any request, because it sets apiService, the session values and every view
     * that the callbacks write to.
     */
    private void init_view() {

        //Api init
        apiService = RetrofitInstanse.getRetroClient().create(ApiService.class);
        //Session
        session = new SessionM(getApplicationContext());
        //get session data
        getuserInfo = session.getloginUserInfo();
        companyid=getuserInfo.get("compid");
        Authorization=getuserInfo.get("token");

        //ID
        startDateText = findViewById(R.id.startDateTextID);
        endDateText = findViewById(R.id.endDateTextID);
        cashInHandText = findViewById(R.id.cashInHandTextID);
        todaysSalesText = findViewById(R.id.todaysSalesTextID);
        todaysPurchaseText = findViewById(R.id.todaysPurchaseTextID);
        returnsText = findViewById(R.id.returnsTextID);
        creditVoucherText = findViewById(R.id.creditVoucherTextID);
        debitVoucherText = findViewById(R.id.debitVoucherTextID);
        supplierPayText = findViewById(R.id.supplierPayTextID);
        employerPaymentsText = findViewById(R.id.employerPaymentsTextID);
        balanceText = findViewById(R.id.balanceTextID);

        //recycler view
        bankItemView = findViewById(R.id.bankItemViewID);
        bankItemView.setHasFixedSize(true);
        bankItemView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        stockView = findViewById(R.id.stockViewID);
        stockView.setHasFixedSize(true);
        stockView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    }


  //  From date
    private void pick_from_date() {
        // A fresh calendar on each open, so the picker starts on today rather than on the last
        // picked date.
        myCalendar = Calendar.getInstance();

        DatePickerDialog.OnDateSetListener date   = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {

                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                // Locale.US keeps the digits and pattern the same as current_date, so both date
                // fields always hold the same yyyy-MM-dd form.
                sdf = new SimpleDateFormat(dateFormat, Locale.US);
                dateCurrent =sdf.format(myCalendar.getTime());

                try {
                    // Formatting and then parsing back drops the time of day, so the check
                    // compares now with the start of the picked day. Picking today passes because
                    // its midnight is already past; picking tomorrow is refused.
                    Date strDate = sdf.parse(dateCurrent);
                    if (System.currentTimeMillis() > strDate.getTime()) {

                        //set Date
                        startDateText.setText(dateCurrent);

                        get_data();

                    } else {
                        // A refused date leaves the field and the report as they were.
                        Toast.makeText(getApplicationContext(), "ERROR: Cross current date", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception ex) {
                }
            }
        };

        // The dialog opens on the fresh calendar's year, month and day. The listener above runs
        // only when the user confirms a date.
        new DatePickerDialog(this, date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)).show();

    }

    //To date
    private void pick_to_date() {

        // Same steps as pick_from_date, except that the accepted date goes to endDateText. The two
        // dates are not compared with each other before get_data sends them.
        myCalendar = Calendar.getInstance();

        DatePickerDialog.OnDateSetListener date   = new DatePickerDialog.OnDateSetListener() {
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

                        //set Date
                        endDateText.setText(dateCurrent);

                        get_data();

                    } else {
                        Toast.makeText(getApplicationContext(), "ERROR: Cross current date", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception ex) {
                }
            }
        };

        new DatePickerDialog(this, date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)).show();

    }

    /**
     * Called from onCreate and after each accepted date. Each call rebuilds the request map and
     * restarts all three loads.
     */
    private void get_data() {
       pd = new ProgressDialog(Daily_report_activity.this);
        pd.setMessage("Searching...");

        // Query values: rType names the report, and sdate and edate are read from the two date
        // fields at the moment of the call.
        savemap = new HashMap<>();
        savemap.put("rType","dailyReports");
        savemap.put("sdate",startDateText.getText().toString());
        savemap.put("edate",endDateText.getText().toString());

        Call<Daily_report_response> call = apiService.get_daily_report(Authorization,companyid,savemap);
        call.enqueue(new Callback<Daily_report_response>() {
            @Override
            public void onResponse(Call<Daily_report_response> call, Response<Daily_report_response> response) {
                // Each figure is filled on its own: a present value is shown as its bare
                // String.valueOf text with no currency sign, and a null value as "৳ 0".
                if (response.body() != null && response.body().status==200){

                   // Cash In

                    if (response.body().pamount!=null) {
                        cashInHandText.setText(String.valueOf(response.body().pamount));
                    }else {
                        cashInHandText.setText("৳ 0");
                    }

                    // todays sell
                    if (response.body().sale.total!=null) {
                        todaysSalesText.setText(String.valueOf(response.body().sale.total));
                    }else {
                        todaysSalesText.setText("৳ 0");
                    }

                    // todays pur
                    if (response.body().purchase.total!=null) {
                        todaysPurchaseText.setText(String.valueOf(response.body().purchase.total));
                    }else {
                        todaysPurchaseText.setText("৳ 0");
                    }

                    // em pay
                    if (response.body().empp.total!=null) {
                        employerPaymentsText.setText(String.valueOf(response.body().empp.total));
                    }else {
                        employerPaymentsText.setText("৳ 0");
                    }

                    // return
                    if (response.body()._return.total!=null) {
                        returnsText.setText(String.valueOf(response.body()._return.total));
                    }else {
                        returnsText.setText("৳ 0");
                    }

                    // cvoucher
                    if (response.body().cvoucher.total!=null) {
                        creditVoucherText.setText(String.valueOf(response.body().cvoucher.total));
                    }else {
                        creditVoucherText.setText("৳ 0");
                    }

                    // dvoucher
                    if (response.body().dvoucher.total!=null) {
                        debitVoucherText.setText(String.valueOf(response.body().dvoucher.total));
                    }else {
                        debitVoucherText.setText("৳ 0");
                    }

                    // svoucher
                    if (response.body().svoucher.total!=null) {
                        supplierPayText.setText(String.valueOf(response.body().svoucher.total));
                    }else {
                        supplierPayText.setText("৳ 0");
                    }



                }
            }

            @Override
            public void onFailure(Call<Daily_report_response> call, Throwable t) {

            }
        });

        // Not chained to the daily report. The bank and stock requests are sent at once, and their
        // answers may arrive before or after the report's answer.
        get_bank_data();

        get_stock_alert_product();
    }

    /**
     * Loads the low-stock list. Like the bank book, it uses only the company id and not the date
     * range.
     */
    private void get_stock_alert_product() {

        Call<Stock_alert_response> call = apiService.low_product_stock_reports(Authorization,companyid);
        call.enqueue(new Callback<Stock_alert_response>() {
            @Override
            public void onResponse(Call<Stock_alert_response> call, Response<Stock_alert_response> response) {
                if (response.body() != null && response.body().status==200){

                    // The body's list replaces the empty one, and a new adapter is set on the view
                    // after each successful load.
                    stockList  = new ArrayList<>();
                    stockList = response.body().stock;
                    alert_adapter = new Stock_alert_adapter(stockList);
                    stockView.setAdapter(alert_adapter);

                }
            }

            @Override
            public void onFailure(Call<Stock_alert_response> call, Throwable t) {

            }
        });
    }

    /**
     * The first stage lists the company's bank accounts; the second stage, inside the loop, asks
     * for each account's current total.
     */
    private void get_bank_data() {

        Call<Bank_book_response> call = apiService.get_bank_book(Authorization,companyid);
        call.enqueue(new Callback<Bank_book_response>() {
            @Override
            public void onResponse(Call<Bank_book_response> call, Response<Bank_book_response> response) {
                if (response.body() != null && response.body().status==200){

                    bankBookList = new ArrayList<>();
                    bankBookList = response.body().bank;

                    // A new item list for each load; an answer of an earlier load finds another
                    // list and is dropped, so the size check below counts only answers from this load.
                    bankBookItemList = new ArrayList<>();
                    ArrayList<Bank_book_item_response> thisLoad = bankBookItemList;
                    // start the balance afresh for this load
                    amount = 0.0;

                    // An empty account list sends no second-stage requests, so the adapter and the
                    // balance keep what they showed before.
                    for (int i=0; i<bankBookList.size(); i++)
                    {
                        String bid = bankBookList.get(i).baId;
                        // One request per bank account. Answers can arrive in any order, so items
                        // are appended in arrival order, not in bankBookList order.
                        // Copy of i, because the anonymous callback can only capture an
                        // effectively final local; it pairs each answer with its bank name.
                        int finalI = i;
                        apiService.get_bank_book_current(Authorization,bid).enqueue(new Callback<Bank_book_response>() {
                            @Override
                            public void onResponse(Call<Bank_book_response> call, Response<Bank_book_response> response) {
                                // An answer counts only when it succeeds with status 200 and
                                // belongs to this load. If any account's request fails or has
                                // another status, the item list stays short, and neither the
                                // adapter nor the balance is set for this load.
                                if (response.body() != null && response.body().status==200 && thisLoad == bankBookItemList) {

                                    bankBookItemList.add( new Bank_book_item_response(bankBookList.get(finalI).bankName,response.body().total));
                                    amount = amount + response.body().total;

                                    // Set Adapter
                                    if (bankBookList.size()==bankBookItemList.size()){
                                        // Reached once, by whichever answer arrives last. With two
                                        // accounts answering 1500.0 and then 250.5, the first
                                        // answer leaves the sizes at 2 and 1; the second makes
                                        // them equal and shows "৳ 1750.5".
                                        bankBookAdapter = new Bank_book_adapter(bankBookItemList);
                                        bankItemView.setAdapter(bankBookAdapter);
                                        //balance
                                        balanceText.setText("৳ "+amount);
                                    }

                                }
                            }

                            @Override
                            public void onFailure(Call<Bank_book_response> call, Throwable t) {

                            }
                        });

                    }


                }
            }

            // If the account list request fails, the bank section keeps what it showed before.
            @Override
            public void onFailure(Call<Bank_book_response> call, Throwable t) {

            }
        });
    }

    /**
     * Today's date as yyyy-MM-dd, in the same digits as a picked date whatever the device's locale.
     */
    private String current_date(){

        SimpleDateFormat df = new SimpleDateFormat(dateFormat, Locale.US);
        return df.format(new Date());
    }
}
