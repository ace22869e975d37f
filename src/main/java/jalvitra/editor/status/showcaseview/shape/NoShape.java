/*
 * Implements Shape as a do-nothing shape. draw leaves the canvas as it was, height, width and
 * total radius all report 0, and target and padding updates are ignored, so it keeps no state.
 */
package jalvitra.editor.status.showcaseview.shape;

import android.graphics.Canvas;
import android.graphics.Paint;

import jalvitra.editor.status.showcaseview.target.Target;

public class NoShape implements Shape {
    @Override
    public void draw(Canvas canvas, Paint paint, int x, int y) {
        // Draw nothing
    }

    @Override
    public int getHeight() {
        return 0;
    }

    @Override
    public int getWidth() {
        return 0;
    }

    @Override
    public int getTotalRadius() {
        return 0;
    }

    @Override
    public void updateTarget(Target newTarget) {
        // Do nothing
    }

    @Override
    public void setPadding(int padding) {
        // Do nothing
    }
}
