/*
 * Places a 100 by 50 view at margins 30 and 40 in a real activity and checks that ViewTarget
 * reports its centre and bounds in window coordinates.
 */
package jalvitra.editor.status;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import jalvitra.editor.status.showcaseview.target.Target;
import jalvitra.editor.status.showcaseview.target.ViewTarget;

/** A view's centre point and bounds in its window. */
public class ViewTargetTest extends AppTestBase {

    @Test
    public void pointIsTheCentreAndBoundsTheLaidOutRectInTheWindow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        View view = new View(activity);
        view.setId(View.generateViewId());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(100, 50);
        params.leftMargin = 30;
        params.topMargin = 40;
        root.addView(view, params);
        activity.setContentView(root);
        idle();
        int[] origin = new int[2];
        // The root's own offset in the window is added, because the target reports window
        // coordinates, not coordinates within the parent.
        root.getLocationInWindow(origin);

        Target target = new ViewTarget(view.getId(), activity);

        // Centre: 30 + 100/2 = 80 and 40 + 50/2 = 65 past the origin. The bounds run from 30,40 to
        // 130,90.
        assertEquals(new Point(origin[0] + 30 + 50, origin[1] + 40 + 25), target.getPoint());
        assertEquals(new Rect(origin[0] + 30, origin[1] + 40, origin[0] + 130, origin[1] + 90), target.getBounds());
    }
}
