/*
 * Groups drawable ids for image effects next to a list of six Android PorterDuff blend modes. The
 * six per-mode arrays are declared in the same order as the modes in overlayNameList. Each holds
 * 16 ids, with the shared no_effect drawable at index 0 and entries numbered 1 to 15 after it.
 * effect_overlay is a separate 16-id array numbered from 0. All fields are public, static and
 * non-final, so a write to any element is seen by every reader.
 */
package jalvitra.editor.status.utils;

import android.graphics.PorterDuff;

import jalvitra.editor.status.R;

public class EffectDataList {
    /**
     * The six *_LIST arrays below follow the same order as these modes. For example, mode index 3
     * is ADD, and the fourth list declared is ADD_LIST.
     */
    public static PorterDuff.Mode overlayNameList[] = {PorterDuff.Mode.OVERLAY, PorterDuff.Mode.LIGHTEN, PorterDuff.Mode.MULTIPLY, PorterDuff.Mode.ADD, PorterDuff.Mode.SCREEN, PorterDuff.Mode.DARKEN};


    /**
     * Numbering starts at 0 here, so position k holds the efct drawable numbered k, and 15 is the
     * last valid index.
     */
    public static int[] effect_overlay = {R.drawable.efct0, R.drawable.efct1, R.drawable.efct2, R.drawable.efct3, R.drawable.efct4, R.drawable.efct5, R.drawable.efct6,
            R.drawable.efct7, R.drawable.efct8, R.drawable.efct9, R.drawable.efct10, R.drawable.efct11, R.drawable.efct12, R.drawable.efct13, R.drawable.efct14
            , R.drawable.efct15};

    /**
     * Index 0 is no_effect, the same id that starts the five lists below. Indices 1 to 15 hold
     * overlay_et1 to overlay_et15, so the index equals the name's number.
     */
    public static int[] OVERLAY_LIST = {R.drawable.no_effect, R.drawable.overlay_et1, R.drawable.overlay_et2, R.drawable.overlay_et3, R.drawable.overlay_et4,
            R.drawable.overlay_et5, R.drawable.overlay_et6, R.drawable.overlay_et7, R.drawable.overlay_et8, R.drawable.overlay_et9, R.drawable.overlay_et10,
            R.drawable.overlay_et11, R.drawable.overlay_et12, R.drawable.overlay_et13, R.drawable.overlay_et14, R.drawable.overlay_et15};

    /**
     * Same 16-entry layout: no_effect, then lighten_et1 to lighten_et15.
     */
    public static int[] LIGHTEN_LIST = {R.drawable.no_effect, R.drawable.lighten_et1, R.drawable.lighten_et2, R.drawable.lighten_et3, R.drawable.lighten_et4,
            R.drawable.lighten_et5, R.drawable.lighten_et6, R.drawable.lighten_et7, R.drawable.lighten_et8, R.drawable.lighten_et9, R.drawable.lighten_et10,
            R.drawable.lighten_et11, R.drawable.lighten_et12, R.drawable.lighten_et13, R.drawable.lighten_et14, R.drawable.lighten_et15};

    /**
     * Same 16-entry layout: no_effect, then multiply_et1 to multiply_et15.
     */
    public static int[] MULTIPLY_LIST = {R.drawable.no_effect, R.drawable.multiply_et1, R.drawable.multiply_et2, R.drawable.multiply_et3, R.drawable.multiply_et4,
            R.drawable.multiply_et5, R.drawable.multiply_et6, R.drawable.multiply_et7, R.drawable.multiply_et8, R.drawable.multiply_et9, R.drawable.multiply_et10,
            R.drawable.multiply_et11, R.drawable.multiply_et12, R.drawable.multiply_et13, R.drawable.multiply_et14, R.drawable.multiply_et15};

    /**
     * Same 16-entry layout, except that entries 1 to 15 use add_thumb names instead of an _et
     * suffix.
     */
    public static int[] ADD_LIST = {R.drawable.no_effect, R.drawable.add_thumb1, R.drawable.add_thumb2, R.drawable.add_thumb3, R.drawable.add_thumb4,
            R.drawable.add_thumb5, R.drawable.add_thumb6, R.drawable.add_thumb7, R.drawable.add_thumb8, R.drawable.add_thumb9, R.drawable.add_thumb10,
            R.drawable.add_thumb11, R.drawable.add_thumb12, R.drawable.add_thumb13, R.drawable.add_thumb14, R.drawable.add_thumb15};

    /**
     * Same 16-entry layout: no_effect, then screen_et1 to screen_et15.
     */
    public static int[] SCREEN_LIST = {R.drawable.no_effect, R.drawable.screen_et1, R.drawable.screen_et2, R.drawable.screen_et3, R.drawable.screen_et4,
            R.drawable.screen_et5, R.drawable.screen_et6, R.drawable.screen_et7, R.drawable.screen_et8, R.drawable.screen_et9, R.drawable.screen_et10,
            R.drawable.screen_et11, R.drawable.screen_et12, R.drawable.screen_et13, R.drawable.screen_et14, R.drawable.screen_et15};

    /**
     * Same 16-entry layout: no_effect, then darken_et1 to darken_et15.
     */
    public static int[] DARKEN_LIST = {R.drawable.no_effect, R.drawable.darken_et1, R.drawable.darken_et2, R.drawable.darken_et3, R.drawable.darken_et4,
            R.drawable.darken_et5, R.drawable.darken_et6, R.drawable.darken_et7, R.drawable.darken_et8, R.drawable.darken_et9, R.drawable.darken_et10,
            R.drawable.darken_et11, R.drawable.darken_et12, R.drawable.darken_et13, R.drawable.darken_et14, R.drawable.darken_et15};
}
