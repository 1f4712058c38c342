/*
 * Detects a downward pull that starts and ends with the list scrolled to its top, then runs the
 * onPull callback its owner sets. A touch down records its y only when the list is at the top; the
 * release checks that it is still at the top and has moved more than 60 dp down.
 */
package com.ss.android.gallery.base.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * A ListView that runs onPull when it is pulled down from its top.
 */
public class PullListView extends ListView
{
    Runnable onPull;
    private boolean pullEnabled = true;
    // where a touch started at the top, or -1
    private float startY = -1;

    public PullListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setPullToRefreshEnabled(boolean enabled)
    {
        pullEnabled = enabled;
    }

    private boolean atTop()
    {
        // At the top when the first adapter row is shown and its view's top is not above the top
        // padding; an empty list counts as at the top.
        return getFirstVisiblePosition() == 0 && (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN)
        {
            startY = atTop() ? event.getY() : -1;
        }
        else if (event.getActionMasked() == MotionEvent.ACTION_UP)
        {
            // 60 dp in pixels, for example 120 on a density of 2.0.
            float distance = 60 * getResources().getDisplayMetrics().density;
            if (pullEnabled && onPull != null && startY >= 0 && atTop() && event.getY() - startY > distance)
                onPull.run();
            startY = -1;
        }
        // The event always goes on to the ListView as well, so scrolling and clicks still work.
        return super.onTouchEvent(event);
    }
}
