/*
 * Robolectric tests that drive the product screens against a stub server. Each test writes rows
 * into the server's Store before a screen opens, then reads back what the views show and what the
 * Store holds. The static helpers rows and pick are package-visible: rows forces a layout of a
 * RecyclerView and collects one text per live row, and pick chooses a dropdown entry by typing and
 * completing. Most tests call seed first, so the prices and stock figures asserted below come from
 * its two company-1 products. The company-2 product is never expected on screen.
 */
package com.peldevia.cashboi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.AutoCompleteTextView;

import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevia.cashboi.database_setup.viewmodel.ProductListVM;
import com.peldevia.cashboi.database_setup.viewmodel.ServiceListVM;
import com.peldevia.cashboi.ui.custsupstuff.NewProductActivity;
import com.peldevia.cashboi.ui.home.product.EditProductActivity;
import com.peldevia.cashboi.ui.home.product.EditProductFragment;
import com.peldevia.cashboi.ui.home.product.ProductListFragment;
import com.peldevia.cashboi.ui.home.product.ProductViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;

import stubserver.Store;

/** Products and stock: the item list, the stock list, adding a product, the product view and edit screens. */
public class ProductTest extends ShopTest {

    /** The texts of one view id in the rows of a list, as shown. */
    static List<String> rows(View root, int listId, int textId) {
        RecyclerView rv = root.findViewById(listId);
        // The list is measured and laid out at a fixed 480 by 4000 pixels so that its adapter's
        // rows are bound to child views when this is called. Rows that would fall below 4000
        // pixels would not be children and would not be counted.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            // Rows still animating out after a search or filter remain children with isItemRemoved
            // set. Skipping them limits the result to the rows the adapter holds now.
            if (!((RecyclerView.LayoutParams) row.getLayoutParams()).isItemRemoved()) out.add(text(row, textId));
        }
        return out;
    }

    /** Whether the item list has the categories and units its add sheet offers (fetched beside the products). */
    private static boolean sheetListsLoaded(Fragment list) {
        // Reads the fragment's private fields by name through reflection, and either one still
        // null counts as not loaded. A renamed field makes getDeclaredField throw, which surfaces
        // as an AssertionError rather than a false.
        try {
            for (String name : new String[] {"categoryList", "UnitList"}) {
                Field f = list.getClass().getDeclaredField(name);
                f.setAccessible(true);
                if (f.get(list) == null) return false;
            }
            return true;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Picks an entry of a dropdown as the user does: types its first letters and taps it in the list. */
    static void pick(View root, int id, String entry) {
        AutoCompleteTextView actv = root.findViewById(id);
        // Only the first two characters are typed, so entry needs at least two characters or
        // substring throws; for Snacks the field holds Sn.
        String typed = entry.substring(0, 2);
        actv.setText(typed);
        // The wait lasts until the adapter has been filtered to items that all start with the
        // typed prefix. An earlier, unfiltered list would give wrong positions to the loop below.
        idleUntil(() -> actv.getAdapter() != null && actv.getAdapter().getCount() > 0 && IntStream.range(0,
                actv.getAdapter().getCount()).allMatch(i -> actv.getAdapter().getItem(i).toString().startsWith(typed)));
        actv.showDropDown();
        idleUntil(actv::isPopupShowing);
        // Selects the matching position; if the entry occurs more than once, the last match wins.
        // performCompletion then commits the selected item into the field, and the assertion
        // checks the field now holds the whole entry.
        for (int i = 0; i < actv.getAdapter().getCount(); i++) {
            if (String.valueOf(actv.getAdapter().getItem(i)).equals(entry)) actv.setListSelection(i);
        }
        actv.performCompletion();
        assertEquals(entry, actv.getText().toString());
    }

    /**
     * Cola and Chips are written with categoryID 1 and 2, which the tests expect to be Drinks and
     * Snacks: the item view shows Chips under Snacks. The third product has compid 2 and must stay
     * out of every company-1 list.
     */
    private void seed() {
        Store st = server.store;
        st.add("category", Store.row("categoryID", st.nextId("category"), "compid", "1", "categoryName", "Drinks"));
        st.add("category", Store.row("categoryID", st.nextId("category"), "compid", "1", "categoryName", "Snacks"));
        st.add("product", Store.row("productID", st.nextId("product"), "compid", "1", "productName", "Cola",
                "productcode", "P0001", "categoryID", "1", "pprice", "30", "sprice", "40", "openingStock", 10));
        st.add("product", Store.row("productID", st.nextId("product"), "compid", "1", "productName", "Chips",
                "productcode", "P0002", "categoryID", "2", "pprice", "15", "sprice", "20", "openingStock", 5));
        st.add("product", Store.row("productID", st.nextId("product"), "compid", "2", "productName", "Other shop",
                "categoryID", "1", "openingStock", 1));
    }

    @Test
    public void itemListShowsProductsSearchesByNameAndFiltersByCategory() {
        seed();
        MainActivity main = openMain();
        View v = navigate(main, R.id.navigation_product);
        // Both conditions are awaited because the product rows and the sheet's category and unit
        // lists come from separate replies.
        idleUntil(() -> rows(v, R.id.recy_productlistshow, R.id.tv_itemname).size() == 2 && sheetListsLoaded(current(main)));
        assertEquals(List.of("Cola", "Chips"), rows(v, R.id.recy_productlistshow, R.id.tv_itemname));
        // The list shows sprice with a Tk suffix: 40 for Cola and 20 for Chips. pprice does not
        // appear here.
        assertEquals(List.of("40Tk", "20Tk"), rows(v, R.id.recy_productlistshow, R.id.tv_price));

        // The search ignores case, so chi keeps Chips. Clearing it restores both rows, so the
        // category filter below is tested on its own.
        type(v, R.id.search_prod, "chi");
        assertEquals(List.of("Chips"), rows(v, R.id.recy_productlistshow, R.id.tv_itemname));
        type(v, R.id.search_prod, "");

        // Filtering on Snacks, categoryID 2, leaves only Chips.
        pick(v, R.id.etCategory, "Snacks");
        assertEquals(List.of("Chips"), rows(v, R.id.recy_productlistshow, R.id.tv_itemname));
        // a tap on the filtered list's only row shows that product
        ((RecyclerView) v.findViewById(R.id.recy_productlistshow)).getChildAt(0).findViewById(R.id.item).performClick();
        // The item view shows pprice and sprice as bare numbers, 15 and 20, and names the category
        // resolved from categoryID 2.
        View shown = next(main).getWindow().getDecorView();
        assertEquals(List.of("Chips", "15", "20", "Snacks"), List.of(text(shown, R.id.show_product_name),
                text(shown, R.id.show_product_pprice), text(shown, R.id.show_product_sprice), text(shown, R.id.show_product_category)));
        // The All entry lifts the filter and brings back both rows in their first order.
        pick(v, R.id.etCategory, "All");
        assertEquals(List.of("Cola", "Chips"), rows(v, R.id.recy_productlistshow, R.id.tv_itemname));
    }

    @Test
    public void dropdownsOpenedBeforeTheirListsArriveAreEmptyUntilThen() {
        seed();
        MainActivity main = openMain();
        // resumed, with no reply handled yet
        ProductListFragment list = new ProductListFragment();
        // commitNow attaches and resumes the fragment synchronously, so the dropdowns below are
        // opened before the looper has run.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        AutoCompleteTextView category = list.requireView().findViewById(R.id.etCategory);
        category.showDropDown();
        list.requireView().findViewById(R.id.add_product).performClick();
        View sheet = ShadowDialog.getLatestDialog().findViewById(R.id.add_productSave).getRootView();
        // The sheet's category and unit dropdowns, opened while their lists are still missing,
        // must show empty adapters rather than fail.
        for (int id : new int[] {R.id.add_productact_category, R.id.add_productact_unit}) {
            AutoCompleteTextView dropdown = sheet.findViewById(id);
            dropdown.showDropDown();
            assertEquals(0, dropdown.getAdapter().getCount());
        }
        // Once the replies are handled the filter holds three entries: the two seeded categories
        // plus the All entry used in the first test.
        idleUntil(() -> category.getAdapter().getCount() == 3);
    }

    @Test
    public void stockListShowsCodePricesAndStockComputedFromPurchasesAndSales() {
        seed();
        server.store.add("purchase_item", Store.row("purchaseID", "1", "compid", "1", "productID", "1", "quantity", "5"));
        server.store.add("sale_item", Store.row("saleID", "1", "compid", "1", "productID", "1", "quantity", "3"));
        MainActivity main = openMain();
        // btn_product on the main screen opens the stock list, whose header reads Stock List, not
        // the item list.
        main.findViewById(R.id.btn_product).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View v = current(main).requireView();
        assertEquals("Stock List", text(v, R.id.head));
        idleUntil(() -> rows(v, R.id.rv_stocklist, R.id.productNameShowId).size() == 2);
        assertEquals(List.of("P0001", "P0002"), rows(v, R.id.rv_stocklist, R.id.productCode));
        assertEquals(List.of("30", "15"), rows(v, R.id.rv_stocklist, R.id.productBuyShowId));
        assertEquals(List.of("40", "20"), rows(v, R.id.rv_stocklist, R.id.productSellShowId));
        // Stock is derived, not stored. Cola has openingStock 10, plus the purchased 5, minus the
        // sold 3, giving 12. Chips has no movements and stays at 5.
        assertEquals(List.of("12", "5"), rows(v, R.id.rv_stocklist, R.id.productStockUnitShowId));
        type(v, R.id.search_stock, "col");
        assertEquals(List.of("Cola"), rows(v, R.id.rv_stocklist, R.id.productNameShowId));
    }

    @Test
    public void productAddedFromTheItemListSheetShowsInItemAndStockLists() {
        seed();
        // seed writes no units, so one is added for the sheet's unit dropdown to offer.
        server.store.add("unit", Store.row("id", server.store.nextId("unit"), "compid", "1", "unitName", "Piece"));
        MainActivity main = openMain();
        View v = navigate(main, R.id.navigation_product);
        idleUntil(() -> rows(v, R.id.recy_productlistshow, R.id.tv_itemname).size() == 2 && sheetListsLoaded(current(main)));
        v.findViewById(R.id.add_product).performClick();
        // getRootView climbs from the dialog's save button to the whole sheet, so every field can
        // then be found by id.
        View sheet = ShadowDialog.getLatestDialog().findViewById(R.id.add_productSave).getRootView();
        type(sheet, R.id.add_productName, "Juice");
        pick(sheet, R.id.add_productact_category, "Drinks");
        pick(sheet, R.id.add_productact_unit, "Piece");
        type(sheet, R.id.add_productPP, "50");
        type(sheet, R.id.add_productSP, "65");
        type(sheet, R.id.add_productStock, "7");
        sheet.findViewById(R.id.add_productSave).performClick();
        idleUntil(() -> rows(v, R.id.recy_productlistshow, R.id.tv_itemname).size() == 3);
        assertEquals(List.of("Cola", "Chips", "Juice"), rows(v, R.id.recy_productlistshow, R.id.tv_itemname));
        Map<String, Object> p = server.store.find("product", "productName", "Juice");
        // The stored row links the product to company 1, Drinks (categoryID 1) and the first unit.
        // Prices stay text, while openingStock prints as 7.0, so the number is not stored as the
        // typed string.
        assertEquals(List.of("1", "1", "1", "50", "65", "7.0"), List.of(p.get("compid"), p.get("categoryID"),
                p.get("unit"), p.get("pprice"), p.get("sprice"), String.valueOf(p.get("openingStock"))));

        // The new product has no purchases or sales, so the stock list shows the 7 entered, as its
        // third row after Cola and Chips.
        View stock = navigate(main, R.id.navigation_stock);
        idleUntil(() -> rows(stock, R.id.rv_stocklist, R.id.productNameShowId).size() == 3);
        assertEquals("7", rows(stock, R.id.rv_stocklist, R.id.productStockUnitShowId).get(2));
    }

    @Test
    public void addingAProductWithNoServerReportsItNotAddedAndKeepsTheList() {
        seed();
        // The view models are built directly on the application, with no screen, so only their
        // LiveData values are checked.
        ProductListVM products = new ProductListVM(RuntimeEnvironment.getApplication());
        ServiceListVM services = new ServiceListVM(RuntimeEnvironment.getApplication());
        products.AllProductApiCall(server.store.login(Store.USER_ID), Store.COMPANY_ID);
        idleUntil(() -> products.getAllProductlistObserver().getValue() != null);
        // Stopping the server after the list has loaded makes both add calls fail; they are sent
        // with an empty token and an empty body.
        server.stop();
        products.AddProductApiCall("", new HashMap<>());
        services.AddServiceApiCall("", new HashMap<>());
        idleUntil(() -> products.addprodObserver().getValue() != null && services.addprodObserver().getValue() != null);
        // Both view models report a failed add as prodnotadd. The loaded list keeps its two
        // company-1 products instead of being cleared.
        assertEquals(List.of("prodnotadd", "prodnotadd"), List.of(products.addprodObserver().getValue(), services.addprodObserver().getValue()));
        assertEquals(2, products.getAllProductlistObserver().getValue().size());
    }

    @Test
    public void newProductScreenQuickAddsACategoryAndSavesTheProduct() {
        seed();
        server.store.add("unit", Store.row("id", server.store.nextId("unit"), "compid", "1", "unitName", "Kg"));
        // The screen is built on its own, outside MainActivity, so the seeded user is logged in
        // first.
        loginAsSeededUser();
        Activity a = Robolectric.buildActivity(NewProductActivity.class).setup().visible().get();
        View v = a.getWindow().getDecorView();
        a.findViewById(R.id.addnewcatBtn).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        TextView name = popup.findViewById(R.id.add_newcatName);
        popup.findViewById(R.id.add_newcatSave).performClick();
        // Saving an empty name sets an error on the field and keeps the popup open; only a named
        // category closes it.
        assertEquals("Enter Category", String.valueOf(name.getError()));
        assertTrue(popup.isShowing());
        name.setText("Toys");
        popup.findViewById(R.id.add_newcatSave).performClick();
        assertFalse(popup.isShowing());
        AutoCompleteTextView category = a.findViewById(R.id.gadd_productact_category);
        // Three entries are awaited: Drinks, Snacks and the new Toys, which must be listed before
        // it can be picked.
        idleUntil(() -> category.getAdapter() != null && category.getAdapter().getCount() == 3);

        type(v, R.id.gadd_productName, "Ball");
        pick(v, R.id.gadd_productact_category, "Toys");
        pick(v, R.id.gadd_productact_unit, "Kg");
        type(v, R.id.gadd_productPP, "100");
        type(v, R.id.gadd_productSP, "150");
        type(v, R.id.gadd_productStock, "4");
        a.findViewById(R.id.gadd_productSave).performClick();
        // Saving finishes the screen at once, while the product reaches the store only later, so
        // the store is polled for Ball.
        assertTrue(a.isFinishing());
        idleUntil(() -> server.store.find("product", "productName", "Ball") != null);
        Map<String, Object> p = server.store.find("product", "productName", "Ball");
        // The product carries whatever categoryID the store assigned to Toys, which ties the
        // quick-added category to the saved product.
        assertEquals(server.store.find("category", "categoryName", "Toys").get("categoryID"), p.get("categoryID"));
        assertEquals("150", p.get("sprice"));
    }

    @Test
    public void productViewAndEditScreensShowTheProductOfTheirExtras() {
        // One intent carries the product as string extras. setClass retargets it for each screen,
        // so both activities read the same values.
        Intent i = new Intent().putExtra("id", "3").putExtra("name", "Cola").putExtra("pprice", "30")
                .putExtra("sprice", "40").putExtra("stock", "12").putExtra("details", "Can 250 ml")
                .putExtra("category", "Drinks").putExtra("unit", "Piece");
        Activity view = Robolectric.buildActivity(ProductViewActivity.class, i.setClass(RuntimeEnvironment.getApplication(),
                ProductViewActivity.class)).setup().visible().get();
        View root = view.getWindow().getDecorView();
        assertEquals(List.of("Cola", "30", "40", "Can 250 ml", "Drinks", "Piece"), List.of(text(root, R.id.show_product_name),
                text(root, R.id.show_product_pprice), text(root, R.id.show_product_sprice), text(root, R.id.show_product_details),
                text(root, R.id.show_product_category), text(root, R.id.show_product_unit)));

        AppCompatActivity edit = Robolectric.buildActivity(EditProductActivity.class, i.setClass(RuntimeEnvironment.getApplication(),
                EditProductActivity.class)).setup().visible().get();
        root = edit.getWindow().getDecorView();
        // The edit activity shows name, prices and stock. The edit fragment placed over it shows
        // details, category and unit.
        assertEquals(List.of("Cola", "30", "40", "12"), List.of(text(root, R.id.et_product_name),
                text(root, R.id.et_product_pprice), text(root, R.id.et_product_sprice), text(root, R.id.et_product_stock)));

        EditProductFragment f = new EditProductFragment();
        // replace on android.R.id.content puts the fragment over the activity's layout. No
        // arguments are given, so the fragment must find the extras through its host.
        edit.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, f).commitNow();
        View fv = f.requireView();
        assertEquals(List.of("Cola", "Can 250 ml", "Drinks", "Piece"), List.of(text(fv, R.id.et_product_name),
                text(fv, R.id.et_product_details), text(fv, R.id.et_act_category), text(fv, R.id.et_act_unit)));
    }
}
