/*
 * Drives the app's start under Robolectric against the stub server: the splash routes by session,
 * login talks to the server, and the main screen is checked for its drawer, dashboard totals and
 * logout. splash() and logIn() build the activities, and ShopTest.next() waits for each activity
 * that is started and builds it.
 */
package com.peldevia.cashboi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.google.android.material.navigation.NavigationView;
import com.peldevia.cashboi.global.SessionM;
import com.peldevia.cashboi.ui.login_registration.LoginActivity;
import com.peldevia.cashboi.ui.splash.SplashScreen;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

import stubserver.Store;

/** The start: splash, login, the main screen with its drawer, the dashboard and logout. */
public class StartTest extends ShopTest {

    private Activity splash() {
        // next() waits for the activity the splash starts, then builds and shows it.
        return next(Robolectric.buildActivity(SplashScreen.class).setup().get());
    }

    private Activity logIn(String id, String password) {
        // Built visible so that typing into the fields and clicking the button act on a laid-out
        // screen.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().visible().get();
        type(login.getWindow().getDecorView(), R.id.loginUserTIET, id);
        type(login.getWindow().getDecorView(), R.id.loginPasswordTIET, password);
        login.findViewById(R.id.loginBtn).performClick();
        // The login activity is returned while the server's reply may still be pending, so callers
        // wait with next() or idleUntil.
        return login;
    }

    @Test
    public void splashOpensLoginWhenLoggedOutAndMainWhenLoggedIn() {
        // Each test starts logged out, so the splash goes to login; once a session is saved it
        // goes to the main screen.
        assertTrue(splash() instanceof LoginActivity);
        loginAsSeededUser();
        assertTrue(splash() instanceof MainActivity);
    }

    @Test
    public void seededAccountLogsInToMainWithCompanyInDrawer() {
        Activity login = logIn(Store.USER_EMAIL, Store.USER_PASSWORD);
        Activity main = next(login);
        assertTrue(main instanceof MainActivity);
        NavigationView nav = main.findViewById(R.id.nav_view_main);
        assertEquals("Demo Shop", text(nav.getHeaderView(0), R.id.showCompanyNameTv));
        // The drawer header shows the company and user names from the login reply.
        assertEquals("Demo Owner", text(nav.getHeaderView(0), R.id.username));
        Map<String, String> session = new SessionM(main).getloginUserInfo();
        assertEquals(Store.COMPANY_ID, session.get("compid"));
        // The saved token is one the server maps back to the seeded user.
        assertEquals(server.store.userByToken(session.get("token")).get("uid"), Store.USER_ID);
    }

    @Test
    public void wrongPasswordStaysOnLoginWithItsMessage() {
        // The mobile number is also accepted as the login id.
        Activity login = logIn(Store.USER_MOBILE, "wrong");
        // Waits for any toast, since the reply comes back on the main looper.
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Wrong email/phone or password", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        // A failed login saves no token.
        assertNull(new SessionM(login).getloginUserInfo().get("token"));
    }

    @Test
    public void dashboardShowsTodaysTotalsFromTheServer() {
        Store st = server.store;
        st.add("sale", Store.row("saleID", "1", "compid", "1", "saleDate", Store.today(), "totalAmount", "500"));
        // A sale from another day is left out of today's totals.
        st.add("sale", Store.row("saleID", "2", "compid", "1", "saleDate", "2020-01-01", "totalAmount", "900"));
        // A sale of another company is left out as well.
        st.add("sale", Store.row("saleID", "3", "compid", "2", "saleDate", Store.today(), "totalAmount", "70"));
        st.add("purchase", Store.row("purchaseID", "1", "compid", "1", "purchaseDate", Store.today(), "totalPrice", "200"));
        st.add("voucher", Store.row("vuid", "1", "compid", "1", "voucherdate", Store.today(),
                "vauchertype", "Debit Voucher", "totalamount", "50"));
        loginAsSeededUser();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        View home = main.getWindow().getDecorView();
        int[] tiles = {R.id.txtTodaySales, R.id.txtTodayPurchase, R.id.txtTodayExpense, R.id.txtProfitLoss};
        // Waits until all four tiles have left their zero value.
        idleUntil(() -> Arrays.stream(tiles).noneMatch(id -> text(home, id).equals("৳0.00")));
        assertEquals("৳500.00", text(home, R.id.txtTodaySales));
        assertEquals("৳200.00", text(home, R.id.txtTodayPurchase));
        assertEquals("৳50.00", text(home, R.id.txtTodayExpense));
        // Profit is sales minus purchases minus expenses: 500 − 200 − 50 = 250.
        assertEquals("৳250.00", text(home, R.id.txtProfitLoss));
    }

    @Test
    public void drawerLogoutClearsSessionAndReturnsToLogin() {
        loginAsSeededUser();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        NavigationView nav = main.findViewById(R.id.nav_view_main);
        // Runs the drawer's logout item as if it were tapped.
        nav.getMenu().performIdentifierAction(R.id.navigation_logout, 0);
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Logout also clears the saved token.
        assertNull(new SessionM(main).getloginUserInfo().get("token"));
    }
}
