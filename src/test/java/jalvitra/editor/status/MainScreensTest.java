/*
 * Drives MainActivity and SaveListActivity under Robolectric by clicking real views and checking
 * what follows: adapter counts against MyDatabase, toasts, clipboard text, started intents and the
 * files in the app's folder on external storage. start builds and resumes the activity. nav clicks
 * a navigation item, and settle advances the paused main looper so the fragment swap and a layout
 * pass have run before views are read. Tests that save or share call grantStorage before start.
 * The permission test leaves it out, so the save click must ask instead.
 */
package jalvitra.editor.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;

import jalvitra.editor.status.activity.EditShayariActivity;
import jalvitra.editor.status.activity.MainActivity;
import jalvitra.editor.status.activity.SaveListActivity;
import jalvitra.editor.status.adapters.LiveAdapter;
import jalvitra.editor.status.database.MyDatabase;
import jalvitra.editor.status.datamodels.QuoteCategories;
import jalvitra.editor.status.fragment.HomeFragment;
import jalvitra.editor.status.utils.Utils;

/** The main screens through the real classes: MainActivity, its fragments and the saved list. */
public class MainScreensTest extends AppTestBase {

    /**
     * Builds through setup (create, start, resume) and calls idle before returning, so a test can
     * read the Home list's child cards right away.
     */
    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /** Runs the looper long enough for transactions and a layout pass. */
    private static void settle() {
        // Moves the paused looper clock on by 100 ms, running the tasks due by then; views read
        // right after a click, a rebind or a back step depend on this step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Clicks the menu item view with that id, then settles; without the settle the fragment
     * transaction the click starts may not have run, and quotes could still find the old list.
     */
    private static void nav(MainActivity activity, int itemId) {
        activity.findViewById(itemId).performClick();
        settle();
    }

    /**
     * Looks the list up afresh on each call, since each fragment switch brings a new view; it
     * gives null when the current screen has none, as after popping back to the category grid.
     */
    private static RecyclerView quotes(MainActivity activity) {
        return (RecyclerView) activity.findViewById(R.id.quotesListRecycleView);
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    /**
     * Compares icons by the resource id Robolectric records for the ImageView's current drawable;
     * the view passed in must be an ImageView.
     */
    private static int iconRes(View button) {
        return shadowOf(((ImageView) button).getDrawable()).getCreatedFromResId();
    }

    /**
     * The folder that save and share are expected to use: the app name under external storage.
     * Toast texts and file checks are compared against it.
     */
    private static File saveDir() {
        return new File(Environment.getExternalStorageDirectory(), app().getString(R.string.app_name));
    }

    private static File[] savedFiles() {
        // Counts only names like img123.jpg, so other files in the folder are ignored. listFiles
        // gives null when the folder does not exist, and that is turned into an empty array here.
        File[] files = saveDir().listFiles((dir, name) -> name.matches("img\\d+\\.jpg"));
        return files == null ? new File[0] : files;
    }

    /**
     * A lambda cannot assign a local variable, so the one-element array carries the intent out of
     * the wait condition. Each check takes the next started intent off the shadow's queue.
     */
    private static Intent nextStarted(MainActivity activity) throws InterruptedException {
        Intent[] sent = new Intent[1];
        waitFor("started activity", () -> (sent[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return sent[0];
    }

    @Test
    public void categoryGridOpensThatCategorysQuotesAndBackReturnsToTheGrid() {
        MainActivity activity = start();
        nav(activity, R.id.navCategories);
        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.categoryRecycleView);
        // The grid holds 15 categories. The card at position 2 must read Cool, and the test pairs
        // that card with category id 3 in the database.
        assertEquals(15, grid.getAdapter().getItemCount());
        View cool = grid.getChildAt(2);
        assertEquals("Cool", text(cool, R.id.cateText));

        cool.performClick();
        settle();
        RecyclerView list = quotes(activity);
        // The list size must match the database rows for id 3, and every attached card must show
        // the Cool label.
        assertEquals(new MyDatabase(activity).getQuotesListFromCateId(3).size(), list.getAdapter().getItemCount());
        assertTrue(list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            assertEquals("Cool", text(list.getChildAt(i), R.id.category));
        }

        // Robolectric's Activity.onBackPressed only finishes, so the back step pops the stack itself.
        assertTrue(activity.getFragmentManager().popBackStackImmediate());
        // After the pop the quotes list is gone, and the grid is back with all 15 categories.
        assertNull(quotes(activity));
        assertEquals(15, ((RecyclerView) activity.findViewById(R.id.categoryRecycleView)).getAdapter().getItemCount());
    }

    @Test
    public void heartTogglesTheQuoteIntoFavoritesAndAnEmptyListToasts() {
        MainActivity activity = start();
        nav(activity, R.id.navFavorites);
        // Favourites start empty here, so opening them toasts and shows no rows.
        assertEquals("Empty Favorite List.", lastToast());
        assertEquals(0, quotes(activity).getAdapter().getItemCount());

        nav(activity, R.id.navHome);
        View card = quotes(activity).getChildAt(0);
        View heart = card.findViewById(R.id.favJokes);
        // The heart shows ic_fav_no before the click and ic_fav_yes straight after it, with no
        // settle in between.
        assertEquals(R.drawable.ic_fav_no, iconRes(heart));
        heart.performClick();
        assertEquals(R.drawable.ic_fav_yes, iconRes(heart));
        // A rebind, as when the card scrolls away and back, shows the new state too.
        quotes(activity).getAdapter().notifyItemChanged(0);
        settle();
        // The holder for position 0 is looked up again, because the rebind may give the position a
        // different view.
        assertEquals(R.drawable.ic_fav_yes, iconRes(quotes(activity).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.favJokes)));

        nav(activity, R.id.navFavorites);
        RecyclerView favourites = quotes(activity);
        // Exactly one favourite, the tapped card, whose text matches the Home card's text.
        assertEquals(1, favourites.getAdapter().getItemCount());
        assertEquals(text(card, R.id.content), text(favourites.getChildAt(0), R.id.content));
    }

    @Test
    public void liveListsEveryQuoteAsACard() throws Exception {
        MainActivity activity = start();
        nav(activity, R.id.navLive);
        RecyclerView list = quotes(activity);
        assertTrue(list.getAdapter() instanceof LiveAdapter);
        assertEquals(new MyDatabase(activity).getAllShayari().size(), list.getAdapter().getItemCount());
        View card = list.getChildAt(0);
        assertFalse(text(card, R.id.content).isEmpty());
        ImageView round = (ImageView) card.findViewById(R.id.liveRoundImage);
        // The round icon is checked through waitFor rather than at once, since it may be set after
        // the bind.
        waitFor("category icon", () -> round.getDrawable() != null);
    }

    @Test
    public void copyPutsTheQuoteWithRealLineBreaksOnTheClipboard() {
        MainActivity activity = start();
        String stored = null;
        // Keeps the last stored quote that holds a literal backslash followed by n (two
        // characters, not a line break). The test needs at least one such row.
        for (Object row : new MyDatabase(activity).getAllShayari()) {
            if (((QuoteCategories) row).getItem().contains("\\n")) {
                stored = ((QuoteCategories) row).getItem();
            }
        }
        assertNotNull(stored);
        RecyclerView list = quotes(activity);
        View card = null;
        // Scrolls one position at a time until a bound card shows exactly the stored text.
        // Scrolling and settling first makes sure a holder exists for position i, so the card
        // shows the backslash pair as stored.
        for (int i = 0; card == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            settle();
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            card = stored.equals(text(row, R.id.content)) ? row : null;
        }
        assertNotNull(card);

        card.findViewById(R.id.copyJokes).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard gets the same text with each backslash-n pair turned into a real newline,
        // e.g. a stored a\nb is copied as two lines, a and b.
        assertEquals(stored.replace("\\n", "\n"), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void saveWritesTheCardAsJpegAndToastsTheFolder() throws Exception {
        // Storage is granted first, so the click saves without asking.
        grantStorage();
        MainActivity activity = start();
        quotes(activity).getChildAt(0).findViewById(R.id.saveImages).performClick();
        // String.valueOf turns a null toast into the text null, so the wait keeps checking instead
        // of throwing before any toast has appeared.
        waitFor("save toast", () -> String.valueOf(lastToast()).startsWith("Save In : "));

        assertEquals("Save In : " + saveDir(), lastToast());
        File[] files = savedFiles();
        // Exactly one img file is written, and its first two bytes, FF D8, are the JPEG
        // start-of-image marker.
        assertEquals(1, files.length);
        try (FileInputStream in = new FileInputStream(files[0])) {
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
    }

    @Test
    public void saveWithoutPermissionAsksAndAGrantReachesTheFragment() {
        MainActivity activity = start();
        quotes(activity).getChildAt(0).findViewById(R.id.saveImages).performClick();
        // Without grantStorage the click only asks, under the fragment's request code, and nothing
        // is written.
        assertEquals(HomeFragment.PERM_RQST_SAVE_IMAGE, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(0, savedFiles().length);

        // The result is fed to the activity, not the fragment; the toast shows it was passed on.
        // The permission array is empty and only the two grant results are given.
        activity.onRequestPermissionsResult(HomeFragment.PERM_RQST_SAVE_IMAGE, new String[0],
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals("PERMISSION_GRANTED. SAVE NOW...", lastToast());
    }

    @Test
    public void whatsappShareSendsTheCardAsContentUriAndToastsWithoutTheApp() throws Exception {
        grantStorage();
        MainActivity activity = start();
        View share = quotes(activity).getChildAt(0).findViewById(R.id.whatsShare);
        share.performClick();
        // The share must be a SEND aimed at the WhatsApp package, carrying a content uri from the
        // app's provider authority.
        Intent sent = nextStarted(activity);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.whatsapp", sent.getPackage());
        Uri uri = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("jalvitra.editor.status.provider", uri.getAuthority());

        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent that
        // no installed activity resolves, as on a device without WhatsApp. It is switched off
        // again so later steps start activities as usual.
        shadowOf(app()).checkActivities(true);
        share.performClick();
        waitFor("toast", () -> "Whatsapp have not been installed.".equals(lastToast()));
        shadowOf(app()).checkActivities(false);
    }

    @Test
    public void editOpensTheEditorWithTheQuoteAndTheCardPicture() throws Exception {
        MainActivity activity = start();
        View card = quotes(activity).getChildAt(0);
        card.findViewById(R.id.editImage).performClick();
        Intent edit = nextStarted(activity);

        // The editor gets the card's text under str, and Utils.mainBitmap has the picture view's
        // width and height.
        assertEquals(EditShayariActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(text(card, R.id.content), edit.getStringExtra("str"));
        View picture = card.findViewById(R.id.relativeLayout);
        assertEquals(picture.getWidth(), Utils.mainBitmap.getWidth());
        assertEquals(picture.getHeight(), Utils.mainBitmap.getHeight());
        // The content view is left visible after the click.
        assertEquals(View.VISIBLE, card.findViewById(R.id.content).getVisibility());
    }

    @Test
    public void fabOpensSavedImagesWhichShareAndDelete() throws Exception {
        grantStorage();
        // Seeds the folder with one real JPEG whose name fits img<digits>.jpg and one xxx.jpg that
        // must not be listed.
        saveDir().mkdirs();
        File saved = new File(saveDir(), "img1700000000.jpg");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(saved)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        assertTrue(new File(saveDir(), "xxx.jpg").createNewFile());
        MainActivity activity = start();

        // fab is a static field on MainActivity. Robolectric records the started intent without
        // launching it, so SaveListActivity is built by hand from that intent.
        MainActivity.fab.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaveListActivity.class.getName(), open.getComponent().getClassName());
        SaveListActivity screen = Robolectric.buildActivity(SaveListActivity.class, open).setup().get();
        idle();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.saveListRecycleView);
        // One row only, because xxx.jpg is filtered out.
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        ImageView thumbnail = (ImageView) row.findViewById(R.id.img_thumbnail);
        waitFor("thumbnail", () -> thumbnail.getDrawable() != null);

        row.findViewById(R.id.whatsAppImageShare).performClick();
        Intent sent = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.whatsapp", sent.getPackage());
        Uri uri = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("jalvitra.editor.status.provider", uri.getAuthority());
        // The shared uri goes through the app's provider, and its path ends with the saved file's
        // name.
        assertTrue(uri.getPath(), uri.getPath().endsWith("/" + saved.getName()));

        // Delete removes the file and the row; settle lets the adapter change reach the list's
        // children.
        row.findViewById(R.id.deleteSaveItem).performClick();
        settle();
        assertFalse(saved.exists());
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, list.getChildCount());
    }
}
