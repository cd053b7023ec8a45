/*
 * Loads the sales of the range in the two date texts through ReportListVM and shows the results
 * that arrive on two LiveData streams: the list goes into saleList and the adapter, and the totals
 * go into three text views. get_data only starts the request, and the observers registered in
 * onCreate do all the display work. show narrows the adapter to the rows of saleList whose invoice
 * number or customer name contains the word, while the totals keep the server's figures for the
 * whole range.
 */
package com.peldevia.cashboi.ui.home.reports;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevia.cashboi.R;
import com.peldevia.cashboi.database_setup.viewmodel.ReportListVM;
import com.peldevia.cashboi.ui.report.sale.SaleRAdapter;
import com.peldevia.cashboi.ui.report.sale.model.SaleReportModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The sales report: the sales of the dates picked (both default to today) with their totals,
 * searchable by invoice number or customer; a row opens its invoice.
 */
public class ReportGenerateActivity extends DateRangeReportActivity {

    TextView totalSaleText, totalPaidText, totalDueText;
    RecyclerView reportView;
    SaleRAdapter saleRAdapter;
    ReportListVM reportListVM;
    /**
     * Latest list from the view model, read by show; it starts empty so a search before the first
     * result finds nothing instead of failing.
     */
    List<SaleReportModel> saleList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_generate);
        init_view();

        reportListVM.getsaleReportListObserver().observe(this, sales -> {
            // A null result becomes an empty list, so show never loops over null.
            saleList = sales == null ? new ArrayList<>() : sales;
            saleRAdapter.setSaleReportList(sales);
        });
        reportListVM.getAllSaleReportTotalObserver().observe(this, total -> {
            // A null total leaves the previous figures on screen.
            if (total != null) {
                totalSaleText.setText(total.getTotalAmount());
                totalPaidText.setText(total.getPaidAmount());
                totalDueText.setText(total.getDueamount());
            }
        });

        setUpReport();
    }

    @Override
    protected void get_data() {
        HashMap<String, String> savemap = new HashMap<>();
        savemap.put("company_id", companyid);
        savemap.put("sdate", startDateText.getText().toString());
        savemap.put("edate", endDateText.getText().toString());
        // The result comes back through the observers registered in onCreate, not as a return
        // value.
        reportListVM.getSaleReportApiCall(Authorization, savemap);
    }

    @Override
    protected void show(String word) {
        ArrayList<SaleReportModel> found = new ArrayList<>();
        for (SaleReportModel s : saleList) {
            // Both fields are lower-cased but the word is not, so the word must be in lower case
            // to match letters; String.valueOf turns a null field into text instead of throwing.
            if (String.valueOf(s.getInvoiceNo()).toLowerCase().contains(word)
                    || String.valueOf(s.getCustomerName()).toLowerCase().contains(word)) {
                found.add(s);
            }
        }
        // Only the rows change; the totals stay those of the whole range.
        saleRAdapter.filterListFun(found);
    }

    private void init_view() {
        reportListVM = new ViewModelProvider(this).get(ReportListVM.class);

        totalSaleText = findViewById(R.id.totalSaleTextID);
        totalPaidText = findViewById(R.id.totalPaidTextID);
        totalDueText = findViewById(R.id.totalDueTextID);
        reportView = findViewById(R.id.reportViewID);
        reportView.setLayoutManager(new LinearLayoutManager(this));
        saleRAdapter = new SaleRAdapter(this);
        reportView.setAdapter(saleRAdapter);
    }
}
