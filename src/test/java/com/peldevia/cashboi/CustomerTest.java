/*
 * Tests the customer and supplier screens against the stub server's store. Each test seeds rows
 * straight into server.store, opens a screen through the ShopTest helpers, and waits with
 * idleUntil until the list, dialog or toast reaches the expected state before it asserts on shown
 * texts or stored rows. The rows helper reads one field from each bound RecyclerView row, and
 * sheet opens the add dialog behind a floating button. Toasts are checked either as the latest one
 * or as any one shown so far, depending on whether an earlier toast could get in the way.
 */
package com.peldevia.cashboi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.peldevia.cashboi.global.Const;
import com.peldevia.cashboi.ui.custsupstuff.NewCustomerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.Figures;
import stubserver.Store;

/** Customers and suppliers: the lists with their dues and search, adding and editing. */
public class CustomerTest extends ShopTest {

    /**
     * Adds a row with compid 1 and then advances the table's id counter once per seed. In the
     * supplier test, two seeds followed by an add through the sheet leave the new supplier with id
     * 3.
     */
    private void seedCustomer(String id, String name, String mobile, String opening) {
        server.store.add("customer", Store.row("customerID", id, "compid", "1", "customerName", name,
                "mobile", mobile, "email", "", "address", "Road " + id, "balance", opening));
        server.store.nextId("customer");
    }

    /** The texts of one view in each row the list shows. */
    private static List<String> rows(View screen, int list, int id) {
        RecyclerView rv = screen.findViewById(list);
        // Measuring and laying out by hand with fixed bounds of 1000 by 5000 makes the
        // RecyclerView bind its rows without a real window. Only the rows that fit in those bounds
        // become children and are counted, not every adapter item.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 5000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) out.add(text(rv.getChildAt(i), id));
        return out;
    }

    private static Dialog sheet(View screen, int fab) {
        screen.findViewById(fab).performClick();
        // Takes the most recent dialog that Robolectric recorded, on the understanding that the
        // click just made opened it.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void customerListShowsDuesFromSalesAndVouchersAndSearchesByName() {
        seedCustomer("1", "Rahim Traders", "01711111111", "100");
        seedCustomer("2", "Karim Store", "01722222222", "0");
        server.store.add("sale", Store.row("saleID", "1", "compid", "1", "customerID", "1", "totalAmount", "500",
                "paidAmount", "300", "dueamount", "200"));
        server.store.add("voucher", Store.row("vuid", "1", "compid", "1", "customerID", "1",
                "vauchertype", Figures.CREDIT, "totalamount", "50"));
        View list = navigate(openMain(), R.id.navigation_customerList);
        // The list fills after a fetch, so the test waits for both rows before it reads the dues.
        idleUntil(() -> rows(list, R.id.recy_customerlistshow, R.id.customer_recyName).size() == 2);
        assertTrue(rows(list, R.id.recy_customerlistshow, R.id.customer_recyDue).contains("Due: 250"));
        // The query is typed in upper case but still matches a mixed-case name, so the filter
        // ignores case.
        type(list, R.id.search_cust, "RAHIM");
        assertEquals(List.of("Rahim Traders"), rows(list, R.id.recy_customerlistshow, R.id.customer_recyName));
        assertEquals(List.of("01711111111"), rows(list, R.id.recy_customerlistshow, R.id.customer_recyMobile));
    }

    @Test
    public void listSheetSavesAndClosesThenSaveAndNewKeepsItOpen() {
        View list = navigate(openMain(), R.id.navigation_customerList);
        Dialog d = sheet(list, R.id.add_customerBtn);
        type(d.findViewById(android.R.id.content), R.id.add_customerName, "Rahim Traders");
        type(d.findViewById(android.R.id.content), R.id.add_customerMobile, "01711111111");
        type(d.findViewById(android.R.id.content), R.id.add_customerBalance, "120");
        d.findViewById(R.id.add_customerSave).performClick();
        // The test waits for both the dismissal and the stored row, because Save closes the sheet
        // only after the server has answered.
        idleUntil(() -> !d.isShowing() && server.store.table("customer").size() == 1);
        assertEquals("120", server.store.table("customer").get(0).get("balance"));

        Dialog d2 = sheet(list, R.id.add_customerBtn);
        type(d2.findViewById(android.R.id.content), R.id.add_customerName, "Karim Store");
        type(d2.findViewById(android.R.id.content), R.id.add_customerMobile, "01722222222");
        d2.findViewById(R.id.add_customerSaveandNew).performClick();
        // Save-and-new reports success by clearing the name field and leaving the dialog open, so
        // an empty name together with two stored rows marks the end of the call.
        idleUntil(() -> text(d2.findViewById(android.R.id.content), R.id.add_customerName).isEmpty()
                && server.store.table("customer").size() == 2);
        assertTrue(d2.isShowing());
        assertEquals("Karim Store", server.store.table("customer").get(1).get("customerName"));

        // the same mobile again is refused by the server
        type(d2.findViewById(android.R.id.content), R.id.add_customerName, "Other");
        type(d2.findViewById(android.R.id.content), R.id.add_customerMobile, "01722222222");
        d2.findViewById(R.id.add_customerSaveandNew).performClick();
        // showedToast looks at every toast shown so far, not only the latest one.
        idleUntil(() -> ShadowToast.showedToast("Customer Not Added"));
        assertEquals(2, server.store.table("customer").size());
    }

    @Test
    public void newCustomerScreenFromInvoiceCreatesCustomerAndCloses() {
        // Const.Where is static state that the screen reads when it is created, so it must be set
        // before buildActivity. With "invoice" the second button row is hidden, as the next assert
        // checks, while the edit path below shows it.
        Const.Where = "invoice";
        loginAsSeededUser();
        Activity a = Robolectric.buildActivity(NewCustomerActivity.class).setup().visible().get();
        View v = a.getWindow().getDecorView();
        assertEquals(View.GONE, v.findViewById(R.id.llbutton2).getVisibility());
        type(v, R.id.add_customerName, "Rahim Traders");
        type(v, R.id.add_customerEmail, "rahim@shop.test");
        v.findViewById(R.id.newCustomer).performClick();
        // On a successful create the activity finishes itself, so isFinishing marks that the
        // server call has returned.
        idleUntil(a::isFinishing);
        assertEquals("Customer Created", ShadowToast.getTextOfLatestToast());
        assertEquals("rahim@shop.test", server.store.find("customer", "customerName", "Rahim Traders").get("email"));
    }

    @Test
    public void newCustomerButtonIsOffWhileTheNameIsBlank() {
        Const.Where = "invoice";
        loginAsSeededUser();
        Activity a = Robolectric.buildActivity(NewCustomerActivity.class).setup().visible().get();
        View v = a.getWindow().getDecorView();
        // A name made only of spaces keeps the button disabled, so the check trims the text before
        // it tests for emptiness.
        type(v, R.id.add_customerName, "   ");
        assertFalse(v.findViewById(R.id.newCustomer).isEnabled());
        type(v, R.id.add_customerName, "Rahim");
        assertTrue(v.findViewById(R.id.newCustomer).isEnabled());
    }

    @Test
    public void rowMenuEditUpdatesTheCustomerOnTheServer() {
        seedCustomer("1", "Rahim Traders", "01711111111", "100");
        server.store.add("sale", Store.row("saleID", "1", "compid", "1", "customerID", "1", "dueamount", "200"));
        MainActivity main = openMain();
        View list = navigate(main, R.id.navigation_customerList);
        idleUntil(() -> rows(list, R.id.recy_customerlistshow, R.id.customer_recyName).size() == 1);
        RecyclerView rv = list.findViewById(R.id.recy_customerlistshow);
        rv.getChildAt(0).findViewById(R.id.cust_morepop).performClick();
        // Robolectric keeps the latest popup menu, and its listener is called directly with the
        // edit item in place of a tap on a shown menu.
        shadowOf(ShadowPopupMenu.getLatestPopupMenu()).getOnMenuItemClickListener()
                .onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.action_menu_product_edit));
        Activity edit = next(main);
        View v = edit.getWindow().getDecorView();
        // The balance field shows 300, which is the opening 100 plus the sale's due of 200.
        assertEquals("300", text(v, R.id.add_customerBalance));
        assertEquals(View.VISIBLE, v.findViewById(R.id.llbutton2).getVisibility());
        type(v, R.id.add_customerMobile, "01799999999");
        type(v, R.id.add_customerBalance, "250");
        v.findViewById(R.id.add_customerUpdate).performClick();
        idleUntil(() -> "Customer Updated".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> c = server.store.find("customer", "customerID", "1");
        assertEquals("01799999999", c.get("mobile"));
        // The seeded empty e-mail comes back unchanged because this form never touches it.
        assertEquals("", c.get("email"));
        // Math.round turns the double due into a whole number before it is compared with 250.
        assertEquals(250, Math.round(Figures.customerDue(server.store, "1")));

        // with the server out of reach the update fails: the screen says so and stays open
        server.stop();
        v.findViewById(R.id.add_customerUpdate).performClick();
        idleUntil(() -> "Customer Not Updated".equals(ShadowToast.getTextOfLatestToast()));
        // A failed update leaves the screen open so the user can try again.
        assertFalse(edit.isFinishing());
    }

    private View supplierList() {
        seedSupplier("1", "Alpha Foods", "01811111111");
        seedSupplier("2", "Beta Oils", "01822222222");
        MainActivity main = openMain();
        // The home fragment's tile opens the supplier list, and idling commits that fragment
        // change. That is why current(main) is read a second time afterwards.
        current(main).requireView().findViewById(R.id.btn_user).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return current(main).requireView();
    }

    private void seedSupplier(String id, String name, String mobile) {
        server.store.add("supplier", Store.row("supplierID", id, "compid", "1", "supplierName", name,
                "mobile", mobile, "balance", "0"));
        server.store.nextId("supplier");
    }

    @Test
    public void homeUserTileListsSuppliersAndSearchesByNameOrMobile() {
        // This third supplier has a null mobile. The later search on part of its name still finds
        // it, so the filter copes with a missing mobile.
        seedSupplier("3", "Gamma Salt", null);
        View list = supplierList();
        idleUntil(() -> rows(list, R.id.recy_supplierlistshow, R.id.customer_recyName).size() == 3);
        // A string of digits matches on the mobile number, while the next two searches match on
        // the name in any case.
        type(list, R.id.search_sup, "01822");
        assertEquals(List.of("Beta Oils"), rows(list, R.id.recy_supplierlistshow, R.id.customer_recyName));
        type(list, R.id.search_sup, "alpha");
        assertEquals(List.of("01811111111"), rows(list, R.id.recy_supplierlistshow, R.id.customer_recyMobile));
        type(list, R.id.search_sup, "salt");
        assertEquals(List.of("Gamma Salt"), rows(list, R.id.recy_supplierlistshow, R.id.customer_recyName));
    }

    @Test
    public void supplierSearchFindsNothingWhenTheListCouldNotBeFetched() {
        MainActivity main = openMain();
        // The test waits for the home screen's own requests to settle before it stops the server,
        // so that only the supplier list fetch fails.
        idleUntil(ShopTest::settled);
        server.stop();
        current(main).requireView().findViewById(R.id.btn_user).performClick();
        idleUntil(ShopTest::settled);
        View list = current(main).requireView();
        type(list, R.id.search_sup, "alpha");
        // When no list was fetched, a search shows no rows rather than failing.
        assertTrue(rows(list, R.id.recy_supplierlistshow, R.id.customer_recyName).isEmpty());
    }

    @Test
    public void supplierSheetAddsSuppliersAndShowsOnlyTheServersRefusal() {
        View list = supplierList();
        idleUntil(() -> rows(list, R.id.recy_supplierlistshow, R.id.customer_recyName).size() == 2);
        Dialog d = sheet(list, R.id.add_supplierBtn);
        View form = d.findViewById(android.R.id.content);
        type(form, R.id.add_suppName, "Gamma Rice");
        type(form, R.id.add_suppMobile, "01833333333");
        type(form, R.id.add_suppBalance, "400");
        d.findViewById(R.id.add_suppSaveandNew).performClick();
        idleUntil(() -> text(form, R.id.add_suppName).isEmpty()
                && rows(list, R.id.recy_supplierlistshow, R.id.customer_recyName).contains("Gamma Rice"));
        assertTrue(d.isShowing());
        // The new supplier has id 3 after two seeds, and its due of 400 comes from the opening
        // balance typed into the sheet.
        assertEquals(400, Math.round(Figures.supplierDue(server.store, "3")));

        type(form, R.id.add_suppName, "Delta");
        type(form, R.id.add_suppMobile, "01811111111");
        d.findViewById(R.id.add_suppSave).performClick();
        idleUntil(() -> ShadowToast.showedToast("The mobile has already been taken."));
        // The refusal shows the server's own message, and no toast with the text "null" may
        // appear.
        assertFalse(ShadowToast.showedToast("null"));
        assertEquals(3, server.store.table("supplier").size());

        // After the mobile is changed to an unused number, Save closes the sheet, and the list
        // then shows the new supplier.
        type(form, R.id.add_suppMobile, "01844444444");
        d.findViewById(R.id.add_suppSave).performClick();
        idleUntil(() -> !d.isShowing() && rows(list, R.id.recy_supplierlistshow, R.id.customer_recyName).contains("Delta"));
    }
}
