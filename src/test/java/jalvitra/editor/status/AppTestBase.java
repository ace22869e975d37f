package jalvitra.editor.status;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProviderClient;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.squareup.picasso.Picasso;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import jalvitra.editor.status.utils.Utils;

/**
 * Robolectric plumbing shared by the tests: one sandbox keeps library and app statics across
 * tests, manifest providers are created only when first resolved, and AsyncTasks and Picasso run on
 * real threads that deliver through the paused main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    static final String PICASSO_AUTHORITY = "jalvitra.editor.status.com.squareup.picasso";

    @Before
    public void resetStatics() throws Exception {
        // FileProvider caches its path settings per authority in a static map. Clearing it keeps
        // one test from reusing an entry built for an earlier test's application.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // Clearing the singleton makes the next Picasso call build a new instance with this test's
        // application.
        Field single = Picasso.class.getDeclaredField("singleton");
        single.setAccessible(true);
        single.set(null, null);
        // Resolving the authority creates the manifest provider now, before any test code uses
        // Picasso. Closing the client only releases it.
        ContentProviderClient client = app().getContentResolver().acquireContentProviderClient(PICASSO_AUTHORITY);
        client.close();
        // These statics outlive a test in the shared sandbox, so they are reset before each one.
        Utils.mainBitmap = null;
        Utils.effectBitmap = null;
        Utils.saveBitmap = null;
        Utils.selectedPosition = 0;
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static void grantStorage() {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    static void idle() {
        // This runs only the main-looper tasks already due, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (and its clock) until the condition holds; fails after about 10 s. */
    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // Each round moves the looper clock 250 ms and sleeps 20 ms, so 500 rounds take about 10 s
        // of real time and 125 s of looper time.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            if (condition.getAsBoolean()) {
                return;
            }
            // The sleep gives the AsyncTask and Picasso threads time to post their results.
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
