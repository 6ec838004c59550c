/*
 * ViewPager whose swiping can be switched off with setSwapable. While the flag is false it neither
 * intercepts nor handles touches, so children still get events but dragging does not change pages.
 * The flag starts true.
 */
package com.pelrilio.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class SwapControlableViewPager extends ViewPager {
	
	private boolean swipeable = true;

	public SwapControlableViewPager(Context context) {
		super(context);
		swipeable = true;
	}

	public SwapControlableViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		swipeable = true;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
	    boolean out = false;
	    if (this.swipeable)
	        out = super.onInterceptTouchEvent(event);
	    
	    return out;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)  {
	     if (this.swipeable) {
	          return super.onTouchEvent(event);
	     }

	     return false;
	}

	public void setSwapable(boolean enable) {
	     this.swipeable = enable;
	}

}
