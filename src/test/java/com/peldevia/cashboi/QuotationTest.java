/*
 * Robolectric tests of the quotation screens, opened from the main screen's quotation button.
 * seedQuotations writes two customers, one product and quotations for companies 1 and 2, so the
 * list is expected to hold only the two company-1 quotations. The new-quotation test fills the add
 * form twice through the local pick, which taps a product and confirms a quantity in its popup,
 * and then checks what reaches the Store. The view test reads one quotation and triggers print and
 * image share.
 */
package com.peldevia.cashboi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldevia.cashboi.ui.home.quotation.QuoatView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.Map;

import stubserver.Store;

/** Quotations: the list with its search, a new quotation, and one quotation with print and share. */
public class QuotationTest extends ShopTest {

    private void seedQuotations() {
        Store st = server.store;
        st.add("customer", Store.row("customerID", "5", "compid", "1", "customerName", "Rahim Traders", "mobile", "0171", "address", "Dhaka"));
        st.add("customer", Store.row("customerID", "6", "compid", "1", "customerName", "Karim Store", "mobile", "0172", "address", "Khulna"));
        st.add("product", Store.row("productID", "3", "compid", "1", "productName", "Rice", "sprice", "60"));
        // Quotation 1 is 2 Rice at 60, totalling 120, with a matching line. Quotation 2 has no
        // lines. Quotation 3 belongs to company 2 and to customer 9, who is not seeded.
        st.add("quotation", Store.row("qutid", "1", "compid", "1", "quotationNo", "QT-0001", "customerID", "5",
                "quotationDate", "2026-03-04", "totalQuantity", "2", "totalPrice", "120"));
        st.add("quotation_item", Store.row("qutid", "1", "compid", "1", "productID", "3", "quantity", "2", "unitPrice", "60", "subTotal", "120"));
        st.add("quotation", Store.row("qutid", "2", "compid", "1", "quotationNo", "QT-0002", "customerID", "6",
                "quotationDate", "2026-03-05", "totalQuantity", "1", "totalPrice", "60"));
        st.add("quotation", Store.row("qutid", "3", "compid", "2", "customerID", "9", "quotationDate", "2026-03-05"));
    }

    private View openList(MainActivity main) {
        main.findViewById(R.id.btn_quat).performClick();
        // The main looper is run so that the click's fragment transaction completes before current
        // is read.
        idleMain();
        View list = current(main).requireView();
        RecyclerView rv = list.findViewById(R.id.recy_quotlistshow);
        // Rows are polled because the quotations reach the list only after the fragment shows.
        idleUntil(() -> rv.getAdapter() != null && rv.getChildCount() > 0);
        return list;
    }

    @Test
    public void listShowsTheCompanysQuotationsAndSearchesByCustomer() {
        seedQuotations();
        View list = openList(openMain());
        RecyclerView rv = list.findViewById(R.id.recy_quotlistshow);
        // Two items, not three: the company-2 quotation is left out.
        assertEquals(2, rv.getAdapter().getItemCount());
        View row = rv.getChildAt(0);
        assertEquals("Rahim Traders", text(row, R.id.quotCustShowId));
        assertEquals("04-03-2026", text(row, R.id.quotDateShowId));
        assertEquals("2", text(row, R.id.quotQtyShowId));
        assertEquals("120", text(row, R.id.quotPriceShowId));

        // The search matches customer names ignoring case, so karim keeps Karim Store.
        type(list, R.id.search_quotlist, "karim");
        idleUntil(() -> rv.getChildCount() == 1);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("Karim Store", text(rv.getChildAt(0), R.id.quotCustShowId));
    }

    @Test
    public void newQuotationSendsEveryPickedProductAndShowsTheReplyThenTheNextStartsEmpty() {
        seedQuotations();
        server.store.add("product", Store.row("productID", "4", "compid", "1", "productName", "Oil", "sprice", "150"));
        MainActivity main = openMain();
        openList(main).findViewById(R.id.openAddQuotation).performClick();
        idleMain();
        View add = current(main).requireView();
        AutoCompleteTextView cust = add.findViewById(R.id.act_quser), prod = add.findViewById(R.id.act_qproduct);
        idleUntil(() -> cust.getAdapter() != null && prod.getAdapter() != null);
        // Rice, 2 at 60, gives 120 and Oil, 3 at 150, gives 450, so the subtotal is 570.
        pick(prod, 0, "2");
        pick(prod, 1, "3");
        assertEquals("570", text(add, R.id.qtotalsubtotal));
        // No customer, then a name typed over the tapped one: the save is refused.
        add.findViewById(R.id.saveqInvoice).performClick();
        assertEquals("Select a customer", ShadowToast.getTextOfLatestToast());
        // Resetting the toasts makes the next check see a new refusal, not the one just shown.
        ShadowToast.reset();
        cust.getOnItemClickListener().onItemClick(null, null, 0, 0);
        // Typing over a tapped customer counts as no choice, so the save below is refused again.
        type(add, R.id.act_quser, "Karim");
        idleUntil(() -> cust.getAdapter().getCount() == 1);
        add.findViewById(R.id.saveqInvoice).performClick();
        assertEquals("Select a customer", ShadowToast.getTextOfLatestToast());
        cust.getOnItemClickListener().onItemClick(null, null, 0, 0); // Karim Store, the one suggestion left
        type(add, R.id.tiet_qnote, "Valid for a week");
        add.findViewById(R.id.saveqInvoice).performClick();

        idleUntil(() -> "Quotation saved".equals(ShadowToast.getTextOfLatestToast()));
        // qutid 4 follows the three seeded quotations. Customer 6 is Karim Store, the total is 570
        // and the quantity is 2 plus 3.
        Map<String, Object> q = server.store.find("quotation", "qutid", "4");
        assertEquals("6", q.get("customerID"));
        assertEquals("570", q.get("totalPrice"));
        assertEquals("5", q.get("totalQuantity"));
        assertEquals("Valid for a week", q.get("note"));
        List<Map<String, Object>> lines = server.store.where("quotation_item", r -> "4".equals(r.get("qutid")));
        assertEquals(2, lines.size());
        // Lines are stored in the order they were added, each with its own subtotal.
        assertEquals("120", lines.get(0).get("subTotal"));
        assertEquals("450", lines.get(1).get("subTotal"));

        // The next quotation: two lines at a price with a fraction, once the emptied price is refused.
        assertEquals("0", text(add, R.id.qtotalsubtotal));
        RecyclerView items = add.findViewById(R.id.rv_aqitem);
        // A successful save empties the form: subtotal 0 and no item rows.
        idleUntil(() -> items.getChildCount() == 0);
        prod.getOnItemClickListener().onItemClick(null, null, 0, 0);
        // The loop below keeps using this popup's view, so each product tap is expected to show
        // the same dialog again.
        View popup = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        type(popup, R.id.aquPrice, "");
        type(popup, R.id.aquQty, "1");
        popup.findViewById(R.id.aqbtn).performClick();
        // An empty price is refused with an error, and no line is added.
        assertEquals("Enter Price", String.valueOf(((android.widget.TextView) popup.findViewById(R.id.aquPrice)).getError()));
        for (int i = 0; i < 2; i++) {
            prod.getOnItemClickListener().onItemClick(null, null, 0, 0);
            type(popup, R.id.aquPrice, "12.5");
            type(popup, R.id.aquQty, "1");
            popup.findViewById(R.id.aqbtn).performClick();
        }
        // Two lines at 12.5 each give 25, shown without a fraction.
        assertEquals("25", text(add, R.id.qtotalsubtotal));
        add.findViewById(R.id.saveqInvoice).performClick();
        idleUntil(() -> server.store.find("quotation", "qutid", "5") != null);
        assertEquals("25", server.store.find("quotation", "qutid", "5").get("totalPrice"));
        assertEquals(2, server.store.where("quotation_item", r -> "5".equals(r.get("qutid"))).size());
    }

    /** Picks a product, checks the popup shows its sale price, and adds it with a quantity. */
    private void pick(AutoCompleteTextView prod, int position, String qty) {
        prod.getOnItemClickListener().onItemClick(null, null, position, position);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        String price = String.valueOf(((android.widget.TextView) popup.findViewById(R.id.aquPrice)).getText());
        // Position 0 is Rice at 60 and position 1 is Oil at 150; the popup must prefill each
        // product's sale price.
        assertEquals(position == 0 ? "60" : "150", price);
        // Only the quantity is typed, so the prefilled price is the one used.
        type(popup.findViewById(android.R.id.content), R.id.aquQty, qty);
        popup.findViewById(R.id.aqbtn).performClick();
    }

    @Test
    public void quotationShowsCompanyCustomerLinesAndTotalAndSharesAsImage() throws Exception {
        seedQuotations();
        MainActivity main = openMain();
        RecyclerView rv = openList(main).findViewById(R.id.recy_quotlistshow);
        rv.getChildAt(0).findViewById(R.id.quotViewShowId).performClick();
        Activity view = next(main);
        assertTrue(view instanceof QuoatView);
        View v = view.getWindow().getDecorView();
        // The total is polled because the quotation view fills its fields after loading.
        idleUntil(() -> !text(v, R.id.qtotalInvoice).isEmpty());
        assertEquals("Demo Shop", text(v, R.id.qcmpnyName));
        // The line under the company name shows the shop's email.
        assertEquals("shop@demo.shop", text(v, R.id.qcmpnyAdd));
        assertEquals("QT-0001", text(v, R.id.qinvnmbr));
        assertEquals("04-03-2026", text(v, R.id.qinvdate));
        assertEquals("Rahim Traders", text(v, R.id.qcustname));
        assertEquals("Dhaka", text(v, R.id.qcustadd));
        assertEquals("120", text(v, R.id.qtotalInvoice));
        RecyclerView lines = v.findViewById(R.id.qinvoicerecler);
        idleUntil(() -> lines.getChildCount() == 1);
        assertEquals("Rice", text(lines.getChildAt(0), R.id.invitemName));
        assertEquals("2", text(lines.getChildAt(0), R.id.invqnt));

        v.findViewById(R.id.printButtonID).performClick();
        // After print, the latest dialog must not be showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        v.findViewById(R.id.qshareBtn).performClick();
        Intent share = shadowOf(view).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // Sharing starts a chooser and writes the image as 1.jpg in the external cache directory,
        // which must be non-empty.
        assertTrue(new File(view.getExternalCacheDir(), "1.jpg").length() > 0);
    }

    static void idleMain() {
        // Runs the tasks already queued on the main looper, such as a pending fragment
        // transaction, before the caller reads the screen.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
