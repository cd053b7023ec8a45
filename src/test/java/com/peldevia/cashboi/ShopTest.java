package com.peldevia.cashboi;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.peldevia.cashboi.database_setup.db.RoomDB;
import com.peldevia.cashboi.global.SessionM;
import com.peldevia.cashboi.network.RetrofitInstanse;
import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import stubserver.ShopServer;
import stubserver.Store;

/** Base of the app's tests: a fresh backend replacement on 127.0.0.1 and a logged-out app for each test. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class ShopTest {
    protected ShopServer server;

    @Before
    public void startServer() throws Exception {
        server = new ShopServer().start(0);
        noImageHost();
        // FileProvider keeps the roots of an earlier test's temporary folders in a static cache; each test has new ones.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** The company logo comes from a host outside 127.0.0.1: Picasso gets a downloader that fetches nothing. */
    private static void noImageHost() {
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication()).downloader(new Downloader() {
                @Override
                public okhttp3.Response load(okhttp3.Request request) throws IOException {
                    throw new IOException("no image host in tests");
                }

                @Override
                public void shutdown() {
                }
            }).build());
        } catch (IllegalStateException alreadySet) {
            // set by an earlier test of this sandbox
        }
    }

    @After
    public void stopServer() throws Exception {
        // Every reply of this test is handled in it: none reaches the next test's main looper.
        idleUntil(ShopTest::settled);
        server.stop();
        // The local database is a static singleton: each test starts with a new one.
        Field instance = RoomDB.class.getDeclaredField("RoomDBInstance");
        instance.setAccessible(true);
        RoomDB db = (RoomDB) instance.get(null);
        if (db != null) db.close();
        instance.set(null, null);
    }

    /** The app's HTTP client's queue of calls. */
    protected static Dispatcher calls() {
        return ((OkHttpClient) RetrofitInstanse.getRetroClient().callFactory()).dispatcher();
    }

    /** Whether every request sent so far is answered and its reply handled on the main looper. */
    public static boolean settled() {
        return calls().queuedCallsCount() + calls().runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle();
    }

    /**
     * Waits, handling none, until every request sent has its reply. While a test holds server.store the server
     * answers nothing, so the requests sent meanwhile get their replies together.
     */
    public static void awaitReplies() {
        long end = System.currentTimeMillis() + 10_000;
        while (calls().queuedCallsCount() + calls().runningCallsCount() > 0) {
            if (System.currentTimeMillis() > end) fail("timed out waiting on the server's replies");
            LockSupport.parkNanos(10_000_000);
        }
    }

    /** Saves the session of the seeded user, with a token the server knows, as the login screen does. */
    protected void loginAsSeededUser() {
        Map<String, Object> u = server.store.find("user", "uid", Store.USER_ID);
        String token = server.store.login(Store.USER_ID);
        new SessionM(RuntimeEnvironment.getApplication()).saveSessaion(Store.USER_ID, (String) u.get("name"),
                Store.USER_MOBILE, Store.COMPANY_ID, "Demo Shop", Store.USER_EMAIL, token);
    }

    /** The main screen of the logged-in seeded user. */
    protected MainActivity openMain() {
        loginAsSeededUser();
        return Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    }

    /** The fragment on show in the main screen's navigation host. */
    public static Fragment current(MainActivity main) {
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Navigates the main screen to a destination (or by an action) and returns the view of the fragment shown. */
    public static View navigate(MainActivity main, int id) {
        Navigation.findNavController(main, R.id.nav_host_fragment).navigate(id);
        shadowOf(Looper.getMainLooper()).idle();
        return current(main).requireView();
    }

    /** Runs the main looper until the condition holds (server replies arrive on it), or fails after 10 s. */
    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting on the main looper");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * The activity that the given one started next (waits for it), built and shown. Robolectric keeps one list of
     * started intents for all activities and hands out the newest first: the older ones are dropped, so that a later
     * call waits for a new start (logout's own start of the login screen, say) instead of taking a leftover.
     */
    public static Activity next(Activity from) {
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        shadowOf(from).clearNextStartedActivities();
        assertNotNull(intent.getComponent());
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().visible().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static String text(View root, int id) {
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }

    public static void type(View root, int id, String value) {
        ((TextView) root.findViewById(id)).setText(value);
    }
}
