/*
 * Report menu screen: each card opens one report, either by starting a report activity or by
 * moving to another destination in the navigation graph. Most cards get their own anonymous
 * listener in onCreateView that starts an activity by class. The others are routed through this
 * fragment's onClick, which picks the target by view id. initView has to run before any listener
 * is attached, because it is what looks the cards up.
 */
package com.peldevia.cashboi.ui.home.reports;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.peldevia.cashboi.R;
import com.peldevia.cashboi.global.Const;
import com.peldevia.cashboi.ui.home.reports.BankBook.Bank_book_activity;
import com.peldevia.cashboi.ui.home.reports.Best_sale.Best_sale_product_report;
import com.peldevia.cashboi.ui.home.reports.CashBook.Cash_book_activity;
import com.peldevia.cashboi.ui.home.reports.DailyReport.Daily_report_activity;
import com.peldevia.cashboi.ui.home.reports.Expanse.Expanse_report_activity;
import com.peldevia.cashboi.ui.home.reports.Purchase.Purchase_report_activity;
import com.peldevia.cashboi.ui.home.reports.SaleReport.Sale_due_report_activity;
import com.peldevia.cashboi.ui.home.reports.SaleReport.Sale_profit_report_activity;
import com.peldevia.cashboi.ui.home.reports.Stock_alert.Stock_alert_report_activity;
import com.peldevia.cashboi.ui.home.reports.Supplier.Supplier_report_activity;
import com.peldevia.cashboi.ui.home.reports.Voucher.Voucher_activity;
import com.peldevia.cashboi.ui.home.reports.profitloss.Profit_loss_activity;

/**
 * Implements View.OnClickListener so that one method can serve the cards initView registers with
 * this fragment.
 */
public class ReportMainFragment extends Fragment implements View.OnClickListener {
    CardView reportCustomerledgerId,supp_ledgerId;
    CardView reportCustomerId, reportSPPId, reportStockId,cust_ledgerId;
    private CardView reportProfitlossId, reportSsaleId, reportPurchaseId;

    /**
     * Cards whose taps each start a report activity through a dedicated listener set in
     * onCreateView; initView fills them.
     */
    CardView purchaseReportButton,stockAlertReport,bestSaleProductReport,expanseReport,dailyReport,dueReport,saleProfitReport,cashBookReport,bankBookReport,supplierReportButton,voucherReport,profitLoss;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_report_main, container, false);
        // Every card field is null until this call; a layout lacking one of the looked-up ids
        // leaves a null, and the setOnClickListener calls below would then throw.
        initView(v);

        // Each intent names the report activity's class directly and carries no extras, so the
        // report gets no data from this screen.
        purchaseReportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), Purchase_report_activity.class));
            }
        });
        stockAlertReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), Stock_alert_report_activity.class));
            }
        });
        bestSaleProductReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), Best_sale_product_report.class));
            }
        });
        expanseReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), Expanse_report_activity.class));
            }
        });
        dailyReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), Daily_report_activity.class));
            }
        });
        dueReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), Sale_due_report_activity.class));
            }
        });
        saleProfitReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), Sale_profit_report_activity.class));
            }
        });
        cashBookReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), Cash_book_activity.class));
            }
        });
        // Opens Bank_book_activity, which reads the session itself and fetches the company's
        // accounts and balances.
        bankBookReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), Bank_book_activity.class));
            }
        });
        voucherReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), Voucher_activity.class));
            }
        });
        profitLoss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), Profit_loss_activity.class));

            }
        });
        // initView already set this fragment as the listener for this card; a view keeps one click
        // listener, so this replaces it and onClick never receives this card's taps.
        supplierReportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(),Supplier_report_activity.class));
            }
        });
        return v;
    }

    /**
     * Looks up every card used in onCreateView and registers this fragment as click listener for
     * six of them.
     */
    private void initView(View v) {
        reportSsaleId = v.findViewById(R.id.reportSsaleId);
        reportStockId = v.findViewById(R.id.reportStockId);
        reportCustomerId = v.findViewById(R.id.reportCustomerId);
        cust_ledgerId = v.findViewById(R.id.cust_ledgerId);
        supp_ledgerId = v.findViewById(R.id.supp_ledgerId);
        supplierReportButton = v.findViewById(R.id.supplierReportButtonID);

        purchaseReportButton = v.findViewById(R.id.purchaseReportButtonID);
        stockAlertReport = v.findViewById(R.id.stockAlertReportID);
        bestSaleProductReport = v.findViewById(R.id.bestSaleProductReportID);
        expanseReport = v.findViewById(R.id.expanseReportID);
        dailyReport = v.findViewById(R.id.dailyReportID);
        dueReport = v.findViewById(R.id.dueReportID);
        saleProfitReport = v.findViewById(R.id.saleProfitReportID);
        cashBookReport = v.findViewById(R.id.cashBookReportID);
        bankBookReport = v.findViewById(R.id.bankBookReportID);
        voucherReport = v.findViewById(R.id.voucherReportID);
        profitLoss = v.findViewById(R.id.profitLossId);

        // These five cards are handled only by onClick; registering this fragment is what routes
        // their taps there.
        reportSsaleId.setOnClickListener(this);
        reportStockId.setOnClickListener(this);
        reportCustomerId.setOnClickListener(this);
        cust_ledgerId.setOnClickListener(this);
        supp_ledgerId.setOnClickListener(this);
        supplierReportButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatch by view id; an id with no matching branch falls through and does nothing.
        int id = v.getId();
        if (id == R.id.reportSsaleId) {
            // The sales report card starts ReportGenerateActivity instead of navigating within the
            // graph, so it opens as a separate activity on top of the host.
            Intent gotorep = new Intent(getActivity(), ReportGenerateActivity.class);
            startActivity(gotorep);

        } else if (id == R.id.reportStockId) {
            // The shared static Const.Where is set to "Repmain" for this branch only; the other
            // branches leave whatever value it already held.
            Const.Where="Repmain";
            // findNavController walks up from the clicked view to its NavHost, and navigate throws
            // if the action id is not defined for the current destination.
            Navigation.findNavController(v).navigate(R.id.goto_report_mainTo_stockrep);
        } else if (id == R.id.reportCustomerId) {
            // The customer report and the two ledger branches below follow the same pattern, each
            // with its own action id leaving the report menu destination.
            Navigation.findNavController(v).navigate(R.id.goto_report_mainTo_custrep);

        }else if (id == R.id.cust_ledgerId) {
            Navigation.findNavController(v).navigate(R.id.goto_report_mainTo_custled);
        }else if (id == R.id.supp_ledgerId) {
            Navigation.findNavController(v).navigate(R.id.goto_report_mainTo_suppled);
        }
    }
}
