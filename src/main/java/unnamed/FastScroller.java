/*
 * Holds the state of a fast-scroll thumb for a GridView. It maps a touch Y position to a section
 * of a SectionIndexer adapter and tests hits against the thumb rectangle. It also runs a fade
 * cycle with ScrollFadeHandler: setState picks phase 0 (idle), 1 (fading in), 2 (visible) or 3
 * (held, then fading out), and the handler changes alpha and moves between phases. thumbRect must
 * be set before either hit method is called.
 */
package unnamed;

import android.content.Context;
import android.graphics.RectF;
import android.os.Handler;
import android.os.SystemClock;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.SectionIndexer;

public final class FastScroller {
	public int state = 0;

	public int currentSection = -1;
	public int lastY;
	public int touchOffset;
	public RectF thumbRect;

	public boolean dragging = false;
	public float alpha;
	public float thumbWidth;
	public float thumbMargin;
	public float trackMargin;
	public GridView gridView = null;
	public SectionIndexer sectionIndexer = null;
	public String[] sections = null;

	public float density;
	public float scaledDensity;

	/**
	 * This handler is bound to the thread that builds the scroller, and each fade step arrives as
	 * message 0.
	 */
	private Handler handler = new ScrollFadeHandler(this);

	public FastScroller(Context context, GridView gridView) {
		this.density = context.getResources().getDisplayMetrics().density;
		this.scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
		this.gridView = gridView;
		setAdapter(this.gridView.getAdapter());
		// Sizes are in dp, scaled to pixels. For example, at density 2.0 the thumb is 40 px wide
		// with a 20 px margin.
		this.thumbWidth = 20.0F * this.density;
		this.thumbMargin = 10.0F * this.density;
		this.trackMargin = 5.0F * this.density;
	}

	/**
	 * The thumb height, less a margin at the top and bottom, is split into equal bands, one per
	 * section. Example: top 0, height 220, margin 10 and 4 sections give bands of 50, so y 75 maps
	 * to (75 − 10) / 50 = 1. Points inside the margins clamp to the first or last section.
	 */
	public int getSectionForY(float y) {
		if ((this.sections == null) || (this.sections.length == 0)) return 0;
		if (y < this.thumbRect.top + this.thumbMargin)
			return 0;
		if (y >= this.thumbRect.top + this.thumbRect.height() - this.thumbMargin) {
			return this.sections.length - 1;
		}
		return (int)((y - this.thumbRect.top - this.thumbMargin) / ((this.thumbRect.height() - 2.0F * this.thumbMargin) / this.sections.length));
	}

	/**
	 * Only the left edge is checked on x, so any point to its right within the vertical span
	 * counts as a hit.
	 */
	public boolean containsPoint(float x, float y) {
		return (x >= this.thumbRect.left) && (y >= this.thumbRect.top) && (y <= this.thumbRect.top + this.thumbRect.height());
	}

	/**
	 * Values outside 0 to 3 are ignored. Phase 1 starts fading at once from alpha 0, and phase 3
	 * waits 3 seconds at alpha 1 before its first step.
	 */
	public void setState(int state) {
		if ((state < 0) || (state > 3)) return;
		this.state = state;
		switch (this.state) {
		case 0:
			this.handler.removeMessages(0);
			break;
		case 1:
			this.alpha = 0.0F;
			scheduleStep(0L);
			break;
		case 2:
			this.handler.removeMessages(0);
			break;
		case 3:
			this.alpha = 1.0F;
			scheduleStep(3000L);
		}
	}

	/**
	 * Clearing pending messages first keeps at most one step queued, so repeated calls replace the
	 * step instead of stacking.
	 */
	void scheduleStep(long delay) {
		this.handler.removeMessages(0);
		this.handler.sendEmptyMessageAtTime(0, SystemClock.uptimeMillis() + delay);
	}

	/**
	 * An adapter that is not a SectionIndexer leaves the previous indexer and sections unchanged,
	 * and getSections must return a String array for the cast to succeed.
	 */
	public final void setAdapter(Adapter adapter) {
		if (adapter instanceof SectionIndexer) {
			this.sectionIndexer = (SectionIndexer)adapter;
			this.sections = (String[])this.sectionIndexer.getSections();
		}
	}
}
