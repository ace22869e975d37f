/*
 * Stand-in for the sticker library's StickerView: the library is not rebuilt here. It draws the
 * stickers added to it, drags the one under the finger, and calls its StickerIconEvent on press,
 * move and release. There are no handles for scaling, rotating or deleting.
 */
package com.activity.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StickerView extends View {

    /** Each new sticker is moved this far (x and y) per sticker already in the view. */
    private static final int STEP_PX = 20;

    /** The stickers in drawing order; positions holds each one's place at the same index. */
    private final List<Drawable> stickers = new ArrayList<>();
    private final List<RectF> positions = new ArrayList<>();

    private StickerIconEvent stickerIconEvent;

    /** Index of the current sticker, -1 when there is none. */
    private int currentIndex = -1;

    /** True from an ACTION_DOWN that hit a sticker until ACTION_UP or ACTION_CANCEL. */
    private boolean touching;
    private float lastX;
    private float lastY;

    public StickerView(Context context) {
        super(context);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStickerIconEvent(StickerIconEvent event) {
        this.stickerIconEvent = event;
    }

    /**
     * Adds a sticker at its intrinsic size (a quarter of the view's smaller side when it has
     * none), centred on the view's centre moved by 20px per sticker already there. It becomes the
     * current sticker and is drawn on top.
     */
    public void addSticker(Drawable drawable) {
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        if (width <= 0 || height <= 0) {
            int side = Math.min(getWidth(), getHeight()) / 4;
            width = side;
            height = side;
        }

        float offset = STEP_PX * stickers.size();
        float centreX = getWidth() / 2f + offset;
        float centreY = getHeight() / 2f + offset;
        float left = centreX - width / 2f;
        float top = centreY - height / 2f;

        stickers.add(drawable);
        positions.add(new RectF(left, top, left + width, top + height));
        currentIndex = stickers.size() - 1;
        invalidate();
    }

    /**
     * With true, the current sticker is moved to the end of the drawing order (drawn above the
     * others); with false, the order stays as it is.
     */
    public void bringToFrontCurrentSticker(boolean toFront) {
        if (toFront && currentIndex >= 0 && currentIndex < stickers.size() - 1) {
            Drawable drawable = stickers.remove(currentIndex);
            RectF position = positions.remove(currentIndex);
            stickers.add(drawable);
            positions.add(position);
            currentIndex = stickers.size() - 1;
        }
        invalidate();
    }

    /**
     * The stickers in drawing order, first drawn first; the list cannot be changed.
     */
    public List<Drawable> getStickers() {
        return Collections.unmodifiableList(stickers);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < stickers.size(); i++) {
            Drawable drawable = stickers.get(i);
            RectF position = positions.get(i);
            // Bounds are set just before drawing, so the same Drawable added twice still draws
            // at both places.
            drawable.setBounds(Math.round(position.left), Math.round(position.top),
                    Math.round(position.right), Math.round(position.bottom));
            drawable.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = false;
                for (int i = positions.size() - 1; i >= 0; i--) {
                    if (positions.get(i).contains(x, y)) {
                        currentIndex = i;
                        touching = true;
                        break;
                    }
                }
                if (!touching) {
                    // No sticker under the finger: let the touch pass through.
                    return false;
                }
                lastX = x;
                lastY = y;
                if (stickerIconEvent != null) {
                    stickerIconEvent.onActionDown(this, event);
                }
                return true;

            case MotionEvent.ACTION_MOVE:
                if (!touching) {
                    return false;
                }
                if (currentIndex >= 0 && currentIndex < positions.size()) {
                    positions.get(currentIndex).offset(x - lastX, y - lastY);
                    invalidate();
                }
                lastX = x;
                lastY = y;
                if (stickerIconEvent != null) {
                    stickerIconEvent.onActionMove(this, event);
                }
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!touching) {
                    return false;
                }
                touching = false;
                if (stickerIconEvent != null) {
                    stickerIconEvent.onActionUp(this, event);
                }
                return true;

            default:
                return touching;
        }
    }
}
