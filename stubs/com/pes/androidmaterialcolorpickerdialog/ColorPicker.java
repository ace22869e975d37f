/*
 * Stand-in for the colour picker library's ColorPicker dialog: the library is not rebuilt here; it
 * is an empty Dialog that only keeps the colour it was created with.
 */
package com.pes.androidmaterialcolorpickerdialog;

import android.app.Activity;
import android.app.Dialog;

public class ColorPicker extends Dialog {

    private final int red;
    private final int green;
    private final int blue;

    public ColorPicker(Activity activity, int red, int green, int blue) {
        super(activity);
        this.red = red;
        this.green = green;
        this.blue = blue;
    }
}
