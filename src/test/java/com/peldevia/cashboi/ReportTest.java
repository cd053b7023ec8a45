/*
 * Robolectric tests that put customer, sale, voucher, product, supplier and purchase rows into the
 * stub server's store and then open a report screen. Some screens are built directly as
 * activities; others are reached through MainActivity's report hub. Each test waits until a list's
 * adapter holds the expected number of rows, then reads the row and footer texts. The row helpers
 * all use company 1, and the sale and purchase helpers store the due as total minus paid. Later
 * tests expire the session or hold the store's monitor, then check that refused or late replies
 * leave empty lists and closed dialogs.
 */
package com.peldevia.cashboi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.peldevia.cashboi.ui.home.reports.ReportGenerateActivity;
import com.peldevia.cashboi.ui.home.reports.ReportMainFragment;
import com.peldevia.cashboi.ui.home.reports.Best_sale.Best_sale_product_report;
import com.peldevia.cashboi.ui.home.reports.Purchase.Purchase_report_activity;
import com.peldevia.cashboi.ui.home.reports.SaleReport.Sale_due_report_activity;
import com.peldevia.cashboi.ui.home.reports.SaleReport.Sale_profit_report_activity;
import com.peldevia.cashboi.ui.home.reports.Stock_alert.Stock_alert_report_activity;
import com.peldevia.cashboi.ui.home.reports.Supplier.Supplier_report_activity;
import com.peldevia.cashboi.ui.home.reports.customer_ledger.CustomerLedgerFragment;
import com.peldevia.cashboi.ui.home.reports.supplier_ledger.Supplier_ledger_activity;
import com.peldevia.cashboi.ui.invoice.InvoiceViewActivity;
import com.peldevia.cashboi.ui.report.customer.CustReportFragment;
import com.peldevia.cashboi.ui.stock.StockFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

import stubserver.Store;

/** The reports hub and the sales, customer, supplier, stock and purchase reports, over rows the test puts in the store. */
public class ReportTest extends ShopTest {
    /**
     * A date before today. Rows dated OLD are left out of the range the reports first show, and
     * come in once a start date of 2020-01-01 is picked.
     */
    static final String OLD = "2020-01-01";

    private Store st() {
        return server.store;
    }

    /**
     * The balance starts at 0, so any due the reports show comes from the sales and vouchers a
     * test adds.
     */
    private void customer(String id, String name, String mobile) {
        st().add("customer", Store.row("customerID", id, "compid", "1", "customerName", name, "mobile", mobile,
                "email", "", "address", "", "balance", "0"));
    }

    /**
     * The due is stored as total minus paid, so sale("1", …, 500, 300) stores dueamount 200. The
     * invoice number is "INV-" plus the id, which the assertions read back.
     */
    private void sale(String id, String date, String cust, int total, int paid) {
        st().add("sale", Store.row("saleID", id, "compid", "1", "invoice_no", "INV-" + id, "saleDate", date,
                "customerID", cust, "totalAmount", "" + total, "paidAmount", "" + paid, "dueamount", "" + (total - paid),
                "discountAmount", "0", "note", "", "regby", "1", "source", "invoice"));
    }

    /** Voucher V-1 of today: the customer pays the amount in cash. */
    private void creditVoucher(String cust, int amount) {
        // Every call uses vuid 1 and invoice V-1, so a test calls this once.
        st().add("voucher", Store.row("vuid", "1", "compid", "1", "invoice", "V-1", "voucherdate", Store.today(),
                "vauchertype", "Credit Voucher", "customerID", cust, "totalamount", "" + amount, "accountType", "Cash"));
    }

    /**
     * The line has no sale row of its own; the sale id only groups lines. subTotal is qty × price,
     * and costPrice is per unit, so the profit report's cost for item(…, 10, 50, 30) is 10 × 30 =
     * 300.
     */
    private void item(String sale, String product, int qty, int price, int cost) {
        st().add("sale_item", Store.row("saleID", sale, "compid", "1", "productID", product, "quantity", "" + qty,
                "unitPrice", "" + price, "subTotal", "" + qty * price, "costPrice", "" + cost));
    }

    /**
     * Every product gets pprice 10 and sprice 15. The stock reports start from openingStock and
     * move it by the sale_item and purchase_item quantities a test adds.
     */
    private void product(String id, String name, int opening) {
        st().add("product", Store.row("productID", id, "compid", "1", "productName", name, "productcode", "P" + id,
                "categoryID", "1", "unit", "1", "pprice", "10", "sprice", "15", "openingStock", "" + opening));
    }

    private void supplier(String id, String name) {
        // Appending the id gives each supplier a distinct mobile number.
        st().add("supplier", Store.row("supplierID", id, "compid", "1", "supplierName", name, "mobile", "0190000000" + id,
                "email", "", "address", "", "balance", "0"));
    }

    private void purchase(String id, String date, String supplier, int total, int paid) {
        // The challan number is "CH-" plus the id. The supplier column holds the supplier's id,
        // and due is total minus paid.
        st().add("purchase", Store.row("purchaseID", id, "compid", "1", "challanNo", "CH-" + id, "supplier", supplier,
                "purchaseDate", date, "totalPrice", "" + total, "paidAmount", "" + paid, "due", "" + (total - paid), "note", ""));
    }

    private Activity open(Class<? extends Activity> cls) {
        // Logging in first gives the activity's requests a session. setup() takes the activity
        // through create, start and resume before it is made visible.
        loginAsSeededUser();
        return Robolectric.buildActivity(cls).setup().visible().get();
    }

    private static View root(Activity a) {
        // The decor view covers the whole window, so lookups by id find both the activity's
        // content and any views it adds on top.
        return a.getWindow().getDecorView();
    }

    /** The rows of a list, once its adapter holds count rows. */
    private static RecyclerView list(View root, int id, int count) {
        RecyclerView rv = root.findViewById(id);
        // The count must match exactly, so a list still at another count keeps the wait going. A
        // count of 0 passes only once an adapter has been set.
        idleUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count);
        return rv;
    }

    /** Row i of a list, bound by its adapter. */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView rv, int i) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = rv.getAdapter();
        // A fresh holder is created and bound outside layout, so the row can be read and clicked
        // without the RecyclerView laying itself out. Each call binds anew, so call it again after
        // the data changes rather than keeping an old row.
        RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(i));
        a.bindViewHolder(h, i);
        return h.itemView;
    }

    /** Whether the latest dialog shown (a report's progress dialog) has been closed. */
    private static boolean dialogClosed() {
        // Returns false while no dialog has been shown at all, so a wait on it cannot pass before
        // the screen has opened its dialog.
        return ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing();
    }

    /** Picks a day in the date picker that a date field opens. */
    private static void pick(View root, int field, int year, int month, int day) {
        root.findViewById(field).performClick();
        // Idling lets the click's picker dialog appear before it is looked up as the latest
        // dialog.
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based here, so pick(…, 2020, 0, 1) means 1 January 2020.
        d.updateDate(year, month, day);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void hubCardsOpenTheirReports() {
        customer("1", "Rahim", "0171");
        sale("1", Store.today(), "1", 500, 300);
        supplier("1", "Acme");
        purchase("1", Store.today(), "1", 1000, 600);
        product("1", "Rice", 10);
        MainActivity main = openMain();
        View hub = navigate(main, R.id.goto_homeTo_reports);
        int[] cards = {R.id.reportSsaleId, R.id.dueReportID, R.id.saleProfitReportID, R.id.supplierReportButtonID,
                R.id.purchaseReportButtonID, R.id.stockAlertReportID, R.id.bestSaleProductReportID};
        Class<?>[] screens = {ReportGenerateActivity.class, Sale_due_report_activity.class, Sale_profit_report_activity.class,
                Supplier_report_activity.class, Purchase_report_activity.class, Stock_alert_report_activity.class,
                Best_sale_product_report.class};
        for (int i = 0; i < cards.length; i++) {
            // The launched activities are only recorded by Robolectric, not shown, so main stays
            // current. Each getNextStartedActivity call takes the next recorded intent, one per
            // card.
            hub.findViewById(cards[i]).performClick();
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
        // These cards navigate inside MainActivity instead of starting activities.
        int[] fragCards = {R.id.reportCustomerId, R.id.cust_ledgerId, R.id.supp_ledgerId, R.id.reportStockId};
        Class<?>[] frags = {CustReportFragment.class, CustomerLedgerFragment.class, Supplier_ledger_activity.class, StockFragment.class};
        // the row each screen shows once its replies have arrived: the customer, the sale, the purchase, the product
        int[] lists = {R.id.rv_custReport, R.id.ledgerViewID, R.id.ledgerViewID, R.id.rv_stocklist};
        for (int i = 0; i < fragCards.length; i++) {
            current(main).requireView().findViewById(fragCards[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(frags[i].isInstance(current(main)));
            // Waiting for one row confirms that the screen's request was answered.
            list(current(main).requireView(), lists[i], 1);
            // Each screen but the last goes back to the hub so the next card can be found. The
            // last one, the stock screen, stays current, and its header is checked after the loop.
            if (i < fragCards.length - 1) main.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Stock Report", text(current(main).requireView(), R.id.head));
    }

    @Test
    public void salesReportListsTheDatesSalesWithTotalsAndOpensTheInvoice() {
        customer("1", "Rahim", "0171");
        sale("1", Store.today(), "1", 500, 300);
        sale("2", Store.today(), "", 200, 200);
        sale("3", OLD, "1", 900, 0);
        Activity a = open(ReportGenerateActivity.class);
        View v = root(a);
        // Sales 1 and 2 are today's; sale 3 is OLD. Totals: 500 + 200 = 700, paid 300 + 200 = 500,
        // due 200 + 0 = 200.
        RecyclerView rv = list(v, R.id.reportViewID, 2);
        assertEquals("700", text(v, R.id.totalSaleTextID));
        assertEquals("500", text(v, R.id.totalPaidTextID));
        assertEquals("200", text(v, R.id.totalDueTextID));
        // The search matches the customer's name regardless of case. Sale 2 has no customer, so
        // "rahim" keeps only sale 1, whose due is 500 − 300 = 200.
        type(v, R.id.searchEditTextID, "rahim");
        assertEquals(1, rv.getAdapter().getItemCount());
        View r = row(rv, 0);
        assertEquals("INV-1", text(r, R.id.salseRitem_invoicenmbr));
        assertEquals("200", text(r, R.id.salseRitem_due));
        r.findViewById(R.id.viewrep).performClick();
        // The row's view button starts InvoiceViewActivity, which must load and show the same
        // invoice number.
        Activity invoice = next(a);
        assertTrue(invoice instanceof InvoiceViewActivity);
        idleUntil(() -> text(root(invoice), R.id.invnmbr).equals("INV-1"));

        // The search is cleared first so that all three sales count: 700 + 900 = 1600.
        type(v, R.id.searchEditTextID, "");
        pick(v, R.id.startDateTextID, 2020, 0, 1);
        list(v, R.id.reportViewID, 3);
        assertEquals("1600", text(v, R.id.totalSaleTextID));
    }

    @Test
    public void salesDueReportListsUnpaidSalesAndRefusesAFutureDate() {
        customer("1", "Rahim", "0171");
        customer("2", "Karim", "0172");
        sale("1", Store.today(), "1", 500, 300);
        sale("2", Store.today(), "2", 400, 100);
        sale("3", Store.today(), "2", 200, 200);
        sale("4", OLD, "1", 900, 0);
        Activity a = open(Sale_due_report_activity.class);
        View v = root(a);
        // Only sales with something still owing are listed. Sale 3 is fully paid and sale 4 is
        // OLD. Totals: 500 + 400 = 900, paid 300 + 100 = 400, due 200 + 300 = 500.
        RecyclerView rv = list(v, R.id.reportViewID, 2);
        assertEquals("900.0", text(v, R.id.totalSaleTextID));
        assertEquals("400.0", text(v, R.id.totalPaidTextID));
        assertEquals("500.0", text(v, R.id.totalDueTextID));
        type(v, R.id.searchEditTextID, "karim");
        // Searching "karim" leaves sale 2 only, due 400 − 100 = 300. The footer due follows the
        // filter.
        rv = list(v, R.id.reportViewID, 1);
        assertEquals("300", text(row(rv, 0), R.id.dueTextID));
        assertEquals("300.0", text(v, R.id.totalDueTextID));

        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // An end date after today is refused with a toast, and the field keeps today's date.
        pick(v, R.id.endDateTextID, tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        assertEquals("ERROR: Cross current date", ShadowToast.getTextOfLatestToast());
        assertEquals(Store.today(), text(v, R.id.endDateTextID));
    }

    @Test
    public void salesProfitReportShowsEachSaleLessItsCost() {
        sale("1", Store.today(), "", 500, 500);
        item("1", "1", 10, 50, 30);
        sale("2", Store.today(), "", 100, 100);
        item("2", "1", 1, 60, 30);
        item("2", "2", 2, 20, 15);
        Activity a = open(Sale_profit_report_activity.class);
        View v = root(a);
        // Row 0 is sale 1: cost 10 × 30 = 300, profit 500 − 300 = 200. Sale 2 costs 1 × 30 + 2 ×
        // 15 = 60 against its total of 100, so the sums are 600, 360 and 240. The cost comes from
        // item costPrice, not from the line's price.
        RecyclerView rv = list(v, R.id.reportViewID, 2);
        View r = row(rv, 0);
        assertEquals("500", text(r, R.id.totalSaleTextID));
        assertEquals("300.0", text(r, R.id.purchaseTextID));
        assertEquals("200.0", text(r, R.id.profitTextID));
        assertEquals("600.0", text(v, R.id.sumSaleTextID));
        assertEquals("360.0", text(v, R.id.sumPurchaseTextID));
        assertEquals("240.0", text(v, R.id.sumProfitTextID));
    }

    @Test
    public void customerReportShowsEachCustomersTotalPaidAndDue() {
        customer("1", "Rahim", "0171");
        customer("2", "Karim", "0172");
        sale("1", Store.today(), "1", 500, 300);
        sale("2", OLD, "1", 100, 100);
        sale("3", Store.today(), "2", 400, 0);
        // Karim pays 150 of it later, by credit voucher
        creditVoucher("2", 150);
        MainActivity main = openMain();
        navigate(main, R.id.goto_homeTo_reports);
        View v = navigate(main, R.id.goto_report_mainTo_custrep);
        // This report counts the OLD sale too: 500 + 100 + 400 = 1000. Paid 550 is the sales' 300
        // + 100 + 0 plus the 150 voucher.
        RecyclerView rv = list(v, R.id.rv_custReport, 2);
        assertEquals("1000", text(v, R.id.totalsale));
        assertEquals("550", text(v, R.id.totalpaid));
        // The search also matches mobile numbers. "0172" leaves Karim, whose due is 400 − 150 =
        // 250.
        type(v, R.id.search_custrep, "0172");
        rv = list(v, R.id.rv_custReport, 1);
        View r = row(rv, 0);
        assertEquals("Karim", text(r, R.id.custRname));
        assertEquals("250.0", text(r, R.id.custRdue));
    }

    @Test
    public void customerLedgerShowsTheCustomersSalesAndPayments() {
        customer("1", "Rahim", "0171");
        customer("2", "Karim", "0172");
        sale("1", Store.today(), "1", 500, 300);
        sale("2", Store.today(), "2", 400, 0);
        creditVoucher("2", 150);
        MainActivity main = openMain();
        navigate(main, R.id.goto_homeTo_reports);
        View v = navigate(main, R.id.goto_report_mainTo_custled);
        // The ledger starts on the spinner's first customer, Rahim, with one sale. Entry 1 is
        // Karim: his sale comes first, then his voucher row with its own id fields.
        RecyclerView rv = list(v, R.id.ledgerViewID, 1);
        assertEquals("INV-1", text(row(rv, 0), R.id.custLitem_invoicenmbr));
        ((Spinner) v.findViewById(R.id.customerSpinnerID)).setSelection(1);
        rv = list(v, R.id.ledgerViewID, 2);
        View sale = row(rv, 0);
        assertEquals("INV-2", text(sale, R.id.custLitem_invoicenmbr));
        assertEquals("400", text(sale, R.id.custLitem_due));
        View pay = row(rv, 1);
        assertEquals("V-1", text(pay, R.id.custLitem_invoicenmbrv));
        assertEquals("150", text(pay, R.id.custLitem_paidv));
    }

    @Test
    public void supplierReportShowsEachSuppliersPurchasesAndPaidForTheDates() {
        supplier("1", "Acme");
        purchase("1", Store.today(), "1", 1000, 600);
        purchase("2", OLD, "1", 300, 0);
        st().add("voucher", Store.row("vuid", "1", "compid", "1", "invoice", "V-1", "voucherdate", Store.today(),
                "vauchertype", "Supplier Pay", "supplier", "1", "totalamount", "100", "accountType", "Cash"));
        Activity a = open(Supplier_report_activity.class);
        View v = root(a);
        // The paid figure adds the Supplier Pay voucher to the purchase's paid amount: 600 + 100 =
        // 700, leaving 1000 − 700 = 300 due. Only today's purchase counts at first.
        View r = row(list(v, R.id.supplierListViewID, 1), 0);
        assertEquals("Acme", text(r, R.id.nameTextID));
        assertEquals("1000.0", text(r, R.id.totalTextID));
        assertEquals("700.0", text(r, R.id.paidTextID));
        assertEquals("300.0", text(r, R.id.dueTextID));
        pick(v, R.id.startDateTextID, 2020, 0, 1);
        // The row is rebound on each check. Once the start date is 2020-01-01 the OLD purchase
        // adds in: 1000 + 300 = 1300.
        idleUntil(() -> text(row(list(v, R.id.supplierListViewID, 1), 0), R.id.totalTextID).equals("1300.0"));
    }

    @Test
    public void supplierLedgerShowsTheSuppliersPurchasesWithTotals() {
        supplier("1", "Acme");
        supplier("2", "Best");
        purchase("1", Store.today(), "1", 1000, 600);
        purchase("2", Store.today(), "2", 500, 0);
        purchase("3", Store.today(), "2", 200, 50);
        MainActivity main = openMain();
        navigate(main, R.id.goto_homeTo_reports);
        View v = navigate(main, R.id.goto_report_mainTo_suppled);
        // The ledger starts on Acme, with one purchase of 1000. Entry 1 is Best: 500 + 200 = 700,
        // paid 0 + 50 = 50, due 700 − 50 = 650.
        list(v, R.id.ledgerViewID, 1);
        assertEquals("1000", text(v, R.id.totalTextID));
        ((Spinner) v.findViewById(R.id.supplierSpinnerID)).setSelection(1);
        RecyclerView rv = list(v, R.id.ledgerViewID, 2);
        assertEquals("CH-2", text(row(rv, 0), R.id.invoiceNoTextID));
        assertEquals("700", text(v, R.id.totalTextID));
        assertEquals("50.0", text(v, R.id.totalPaidTextID));
        assertEquals("650.0", text(v, R.id.totalDueTextID));
    }

    @Test
    public void purchaseReportListsTheDatesPurchasesWithTotals() {
        supplier("1", "Acme");
        purchase("1", Store.today(), "1", 1000, 600);
        purchase("2", Store.today(), "1", 500, 500);
        purchase("3", OLD, "1", 300, 0);
        Activity a = open(Purchase_report_activity.class);
        View v = root(a);
        // Today's purchases only: 1000 + 500 = 1500, paid 600 + 500 = 1100, due 400. Rows show the
        // supplier's name, not its id.
        RecyclerView rv = list(v, R.id.reportViewID, 2);
        assertEquals("Acme", text(row(rv, 0), R.id.supplierTextID));
        assertEquals("1500.0", text(v, R.id.totalSaleTextID));
        assertEquals("1100.0", text(v, R.id.totalPaidTextID));
        assertEquals("400.0", text(v, R.id.totalDueTextID));
    }

    @Test
    public void lowStockReportListsProductsAtOrBelowFive() {
        // Stock is the opening stock minus sold plus bought: Rice 10 − 6 = 4, Salt 3, Oil 1 + 1 =
        // 2. All three are listed in rising order of stock, so Oil is first and Rice last.
        product("1", "Rice", 10);
        product("2", "Salt", 3);
        product("3", "Oil", 1);
        item("1", "1", 6, 15, 10);
        st().add("purchase_item", Store.row("purchaseID", "1", "compid", "1", "productID", "3", "quantity", "1",
                "unitPrice", "10", "subTotal", "10"));
        Activity a = open(Stock_alert_report_activity.class);
        RecyclerView rv = list(root(a), R.id.stockViewID, 3);
        assertEquals("Oil", text(row(rv, 0), R.id.nameTextID));
        assertEquals("2", text(row(rv, 0), R.id.quantityTextID));
        assertEquals("Rice", text(row(rv, 2), R.id.nameTextID));
        assertEquals("4", text(row(rv, 2), R.id.quantityTextID));
    }

    @Test
    public void bestSellingReportOrdersProductsByQuantitySold() {
        // Quantities are summed across sales: Rice 2 + 1 = 3, Salt 5, so Salt is listed first.
        product("1", "Rice", 100);
        product("2", "Salt", 100);
        item("1", "1", 2, 15, 10);
        item("2", "2", 5, 15, 10);
        item("3", "1", 1, 15, 10);
        Activity a = open(Best_sale_product_report.class);
        RecyclerView rv = list(root(a), R.id.productViewID, 2);
        assertEquals("Salt", text(row(rv, 0), R.id.nameTextID));
        assertEquals("5", text(row(rv, 0), R.id.quantityTextID));
        assertEquals("3", text(row(rv, 1), R.id.quantityTextID));
    }

    @Test
    @Config(qualifiers = "bn")
    public void reportsFirstAskForTodayInPlainDigitsWhateverTheDeviceLanguage() {
        supplier("1", "Acme");
        purchase("1", Store.today(), "1", 1000, 600);
        purchase("2", OLD, "1", 300, 0);
        // With a Bengali locale, each screen's first request must still select today. The purchase
        // report shows one row, the supplier total leaves out the OLD 300, and the ledger loads
        // its one purchase.
        list(root(open(Purchase_report_activity.class)), R.id.reportViewID, 1);
        View v = root(open(Supplier_report_activity.class));
        assertEquals("1000.0", text(row(list(v, R.id.supplierListViewID, 1), 0), R.id.totalTextID));
        MainActivity main = openMain();
        navigate(main, R.id.goto_homeTo_reports);
        list(navigate(main, R.id.goto_report_mainTo_suppled), R.id.ledgerViewID, 1);
    }

    @Test
    public void reportsShowNoRowsWhenTheServerRefusesAnExpiredToken() throws InterruptedException {
        supplier("1", "Acme");
        // The session is expired after login, so every request these screens make is refused.
        loginAsSeededUser();
        server.store.expireSessions();
        List<Class<? extends Activity>> screens = List.of(Best_sale_product_report.class, Stock_alert_report_activity.class);
        int[] lists = {R.id.productViewID, R.id.stockViewID};
        for (int i = 0; i < lists.length; i++) {
            Activity a = Robolectric.buildActivity(screens.get(i)).setup().visible().get();
            awaitReplies();
            shadowOf(Looper.getMainLooper()).idle();
            // A refused reply leaves the list with no adapter at all, not an empty one.
            assertNull(((RecyclerView) root(a).findViewById(lists[i])).getAdapter());
        }
        // the supplier report closes its dialog when the supplier list is refused
        Robolectric.buildActivity(Supplier_report_activity.class).setup().visible();
        idleUntil(ReportTest::dialogClosed);

        MainActivity main = openMain();
        navigate(main, R.id.goto_homeTo_reports);
        // The hub's replies are let through before expiring, so only the ledger screen's requests
        // are refused and its supplier spinner stays empty.
        awaitReplies();
        server.store.expireSessions();
        View v = navigate(main, R.id.goto_report_mainTo_suppled);
        awaitReplies();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((Spinner) v.findViewById(R.id.supplierSpinnerID)).getCount());
    }

    @Test
    public void supplierReportShowsItsListWithNoSupplierOrARefusedReport() throws InterruptedException {
        // With no suppliers in the store, the report must still close its dialog.
        open(Supplier_report_activity.class);
        idleUntil(ReportTest::dialogClosed);
        supplier("1", "Acme");
        purchase("1", Store.today(), "1", 1000, 600);
        // the server holds the supplier list while the screen opens; the token expires before the report is asked for
        Activity a;
        // Holding the store's monitor is how the test holds the server's replies while the screen
        // opens.
        synchronized (server.store) {
            a = open(Supplier_report_activity.class);
        }
        // The replies held during opening arrive here. Expiring the session right after makes the
        // report request that follows them fail.
        awaitReplies();
        server.store.expireSessions();
        // A count of 0 needs a set adapter, so the screen must show its list as empty even though
        // the report was refused.
        list(root(a), R.id.supplierListViewID, 0);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void supplierLedgerOutlivesARefusedLedgerAndALateSupplierList() throws InterruptedException {
        supplier("1", "Acme");
        MainActivity main = openMain();
        navigate(main, R.id.goto_homeTo_reports);
        // the server holds its supplier list until the user has gone back to the hub
        synchronized (server.store) {
            // The screen is left before its supplier list arrives, so the late reply reaches a
            // screen that is already gone.
            navigate(main, R.id.goto_report_mainTo_suppled);
            main.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
        }
        awaitReplies();
        shadowOf(Looper.getMainLooper()).idle();
        // The hub must still be the current screen after the late reply.
        assertTrue(current(main) instanceof ReportMainFragment);

        // the supplier list comes; the token expires before the first supplier's ledger is asked for
        View v;
        synchronized (server.store) {
            v = navigate(main, R.id.goto_report_mainTo_suppled);
        }
        awaitReplies();
        server.store.expireSessions();
        idleUntil(ReportTest::dialogClosed);
        // The refused ledger request leaves the ledger list with no adapter, and the dialog still
        // closes.
        assertNull(((RecyclerView) v.findViewById(R.id.ledgerViewID)).getAdapter());
    }
}
