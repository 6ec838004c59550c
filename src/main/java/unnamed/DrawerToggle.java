package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

/**
 * This class provides some Activity state management for a toggle indicator on the action bar
 * that can trigger the opening and closing of a drawer.
 */
public class DrawerToggle implements DrawerLayout.DrawerListener {

    /**
     * The offset handed to DrawerArrowDrawable.setOffset in the constructor.
     */
    private static final float TOGGLE_DRAWABLE_OFFSET = (1 / 3f);

    /**
     * Creates an Icon-changer object.
     */
    private static ToggleIconFactory factory;

    static {
        // Static, so the factory is chosen once per process from the running API level: 18 and up,
        // 11 to 17, or older.
        final int version = Build.VERSION.SDK_INT;

        if (version >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            factory = new ToggleIconJellyBeanMr2();
        } else if (version >= Build.VERSION_CODES.HONEYCOMB) {
            factory = new ToggleIconHoneycomb();
        } else {
            factory = new ToggleIconLegacy();
        }
    }

    final Activity activity;
    private final ToggleDelegate delegate;
    private final DrawerLayout drawerLayout;
    private final int drawerIconRes;
    private final int openDrawerDescRes;
    private final int closeDrawerDescRes;
    /**
     * The drawer icon loaded from {@code drawerIconRes}.
     */
    private Drawable drawerIcon;

    /**
     * Indicator state returned by the icon factory and handed back to it on the next call.
     */
    private Object cachedIndicator;
    private DrawerArrowDrawable arrowDrawable;
    private boolean indicatorEnabled = true;

    /**
     * Construct a DrawerToggle.
     *
     * @param activity         The Activity hosting the drawer.
     * @param drawerLayout     The DrawerLayout to link to the given Activity's ActionBar
     * @param drawerIconRes    A Drawable resource to use as the hamburger drawable
     * @param openDrawerRes    A String resource to use for "open drawer" announcements
     * @param closeDrawerRes   A String resource to use for "close drawer" announcements
     */
    public DrawerToggle(final Activity activity, final DrawerLayout drawerLayout, final int drawerIconRes, final int openDrawerRes, final int closeDrawerRes) {
        this.activity = activity;
        // A host that is a DrawerToggleProvider supplies a delegate. With a delegate present, the
        // factory calls that update the action bar are skipped.
        if (activity instanceof DrawerToggleProvider) {
            this.delegate = ((DrawerToggleProvider) activity).getToggleDelegate();
        } else {
            this.delegate = null;
        }
        this.drawerLayout = drawerLayout;
        this.drawerIconRes = drawerIconRes;
        this.openDrawerDescRes = openDrawerRes;
        this.closeDrawerDescRes = closeDrawerRes;

        getThemeUpIndicator();

        this.drawerIcon = activity.getResources().getDrawable(drawerIconRes);
        this.arrowDrawable = new DrawerArrowDrawable(this, drawerIcon);
        this.arrowDrawable.setOffset(TOGGLE_DRAWABLE_OFFSET);
    }

    private void updateIndicatorDesc(final int descRes) {
        // Only the factory path updates the description. The object it returns is kept and handed
        // back on the next call.
        if (delegate == null) {
            cachedIndicator = factory.setActionBarDescription(cachedIndicator, activity, descRes);
        }
    }

    private Drawable getThemeUpIndicator() {
        if (delegate != null) {
            return delegate.getThemeUpIndicator();
        } else {
            return factory.getThemeUpIndicator(activity);
        }
    }

    /**
     * Synchronize the state of the drawer indicator/affordance with the linked DrawerLayout.
     */
    public final void syncState() {
        // Progress 1 is the opened glyph and 0 the closed one.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            arrowDrawable.setProgress(1.0f);
        } else {
            arrowDrawable.setProgress(0.0f);
        }

        if (indicatorEnabled) {
            final int descRes = drawerLayout.isDrawerOpen(Gravity.START) ? closeDrawerDescRes : openDrawerDescRes;
            if (delegate == null) {
                cachedIndicator = factory.setActionBarUpIndicator(cachedIndicator, activity, arrowDrawable, descRes);
            }
        }
    }

    /**
     * @param slideOffset The current slide/animation position
     */
    @Override
    public final void onDrawerSlide(final View drawerView, final float slideOffset) {
        // Within each half of the slide the glyph moves one way only. Above 0.5 it can only grow;
        // at or below it can only shrink. For example, offset 0.75 gives max(current, 0.5), and
        // 0.25 gives min(current, 0.5).
        final float glyphOffset = arrowDrawable.getProgress();
        float newVal;
        if (slideOffset > 0.5f) {
            newVal = Math.max(glyphOffset, Math.max(0.f, slideOffset - 0.5f) * 2);
        } else {
            newVal = Math.min(glyphOffset, slideOffset * 2);
        }
        arrowDrawable.setProgress(newVal);
    }

    @Override
    public void onDrawerStateChanged(final int newState) {
    }

    @Override
    public void onDrawerOpened(final View drawerView) {
        arrowDrawable.setProgress(1);
        if (indicatorEnabled) {
            updateIndicatorDesc(closeDrawerDescRes);
        }
    }

    @Override
    public void onDrawerClosed(final View drawerView) {
        arrowDrawable.setProgress(0);
        if (indicatorEnabled) {
            updateIndicatorDesc(openDrawerDescRes);
        }
    }

    /**
     * Opens or closes the drawer when the home item is selected.
     *
     * @param item The MenuItem instance representing the selected menu item
     * @return true if the event was handled and further processing should not occur
     */
    public final boolean handleHomeSelected(final MenuItem item) {
        // Returns false for other items, a null item or a disabled indicator, so the caller can
        // keep handling them.
        if (item != null && item.getItemId() == android.R.id.home) {
            if (indicatorEnabled) {
                if (drawerLayout.isDrawerVisible(Gravity.START)) {
                    drawerLayout.closeDrawer(Gravity.START);
                } else {
                    drawerLayout.openDrawer(Gravity.START);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Reloads the drawer icon and synchronizes the indicator again.
     */
    public final void refreshDrawable() {
        // Reloads the icon from its resource, then reapplies progress and the indicator from the
        // layout state.
        getThemeUpIndicator();

        this.drawerIcon = activity.getResources().getDrawable(drawerIconRes);
        syncState();
    }
}
