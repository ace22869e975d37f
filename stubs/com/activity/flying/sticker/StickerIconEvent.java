/*
 * Stand-in for the sticker library's StickerIconEvent: the library is not rebuilt here; this is
 * the callback StickerView (also a stand-in) calls when a sticker is pressed, moved and released.
 */
package com.activity.flying.sticker;

import android.view.MotionEvent;

public interface StickerIconEvent {

    void onActionDown(StickerView stickerView, MotionEvent event);

    void onActionMove(StickerView stickerView, MotionEvent event);

    void onActionUp(StickerView stickerView, MotionEvent event);
}
