/*
 * Checks the first screen and the background table. listIn finds the list inside the fragment
 * frame without knowing its id. The first test compares that list with every quote from MyDatabase
 * and waits for a card background; the second walks DataList.listBgArray.
 */
package jalvitra.editor.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import jalvitra.editor.status.activity.MainActivity;
import jalvitra.editor.status.adapters.HomeAdapter;
import jalvitra.editor.status.database.MyDatabase;
import jalvitra.editor.status.datamodels.QuoteCategories;
import jalvitra.editor.status.utils.DataList;

/** The app starts on Home with the bundled quotes as cards; the pinned background ids. */
public class StartTest extends AppTestBase {

    /**
     * Depth-first with children in order: returns the view itself if it is a RecyclerView,
     * otherwise the first one found inside, or null when there is none.
     */
    static RecyclerView listIn(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = listIn(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void startsOnHomeWithQuoteCardsFromTheBundledDatabase() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();

        final RecyclerView list = listIn(activity.findViewById(R.id.AddFragmentFrameLayout));
        assertTrue(list.getAdapter() instanceof HomeAdapter);
        List<String> quotes = new ArrayList<>();
        for (Object row : new MyDatabase(activity).getAllShayari()) {
            quotes.add(((QuoteCategories) row).getItem());
        }
        // At least 30 bundled quotes, all of them in the Home adapter, and the first card shows
        // one of them.
        assertTrue(quotes.size() >= 30);
        assertEquals(quotes.size(), list.getAdapter().getItemCount());
        View card = list.getChildAt(0);
        assertTrue(quotes.contains(((TextView) card.findViewById(R.id.content)).getText().toString()));
        final ImageView background = (ImageView) card.findViewById(R.id.imageBG);
        // The background is checked through waitFor, since it may be set after the bind.
        waitFor("card background", () -> background.getDrawable() != null);
    }

    @Test
    public void backgroundIdsOfDataListNameTheElevenBackgroundsInOrder() {
        // Index i must name list_bg(i+1), e.g. index 0 is list_bg1 and index 10 is list_bg11, and
        // each id must load a drawable. The length check after the loop pins the count at 11.
        for (int i = 0; i < DataList.listBgArray.length; i++) {
            assertEquals("list_bg" + (i + 1), app().getResources().getResourceEntryName(DataList.listBgArray[i]));
            Drawable drawable = app().getResources().getDrawable(DataList.listBgArray[i]);
            assertNotNull(drawable);
        }
        assertEquals(11, DataList.listBgArray.length);
    }
}
