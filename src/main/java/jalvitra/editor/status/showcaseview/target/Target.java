package jalvitra.editor.status.showcaseview.target;

import android.graphics.Point;
import android.graphics.Rect;

/**
 * Something on screen that a showcase can point at.
 */
public interface Target {

    /**
     * The centre point of the target, in window coordinates.
     */
    Point getPoint();

    /**
     * The bounds of the target, in window coordinates.
     */
    Rect getBounds();
}
