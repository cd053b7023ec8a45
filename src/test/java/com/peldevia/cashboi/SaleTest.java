/*
 * Robolectric tests of the selling screens over a stub server's store: the POS product grid and
 * cart, the cart screen, pay now, the sales list, the bottom-sheet invoice, the invoice view's
 * print and share, and the more menu. Most tests first call seed() for two products and a
 * customer, then drive the UI and read texts back through the list, row and count helpers. After a
 * sale, the tests check the server's figures through Figures: stock and customer due.
 */
package com.peldevia.cashboi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.peldevia.cashboi.global.Const;
import com.peldevia.cashboi.ui.custsupstuff.NewCustomerActivity;
import com.peldevia.cashboi.ui.custsupstuff.NewProductActivity;
import com.peldevia.cashboi.ui.home.more_menu.MoreFragment;
import com.peldevia.cashboi.ui.home.possale.PosCartActivity;
import com.peldevia.cashboi.ui.home.possale.PossaleActivity;
import com.peldevia.cashboi.ui.home.quotation.QuatationListFragment;
import com.peldevia.cashboi.ui.home.retarn.RetarnListFragment;
import com.peldevia.cashboi.ui.home.vaucher.VoucherListFragment;
import com.peldevia.cashboi.ui.invoice.InvoiceFragment;
import com.peldevia.cashboi.ui.invoice.InvoiceViewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.URI;
import java.util.Map;

import stubserver.Figures;
import stubserver.Store;

/** Sales: the POS and its cart, the sales list, the hand-made invoice, the invoice view, the more menu. */
public class SaleTest extends ShopTest {

    /**
     * JUnit gives each test a fresh folder and deletes it afterwards. Here it serves as the
     * printer's output directory.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Two categories, Cola (1, Drinks, 30, 10 in stock) and Chips (2, Snacks, 20, 5), customer Rahim owing 100. */
    private void seed() {
        Store st = server.store;
        st.add("category", Store.row("categoryID", st.nextId("category"), "compid", "1", "categoryName", "Drinks"));
        st.add("category", Store.row("categoryID", st.nextId("category"), "compid", "1", "categoryName", "Snacks"));
        st.add("product", Store.row("productID", st.nextId("product"), "compid", "1", "productName", "Cola",
                "productcode", "P1", "categoryID", "1", "unit", "1", "pprice", "20", "sprice", "30", "openingStock", "10"));
        st.add("product", Store.row("productID", st.nextId("product"), "compid", "1", "productName", "Chips",
                "productcode", "P2", "categoryID", "2", "unit", "1", "pprice", "12", "sprice", "20", "openingStock", "5"));
        st.add("customer", Store.row("customerID", st.nextId("customer"), "compid", "1", "customerName", "Rahim",
                "mobile", "01911000000", "email", "", "address", "Dhaka", "balance", "100"));
    }

    /**
     * The line is created by the seeded user, so it shows in that user's cart. tprice is qty ×
     * price, e.g. 2 × 30 = 60.
     */
    private void cartLine(String pid, int qty, int price) {
        server.store.add("cart_line", Store.row("cpid", server.store.nextId("cart_line"), "compid", "1",
                "created_by", Store.USER_ID, "pid", pid, "quantity", qty, "uprice", price, "tprice", qty * price));
    }

    private static RecyclerView list(View root, int id) {
        RecyclerView rv = root.findViewById(id);
        // Measuring and laying out the list makes it create holders for the positions that fit.
        // The 4000-pixel height leaves room for the few rows these tests use.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    private static int count(View root, int id) {
        RecyclerView.Adapter<?> a = ((RecyclerView) root.findViewById(id)).getAdapter();
        // Returns −1 while no adapter is set, so waits can tell "not loaded" from "loaded but
        // empty".
        return a == null ? -1 : a.getItemCount();
    }

    private static View row(View root, int id, int i) {
        // Only laid-out positions have a holder, so asking for a row past the laid-out ones fails
        // with a NullPointerException.
        return list(root, id).findViewHolderForAdapterPosition(i).itemView;
    }

    private static void pick(View root, int id, int position) {
        AutoCompleteTextView a = root.findViewById(id);
        // Waiting for the adapter ensures the suggestions have loaded before an entry is chosen.
        idleUntil(() -> a.getAdapter() != null);
        // The listener is called directly with no parent or view, and the position doubles as the
        // id. This relies on the listener reading only the position.
        a.getOnItemClickListener().onItemClick(null, null, position, position);
    }

    private static View decor(Activity a) {
        return a.getWindow().getDecorView();
    }

    @Test
    public void posShowsProductsByCategoryAndSearchAndATapFillsTheCart() {
        seed();
        // Drinks (id 1) is deleted: Snacks (id 2) is the dropdown's entry 1, after "All"
        server.store.table("category").removeIf(c -> "1".equals(c.get("categoryID")));
        MainActivity main = openMain();
        main.findViewById(R.id.btn_possal).performClick();
        Activity pos = next(main);
        assertTrue(pos instanceof PossaleActivity);
        View v = decor(pos);
        // Both products are listed under "All" once the category dropdown has its entries.
        idleUntil(() -> count(v, R.id.rv_positems) == 2 && ((AutoCompleteTextView) v.findViewById(R.id.etCategory)).getAdapter() != null);
        ProductTest.pick(v, R.id.etCategory, "Snacks");
        // The Snacks filter leaves only Chips.
        assertEquals(1, count(v, R.id.rv_positems));
        assertEquals("Chips", text(row(v, R.id.rv_positems, 0), R.id.tv_itemname));
        v.findViewById(R.id.ivBtnSearch).performClick();
        // "CO" finds Cola, so the search matches regardless of case.
        type(v, R.id.et_search, "CO");
        assertEquals(1, count(v, R.id.rv_positems));
        View cola = row(v, R.id.rv_positems, 0).findViewById(R.id.item);
        assertEquals("Cola", text(cola, R.id.tv_itemname));
        // The first tap adds one Cola at 30. The second tap raises the same line to 2, giving 60
        // and still one pending line, which the store confirms.
        cola.performClick();
        idleUntil(() -> text(v, R.id.tvTotalPrice).equals("30.0"));
        cola.performClick();
        idleUntil(() -> text(v, R.id.tvTotalPrice).equals("60.0"));
        assertEquals("1", text(v, R.id.pendingcount));
        Map<String, Object> line = server.store.find("cart_line", "pid", "1");
        assertEquals(2.0, Store.num(line.get("quantity")), 0);
        assertEquals(Store.USER_ID, line.get("created_by"));
        v.findViewById(R.id.rv_pendingcount).performClick();
        assertTrue(next(pos) instanceof PosCartActivity);
        ((BottomNavigationView) main.findViewById(R.id.bottom_nav_view)).setSelectedItemId(R.id.navigation_new_receipt);
        assertTrue(next(main) instanceof PossaleActivity);
    }

    @Test
    public void cartRaisesLowersAndRemovesLines() {
        seed();
        cartLine("1", 2, 30);
        cartLine("2", 1, 20);
        loginAsSeededUser();
        Activity cart = Robolectric.buildActivity(PosCartActivity.class).setup().visible().get();
        View v = decor(cart);
        // 2 × 30 + 1 × 20 = 80.
        idleUntil(() -> text(v, R.id.totalAmount).equals("80.0"));
        assertEquals("2", text(v, R.id.cart_size));
        // + on Cola makes 3 × 30 + 20 = 110, and − takes it back to 80.
        row(v, R.id.rv_carts, 0).findViewById(R.id.btnAdd).performClick();
        idleUntil(() -> text(v, R.id.totalAmount).equals("110.0"));
        assertEquals("3", text(row(v, R.id.rv_carts, 0), R.id.tv_itemqty));
        row(v, R.id.rv_carts, 0).findViewById(R.id.btnMinus).performClick();
        idleUntil(() -> text(v, R.id.totalAmount).equals("80.0"));
        // Minus on Chips, which has quantity 1, removes the line: the total falls to 60 and one
        // line is left.
        row(v, R.id.rv_carts, 1).findViewById(R.id.btnMinus).performClick();
        idleUntil(() -> text(v, R.id.totalAmount).equals("60.0"));
        assertEquals("1", text(v, R.id.cart_size));
        row(v, R.id.rv_carts, 0).findViewById(R.id.btnDelete).performClick();
        // Deleting the last line empties the server's cart table as well.
        idleUntil(() -> text(v, R.id.cart_size).equals("0"));
        assertTrue(server.store.table("cart_line").isEmpty());
    }

    @Test
    public void payNowSellsTheCartToTheCustomerAndOpensTheInvoice() {
        seed();
        cartLine("1", 2, 30);
        loginAsSeededUser();
        Activity cart = Robolectric.buildActivity(PosCartActivity.class).setup().visible().get();
        View v = decor(cart);
        idleUntil(() -> text(v, R.id.tv_rcvamount).equals("60.0"));
        // Entry 0 of the customer field is Rahim, the only seeded customer.
        pick(v, R.id.act_user, 0);
        // Receiving 50 of 60 leaves 10 due.
        type(v, R.id.tv_rcvamount, "50");
        v.findViewById(R.id.btn_paynow).performClick();
        Activity inv = next(cart);
        assertTrue(inv instanceof InvoiceViewActivity);
        // The cart screen finishes once the invoice opens.
        assertTrue(cart.isFinishing());
        View iv = decor(inv);
        idleUntil(() -> text(iv, R.id.instantdue).equals("Due: 10"));
        assertEquals("INV-000001", text(iv, R.id.invnmbr));
        assertEquals("Rahim", text(iv, R.id.custname));
        assertEquals("Demo Shop", text(iv, R.id.cmpnyName));
        assertEquals("60", text(iv, R.id.subtotalInvoice));
        View line = row(iv, R.id.invoicerecler, 0);
        assertEquals("Cola", text(line, R.id.invitemName));
        assertEquals("2", text(line, R.id.invqnt));
        // Cola's stock falls from 10 to 8, and Rahim's due rises from 100 to 100 + 10 = 110. The
        // cart is emptied on the server.
        assertEquals(8, Figures.stock(server.store, "1"), 0);
        assertEquals(110, Figures.customerDue(server.store, "1"), 0);
        assertTrue(server.store.table("cart_line").isEmpty());
    }

    @Test
    public void payNowWithAnEmptyCartMakesNoSale() {
        seed();
        Activity cart = openCart();
        View v = decor(cart);
        idleUntil(() -> text(v, R.id.cart_size).equals("0"));
        paysNothing(cart, v);
    }

    @Test
    public void payNowAfterACartUpdateFailedSellsNothing() throws Exception {
        seed();
        cartLine("1", 2, 30);
        Activity cart = openCart();
        View v = decor(cart);
        idleUntil(() -> text(v, R.id.totalAmount).equals("60.0"));
        // the server can't be reached for the + tap: the screen shows 0, and 0 is what pay now sells
        int port = URI.create(server.baseUrl()).getPort();
        server.stop();
        row(v, R.id.rv_carts, 0).findViewById(R.id.btnAdd).performClick();
        idleUntil(() -> text(v, R.id.totalAmount).equals("0"));
        // The server is back before pay now, so the refusal comes from the cart showing 0, not
        // from the network.
        server.start(port);
        paysNothing(cart, v);
    }

    /** The cart screen of the seeded user. */
    private Activity openCart() {
        loginAsSeededUser();
        return Robolectric.buildActivity(PosCartActivity.class).setup().visible().get();
    }

    /** Pay now: the server refuses a sale of nothing, no invoice opens. */
    private void paysNothing(Activity cart, View v) {
        v.findViewById(R.id.btn_paynow).performClick();
        // The latest dialog right after the tap is taken as pay now's progress dialog. Its closing
        // marks the server's answer.
        Dialog progress = ShadowDialog.getLatestDialog();
        idleUntil(() -> !progress.isShowing());
        assertNull(shadowOf(cart).getNextStartedActivity());
        assertTrue(server.store.table("sale").isEmpty());
    }

    @Test
    public void salesListSearchesShowsTodaysCollectionAndOpensAnInvoice() {
        seed();
        Store st = server.store;
        // Only sale 1 is dated today, so today's collection is its paid 300. Sale 2 is old, and
        // sale 3 has no date and no paid amount.
        st.add("sale", Store.row("saleID", "1", "compid", "1", "invoice_no", "INV-000001", "saleDate", Store.today(),
                "customerID", "1", "totalAmount", "500", "paidAmount", "300", "dueamount", "200", "regby", "1"));
        st.add("sale_item", Store.row("saleID", "1", "compid", "1", "productID", "2", "quantity", "25", "unitPrice", "20", "subTotal", "500"));
        st.add("sale", Store.row("saleID", "2", "compid", "1", "invoice_no", "INV-000002", "saleDate", "2020-01-02",
                "customerID", "", "totalAmount", "90", "paidAmount", "90", "dueamount", "0", "regby", "1"));
        st.add("sale", Store.row("saleID", "3", "compid", "1", "invoice_no", "INV-000003", "saleDate", "",
                "customerID", "", "totalAmount", "70", "paidAmount", "", "dueamount", "70", "regby", "1"));
        MainActivity main = openMain();
        main.findViewById(R.id.btn_sales).performClick();
        idleUntil(() -> current(main) instanceof InvoiceFragment);
        View v = current(main).requireView();
        idleUntil(() -> count(v, R.id.saleslist) == 3 && text(v, R.id.tvTotalCollection).equals("300"));
        // The sale with no customer shows as "Walk-in".
        assertEquals("Walk-in", text(row(v, R.id.saleslist, 1), R.id.salseRitem_invoicecustomername));
        // "rah" matches Rahim, leaving sale 1 with due 200.
        type(v, R.id.search_inv, "rah");
        assertEquals(1, count(v, R.id.saleslist));
        View r = row(v, R.id.saleslist, 0);
        assertEquals("Due: 200.0", text(r, R.id.salseRitem_invoicedue));
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        int[] state = {-1};
        drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                state[0] = newState;
            }
        });
        v.findViewById(R.id.btnMenu).performClick();
        // The menu tap starts opening the drawer, which reports STATE_SETTLING to the listener.
        assertEquals(DrawerLayout.STATE_SETTLING, state[0]);
        r.findViewById(R.id.salseRitem_invoicViewBtn).performClick();
        View iv = decor(next(main));
        // The invoice loads sale 1: due 200, Rahim, and the Chips line.
        idleUntil(() -> text(iv, R.id.instantdue).equals("Due: 200"));
        assertEquals("Rahim", text(iv, R.id.custname));
        assertEquals("Chips", text(row(iv, R.id.invoicerecler, 0), R.id.invitemName));
        // the row that showed sale 1 now shows sale 3, which has no paid amount: none of sale 1's figures stay
        type(v, R.id.search_inv, "000003");
        View recycled = row(v, R.id.saleslist, 0);
        assertEquals("INV-000003", text(recycled, R.id.salseRitem_invoicenmbr));
        // Both fields read empty, so binding sets them for every row instead of leaving a recycled
        // row's old text.
        assertEquals("", text(recycled, R.id.salseRitem_invoicedue) + text(recycled, R.id.salseRitem_invoicetotal));
    }

    @Test
    public void invoiceMadeByHandIsSavedAndShown() {
        seed();
        // A fractional price, so the subtotal must keep 2 × 20.50 = 41 exact.
        server.store.find("product", "productID", "2").put("sprice", "20.50");
        // The invoice screen needs storage permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = openMain();
        View v = navigate(main, R.id.navigation_invoice);
        v.findViewById(R.id.create_invoiceBottomsheet).performClick();
        // The bottom sheet is a dialog. Its root view is reached through the save button.
        View sheet = ShadowDialog.getLatestDialog().findViewById(R.id.saveInvoice).getRootView();
        sheet.findViewById(R.id.addnewprodBtn).performClick();
        assertEquals(NewProductActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        sheet.findViewById(R.id.addnewcustBtn).performClick();
        assertEquals(NewCustomerActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // an empty sheet is refused by the server: the progress dialog closes
        sheet.findViewById(R.id.saveInvoice).performClick();
        Dialog refused = ShadowDialog.getLatestDialog();
        idleUntil(() -> !refused.isShowing());
        // Entry 0 of each field is Rahim and Cola. Choosing a product opens the quantity dialog.
        pick(sheet, R.id.act_user, 0);
        pick(sheet, R.id.act_product, 0);
        Dialog qty = ShadowDialog.getLatestDialog();
        assertEquals("Cola", text(qty.findViewById(R.id.pName), R.id.pName));
        type(qty.findViewById(R.id.inputQty), R.id.inputQty, "3");
        qty.findViewById(R.id.addqtybtn).performClick();
        // 3 × 30 = 90.
        assertEquals("90", text(sheet, R.id.totalsubtotal));
        // Chips at 20.50: two make 41
        pick(sheet, R.id.act_product, 1);
        // The same quantity dialog is filled again, so the second product reuses the dialog
        // instance.
        type(qty.findViewById(R.id.inputQty), R.id.inputQty, "2");
        qty.findViewById(R.id.addqtybtn).performClick();
        // 90 + 41 = 131.
        assertEquals("131", text(sheet, R.id.totalsubtotal));
        type(sheet, R.id.paidamount, "40");
        // 131 − 40 = 91.
        assertEquals("91", text(sheet, R.id.totaldueInvoice));
        sheet.findViewById(R.id.saveInvoice).performClick();
        View iv = decor(next(main));
        assertEquals("INV-000001", text(iv, R.id.invnmbr));
        assertEquals("Rahim", text(iv, R.id.custname));
        assertEquals("Due: 91", text(iv, R.id.instantdue));
        assertEquals("Cola", text(row(iv, R.id.invoicerecler, 0), R.id.invitemName));
        // the sheet is ready for the next invoice: no lines, no totals
        assertEquals(0, count(sheet, R.id.recy_invoice));
        assertEquals("0 0", text(sheet, R.id.totalsubtotal) + " " + text(sheet, R.id.totaldueInvoice));
        // Cola's stock falls from 10 to 7, and Rahim's due rises from 100 to 100 + 91 = 191.
        assertEquals(7, Figures.stock(server.store, "1"), 0);
        assertEquals(191, Figures.customerDue(server.store, "1"), 0);
    }

    @Test
    public void invoicePrintsAndSharesAsAnImage() throws Exception {
        seed();
        server.store.add("sale", Store.row("saleID", "1", "compid", "1", "invoice_no", "INV-000001",
                "saleDate", Store.today(), "customerID", "1", "totalAmount", "60.50", "paidAmount", "60", "dueamount", "0.50"));
        server.store.add("sale_item", Store.row("saleID", "1", "compid", "1", "productID", "1", "quantity", "2", "subTotal", "60"));
        File out = tmp.newFolder("printer");
        // This system property sends the printer's output into the temporary folder, where one PNG
        // must appear.
        System.setProperty("printer.out", out.getPath());
        loginAsSeededUser();
        // "Saleadap" makes the invoice view load a sale by the saleid extra.
        Const.Where = "Saleadap";
        Intent open = new Intent(RuntimeEnvironment.getApplication(), InvoiceViewActivity.class).putExtra("saleid", "1");
        Activity inv = Robolectric.buildActivity(InvoiceViewActivity.class, open).setup().visible().get();
        View iv = decor(inv);
        // A due of 0.50 shows as "0.5".
        idleUntil(() -> text(iv, R.id.invnmbr).equals("INV-000001") && text(iv, R.id.instantdue).equals("Due: 0.5"));
        iv.findViewById(R.id.printButtonID).performClick();
        assertEquals(1, out.listFiles((d, n) -> n.endsWith(".png")).length);
        iv.findViewById(R.id.shareImg).performClick();
        Intent chooser = shadowOf(inv).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps a send intent whose stream is a content URI under the app's provider
        // authority. The test also expects a non-empty JPEG in the app's external files directory.
        Uri image = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.peldevia.cashboi.provider", image.getAuthority());
        assertTrue(new File(inv.getExternalFilesDir(null), "Acme_sales_img_1.jpg").length() > 0);
    }

    @Test
    public void ticketShowsItsOwnNumberAmountAndDue() {
        seed();
        // sale 1 has the ticket's id: the ticket screen shows nothing of it
        server.store.add("sale", Store.row("saleID", "1", "compid", "1", "invoice_no", "INV-000001",
                "saleDate", Store.today(), "customerID", "1", "totalAmount", "60", "paidAmount", "0", "dueamount", "60"));
        server.store.add("parking_ticket", Store.row("tid", "1", "compid", "1", "tno", "T-0001",
                "tdate", "2024-05-06 10:30", "vcname", "Car", "amount", "120.50"));
        loginAsSeededUser();
        // "TicketAda" makes the same saleid load the parking ticket instead of sale 1, so none of
        // the sale's figures may show.
        Const.Where = "TicketAda";
        Intent open = new Intent(RuntimeEnvironment.getApplication(), InvoiceViewActivity.class).putExtra("saleid", "1");
        View iv = decor(Robolectric.buildActivity(InvoiceViewActivity.class, open).setup().visible().get());
        // Waiting for settled() as well keeps a late sale reply from changing the fields after
        // they are checked.
        idleUntil(() -> text(iv, R.id.invnmbr).equals("T-0001") && settled());
        assertEquals("Due: 0", text(iv, R.id.instantdue));
        assertEquals("", text(iv, R.id.custname));
        // The ticket shows its vehicle name as the only line, with no customer and due 0.
        assertEquals("Car", text(row(iv, R.id.invoicerecler, 0), R.id.invitemName));
    }

    @Test
    public void moreMenuOpensReturnsVouchersAndQuotations() {
        MainActivity main = openMain();
        main.findViewById(R.id.moremenu).performClick();
        idleUntil(() -> current(main) instanceof MoreFragment);
        current(main).requireView().findViewById(R.id.btn_return).performClick();
        idleUntil(() -> current(main) instanceof RetarnListFragment);
        // Each button is reached by going back to the more screen through navigation first.
        navigate(main, R.id.navigation_more).findViewById(R.id.btn_vaucher).performClick();
        idleUntil(() -> current(main) instanceof VoucherListFragment);
        navigate(main, R.id.navigation_more).findViewById(R.id.btn_quat).performClick();
        idleUntil(() -> current(main) instanceof QuatationListFragment);
    }
}
