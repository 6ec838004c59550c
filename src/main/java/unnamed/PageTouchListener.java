package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * The WebView takes every touch for scrolling and zooming and never reports a click, so a short
 * touch that did not move is passed on as a click. Returning false keeps scrolling and zoom
 * working.
 */
final class PageTouchListener implements View.OnTouchListener {

    private ComicPageFragment fragment;
    private float downX, downY;

    PageTouchListener(ComicPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
        } else if (e.getAction() == MotionEvent.ACTION_UP && fragment.context != null
                && e.getEventTime() - e.getDownTime() < ViewConfiguration.getLongPressTimeout()
                && Math.abs(e.getX() - downX) + Math.abs(e.getY() - downY) < ViewConfiguration.get(fragment.context).getScaledTouchSlop()) {
            v.performClick();
        }
        return false;
    }
}
