package jalvitra.editor.status.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

/**
 * Shared state of the editing flow and small helpers used by the screens and adapters.
 */
public class Utils {

    /**
     * The picture being edited: set from a card or a background, read by the editor and effects.
     */
    public static Bitmap mainBitmap;

    /**
     * The picture with the chosen overlay blended in.
     */
    public static Bitmap effectBitmap;

    /**
     * The finished picture that the share screen shows and saves.
     */
    public static Bitmap saveBitmap;

    /**
     * The overlay chosen in the effect list; 0 means no effect.
     */
    public static int selectedPosition;

    public static void toast(Context context, String message) {
        // Messages always use the short toast duration.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The screen width in pixels.
     */
    public static int getDeviceWidth(Context context) {
        // The width follows the current orientation, so it changes when the screen rotates.
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
