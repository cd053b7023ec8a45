/*
 * Fetches the per-sale profit rows for the range through the base class's fetch and keeps them in
 * saleList when the status is 200, then applies the current search again. show keeps the rows
 * whose invoice number contains the word, sums sale, cost and profit over them and installs a new
 * adapter. The three sums therefore follow the visible rows.
 */
package com.peldevia.cashboi.ui.home.reports.SaleReport;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevia.cashboi.Adapter.Sale.Sale_profit_adapter;
import com.peldevia.cashboi.R;
import com.peldevia.cashboi.ui.home.reports.DateRangeReportActivity;
import com.peldevia.cashboi.model.Sale.Sale_profit_response;

import java.util.ArrayList;
import java.util.List;

/**
 * The sales profit report: per sale of the dates picked, its total, its cost and the profit.
 * Both dates default to today; the list can be searched and the totals follow the rows shown.
 */
public class Sale_profit_report_activity extends DateRangeReportActivity {

    RecyclerView reportView;
    TextView sumSaleText, sumPurchaseText, sumProfitText;
    private List<Sale_profit_response.Sale> saleList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_profit_report);
        init_view();

        setUpReport();
    }

    @Override
    protected void get_data() {
        fetch((api, dates) -> api.sales_profit_report(Authorization, companyid, dates), body -> {
            if (body.status == 200) {
                saleList = body.sales;
                show(searchText.getText().toString().toLowerCase());
            }
        });
    }

    /** Lists the sales that match the search word and sums them. */
    @Override
    protected void show(String word) {
        List<Sale_profit_response.Sale> shown = new ArrayList<>();
        double sale = 0, purchase = 0, profit = 0;
        for (Sale_profit_response.Sale s : saleList) {
            // Only the invoice number is searched here, not the customer name.
            if (String.valueOf(s.invoiceNo).toLowerCase().contains(word)) {
                shown.add(s);
                // The sale total is text and gets parsed, while cost and profit are added as
                // numbers; a row with sale "120", cost 80 and profit 40 adds those three amounts
                // to the sums.
                sale += Double.parseDouble(s.saleTotal);
                purchase += s.purchaseTotal;
                profit += s.profit;
            }
        }
        // Each sum is shown with String.valueOf, so 120 reads 120.0.
        sumSaleText.setText(String.valueOf(sale));
        sumPurchaseText.setText(String.valueOf(purchase));
        sumProfitText.setText(String.valueOf(profit));
        reportView.setAdapter(new Sale_profit_adapter(shown));
    }

    private void init_view() {

        sumSaleText = findViewById(R.id.sumSaleTextID);
        sumPurchaseText = findViewById(R.id.sumPurchaseTextID);
        sumProfitText = findViewById(R.id.sumProfitTextID);
        reportView = findViewById(R.id.reportViewID);
        reportView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    }
}
