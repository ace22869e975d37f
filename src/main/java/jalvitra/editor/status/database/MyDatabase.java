/*
 * Reads and updates quote rows in the data table of a prepackaged SQLite file opened through
 * SQLiteAssetHelper. Each public method opens the database and queries the same five columns. It
 * turns every kept row into a QuoteCategories inside a List<Object>, then closes the cursor and
 * the database, so no connection is kept between calls. The three list readers differ only in
 * which rows they keep and in what order, while the last method flips one row's favourite flag.
 */
package jalvitra.editor.status.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;
import java.util.List;

import jalvitra.editor.status.datamodels.QuoteCategories;

public class MyDatabase extends SQLiteAssetHelper{

    Context context;

    /**
     * SQLiteAssetHelper looks for this file name among the app's packaged assets when the database
     * is first opened.
     */
    private static final String DATABASE_NAME = "status.db";


    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_MYTABLE_DATA = "data";

    private static final String ID = "id";
    private static final String FAV = "fav";
    private static final String CAT_ID = "cat_id";
    private static final String CAT_NAME = "cat_name";
    private static final String ITEM = "item";

    public MyDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    /**
     * Returns the rows whose cat_id equals the argument, in the order the query yields them; an
     * unknown id gives an empty list.
     */
    public List<Object> getQuotesListFromCateId(int cat_id) {
        SQLiteDatabase db = getWritableDatabase();
        // The id is written into the selection as a quoted literal, so cat_id 3 yields the clause
        // cat_id = '3'.
        Cursor cursor = db.query(TABLE_MYTABLE_DATA, new String[] {ID, FAV, CAT_ID, CAT_NAME, ITEM}, CAT_ID + " = '" + cat_id + "'", null, null, null, null);
        List<Object> list  = new ArrayList<>();
        while(cursor.moveToNext())
        {
            int id = cursor.getInt(cursor.getColumnIndex(ID));
            int fav = cursor.getInt(cursor.getColumnIndex(FAV));
            int catId = cursor.getInt(cursor.getColumnIndex(CAT_ID));
            String catName = cursor.getString(cursor.getColumnIndex(CAT_NAME));
            String item = cursor.getString(cursor.getColumnIndex(ITEM));

            QuoteCategories quote = new QuoteCategories(id, fav, catId, catName, item);
            list.add(quote);
        }
        cursor.close();
        // Closing here means the next call reopens the database through the helper.
        db.close();
        return list;
    }

    /**
     * Returns only rows whose fav column is 1, keeping the table's query order.
     */
    public List<Object> getFavouriteShayariList() {
        SQLiteDatabase db = getWritableDatabase();
        // No selection here: every row is read and the fav filter is applied in Java below, so a
        // row holding 0 or any other value than 1 is skipped.
        Cursor cursor = db.query(TABLE_MYTABLE_DATA, new String[] {ID, FAV, CAT_ID, CAT_NAME, ITEM}, null, null, null, null, null);
        List<Object> list  = new ArrayList<>();
        while(cursor.moveToNext())
        {
            int id = cursor.getInt(cursor.getColumnIndex(ID));
            int fav = cursor.getInt(cursor.getColumnIndex(FAV));
            int catId = cursor.getInt(cursor.getColumnIndex(CAT_ID));
            String catName = cursor.getString(cursor.getColumnIndex(CAT_NAME));
            String item = cursor.getString(cursor.getColumnIndex(ITEM));
            if (fav == 1) {
                QuoteCategories quote = new QuoteCategories(id, fav, catId, catName, item);
                list.add(quote);
            }
        }
        cursor.close();
        db.close();
        return list;
    }

    /**
     * Returns every row of the table, each call in a fresh order.
     */
    public List<Object> getAllShayari() {
        SQLiteDatabase db = getWritableDatabase();
        // Ordering by RANDOM() shuffles the rows in SQL, so two calls usually return different
        // orders.
        Cursor cursor = db.query(TABLE_MYTABLE_DATA, new String[] {ID, FAV, CAT_ID, CAT_NAME, ITEM}, null, null, null, null, " RANDOM() ");
        List<Object> list  = new ArrayList<>();
        while(cursor.moveToNext())
        {
            int id = cursor.getInt(cursor.getColumnIndex(ID));
            int fav = cursor.getInt(cursor.getColumnIndex(FAV));
            int catId = cursor.getInt(cursor.getColumnIndex(CAT_ID));
            String catName = cursor.getString(cursor.getColumnIndex(CAT_NAME));
            String item = cursor.getString(cursor.getColumnIndex(ITEM));

            QuoteCategories quote = new QuoteCategories(id, fav, catId, catName, item);
            list.add(quote);
        }
        cursor.close();
        db.close();
        return list;
    }


    /**
     * Toggles the favourite flag of the row with the given id and returns the flag it had before
     * the change; for example a stored 1 is rewritten as 0 and the method returns 1.
     */
    public int isFavoAtGivnPos(int shayId) {

        int isFavo = 0;
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.query(TABLE_MYTABLE_DATA, new String[] {ID, FAV}, ID + " = '" + shayId + "' ", null, null, null, null);
        // If several rows share the id, the last one read decides; if none match, isFavo stays 0.
        while(cursor.moveToNext())
        {
            int fav = cursor.getInt(cursor.getColumnIndex(FAV));
            isFavo = fav;

        }
        cursor.close();
        ContentValues cv = new ContentValues();

        // Any value other than 1, including the 0 left by a missing row, counts as not favourite
        // and is written back as 1.
        if (isFavo == 1) {
            cv.put(FAV, 0);
        }
        else {
            cv.put(FAV, 1);
        }

        // The update binds the same id as an argument; with no matching row it changes nothing,
        // yet the method still returns 0.
        db.update(TABLE_MYTABLE_DATA, cv,  ID + " =? ", new String[] {"" + shayId});
        db.close();
        return isFavo;
    }
}
