/*
 * Robolectric tests of the purchase screens: the list opened from the main screen, the add sheet
 * with its price and quantity popup, and the invoice view with PDF print and image share. seed
 * runs before every test and writes two company-1 suppliers and one product, Rice, with opening
 * stock 5. seedPurchase adds a saved purchase for the tests that need one. The local pick calls a
 * dropdown's item click listener directly, and rows waits until the list has bound an exact number
 * of rows. Stock and supplier due are checked through Figures computed over the Store.
 */
package com.peldevia.cashboi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldevia.cashboi.ui.home.purchase.PurchaseView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import stubserver.Figures;
import stubserver.Store;

/** Purchases: the list and its search, recording a purchase in the sheet, and the invoice with PDF and image. */
public class PurchaseTest extends ShopTest {

    /**
     * The server's store, set in seed before each test and used by the helpers and tests.
     */
    private Store st;

    /** The host has no PDF library: a document that opens and writes a bare header, so the print path can run. */
    @Implements(PdfDocument.class)
    public static class PdfNative {
        /**
         * A non-zero handle is returned so that PdfDocument treats the document, and each page
         * below, as open.
         */
        @Implementation
        protected long nativeCreateDocument() {
            return 1;
        }

        @Implementation
        protected static long nativeStartPage(long doc, int w, int h, int l, int t, int r, int b) {
            return 1;
        }

        @Implementation
        protected void nativeWriteTo(long doc, OutputStream out, byte[] chunk) throws IOException {
            // Only a header is written, which is enough for the saved PDF to be non-empty as the
            // print test requires.
            out.write("%PDF-1.4\n".getBytes());
        }
    }

    @Before
    public void seed() {
        st = server.store;
        // Supplier 1 starts with a balance of 50, to which a recorded purchase's unpaid part is
        // added; supplier 2 starts at 0.
        st.add("supplier", Store.row("supplierID", "1", "compid", "1", "supplierName", "Karim Traders",
                "mobile", "01711111111", "address", "Dock 4", "balance", "50"));
        st.add("supplier", Store.row("supplierID", "2", "compid", "1", "supplierName", "Rahim Foods", "balance", "0"));
        st.add("product", Store.row("productID", "1", "compid", "1", "productName", "Rice", "productcode", "R1",
                "categoryID", "1", "pprice", "40", "sprice", "60", "openingStock", "5"));
    }

    private View purchaseList(MainActivity main) {
        main.findViewById(R.id.btn_purchase).performClick();
        // The wait is needed because the purchase fragment and its list appear only after the
        // looper runs the click's transaction.
        idleUntil(() -> main.findViewById(R.id.recy_purchaselistshow) != null);
        return current(main).requireView();
    }

    private static RecyclerView rows(View list, int count) {
        RecyclerView rv = list.findViewById(R.id.recy_purchaselistshow);
        // Both counts must match: the adapter can hold the rows before layout binds them as
        // children, and callers use getChildAt right after.
        idleUntil(() -> rv.getAdapter().getItemCount() == count && rv.getChildCount() == count);
        return rv;
    }

    private static void pick(AutoCompleteTextView field, String name) {
        idleUntil(() -> field.getAdapter() != null);
        ListAdapter a = field.getAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            if (name.equals(String.valueOf(a.getItem(i)))) {
                // The listener is called with the entry's position and with null parent and view,
                // so the screen's handler works from the position alone.
                field.getOnItemClickListener().onItemClick(null, null, i, i);
                return;
            }
        }
        fail("no " + name);
    }

    /** Opens the add sheet, picks the product and returns the sheet; the price/quantity popup is then on show. */
    private Dialog sheetWithProduct(View list) {
        list.findViewById(R.id.add_purchase).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Picking the product opens the price and quantity popup, which becomes the latest dialog
        // after the sheet.
        pick(sheet.findViewById(R.id.act_pproduct), "Rice");
        return sheet;
    }

    private void seedPurchase() {
        // Purchase 7 totals 300 with 120 paid, leaving 180 due; its only line is 6 of Rice at 50.
        st.add("purchase", Store.row("purchaseID", "7", "compid", "1", "challanNo", "PUR-7", "supplier", "2",
                "purchaseDate", "2026-03-05", "totalPrice", "300", "paidAmount", "120", "due", "180", "note", ""));
        st.add("purchase_item", Store.row("purchaseID", "7", "compid", "1", "productID", "1", "quantity", "6",
                "unitPrice", "50", "subTotal", "300"));
    }

    /**
     * The h1000dp qualifier gives a tall screen, so both purchase rows are laid out as children.
     */
    @Test
    @Config(qualifiers = "h1000dp")
    public void listShowsSupplierTotalAndDueAndSearchesBySupplier() {
        seedPurchase();
        st.add("purchase", Store.row("purchaseID", "8", "compid", "1", "supplier", "1",
                "purchaseDate", "2026-03-06", "totalPrice", "500", "paidAmount", "500", "due", "0"));
        // Purchase 9 belongs to company 2, so the list is expected to hold two rows, not three.
        st.add("purchase", Store.row("purchaseID", "9", "compid", "2", "supplier", "1",
                "purchaseDate", "2026-03-06", "totalPrice", "900", "paidAmount", "0", "due", "900"));
        View list = purchaseList(openMain());
        View first = rows(list, 2).getChildAt(0);
        assertEquals("Rahim Foods", text(first, R.id.purchaseSuplierShowId));
        // The stored date 2026-03-05 is shown day first, as 05-03-2026.
        assertEquals("05-03-2026", text(first, R.id.purchaseDateShowId));
        assertEquals("300", text(first, R.id.purchasePriceShowId));
        assertEquals("180", text(first, R.id.purchaseDueShowId));

        // The search ignores case, so karim keeps only purchase 8, which is fully paid.
        type(list, R.id.search_purchaselist, "karim");
        View only = rows(list, 1).getChildAt(0);
        assertEquals("Karim Traders", text(only, R.id.purchaseSuplierShowId));
        assertEquals("0", text(only, R.id.purchaseDueShowId));
    }

    @Test
    public void recordingAPurchaseSavesItRaisesStockAndDueAndOpensIt() {
        MainActivity main = openMain();
        View list = purchaseList(main);
        Dialog sheet = sheetWithProduct(list);
        pick(sheet.findViewById(R.id.act_supname), "Karim Traders");
        Dialog popup = ShadowDialog.getLatestDialog();
        View p = popup.getWindow().getDecorView();
        assertEquals("Rice", text(p, R.id.pName));
        // The popup shows the product's sale price, 60, for reference; the purchase price is typed
        // separately.
        assertEquals("60", text(p, R.id.sellprice));
        type(p, R.id.inputPprice, "40");
        type(p, R.id.inputPurQty, "3");
        p.findViewById(R.id.addpqtybtn).performClick();
        View s = sheet.getWindow().getDecorView();
        // 3 at 40 gives 120. The due starts at 0, and clearing the paid field turns it to 120, so
        // an empty paid amount counts as 0.
        assertEquals("120", text(s, R.id.purchaseItemTotalId));
        assertEquals("0", text(s, R.id.purchaseItemDueId));
        type(s, R.id.addppaidamount, "");
        assertEquals("0", text(s, R.id.purchaseItemPaidId));
        assertEquals("120", text(s, R.id.purchaseItemDueId));
        // Paying 100 of 120 leaves 20 due.
        type(s, R.id.addppaidamount, "100");
        assertEquals("20", text(s, R.id.purchaseItemDueId));
        type(s, R.id.addpNoteId, "first lot");
        s.findViewById(R.id.purchaseItemSavebtn).performClick();

        Activity view = next(main);
        assertEquals("Purchase Added", ShadowToast.getTextOfLatestToast());
        View inv = view.getWindow().getDecorView();
        // The invoice number is polled because the invoice fills after opening; PUR-1 marks the
        // first purchase in the store.
        idleUntil(() -> text(inv, R.id.pinvnmbr).equals("PUR-1"));
        assertEquals("Karim Traders", text(inv, R.id.spName));
        assertEquals("120", text(inv, R.id.psubtotalInvoice));
        assertEquals("100", text(inv, R.id.ptotalpaidInvoice));
        assertEquals("20", text(inv, R.id.pinstantdue));
        // Stock rises from 5 to 8 by the 3 bought. Supplier 1's due rises from its balance of 50
        // to 70 by the 20 left unpaid.
        assertEquals(8.0, Figures.stock(st, "1"), 0);
        assertEquals(70.0, Figures.supplierDue(st, "1"), 0);
        assertEquals("first lot", st.find("purchase", "purchaseID", "1").get("note"));
        // The new purchase is the list's only row, with its 20 due.
        assertEquals("20", text(rows(list, 1).getChildAt(0), R.id.purchaseDueShowId));
    }

    @Test
    @Config(shadows = PdfNative.class)
    public void rowOpensInvoiceThatPrintsToPdfAndSharesAnImage() {
        seedPurchase();
        MainActivity main = openMain();
        rows(purchaseList(main), 1).getChildAt(0).findViewById(R.id.purchaseViewId).performClick();
        Activity view = next(main);
        assertTrue(view instanceof PurchaseView);
        View inv = view.getWindow().getDecorView();
        idleUntil(() -> text(inv, R.id.pinvnmbr).equals("PUR-7"));
        assertEquals("05-03-2026", text(inv, R.id.pinvdate));
        assertEquals("Demo Shop", text(inv, R.id.cmpnyName));
        assertEquals("180", text(inv, R.id.pinstantdue));
        RecyclerView lines = inv.findViewById(R.id.pinvoicerecler);
        idleUntil(() -> lines.getChildCount() == 1);
        assertEquals("Rice", text(lines.getChildAt(0), R.id.invitemName));
        assertEquals("6", text(lines.getChildAt(0), R.id.invqnt));

        inv.findViewById(R.id.printButtonID).performClick();
        Intent pdf = shadowOf(view).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        assertEquals("application/pdf", pdf.getType());
        // The PDF is handed out through the app's provider authority, and the file named after
        // purchase 7 is written to the external files directory.
        assertEquals("com.peldevia.cashboi.provider", pdf.getData().getAuthority());
        assertTrue(new File(view.getExternalFilesDir(null), "Sunshine_purchase_7.pdf").length() > 0);

        inv.findViewById(R.id.pshareImg).performClick();
        Intent chooser = shadowOf(view).getNextStartedActivity();
        // The image share is wrapped in a chooser; the inner ACTION_SEND carries the JPEG as a
        // provider Uri.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.peldevia.cashboi.provider", image.getAuthority());
        assertTrue(new File(view.getExternalFilesDir(null), "Sunshine_purchase_7.jpg").length() > 0);
    }

    @Test
    public void popupNeedsPriceAndQuantityAndServerNeedsASupplier() {
        MainActivity main = openMain();
        Dialog sheet = sheetWithProduct(purchaseList(main));
        Dialog popup = ShadowDialog.getLatestDialog();
        TextView price = popup.findViewById(R.id.inputPprice);
        TextView qty = popup.findViewById(R.id.inputPurQty);
        popup.findViewById(R.id.addpqtybtn).performClick();
        // The popup checks price before quantity and shows one error at a time. It adds nothing
        // while either is missing, so the subtotal stays 0.
        assertEquals("Enter Purchase Price", String.valueOf(price.getError()));
        price.setText("40");
        popup.findViewById(R.id.addpqtybtn).performClick();
        assertEquals("Enter Quantity", String.valueOf(qty.getError()));
        assertEquals("0", text(sheet.getWindow().getDecorView(), R.id.ptotalsubtotal));

        qty.setText("2");
        popup.findViewById(R.id.addpqtybtn).performClick();
        // With price and quantity given but no supplier picked, the save closes the sheet but
        // nothing is stored. No invoice opens, no purchase row exists and stock stays at 5.
        sheet.findViewById(R.id.purchaseItemSavebtn).performClick();
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(st.table("purchase").isEmpty());
        assertEquals(5.0, Figures.stock(st, "1"), 0);
    }
}
