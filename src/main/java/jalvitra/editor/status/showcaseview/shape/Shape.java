package jalvitra.editor.status.showcaseview.shape;

import android.graphics.Canvas;
import android.graphics.Paint;

import jalvitra.editor.status.showcaseview.target.Target;

public interface Shape {
    /**
     * The NoShape implementation names these four ints x and y, so only their order ties callers
     * to implementations.
     */
    void draw(Canvas canvas, Paint eraser, int showcasePadding, int backgroundColour);

    int getHeight();

    int getWidth();

    int getTotalRadius();

    /**
     * Perform any recalculations necessary to account for the new target location
     *
     * @param newTarget The new target location
     */
    void updateTarget(Target newTarget);

    void setPadding(int padding);
}
