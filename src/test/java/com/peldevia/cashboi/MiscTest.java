/*
 * Tests screens that mostly hand off to other apps or to the stub server. Each tap is checked
 * either through the intent Robolectric recorded (its action, data and extras) or through the
 * store's rows and outbox. The started helper consumes one recorded intent per call, so the checks
 * must follow the order of the taps. The password tests call askCode before mailedCode, because
 * the outbox holds the code only after the reset screen has sent the e-mail. The network test
 * simulates connectivity changes by swapping the active network and broadcasting
 * CONNECTIVITY_ACTION.
 */
package com.peldevia.cashboi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.peldevia.cashboi.global.SessionM;
import com.peldevia.cashboi.model.FPResponse;
import com.peldevia.cashboi.model.NewPwReq;
import com.peldevia.cashboi.network.ApiService;
import com.peldevia.cashboi.network.RetrofitInstanse;
import com.peldevia.cashboi.ui.drawer.SuportActivity;
import com.peldevia.cashboi.ui.login_registration.LoginActivity;
import com.peldevia.cashboi.ui.onlinestore.OnlineStoreActivity;
import com.peldevia.cashboi.ui.onlinestore.StoreSettingsActivity;
import com.peldevia.cashboi.ui.webBrowser.WebBrowserActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import stubserver.Store;

/** Help and support, web panel, user manual, password reset, online store and the offline warning. */
public class MiscTest extends ShopTest {

    /** The intent the activity started last, checked for its action and data. */
    private static Intent started(Activity from, String action, String data) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each call checks
        // the next start in order.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(action, i.getAction());
        // String.valueOf turns missing data into "null", so a missing Uri fails the comparison
        // instead of throwing.
        assertEquals(data, String.valueOf(i.getData()));
        return i;
    }

    private static void drawer(MainActivity main, int item) {
        ((NavigationView) main.findViewById(R.id.nav_view_main)).getMenu().performIdentifierAction(item, 0);
    }

    /** A mail app, so the e-mail entries have something to hand on to. */
    private static void installMailApp(Activity a) {
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new ActivityInfo();
        ri.activityInfo.packageName = "mail.app";
        ri.activityInfo.name = "mail.app.Compose";
        // With this resolve info registered, the package manager resolves the SENDTO mailto:
        // intent and reports a handler for it.
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), ri);
    }

    private static void mailTo(Activity from, String to, String subject) {
        Intent mail = started(from, Intent.ACTION_SENDTO, "mailto:");
        // EXTRA_EMAIL holds an array of recipients, and only the first one is checked.
        assertEquals(to, mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(subject, mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void supportScreenFromDrawerAndHomeHandsOnToDialerMailAndBrowser() {
        MainActivity main = openMain();
        main.findViewById(R.id.btnHelp).performClick();
        // next consumes the start made by the home button, so the drawer entry below is checked
        // against a fresh start.
        assertTrue(next(main) instanceof SuportActivity);
        drawer(main, R.id.navigation_helpsupport);
        Activity support = next(main);
        assertTrue(support instanceof SuportActivity);
        installMailApp(support);
        support.findViewById(R.id.callsupport).performClick();
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // involved.
        started(support, Intent.ACTION_DIAL, "tel://+15550100001");
        support.findViewById(R.id.mailsupport).performClick();
        mailTo(support, "info@store-one.example", "For Support");
        support.findViewById(R.id.websupport).performClick();
        started(support, Intent.ACTION_VIEW, "https://store-one.example");
    }

    @Test
    public void homeHelpSheetFeedbackAndRateUsHandOn() {
        MainActivity main = openMain();
        installMailApp(main);
        main.findViewById(R.id.helptri).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.callbsupport).performClick();
        started(main, Intent.ACTION_DIAL, "tel://+15550100002");
        sheet.findViewById(R.id.mailbsupport).performClick();
        mailTo(main, "support@vendor.example", "For Support");
        sheet.findViewById(R.id.webbsupport).performClick();
        started(main, Intent.ACTION_VIEW, "https://vendor.example/");
        main.findViewById(R.id.feedback).performClick();
        mailTo(main, "info@vendor.example", "SAAS Feedback");
        // The store link is built from the running package name, and both the home button and the
        // drawer item must open this same link.
        String store = "http://play.google.com/store/apps/details?id=" + main.getPackageName();
        main.findViewById(R.id.btnRateUs).performClick();
        started(main, Intent.ACTION_VIEW, store);
        drawer(main, R.id.navigation_rateme);
        started(main, Intent.ACTION_VIEW, store);
    }

    @Test
    public void webPanelFromHomeAndDrawerShowsTheServersSite() {
        MainActivity main = openMain();
        main.findViewById(R.id.btnWebPanel).performClick();
        Activity web = next(main);
        // The panel loads the stub server's base URL, which is the same base the Retrofit client
        // uses in the test of the second password-set call.
        assertEquals(server.baseUrl(), shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        drawer(main, R.id.navigation_web_panel);
        assertTrue(next(main) instanceof WebBrowserActivity);
    }

    @Test
    public void userManualOpensTheSupportScreen() {
        MainActivity main = openMain();
        main.findViewById(R.id.btnUserManual).performClick();
        assertTrue(next(main) instanceof SuportActivity);
    }

    /** From the login screen's link to the reset screen, with the seeded e-mail sent: the screen asks for the code. */
    private Activity askCode() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().visible().get();
        login.findViewById(R.id.loginForgotPw).performClick();
        Activity fp = next(login);
        type(fp.getWindow().getDecorView(), R.id.forgot_emailTIET, Store.USER_EMAIL);
        fp.findViewById(R.id.forgot_emailResetBtn).performClick();
        // The code section appears only after the server has answered the reset request, hence the
        // wait.
        idleUntil(() -> fp.findViewById(R.id.resetEmailotphead).getVisibility() == View.VISIBLE);
        return fp;
    }

    /** The code in the last message of the server's outbox, which went to the seeded e-mail. */
    private String mailedCode() {
        List<Map<String, Object>> outbox = server.store.table("outbox");
        Map<String, Object> mail = outbox.get(outbox.size() - 1);
        assertEquals(Store.USER_EMAIL, mail.get("to"));
        // replaceAll keeps only the digits of the body, so a body such as "code 123456" yields
        // "123456". Any other digit in the body would be joined onto the code.
        return String.valueOf(mail.get("body")).replaceAll("\\D", "");
    }

    private static void logIn(Activity login, String password) {
        // Clearing the recorded toasts makes the latest toast belong to this login attempt.
        ShadowToast.reset();
        type(login.getWindow().getDecorView(), R.id.loginUserTIET, Store.USER_EMAIL);
        type(login.getWindow().getDecorView(), R.id.loginPasswordTIET, password);
        login.findViewById(R.id.loginBtn).performClick();
    }

    @Test
    public void forgottenPasswordIsReplacedByTheMailedCodeAndTheNewOneLogsIn() {
        Activity fp = askCode();
        // a tap with the code still empty is refused, and the button takes the code once it is typed
        fp.findViewById(R.id.forgot_emailResetotpBtn).performClick();
        type(fp.getWindow().getDecorView(), R.id.forgot_emailotpTIET, mailedCode());
        // The wait for the password fields that follows shows that the server accepted the code.
        assertTrue(fp.findViewById(R.id.forgot_emailResetotpBtn).isEnabled());
        fp.findViewById(R.id.forgot_emailResetotpBtn).performClick();
        idleUntil(() -> fp.findViewById(R.id.bothpwlay).getVisibility() == View.VISIBLE);
        type(fp.getWindow().getDecorView(), R.id.forgot_newpwTIET, "fresh-pass");
        type(fp.getWindow().getDecorView(), R.id.forgot_newpw2TIET, "fresh-pass");
        fp.findViewById(R.id.forgot_newpwSaveBtn).performClick();
        // Saving the new password starts the login screen and finishes the reset screen.
        Activity login = next(fp);
        assertTrue(login instanceof LoginActivity);
        assertTrue(fp.isFinishing());
        // The stub store keeps the password as sent, so it can be compared as plain text.
        assertEquals("fresh-pass", server.store.find("user", "uid", Store.USER_ID).get("password"));
        logIn(login, Store.USER_PASSWORD);
        // The old password is now refused with the error toast.
        idleUntil(() -> "Wrong email/phone or password".equals(ShadowToast.getTextOfLatestToast()));
        logIn(login, "fresh-pass");
        assertTrue(next(login) instanceof MainActivity);
    }

    @Test
    public void wrongCodeIsRefusedAndThePasswordStays() {
        Activity fp = askCode();
        // This picks a code that cannot equal the mailed one: 111111 if the mailed code is 000000,
        // otherwise 000000.
        String wrong = mailedCode().equals("000000") ? "111111" : "000000";
        type(fp.getWindow().getDecorView(), R.id.forgot_emailotpTIET, wrong);
        // Clearing the toasts here lets the wait below see only the toast from this tap.
        ShadowToast.reset();
        fp.findViewById(R.id.forgot_emailResetotpBtn).performClick();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Wrong Code!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, fp.findViewById(R.id.bothpwlay).getVisibility());
        assertEquals(Store.USER_PASSWORD, server.store.find("user", "uid", Store.USER_ID).get("password"));
    }

    @Test
    public void secondPasswordSetCallPutsTheUserInItsPath() {
        Call<FPResponse> call = RetrofitInstanse.getRetroClient().create(ApiService.class)
                .newPasswordSet2(Store.USER_ID, new NewPwReq("fresh-pass", "fresh-pass", Store.USER_ID));
        // call.request() builds the request without sending it, so the URL can be checked without
        // the server; the user id appears as the last path segment.
        assertEquals(server.baseUrl() + "api/auth/new_password_set/" + Store.USER_ID, call.request().url().toString());
    }

    @Test
    public void onlineStorePublishesAndOpensItsSettings() {
        Activity store = Robolectric.buildActivity(OnlineStoreActivity.class).setup().visible().get();
        store.findViewById(R.id.publishbtn).performClick();
        // These clicks are checked right away without idling, so the layout switches happen
        // synchronously on each click.
        assertEquals(View.GONE, store.findViewById(R.id.firstlay).getVisibility());
        assertEquals(View.VISIBLE, store.findViewById(R.id.createmainlay).getVisibility());
        store.findViewById(R.id.addsd).performClick();
        assertEquals(View.VISIBLE, store.findViewById(R.id.llstoredetailslay).getVisibility());
        store.findViewById(R.id.createstorebtn).performClick();
        // Publishing is recorded locally in SessionM, in the map that getPublishInfo returns,
        // under the key "pub".
        assertEquals("published", new SessionM(store).getPublishInfo().get("pub"));
        store.findViewById(R.id.storesettings).performClick();
        Activity settings = next(store);
        assertTrue(settings instanceof StoreSettingsActivity);
        settings.findViewById(R.id.createdeliverycrg).performClick();
        // The delivery charge button leads back to the online store screen.
        assertTrue(next(settings) instanceof OnlineStoreActivity);
    }

    @Test
    public void losingTheNetworkShowsTheNoInternetDialogUntilItComesBack() {
        MainActivity main = openMain();
        ConnectivityManager cm = main.getSystemService(ConnectivityManager.class);
        // The current network info is kept so that connectivity can be restored later in the test.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        // A null active network together with the broadcast simulates a lost connection, and
        // idling delivers that broadcast to the app's receiver.
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog first = ShadowDialog.getLatestDialog();
        // a second loss before the network is back
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        // The first child of the content frame is the dialog's layout, and its first child holds
        // the message text.
        ViewGroup shown = (ViewGroup) ((ViewGroup) warning.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("No internet connection", String.valueOf(((TextView) shown.getChildAt(0)).getText()));
        shadowOf(cm).setActiveNetworkInfo(online);
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(warning.isShowing());
        // Both dialogs must be closed, whether the second loss reused the first dialog or opened
        // another.
        assertFalse(first.isShowing());
    }
}
