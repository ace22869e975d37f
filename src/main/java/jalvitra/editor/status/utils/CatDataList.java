/*
 * Pairs category drawables with their display labels in two public static arrays of equal length,
 * 15 entries each.
 */
package jalvitra.editor.status.utils;

import jalvitra.editor.status.R;

public class CatDataList {

    public static int[] catImageList = {R.drawable.bad, R.drawable.godfather,
            R.drawable.cool, R.drawable.bindas, R.drawable.english, R.drawable.attitude,
            R.drawable.hindi, R.drawable.two_line, R.drawable.new_status, R.drawable.nawabi_status,
            R.drawable.boy_status, R.drawable.whatsapp, R.drawable.killer, R.drawable.royal,
            R.drawable.other};

    /**
     * Lines up with catImageList by position: index 0 is bad with "Bad", index 7 is two_line with
     * "2 line", and index 14 is other with "Other".
     */
    public static String[] catShayariList = {"Bad", "Godfather","Cool", "Bindas", "English",
            "Attitude","Hindi", "2 line", "New Status", "Nawabi Status", "Boy Status", "Whatsapp",
            "Killer", "Royal", "Other"};
}
