/*
 * Runs the settings screens of the main activity against the stub server and the local Room
 * database, under Robolectric's paused main looper. Each test logs in the seeded user, reaches a
 * settings card with open(), fills the bottom sheet found by sheet(), and waits with idleUntil for
 * server replies to reach the lists. delete() finds a row by its shown name and taps its icon, and
 * home() brings the activity back to the home screen so another card can be opened from there.
 */
package com.peldevia.cashboi;

import static com.peldevia.cashboi.ProductTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.peldevia.cashboi.database_setup.db.RoomDB;
import com.peldevia.cashboi.ui.home.settings.category.CategoryListFragment;
import com.peldevia.cashboi.ui.home.settings.department.DepartmentListFragment;
import com.peldevia.cashboi.ui.home.settings.expensetype.ExpenseFragment;
import com.peldevia.cashboi.ui.home.settings.store.EditStroreFragment;
import com.peldevia.cashboi.ui.home.settings.store.StoreFragment;
import com.peldevia.cashboi.ui.home.settings.unitlist.UnitFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.List;

import stubserver.Store;

/** Settings: the menu, categories, units, departments, expense types and the store. */
public class SettingsTest extends ShopTest {

    /** Back from a settings entry to home. */
    private static void home(MainActivity main) {
        // Two presses because open() goes two screens deep: the first leaves the card's screen and
        // the second leaves the settings screen.
        main.getOnBackPressedDispatcher().onBackPressed();
        main.getOnBackPressedDispatcher().onBackPressed();
        // Idling lets the back navigation finish, so a following open() finds btn_settings on the
        // home screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The settings screen opened from the home tile, then one of its cards. */
    private View open(MainActivity main, int card) {
        main.findViewById(R.id.btn_settings).performClick();
        // Without idling, current() would still return the home fragment and the card would not be
        // found.
        shadowOf(Looper.getMainLooper()).idle();
        current(main).requireView().findViewById(card).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only navigation is idled here, so rows fetched from the server may not be shown yet and
        // callers wait for them.
        return current(main).requireView();
    }

    /** Taps the delete icon of the row that shows the given name, and returns that icon. */
    private static View delete(View root, int listId, String name) {
        RecyclerView rv = root.findViewById(listId);
        // The position in the shown names is used as the child index, so it only matches while
        // every shown row is a laid-out child; with a search active it is the position in the
        // filtered list.
        int i = rows(root, listId, R.id.category_recyName).indexOf(name);
        View icon = rv.getChildAt(i).findViewById(R.id.category_recyDelet);
        icon.performClick();
        // The icon is returned so a caller can tap it a second time.
        return icon;
    }

    private static View sheet(int anyId) {
        // The newest dialog must be on show; asking for an id it lacks makes findViewById return
        // null and the test fails there.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // Returning the root lets type() and findViewById reach every field and button of the
        // sheet, not just the one asked for.
        return d.findViewById(anyId).getRootView();
    }

    @Test
    public void settingsCardsOpenTheirScreens() {
        // One category for the session's company gives the category screen a row to wait for
        // before leaving.
        server.store.add("category", Store.row("categoryID", server.store.nextId("category"), "compid", "1", "categoryName", "Drinks"));
        MainActivity main = openMain();
        // The two arrays are parallel: cards[i] must open screens[i].
        int[] cards = {R.id.btn_store, R.id.btn_category, R.id.btn_unit, R.id.btn_department, R.id.btn_expense};
        Class<?>[] screens = {StoreFragment.class, CategoryListFragment.class, UnitFragment.class,
                DepartmentListFragment.class, ExpenseFragment.class};
        for (int i = 0; i < cards.length; i++) {
            View v = open(main, cards[i]);
            assertEquals(screens[i], current(main).getClass());
            // the one screen that fetches is left once its rows are shown
            if (cards[i] == R.id.btn_category) idleUntil(() -> rows(v, R.id.categoryList, R.id.category_recyName).contains("Drinks"));
            // Going home is needed before the next card, because open() starts from the home tile.
            home(main);
        }
    }

    @Test
    public void categoriesListSearchAddAndDelete() {
        Store st = server.store;
        st.add("category", Store.row("categoryID", st.nextId("category"), "compid", "1", "categoryName", "Drinks", "status", "Active"));
        st.add("category", Store.row("categoryID", st.nextId("category"), "compid", "1", "categoryName", "Snacks", "status", "Active"));
        // A row of another company, which the list must never show: both expected lists hold only
        // Snacks and Drinks.
        st.add("category", Store.row("categoryID", st.nextId("category"), "compid", "2", "categoryName", "Elsewhere"));
        MainActivity main = openMain();
        // typed into the search before the list has arrived; the list then arrives whole
        CategoryListFragment first = new CategoryListFragment();
        // commitNow creates the view at once, so the search can be typed before the server's
        // reply.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, first).commitNow();
        View v = first.requireView();
        type(v, R.id.search_cat, "sn");
        // The expected order is newest first, since Snacks was stored after Drinks.
        idleUntil(() -> rows(v, R.id.categoryList, R.id.category_recyName).equals(List.of("Snacks", "Drinks")));
        // Removing it leaves the navigation host's fragment as the one under test.
        main.getSupportFragmentManager().beginTransaction().remove(first).commitNow();
        // opened again: the rows are not stored twice
        View again = open(main, R.id.btn_category);
        // Two server rows give a size of 2; a second copy of the fetched rows would give 4.
        idleUntil(() -> rows(again, R.id.categoryList, R.id.category_recyName).size() == 2);
        assertEquals(List.of("Snacks", "Drinks"), rows(again, R.id.categoryList, R.id.category_recyName));
        type(again, R.id.search_cat, "dri");
        assertEquals(List.of("Drinks"), rows(again, R.id.categoryList, R.id.category_recyName));
        // Clearing the search shows every row again before new ones are added.
        type(again, R.id.search_cat, "");

        again.findViewById(R.id.addCategory).performClick();
        View sheet = sheet(R.id.addCatNameId);
        type(sheet, R.id.addCatNameId, "Fruit");
        sheet.findViewById(R.id.addCatsaveandNewId).performClick();
        // Save and new empties the name field but keeps the sheet open for the next entry.
        assertEquals("", text(sheet, R.id.addCatNameId));
        idleUntil(() -> rows(again, R.id.categoryList, R.id.category_recyName).size() == 3);
        type(sheet, R.id.addCatNameId, "Bread");
        sheet.findViewById(R.id.addCatOnlysaveId).performClick();
        // Only save closes the sheet, unlike save and new.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        idleUntil(() -> rows(again, R.id.categoryList, R.id.category_recyName).size() == 4);
        // The two added rows come first, newest first, ahead of the two fetched ones.
        assertEquals(List.of("Bread", "Fruit", "Snacks", "Drinks"), rows(again, R.id.categoryList, R.id.category_recyName));

        // deleted while the search shows it, with a double tap: it stays gone once the search is cleared
        type(again, R.id.search_cat, "dri");
        // delete() taps once and the returned icon is tapped again, giving the double tap.
        delete(again, R.id.categoryList, "Drinks").performClick();
        type(again, R.id.search_cat, "");
        idleUntil(() -> rows(again, R.id.categoryList, R.id.category_recyName).equals(List.of("Bread", "Fruit", "Snacks")));
        // The row must also be gone from the server's store, not only from the screen.
        idleUntil(() -> st.find("category", "categoryName", "Drinks") == null);
    }

    @Test
    public void unitsAddListAndDelete() {
        MainActivity main = openMain();
        // No units are seeded, so the list starts without rows.
        View v = open(main, R.id.btn_unit);
        v.findViewById(R.id.add_unit).performClick();
        View sheet = sheet(R.id.addUnitNameId);
        type(sheet, R.id.addUnitNameId, "Dozen");
        type(sheet, R.id.addUnitcodeId, "dz");
        sheet.findViewById(R.id.addUnitOnlysaveId).performClick();
        // Unit rows show their name under the same category_recyName id that rows() reads.
        idleUntil(() -> rows(v, R.id.recy_unitlistshow, R.id.category_recyName).contains("Dozen"));
        assertEquals("Unit Added", ShadowToast.getTextOfLatestToast());
        // The code typed in the sheet is kept on the server under unitCode.
        assertEquals("dz", server.store.find("unit", "unitName", "Dozen").get("unitCode"));

        // the same name again is refused by the server
        sheet.findViewById(R.id.addUnitOnlysaveId).performClick();
        // The refusal is only known from the toast text, so the wait is on that message.
        idleUntil(() -> "Unit not added".equals(ShadowToast.getTextOfLatestToast()));
        // The server still holds one Dozen row after the second save.
        assertEquals(1, server.store.where("unit", r -> "Dozen".equals(r.get("unitName"))).size());

        type(sheet, R.id.addUnitNameId, "Box");
        type(sheet, R.id.addUnitcodeId, "bx");
        sheet.findViewById(R.id.addUnitsaveandNewId).performClick();
        idleUntil(() -> rows(v, R.id.recy_unitlistshow, R.id.category_recyName).contains("Box"));
        assertEquals("bx", server.store.find("unit", "unitName", "Box").get("unitCode"));

        // A single tap here, unlike the category test.
        delete(v, R.id.recy_unitlistshow, "Dozen");
        idleUntil(() -> !rows(v, R.id.recy_unitlistshow, R.id.category_recyName).contains("Dozen"));
    }

    @Test
    public void departmentsAddListAndDeleteInTheLocalTable() {
        MainActivity main = openMain();
        View v = open(main, R.id.btn_department);
        v.findViewById(R.id.add_department).performClick();
        View sheet = sheet(R.id.addDepartmentNameId);
        type(sheet, R.id.addDepartmentNameId, "Office");
        sheet.findViewById(R.id.addDptsaveandNewId).performClick();
        assertEquals("", text(sheet, R.id.addDepartmentNameId));
        // The sheet stays on show after save and new.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        idleUntil(() -> rows(v, R.id.recy_departmentlistshow, R.id.category_recyName).contains("Office"));
        type(sheet, R.id.addDepartmentNameId, "Kitchen");
        sheet.findViewById(R.id.addDptOnlysaveId).performClick();
        // The toast is checked without idling first.
        assertEquals("Dept Added", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // newest first, each with its own id, filed under the session's company
        idleUntil(() -> rows(v, R.id.recy_departmentlistshow, R.id.category_recyName).equals(List.of("Kitchen", "Office")));
        // The set of shown ids has two members, so the two rows have different ids.
        assertEquals(2, new HashSet<>(rows(v, R.id.recy_departmentlistshow, R.id.category_recyId)).size());
        // Reads the department table straight from Room's helper, one row per distinct pair of
        // company and registering user.
        Cursor c = RoomDB.getDatabase(main).getOpenHelper().getReadableDatabase().query("select distinct compid, regby from department_table");
        assertTrue(c.moveToFirst());
        // A count of 1 means every department row has the same pair, and that pair is the
        // session's company and user.
        assertEquals(List.of(Store.COMPANY_ID, Store.USER_ID, 1), List.of(c.getString(0), c.getString(1), c.getCount()));

        delete(v, R.id.recy_departmentlistshow, "Kitchen");
        idleUntil(() -> !rows(v, R.id.recy_departmentlistshow, R.id.category_recyName).contains("Kitchen"));
    }

    @Test
    public void expenseTypesAddListAndDelete() {
        MainActivity main = openMain();
        View v = open(main, R.id.btn_expense);
        v.findViewById(R.id.add_expenseBtn).performClick();
        View sheet = sheet(R.id.addExpNameId);
        type(sheet, R.id.addExpNameId, "Rent");
        sheet.findViewById(R.id.addExpsaveandNewId).performClick();
        assertEquals("", text(sheet, R.id.addExpNameId));
        idleUntil(() -> rows(v, R.id.recy_expenselistshow, R.id.category_recyName).contains("Rent"));
        type(sheet, R.id.addExpNameId, "Power");
        sheet.findViewById(R.id.addExpOnlysaveId).performClick();
        idleUntil(() -> rows(v, R.id.recy_expenselistshow, R.id.category_recyName).contains("Power"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The session's company is stored with the expense type on the server.
        assertEquals("1", server.store.find("expense_type", "costName", "Power").get("compid"));

        delete(v, R.id.recy_expenselistshow, "Rent");
        idleUntil(() -> !rows(v, R.id.recy_expenselistshow, R.id.category_recyName).contains("Rent"));

        // the screen is left before the server's reply: the type is still kept and listed
        v.findViewById(R.id.add_expenseBtn).performClick();
        View next = sheet(R.id.addExpNameId);
        type(next, R.id.addExpNameId, "Water");
        // Save closes the sheet, and the app goes home before the server replies.
        next.findViewById(R.id.addExpOnlysaveId).performClick();
        home(main);
        // Waits for the server to store Water and for the sheet to close, although its screen has
        // been left.
        idleUntil(() -> server.store.find("expense_type", "costName", "Water") != null && !ShadowDialog.getLatestDialog().isShowing());
        View back = open(main, R.id.btn_expense);
        // Reopening the screen fetches the list again, and the new type must be in it.
        idleUntil(() -> rows(back, R.id.recy_expenselistshow, R.id.category_recyName).contains("Water"));
    }

    @Test
    public void storeShowsTheSessionsCompany() {
        MainActivity main = openMain();
        View v = open(main, R.id.btn_store);
        // Company name, phone and email are the values loginAsSeededUser saved in the session.
        assertEquals(List.of("Demo Shop", Store.USER_MOBILE, Store.USER_EMAIL), List.of(text(v, R.id.store_comnameTv),
                text(v, R.id.store_comphnTv), text(v, R.id.store_comemailTv)));
        EditStroreFragment edit = new EditStroreFragment();
        // Added with no container, so it has no place on screen; the check is only that its view
        // was created as a ViewGroup.
        main.getSupportFragmentManager().beginTransaction().add(edit, null).commitNow();
        assertTrue(edit.getView() instanceof ViewGroup);
    }
}
