/*
 * Provides one shared, public static array of eleven drawable ids, with list_bg1 at position 0
 * through list_bg11 at position 10.
 */
package jalvitra.editor.status.utils;

import jalvitra.editor.status.R;

public class DataList {

    // Background drawable resource ids
    public static int[] listBgArray = {R.drawable.list_bg1, R.drawable.list_bg2, R.drawable.list_bg3,
            R.drawable.list_bg4, R.drawable.list_bg5, R.drawable.list_bg6, R.drawable.list_bg7, R.drawable.list_bg8,
            R.drawable.list_bg9, R.drawable.list_bg10, R.drawable.list_bg11

    };
}
