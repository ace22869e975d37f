/*
 * Drives ShareActivity with a 120 by 80 magenta bitmap placed in Utils.saveBitmap before the
 * activity is built. Saving writes one img<digits>.jpg into the app-name folder on external
 * storage and toasts that folder. Each share button then sends that file through the app's
 * provider, while a share tried before a successful save only toasts. Back after a save restarts
 * MainActivity as a fresh task and finishes; back without a save asks in a dialog.
 */
package jalvitra.editor.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;

import jalvitra.editor.status.activity.MainActivity;
import jalvitra.editor.status.activity.ShareActivity;
import jalvitra.editor.status.utils.Utils;

/** The share screen saves the finished picture and shares the saved file. */
public class ShareActivityTest extends AppTestBase {

    /**
     * The bitmap is set before the activity is built, and a test may set Utils.saveBitmap to null
     * afterwards to make the save fail.
     */
    private ShareActivity start() {
        Bitmap bitmap = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.MAGENTA);
        Utils.saveBitmap = bitmap;
        return Robolectric.buildActivity(ShareActivity.class).setup().get();
    }

    private static File[] savedFiles() {
        File dir = new File(Environment.getExternalStorageDirectory(), app().getString(R.string.app_name));
        // Same filter as the main screens test: only img<digits>.jpg counts, and a missing folder
        // gives an empty array.
        File[] files = dir.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File d, String name) {
                return name.matches("img\\d+\\.jpg");
            }
        });
        return files == null ? new File[0] : files;
    }

    private static void click(ShareActivity activity, int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void saveWritesJpegThenLockedShareSendsTheFileAndBackGoesHome() throws Exception {
        grantStorage();
        ShareActivity activity = start();

        click(activity, R.id.saveImageId);
        // String.valueOf keeps the wait from failing on a null toast before the save has finished.
        waitFor("save toast", () -> String.valueOf(lastToast()).startsWith("Save In : "));
        File[] files = savedFiles();
        assertEquals(1, files.length);
        try (FileInputStream in = new FileInputStream(files[0])) {
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
        // The toast names the parent folder of the saved file.
        assertEquals("Save In : " + files[0].getParent(), lastToast());

        click(activity, R.id.shareInstaId);
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.instagram.android", sent.getPackage());
        Uri uri = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("jalvitra.editor.status.provider", uri.getAuthority());
        assertTrue(uri.getPath(), uri.getPath().endsWith("/" + files[0].getName()));
        // The read grant flag lets the receiving app open the content uri.
        assertTrue((sent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // checkActivities makes Robolectric throw for an intent that nothing resolves, so the
        // Facebook share reaches its failure toast. It is switched off right after.
        shadowOf(app()).checkActivities(true);
        click(activity, R.id.shareFacebookId);
        assertEquals("Opss can't share on facebook.", lastToast());
        shadowOf(app()).checkActivities(false);

        activity.onBackPressed();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The flags must be exactly these two, so home starts in a new task that replaces the old
        // one.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void saveWithoutPermissionAsksWith311AndAGrantSaves() throws Exception {
        ShareActivity activity = start();

        click(activity, R.id.saveImageId);
        // Without storage, save asks under SAVE_IMAGE_PER and writes nothing. Granting storage and
        // then feeding the result makes the save happen.
        assertEquals(ShareActivity.SAVE_IMAGE_PER, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(0, savedFiles().length);

        grantStorage();
        activity.onRequestPermissionsResult(ShareActivity.SAVE_IMAGE_PER, new String[0],
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        waitFor("saved file", () -> savedFiles().length == 1);
    }

    @Test
    public void shareBeforeASaveOrAfterAFailedOneToastsAndBackAsksToSave() throws Exception {
        ShareActivity activity = start();

        click(activity, R.id.shareWhatsappId);
        assertEquals("First save image.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        grantStorage();
        // A null bitmap makes the save fail with its toast. Share still refuses afterwards,
        // because no file was saved.
        Utils.saveBitmap = null;
        click(activity, R.id.saveImageId);
        waitFor("failed save", () -> "Opss can't save.".equals(lastToast()));
        click(activity, R.id.shareWhatsappId);
        assertEquals("First save image.", lastToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Back with no saved file shows a confirm dialog and leaves the activity running.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals("Do you want to save this image?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertTrue(!activity.isFinishing());
    }
}
