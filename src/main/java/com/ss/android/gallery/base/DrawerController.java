/*
 * Lays a sliding drawer of recommended banners over the activity's content and lets the back key
 * close it before leaving. init must run after the activity's own content view is set, and only
 * then can handleBackPressed find an open drawer. After destroy, back always finishes the
 * activity.
 */
package com.ss.android.gallery.base;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SlidingDrawer;

import com.ss.android.gallery.base.activity.RecommendBannerHandler;

/**
 * A drawer over the main screen that holds the recommended banners.
 */
public class DrawerController
{
    private final FragmentActivity activity;
    private SlidingDrawer drawer;

    public DrawerController(FragmentActivity activity)
    {
        this.activity = activity;
    }

    public void init()
    {
        View view = LayoutInflater.from(activity).inflate(R.layout.drawer, null);
        // addContentView stacks the drawer layout over the existing content at full size instead
        // of replacing it.
        activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        drawer = (SlidingDrawer) view.findViewById(R.id.drawer);
        // a recreated activity gets its banner fragment back from the fragment manager
        FragmentManager manager = activity.getSupportFragmentManager();
        if (manager.findFragmentById(R.id.drawer_content) == null)
            manager.beginTransaction().add(R.id.drawer_content, new RecommendBannerHandler()).commit();
    }

    public void handleBackPressed()
    {
        // Before init or after destroy the drawer is null, so back finishes the activity.
        if (drawer != null && drawer.isOpened())
            drawer.close();
        else
            activity.finish();
    }

    public void destroy()
    {
        drawer = null;
    }
}
