/*
 * Checks MyDatabase directly. isFavoAtGivnPos flips a quote's favourite flag and returns the flag
 * it had before. Only rows flagged 1 are listed as favourites, and an unknown category id gives an
 * empty list.
 */
package jalvitra.editor.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.List;

import jalvitra.editor.status.database.MyDatabase;
import jalvitra.editor.status.datamodels.QuoteCategories;

/** The rules of MyDatabase that the favourite and category jobs rest on. */
public class MyDatabaseTest extends AppTestBase {

    @Test
    public void toggleReturnsTheOldFlagAndFavouritesKeepOnlyFlagOne() {
        MyDatabase db = new MyDatabase(app());
        assertTrue(db.getFavouriteShayariList().isEmpty());

        // Trace: id 2 returns 0 and becomes 1. Id 5 returns 0 and becomes 1, then returns 1 and
        // goes back to 0, so only id 2 is left.
        assertEquals(0, db.isFavoAtGivnPos(2));
        assertEquals(0, db.isFavoAtGivnPos(5));
        assertEquals(1, db.isFavoAtGivnPos(5));

        List<Object> favourites = db.getFavouriteShayariList();
        assertEquals(1, favourites.size());
        assertEquals(2, ((QuoteCategories) favourites.get(0)).getId());
        assertEquals(1, ((QuoteCategories) favourites.get(0)).getFav());
    }

    @Test
    public void anUnknownCategoryGivesAnEmptyList() {
        assertTrue(new MyDatabase(app()).getQuotesListFromCateId(99).isEmpty());
    }
}
