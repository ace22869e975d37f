package jalvitra.editor.status.showcaseview.target;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

public class ViewTarget implements Target {
    private final View mView;

    public ViewTarget(View view) {
        mView = view;
    }

    public ViewTarget(int viewId, Activity activity) {
        // findViewById may return null here, and getPoint or getBounds would then throw.
        mView = activity.findViewById(viewId);
    }

    @Override
    public Point getPoint() {
        int[] location = new int[2];
        // Coordinates are relative to the window, not the screen, so they match views drawn in the
        // same window.
        mView.getLocationInWindow(location);

        // Centre of the view, e.g. left 100 with width 50 gives x 125. Before layout the width is
        // 0 and the point is the top-left corner.
        int x = location[0] + mView.getWidth() / 2;
        int y = location[1] + mView.getHeight() / 2;

        return new Point(x,y);
    }

    @Override
    public Rect getBounds() {
        int[] location = new int[2];
        mView.getLocationInWindow(location);
        // Uses measured size, unlike getPoint, which uses laid-out size; the two can differ until
        // layout has finished.
        return new Rect(location[0],location[1],location[0]+mView.getMeasuredWidth(),
                location[1]+mView.getMeasuredHeight());
    }

    /**
     * Utility to fetch the view you've created the ViewTarget so you won't
     * have to store that reference somewhere else.
     *
     * @return The target view.
     */
    public View getView() {
        return mView;
    }
}
