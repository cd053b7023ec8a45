package com.peldevia.cashboi.ui.home.reports.SaleReport;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevia.cashboi.Adapter.Sale.Sale_due_adapter;
import com.peldevia.cashboi.R;
import com.peldevia.cashboi.global.SessionM;
import com.peldevia.cashboi.model.Sale.Sale_Due_response;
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

/**
 * The sales due report: the sales of the dates picked that are not fully paid.
 * Both dates default to today; the list can be searched and the totals follow the rows shown.
 */
public class Sale_due_report_activity extends AppCompatActivity {

    RecyclerView reportView;
    TextView startDateText, endDateText, totalSaleText, totalPaidText, totalDueText;
    EditText searchText;
    String Authorization, companyid;
    String dateFormat = "yyyy-MM-dd";
    ProgressDialog pd;
    private List<Sale_Due_response.Sale> saleList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_due_report);
        init_view();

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

    private void get_data() {
        pd = new ProgressDialog(this);
        pd.setMessage("Searching...");
        pd.show();

        HashMap<String, String> savemap = new HashMap<>();
        savemap.put("rType", "dailyReports");
        savemap.put("sdate", startDateText.getText().toString());
        savemap.put("edate", endDateText.getText().toString());

        ApiService apiService = RetrofitInstanse.getRetroClient().create(ApiService.class);
        apiService.sales_due_report(Authorization, companyid, savemap).enqueue(new Callback<Sale_Due_response>() {
            @Override
            public void onResponse(Call<Sale_Due_response> call, Response<Sale_Due_response> response) {
                pd.dismiss();
                if (response.body() != null && response.body().status == 200) {
                    saleList = response.body().sales;
                    show(searchText.getText().toString().toLowerCase());
                }
            }

            @Override
            public void onFailure(Call<Sale_Due_response> call, Throwable t) {
                pd.dismiss();
            }
        });
    }

    /** Lists the sales that match the search word and sums them. */
    private void show(String word) {
        List<Sale_Due_response.Sale> shown = new ArrayList<>();
        double total = 0, paid = 0, due = 0;
        for (Sale_Due_response.Sale s : saleList) {
            if (String.valueOf(s.invoiceNo).toLowerCase().contains(word) || String.valueOf(s.customerName).toLowerCase().contains(word)) {
                shown.add(s);
                total += Double.parseDouble(s.totalAmount);
                paid += Double.parseDouble(s.paidAmount);
                due += Double.parseDouble(s.dueamount);
            }
        }
        totalSaleText.setText(String.valueOf(total));
        totalPaidText.setText(String.valueOf(paid));
        totalDueText.setText(String.valueOf(due));
        reportView.setAdapter(new Sale_due_adapter(shown));
    }

    private void init_view() {
        HashMap<String, String> getuserInfo = new SessionM(getApplicationContext()).getloginUserInfo();
        companyid = getuserInfo.get("compid");
        Authorization = getuserInfo.get("token");

        startDateText = findViewById(R.id.startDateTextID);
        endDateText = findViewById(R.id.endDateTextID);
        searchText = findViewById(R.id.searchEditTextID);
        totalSaleText = findViewById(R.id.totalSaleTextID);
        totalPaidText = findViewById(R.id.totalPaidTextID);
        totalDueText = findViewById(R.id.totalDueTextID);
        reportView = findViewById(R.id.reportViewID);
        reportView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    }
}
