/*
 * Robolectric tests of the voucher screens, run against the stub server, whose Store each test
 * fills through seed() before openMain(). openList taps the voucher button and waits for the two
 * company-1 rows. openForm goes on to the add form and waits for its three pickers. save drives
 * that form through type, party, particulars and the save button, then waits for the result toast.
 * Assertions read the rendered views and toasts, then the Store rows the app wrote, with Figures
 * recomputing dues and totals from those rows.
 */
package com.peldevia.cashboi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldevia.cashboi.global.SessionM;
import com.peldevia.cashboi.ui.home.vaucher.VaucherView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;

import stubserver.Figures;
import stubserver.Store;

/** Vouchers (on a tall screen, so the list shows every row): the list with its search, new credit / debit / supplier-pay vouchers, and one voucher with share. */
@Config(qualifiers = "h1200dp")
public class VoucherTest extends ShopTest {

    /**
     * Customer 5 opens at 1000 and already has a credit voucher of 300, supplier 7 opens at 800,
     * and expense type 2 is Rent; the dues asserted later are worked from these figures.
     */
    private void seed() {
        Store st = server.store;
        st.add("customer", Store.row("customerID", "5", "compid", "1", "customerName", "Rahim Traders", "balance", "1000"));
        st.add("supplier", Store.row("supplierID", "7", "compid", "1", "supplierName", "Bengal Mills", "balance", "800"));
        st.add("expense_type", Store.row("ct_id", "2", "compid", "1", "costName", "Rent"));
        st.add("voucher", Store.row("vuid", "1", "compid", "1", "invoice", "CV-0001", "voucherdate", "2026-03-04",
                "vauchertype", Figures.CREDIT, "customerID", "5", "totalamount", "300"));
        // Voucher 2 is company 1's only debit voucher; its costType 2 and its one particular are
        // what the voucher view test reads back as Rent and March rent.
        st.add("voucher", Store.row("vuid", "2", "compid", "1", "invoice", "DV-0002", "voucherdate", "2026-03-05",
                "vauchertype", Figures.DEBIT, "costType", "2", "empid", "1", "totalamount", "50"));
        st.add("voucher_particular", Store.row("vuid", "2", "compid", "1", "particular", "March rent", "amount", "50"));
        // This is company 2's only row. The list tests expect two rows, so it checks that the list
        // leaves it out. It still counts toward the three vouchers asserted at the end of the
        // refusal test.
        st.add("voucher", Store.row("vuid", "3", "compid", "2", "invoice", "DV-0003", "vauchertype", Figures.DEBIT));
    }

    private RecyclerView openList(MainActivity main) {
        main.findViewById(R.id.btn_vaucher).performClick();
        QuotationTest.idleMain();
        RecyclerView rv = current(main).requireView().findViewById(R.id.recy_vaulistshow);
        // The wait needs exactly two rows, the company-1 vouchers from seed(); seeding another
        // company-1 voucher means changing this number too.
        idleUntil(() -> rv.getAdapter() != null && rv.getChildCount() == 2);
        return rv;
    }

    @Test
    public void listShowsTheCompanysVouchersAndSearchesByNumberOrType() {
        seed();
        MainActivity main = openMain();
        RecyclerView rv = openList(main);
        assertEquals(2, rv.getAdapter().getItemCount());
        // Row 1 is voucher 2, so the list keeps voucher 1 ahead of it.
        View row = rv.getChildAt(1);
        assertEquals("DV-0002", text(row, R.id.vaucheRitem_invoicenmbr));
        assertEquals("Debit Voucher", text(row, R.id.vaucheRitem_type));
        assertEquals("2026-03-05", text(row, R.id.vaucheRitem_date));
        assertEquals("50", text(row, R.id.vaucheRitem_amount));

        View list = current(main).requireView();
        // "credit" appears in no invoice number, so this match must come from the type label;
        // "dv-" below matches the upper-case DV-0002, so the search ignores case.
        type(list, R.id.search_vaucher, "credit");
        idleUntil(() -> rv.getChildCount() == 1);
        assertEquals("CV-0001", text(rv.getChildAt(0), R.id.vaucheRitem_invoicenmbr));
        type(list, R.id.search_vaucher, "dv-");
        // Both searches leave one row, so the wait checks the row's text: a wait on the count
        // alone could pass while the credit result is still shown.
        idleUntil(() -> "DV-0002".equals(text(rv.getChildAt(0), R.id.vaucheRitem_invoicenmbr)));
        assertEquals(1, rv.getAdapter().getItemCount());
    }

    /** The new-voucher form, with its pickers loaded. */
    private View openForm() {
        // Each form test starts from a fresh seed and its own MainActivity, so vouchers the app
        // saves get vuid 4, 5 and so on.
        seed();
        MainActivity main = openMain();
        openList(main);
        current(main).requireView().findViewById(R.id.add_voucher).performClick();
        QuotationTest.idleMain();
        View form = current(main).requireView();
        // All three pickers must have adapters, because save() picks entry 0 of whichever one the
        // voucher type shows.
        idleUntil(() -> ((AutoCompleteTextView) form.findViewById(R.id.act_customer)).getAdapter() != null
                && ((AutoCompleteTextView) form.findViewById(R.id.act_suplier)).getAdapter() != null
                && ((AutoCompleteTextView) form.findViewById(R.id.act_expensetype)).getAdapter() != null);
        return form;
    }

    /** Checks a type, picks the first entry of the party field (if given), adds the particulars and saves. */
    private void save(View form, int typeButton, int partyField, String... amounts) {
        // The type goes first, because the check below expects that type to have made the party
        // field visible.
        form.findViewById(typeButton).performClick();
        if (partyField != 0) {
            AutoCompleteTextView party = form.findViewById(partyField);
            assertTrue(party.isShown());
            // Fires the picker's item listener for position 0, the only seeded entry, with a null
            // parent and view; this works only while the listener finds the entry by position.
            party.getOnItemClickListener().onItemClick(null, null, 0, 0);
        }
        // With no amounts, no particulars are added; the refusal test relies on this to get a
        // failed save.
        for (String amount : amounts) {
            type(form, R.id.tiet_addprticuler, "Part " + amount);
            type(form, R.id.tiet_addamount, amount);
            form.findViewById(R.id.addPartiBtn).performClick();
        }
        form.findViewById(R.id.vautemSavebtn).performClick();
        // String.valueOf turns a missing toast into "null", which matches neither text; tests
        // reset ShadowToast before a second save so an earlier toast does not end the wait.
        idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).matches("Voucher Add Successful|Failed!!"));
    }

    @Test
    public void creditVoucherLowersTheCustomersDue() {
        View form = openForm();
        save(form, R.id.rb_creditVoucher, R.id.act_customer, "300", "200");
        assertEquals("Voucher Add Successful", ShadowToast.getTextOfLatestToast());
        Map<String, Object> v = server.store.find("voucher", "vuid", "4");
        assertEquals(Figures.CREDIT, v.get("vauchertype"));
        // The new row is vuid 4, after the three seeded ones, and its number is CV- with that id
        // padded to four digits; 300 + 200 gives the total 500.
        assertEquals("CV-0004", v.get("invoice"));
        assertEquals("500", v.get("totalamount"));
        assertEquals(2, server.store.where("voucher_particular", r -> "4".equals(r.get("vuid"))).size());
        // The due is the 1000 opening balance less the seeded 300 voucher and the new 500, so 200.
        assertEquals(1000 - 300 - 500, Figures.customerDue(server.store, "5"), 0);
    }

    @Test
    public void debitVoucherNamesTheExpenseTypeAndSupplierPayLowersTheSuppliersDue() {
        View form = openForm();
        save(form, R.id.rb_debitVoucher, R.id.act_expensetype, "70");
        assertEquals("Voucher Add Successful", ShadowToast.getTextOfLatestToast());
        // The Rent entry that was picked has ct_id 2, which is stored as the voucher's costType.
        assertEquals("2", server.store.find("voucher", "vuid", "4").get("costType"));
        // A one-day range of today sums to 70 only if the new voucher is dated today and the
        // seeded debit voucher, with its fixed date, falls outside it.
        assertEquals(70, Figures.vouchers(server.store, "1", Figures.DEBIT, Store.today(), Store.today()), 0);

        ShadowToast.reset();
        save(form, R.id.rb_supplierPay, R.id.act_suplier, "250");
        assertEquals("Voucher Add Successful", ShadowToast.getTextOfLatestToast());
        // The same form is reused, so this save gets the next vuid, 5, and the supplier-pay prefix
        // SP-.
        assertEquals("SP-0005", server.store.find("voucher", "vuid", "5").get("invoice"));
        // The 250 paid is taken off supplier 7's opening 800, leaving 550.
        assertEquals(800 - 250, Figures.supplierDue(server.store, "7"), 0);
    }

    @Test
    public void formRefusesWhatItCannotSendAndARefusedOrFailedSaveShowsFailure() {
        View form = openForm();
        // 12.5 is refused at the add button with a field error, before any save.
        type(form, R.id.tiet_addamount, "12.5");
        form.findViewById(R.id.addPartiBtn).performClick();
        assertEquals("Enter a whole amount", String.valueOf(((TextView) form.findViewById(R.id.tiet_addamount)).getError()));
        type(form, R.id.tiet_addamount, "0");
        form.findViewById(R.id.addPartiBtn).performClick();
        // With no voucher type checked, save stops at the type check and shows a toast.
        form.findViewById(R.id.vautemSavebtn).performClick();
        assertEquals("Select a voucher type", ShadowToast.getTextOfLatestToast());

        // A name typed over the tapped customer names no customer.
        form.findViewById(R.id.rb_creditVoucher).performClick();
        AutoCompleteTextView customer = form.findViewById(R.id.act_customer);
        customer.getOnItemClickListener().onItemClick(null, null, 0, 0);
        type(form, R.id.act_customer, "Rahim");
        form.findViewById(R.id.vautemSavebtn).performClick();
        assertEquals("Select a customer", ShadowToast.getTextOfLatestToast());

        // A customer is picked but no amounts are given here, and the save is expected to fail.
        save(form, R.id.rb_creditVoucher, R.id.act_customer);
        assertEquals("Failed!!", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // With the server stopped the request cannot get through, and the app must still show
        // Failed!!.
        server.stop();
        save(form, R.id.rb_creditVoucher, R.id.act_customer, "100");
        assertEquals("Failed!!", ShadowToast.getTextOfLatestToast());
        // Only the three seeded vouchers remain, so neither the refused save nor the failed ones
        // wrote a row.
        assertEquals(3, server.store.table("voucher").size());
    }

    @Test
    public void listThatFailedToLoadTakesASearch() {
        seed();
        MainActivity main = openMain();
        // A session the server no longer knows: the list request is refused.
        new SessionM(main).saveSessaion(Store.USER_ID, "Demo Owner", Store.USER_MOBILE, Store.COMPANY_ID, "Demo Shop", Store.USER_EMAIL, "expired");
        main.findViewById(R.id.btn_vaucher).performClick();
        idleUntil(() -> "No Data".equals(ShadowToast.getTextOfLatestToast()));
        View list = current(main).requireView();
        // Searching a list that never loaded must leave the list in place and visible.
        type(list, R.id.search_vaucher, "credit");
        assertEquals(View.VISIBLE, list.findViewById(R.id.recy_vaulistshow).getVisibility());
    }

    @Test
    public void voucherShowsPartyParticularsAndTotalAndSharesAsImage() throws Exception {
        seed();
        MainActivity main = openMain();
        // Row 1 is DV-0002; its edit button opens the voucher in a new activity.
        openList(main).getChildAt(1).findViewById(R.id.vaucheRitem_invoicEdtBtn).performClick();
        Activity view = next(main);
        assertTrue(view instanceof VaucherView);
        View v = view.getWindow().getDecorView();
        RecyclerView lines = v.findViewById(R.id.vinvoicerecler);
        // The view shows one row per particular, and voucher 2 has only March rent.
        idleUntil(() -> lines.getChildCount() == 1);
        assertEquals("Demo Shop", text(v, R.id.cmpnyName));
        assertEquals("DV-0002", text(v, R.id.vvaucharNo));
        assertEquals("Debit Voucher", text(v, R.id.tv_voutype));
        // The stored 2026-03-05 is shown day first, as 05-03-2026.
        assertEquals("05-03-2026", text(v, R.id.vinvdate));
        assertEquals("Demo Owner", text(v, R.id.vname));
        // For this debit voucher the address line holds the expense type name, joined from
        // costType 2.
        assertEquals("Rent", text(v, R.id.vadd));
        assertEquals("50", text(v, R.id.vautotalInvoice));
        assertEquals("March rent", text(lines.getChildAt(0), R.id.vauinvitemName));

        // Print draws on android.graphics.pdf.PdfDocument, which is native and has no Robolectric shadow: not run here.
        v.findViewById(R.id.vaushareImg).performClick();
        // Sharing starts a chooser and writes the image, named with the voucher's vuid 2, under
        // the app's external files folder.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(view).getNextStartedActivity().getAction());
        assertTrue(new File(view.getExternalFilesDir(null), "Sunshine_voucher_2.jpg").length() > 0);
    }
}
