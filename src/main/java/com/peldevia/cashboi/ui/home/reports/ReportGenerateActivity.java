package com.peldevia.cashboi.ui.home.reports;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevia.cashboi.R;
import com.peldevia.cashboi.database_setup.viewmodel.ReportListVM;
import com.peldevia.cashboi.global.SessionM;
import com.peldevia.cashboi.ui.report.sale.SaleRAdapter;
import com.peldevia.cashboi.ui.report.sale.model.SaleReportModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * The sales report: the sales of the dates picked (both default to today) with their totals,
 * searchable by invoice number or customer; a row opens its invoice.
 */
public class ReportGenerateActivity extends AppCompatActivity {

    TextView startDateText, endDateText, totalSaleText, totalPaidText, totalDueText;
    EditText searchText;
    RecyclerView reportView;
    SaleRAdapter saleRAdapter;
    ReportListVM reportListVM;
    List<SaleReportModel> saleList = new ArrayList<>();
    String Authorization, companyid;
    String dateFormat = "yyyy-MM-dd";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_generate);
        init_view();

        startDateText.setText(current_date());
        endDateText.setText(current_date());
        startDateText.setOnClickListener(v -> pick_date(startDateText));
        endDateText.setOnClickListener(v -> pick_date(endDateText));

        reportListVM.getsaleReportListObserver().observe(this, sales -> {
            saleList = sales == null ? new ArrayList<>() : sales;
            saleRAdapter.setSaleReportList(sales);
        });
        reportListVM.getAllSaleReportTotalObserver().observe(this, total -> {
            if (total != null) {
                totalSaleText.setText(total.getTotalAmount());
                totalPaidText.setText(total.getPaidAmount());
                totalDueText.setText(total.getDueamount());
            }
        });

        searchText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                filter(s.toString().toLowerCase());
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
        HashMap<String, String> savemap = new HashMap<>();
        savemap.put("company_id", companyid);
        savemap.put("sdate", startDateText.getText().toString());
        savemap.put("edate", endDateText.getText().toString());
        reportListVM.getSaleReportApiCall(Authorization, savemap);
    }

    private void filter(String word) {
        ArrayList<SaleReportModel> found = new ArrayList<>();
        for (SaleReportModel s : saleList) {
            if (String.valueOf(s.getInvoiceNo()).toLowerCase().contains(word)
                    || String.valueOf(s.getCustomerName()).toLowerCase().contains(word)) {
                found.add(s);
            }
        }
        saleRAdapter.filterListFun(found);
    }

    private void init_view() {
        HashMap<String, String> getuserInfo = new SessionM(getApplicationContext()).getloginUserInfo();
        companyid = getuserInfo.get("compid");
        Authorization = getuserInfo.get("token");
        reportListVM = new ViewModelProvider(this).get(ReportListVM.class);

        startDateText = findViewById(R.id.startDateTextID);
        endDateText = findViewById(R.id.endDateTextID);
        searchText = findViewById(R.id.searchEditTextID);
        totalSaleText = findViewById(R.id.totalSaleTextID);
        totalPaidText = findViewById(R.id.totalPaidTextID);
        totalDueText = findViewById(R.id.totalDueTextID);
        reportView = findViewById(R.id.reportViewID);
        reportView.setLayoutManager(new LinearLayoutManager(this));
        saleRAdapter = new SaleRAdapter(this);
        reportView.setAdapter(saleRAdapter);
    }
}
