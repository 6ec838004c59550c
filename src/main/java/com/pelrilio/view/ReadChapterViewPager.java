/*
 * ViewPager that catches IllegalArgumentException thrown by the base touch interception. The trace
 * is printed and the event counts as not intercepted, so children keep receiving it.
 */
package com.pelrilio.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ReadChapterViewPager extends ViewPager {
	
	public ReadChapterViewPager(Context context) {
		super(context);
	}

	public ReadChapterViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
	    // Stays false when the base call throws, which means "do not intercept".
	    boolean out = false;
	    try{
	        out = super.onInterceptTouchEvent(event);
	    }
	    catch(IllegalArgumentException exception){
	    	exception.printStackTrace();
	    }
	    return out;
	}

}
