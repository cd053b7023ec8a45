/*
 * Robolectric tests of the account reports. Each test seeds rows into server.store, opens a report
 * activity, waits with idleUntil until its replies have been shown, and reads the bound views.
 * Amounts are checked as the screens format them, such as "৳ 300" and "920.0". Other tests cover
 * the edges: an ended session, missing accounts, a date picked during a load, closing while
 * loading, and locales with a decimal comma or their own digits. ShopTest provides server, the
 * login and the waiting helpers.
 */
package com.peldevia.cashboi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldevia.cashboi.ui.home.reports.BankBook.Bank_book_activity;
import com.peldevia.cashboi.ui.home.reports.CashBook.Cash_book_activity;
import com.peldevia.cashboi.ui.home.reports.DailyReport.Daily_report_activity;
import com.peldevia.cashboi.ui.home.reports.Expanse.Expanse_report_activity;
import com.peldevia.cashboi.ui.home.reports.Voucher.Voucher_activity;
import com.peldevia.cashboi.ui.home.reports.profitloss.Profit_loss_activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stubserver.Figures;
import stubserver.Store;

/** The account reports (expenses, daily, cash book, bank book, vouchers, profit and loss), opened as the reports hub opens them. */
public class AccountReportTest extends ShopTest {

    /**
     * Taken from the store, so the seeded rows carry the same date the server treats as today.
     */
    private static final String TODAY = Store.today();
    /**
     * ISO form from LocalDate, such as 2024-05-01, matching the date strings the rows use.
     */
    private static final String YESTERDAY = LocalDate.now().minusDays(1).toString();

    /**
     * Logs in first; show alone is used when a session from an earlier open should be reused.
     */
    private <T extends Activity> T open(Class<T> cls) {
        loginAsSeededUser();
        return show(cls);
    }

    private static <T extends Activity> T show(Class<T> cls) {
        // setup runs create, start and resume, and visible attaches the window so views can be
        // clicked and read.
        return Robolectric.buildActivity(cls).setup().visible().get();
    }

    private void voucher(String invoice, String date, String type, String amount, String account, String accountNo, String costType) {
        // Ids come from nextId so each row is unique, and compid ties the row to the logged-in
        // company. costType is matched against an expense_type's ct_id.
        server.store.add("voucher", Store.row("vuid", server.store.nextId("voucher"), "compid", Store.COMPANY_ID,
                "invoice", invoice, "voucherdate", date, "vauchertype", type, "totalamount", amount,
                "accountType", account, "accountNo", accountNo, "costType", costType));
    }

    private void sale(String date, String total, String paid) {
        // customerID is left empty; paid against total is what the cash figures use.
        server.store.add("sale", Store.row("saleID", server.store.nextId("sale"), "compid", Store.COMPANY_ID,
                "saleDate", date, "customerID", "", "totalAmount", total, "paidAmount", paid, "source", "invoice"));
    }

    private void purchase(String date, String total, String paid) {
        server.store.add("purchase", Store.row("purchaseID", server.store.nextId("purchase"), "compid", Store.COMPANY_ID,
                "purchaseDate", date, "totalPrice", total, "paidAmount", paid));
    }

    private void openingBalance(String table, String value) {
        // Overwrites the balance of the table's first row, so the table must already hold a seeded
        // row, or get(0) throws.
        server.store.table(table).get(0).put("balance", value);
    }

    /** The text of one view of a list row, bound by the screen's own adapter. */
    @SuppressWarnings("unchecked")
    private static String cell(RecyclerView list, int position, int id) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = list.getAdapter();
        // A fresh holder is made for the row's own view type, so the text is what the adapter
        // would bind at that position.
        RecyclerView.ViewHolder h = a.createViewHolder(list, a.getItemViewType(position));
        a.bindViewHolder(h, position);
        return text(h.itemView, id);
    }

    /** Picks a date in the dialog that a date field opens. */
    private static void pickDate(Activity a, int field, LocalDate d) {
        a.findViewById(field).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months run from 0, LocalDate months from 1, hence the minus one.
        dialog.updateDate(d.getYear(), d.getMonthValue() - 1, d.getDayOfMonth());
        // Pressing the positive button fires the screen's own date listener, which reloads the
        // report.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void expenseReportListsTheDebitVouchersOfTheRangeWithTheirType() {
        server.store.add("expense_type", Store.row("ct_id", "5", "compid", Store.COMPANY_ID, "costName", "Rent"));
        // Only DV-1 should appear, since CV-1 is a credit voucher and DV-0 lies outside today's
        // range.
        voucher("DV-1", TODAY, Figures.DEBIT, "300", "Cash", "", "5");
        voucher("CV-1", TODAY, Figures.CREDIT, "200", "Cash", "", "");
        voucher("DV-0", YESTERDAY, Figures.DEBIT, "90", "Cash", "", "5");
        Activity a = open(Expanse_report_activity.class);
        RecyclerView list = a.findViewById(R.id.expanseViewID);
        idleUntil(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("DV-1", cell(list, 0, R.id.idTextID));
        // Cost type "5" is shown as the name of expense_type 5.
        assertEquals("Rent", cell(list, 0, R.id.costTypeTextID));
        assertEquals("৳ 300", cell(list, 0, R.id.amountTextID));
        assertEquals("Account Type: Cash", cell(list, 0, R.id.accountTypeTextID));
    }

    @Test
    public void dailyReportShowsTheTotalsAndBalancesOfTheDaysPicked() {
        openingBalance("cash_account", "100");
        openingBalance("bank_account", "1000");
        sale(TODAY, "1000", "600");
        sale(YESTERDAY, "500", "500");
        purchase(TODAY, "400", "400");
        voucher("CV-1", TODAY, Figures.CREDIT, "200", "Cash", "", "");
        voucher("DV-1", TODAY, Figures.DEBIT, "50", "Cash", "", "");
        voucher("SP-1", TODAY, Figures.SUPPLIER_PAY, "70", "Bank", "1001", "");
        voucher("EP-1", TODAY, Figures.EMPLOYEE_PAY, "30", "Cash", "", "");
        server.store.add("sales_return", Store.row("compid", Store.COMPANY_ID, "returnDate", TODAY, "totalAmount", "20"));
        Activity a = open(Daily_report_activity.class);
        idleUntil(() -> text(a.getWindow().getDecorView(), R.id.todaysSalesTextID).length() > 0
                && text(a.getWindow().getDecorView(), R.id.balanceTextID).length() > 0);
        // Only today's sale counts in the sales total, 1000, not the 500 from yesterday.
        assertEquals("1000.0", text(a.getWindow().getDecorView(), R.id.todaysSalesTextID));
        assertEquals("400.0", text(a.getWindow().getDecorView(), R.id.todaysPurchaseTextID));
        assertEquals("20.0", text(a.getWindow().getDecorView(), R.id.returnsTextID));
        assertEquals("200.0", text(a.getWindow().getDecorView(), R.id.creditVoucherTextID));
        assertEquals("50.0", text(a.getWindow().getDecorView(), R.id.debitVoucherTextID));
        assertEquals("70.0", text(a.getWindow().getDecorView(), R.id.supplierPayTextID));
        assertEquals("30.0", text(a.getWindow().getDecorView(), R.id.employerPaymentsTextID));
        // 100 opening + 1100 taken by sales − 400 paid for purchases + 200 credit − 50 debit − 30 employee pay
        assertEquals("920.0", text(a.getWindow().getDecorView(), R.id.cashInHandTextID));
        // The bank balance: the opening 1000 less the 70 supplier payment made from the bank.
        assertEquals("৳ 930.0", text(a.getWindow().getDecorView(), R.id.balanceTextID));

        pickDate(a, R.id.startDateTextID, LocalDate.now().minusDays(1));
        // Moving the start back a day adds yesterday's 500, giving 1500.
        idleUntil(() -> text(a.getWindow().getDecorView(), R.id.todaysSalesTextID).equals("1500.0"));
    }

    @Test
    public void cashBookShowsTheCashInHand() {
        openingBalance("cash_account", "100");
        sale(TODAY, "1000", "600");
        purchase(YESTERDAY, "900", "250");
        voucher("CV-1", TODAY, Figures.CREDIT, "200", "Cash", "", "");
        voucher("DV-1", TODAY, Figures.DEBIT, "50", "Cash", "", "");
        voucher("DV-2", TODAY, Figures.DEBIT, "999", "Bank", "1001", "");
        Activity a = open(Cash_book_activity.class);
        TextView cash = a.findViewById(R.id.cashInHandTextID);
        idleUntil(() -> cash.getText().length() > 0);
        // 100 opening + 600 paid on the sale − 250 paid on yesterday's purchase + 200 credit − 50
        // debit = 600. DV-2 is left out because it moved bank money.
        assertEquals("৳ 600.0", cash.getText().toString());
    }

    @Test
    public void bankBookListsEachBankWithItsBalanceAndTheSum() {
        openingBalance("bank_account", "1000");
        // A second bank, so each account's balance and the sum can be told apart.
        server.store.add("bank_account", Store.row("ba_id", server.store.nextId("bank_account"), "compid", Store.COMPANY_ID,
                "bankName", "Trust Bank", "accountNo", "2002", "balance", "500"));
        voucher("CV-1", TODAY, Figures.CREDIT, "300", "Bank", "1001", "");
        voucher("DV-1", TODAY, Figures.DEBIT, "100", "Bank", "2002", "");
        voucher("DV-2", TODAY, Figures.DEBIT, "40", "Cash", "", "");
        Activity a = open(Bank_book_activity.class);
        TextView balance = a.findViewById(R.id.balanceTextID);
        idleUntil(() -> balance.getText().length() > 0);
        assertEquals("৳ 1700.0", balance.getText().toString());
        RecyclerView list = a.findViewById(R.id.bankItemViewID);
        Set<String> rows = new HashSet<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(cell(list, i, R.id.typeTextID) + " " + cell(list, i, R.id.amountTextID));
        }
        // Seeded bank 1000 + 300 credit = 1300, and the second bank 500 − 100 debit = 400. Their
        // sum, 1700, is the balance above, and the 40 cash debit touches neither.
        assertEquals(Set.of("City Bank ৳ 1300.0", "Trust Bank ৳ 400.0"), rows);
    }

    @Test
    public void voucherReportShowsTheTypePickedWithAmountsInTheirColumn() {
        voucher("CV-1", TODAY, Figures.CREDIT, "200", "Cash", "", "");
        voucher("DV-1", TODAY, Figures.DEBIT, "50", "Cash", "", "");
        voucher("SP-1", TODAY, Figures.SUPPLIER_PAY, "70", "Cash", "", "");
        voucher("EP-1", TODAY, Figures.EMPLOYEE_PAY, "30", "Cash", "", "");
        voucher("CV-0", YESTERDAY, Figures.CREDIT, "10", "Cash", "", "");
        Activity a = open(Voucher_activity.class);
        RecyclerView list = a.findViewById(R.id.voucherViewID);
        idleUntil(() -> list.getAdapter() != null);
        // One row bound to each voucher in turn, as a scrolled list recycles its rows.
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
        Set<String> rows = new HashSet<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            adapter.bindViewHolder(row, i);
            rows.add(text(row.itemView, R.id.voucherNoTextID) + " in " + text(row.itemView, R.id.incomeTextID) + " out " + text(row.itemView, R.id.expenseTextID));
        }
        // A reused row must clear the other column, so a credit leaves the out column empty and
        // the rest leave in empty. CV-0 from yesterday is absent.
        assertEquals(Set.of("CV-1 in 200 out ", "DV-1 in  out 50", "SP-1 in  out 70", "EP-1 in  out 30"), rows);

        RecyclerView.Adapter<?> all = list.getAdapter();
        ((Spinner) a.findViewById(R.id.typeSpinnerID)).setSelection(3);
        // The screen swaps in a new adapter when the type changes, so the wait compares identity.
        idleUntil(() -> list.getAdapter() != all);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("SP-1", cell(list, 0, R.id.voucherNoTextID));
        assertEquals("70", cell(list, 0, R.id.expenseTextID));
        assertEquals("", cell(list, 0, R.id.incomeTextID));
    }

    @Test
    public void profitAndLossShowsIncomeExpenseAndTheNetInRedOnlyWhileNegative() {
        sale(TODAY, "1000", "1000");
        purchase(TODAY, "900", "900");
        voucher("CV-1", TODAY, Figures.CREDIT, "200", "Cash", "", "");
        voucher("EP-1", TODAY, Figures.EMPLOYEE_PAY, "100", "Cash", "", "");
        voucher("SP-1", TODAY, Figures.SUPPLIER_PAY, "150", "Cash", "", "");
        voucher("DV-1", TODAY, Figures.DEBIT, "80", "Cash", "", "");
        server.store.add("sales_return", Store.row("compid", Store.COMPANY_ID, "returnDate", TODAY, "totalAmount", "20"));
        Activity a = open(Profit_loss_activity.class);
        TextView net = a.findViewById(R.id.netproflossTv);
        idleUntil(() -> !net.getText().toString().equals("0"));
        // 1000 in sales + 200 credit = 1200.
        assertEquals("1200", text(a.getWindow().getDecorView(), R.id.totalincomeTv));
        // 900 purchase + 100 employee + 150 supplier + 80 debit + 20 returned = 1250.
        assertEquals("1250", text(a.getWindow().getDecorView(), R.id.totalexpenceTv));
        assertEquals("-50", net.getText().toString());
        assertEquals(Color.RED, net.getCurrentTextColor());

        sale(YESTERDAY, "500", "500");
        pickDate(a, R.id.startDateTextID, LocalDate.now().minusDays(1));
        // Yesterday's 500 sale raises income to 1700, so the net turns to 450.
        idleUntil(() -> net.getText().toString().equals("450"));
        // Once positive, the net takes the same color as the income figure instead of red.
        assertEquals(((TextView) a.findViewById(R.id.totalincomeTv)).getCurrentTextColor(), net.getCurrentTextColor());
    }

    @Test
    public void reportsOfAnEndedSessionLeaveTheScreenUsable() {
        loginAsSeededUser();
        // Seeding with a session that has since ended makes each report's requests come back
        // refused.
        server.store.expireSessions();
        for (Class<? extends Activity> cls : List.of(Cash_book_activity.class, Daily_report_activity.class,
                Voucher_activity.class, Profit_loss_activity.class, Bank_book_activity.class)) {
            show(cls);
            idleUntil(ShopTest::settled);
        }
        // No report may leave its loading dialog open after a refused reply.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void cashAndBankBooksOfACompanyWithNoSuchAccounts() {
        server.store.table("cash_account").clear();
        server.store.table("bank_account").clear();
        Activity a = open(Cash_book_activity.class);
        idleUntil(ShopTest::settled);
        // With no cash account the figure stays blank rather than showing a number.
        assertEquals("", text(a.getWindow().getDecorView(), R.id.cashInHandTextID));
        show(Bank_book_activity.class);
        idleUntil(ShopTest::settled);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void accountBooksOfASessionEndedBetweenTheListAndItsTotals() {
        loginAsSeededUser();
        synchronized (server.store) {
            // All three open inside one block synchronized on the store, so their first requests
            // are all sent before the test leaves it.
            show(Cash_book_activity.class);
            show(Daily_report_activity.class);
            show(Bank_book_activity.class);
        }
        awaitReplies();
        // The lists are in; the totals are asked for after the session has ended.
        server.store.expireSessions();
        idleUntil(ShopTest::settled);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void dailyReportListsEachBankOnceWhenADateIsPickedDuringALoad() {
        Activity a;
        synchronized (server.store) {
            a = open(Daily_report_activity.class);
            // The date is picked while the first load is still out, so two loads overlap.
            pickDate(a, R.id.startDateTextID, LocalDate.now().minusDays(1));
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Both loads' bank lists come in before any bank's total.
        awaitReplies();
        idleUntil(ShopTest::settled);
        RecyclerView list = a.findViewById(R.id.bankItemViewID);
        // The single seeded bank must be listed once, not once per load.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void reportsClosedWhileLoadingTakeTheirDialogAlong() {
        loginAsSeededUser();
        for (Class<? extends Activity> cls : List.of(Expanse_report_activity.class, Voucher_activity.class,
                Profit_loss_activity.class, Bank_book_activity.class)) {
            synchronized (server.store) {
                ActivityController<? extends Activity> c = Robolectric.buildActivity(cls).setup().visible();
                Dialog loading = ShadowDialog.getLatestDialog();
                // Each screen is destroyed right after it starts loading; its loading dialog must
                // close with it.
                c.pause().stop().destroy();
                assertFalse(loading.isShowing());
            }
            idleUntil(ShopTest::settled);
        }
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void profitAndLossOfAFractionalTotalUnderADecimalComma() {
        sale(TODAY, "1000.5", "1000.5");
        Activity a = open(Profit_loss_activity.class);
        TextView net = a.findViewById(R.id.netproflossTv);
        idleUntil(() -> !net.getText().toString().equals("0"));
        // Under a decimal comma the net still reads 1000.5 with a dot, and its fraction is kept.
        assertEquals("1000.5", net.getText().toString());
    }

    @Test
    @Config(qualifiers = "bn-rBD")
    public void reportsAskForTodayUnderALocaleWithItsOwnDigits() {
        // Under a locale with its own digits, the date each report sends must still match TODAY,
        // or no report would find this voucher.
        voucher("DV-1", TODAY, Figures.DEBIT, "300", "Cash", "", "");
        Activity expense = open(Expanse_report_activity.class);
        Activity vouchers = show(Voucher_activity.class);
        Activity daily = show(Daily_report_activity.class);
        Activity profit = show(Profit_loss_activity.class);
        idleUntil(ShopTest::settled);
        assertEquals(1, ((RecyclerView) expense.findViewById(R.id.expanseViewID)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) vouchers.findViewById(R.id.voucherViewID)).getAdapter().getItemCount());
        assertEquals("300.0", text(daily.getWindow().getDecorView(), R.id.debitVoucherTextID));
        assertEquals("300", text(profit.getWindow().getDecorView(), R.id.debitvouTv));
    }
}
