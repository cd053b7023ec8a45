/*
 * Fetches the range's unpaid sales through the base class's fetch and keeps them in saleList when
 * the reply's status is 200. Each fetch then runs show again with the current search text, so a
 * reload keeps the filter. show picks the matching rows, sums their amounts and puts a new adapter
 * on the list, so the totals always match the visible rows.
 */
package com.peldevia.cashboi.ui.home.reports.SaleReport;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevia.cashboi.Adapter.Sale.Sale_due_adapter;
import com.peldevia.cashboi.R;
import com.peldevia.cashboi.ui.home.reports.DateRangeReportActivity;
import com.peldevia.cashboi.model.Sale.Sale_Due_response;

import java.util.ArrayList;
import java.util.List;

/**
 * The sales due report: the sales of the dates picked that are not fully paid.
 * Both dates default to today; the list can be searched and the totals follow the rows shown.
 */
public class Sale_due_report_activity extends DateRangeReportActivity {

    RecyclerView reportView;
    TextView totalSaleText, totalPaidText, totalDueText;
    private List<Sale_Due_response.Sale> saleList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_due_report);
        init_view();

        setUpReport();
    }

    @Override
    protected void get_data() {
        fetch((api, dates) -> api.sales_due_report(Authorization, companyid, dates), body -> {
            // Any other status leaves the list and the totals as they were.
            if (body.status == 200) {
                saleList = body.sales;
                // The search text is lower-cased here because show compares it against lower-cased
                // fields.
                show(searchText.getText().toString().toLowerCase());
            }
        });
    }

    /** Lists the sales that match the search word and sums them. */
    @Override
    protected void show(String word) {
        List<Sale_Due_response.Sale> shown = new ArrayList<>();
        double total = 0, paid = 0, due = 0;
        for (Sale_Due_response.Sale s : saleList) {
            if (String.valueOf(s.invoiceNo).toLowerCase().contains(word) || String.valueOf(s.customerName).toLowerCase().contains(word)) {
                shown.add(s);
                // Amounts arrive as text and are parsed for each matching row; for two rows with
                // totals 150.5 and 49.5, the total reads 200.0.
                total += Double.parseDouble(s.totalAmount);
                paid += Double.parseDouble(s.paidAmount);
                due += Double.parseDouble(s.dueamount);
            }
        }
        // String.valueOf on a double always shows a decimal part, as in 200.0, and uses exponent
        // form from ten million up, as in 1.0E7.
        totalSaleText.setText(String.valueOf(total));
        totalPaidText.setText(String.valueOf(paid));
        totalDueText.setText(String.valueOf(due));
        reportView.setAdapter(new Sale_due_adapter(shown));
    }

    private void init_view() {

        totalSaleText = findViewById(R.id.totalSaleTextID);
        totalPaidText = findViewById(R.id.totalPaidTextID);
        totalDueText = findViewById(R.id.totalDueTextID);
        reportView = findViewById(R.id.reportViewID);
        reportView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    }
}
