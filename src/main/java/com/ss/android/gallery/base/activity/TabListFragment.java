/*
 * Makes a GalleryListFragment act as one tab of a tabbed main screen: its list, cast to
 * PullListView, calls refresh when pulled down, and becoming the shown tab updates the title and
 * dispatches the selection. Events are logged under the eventCategory that a subclass sets.
 */
package com.ss.android.gallery.base.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.common.analytics.EventLogger;
import com.ss.android.common.app.BaseTabActivity;

/**
 * A list that is a tab of the main screen: pulled down at its top it refreshes.
 */
public class TabListFragment extends GalleryListFragment implements TabEnterListener
{
    protected String eventCategory;
    protected PullListView pullListView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The cast requires that the view made by the parent class holds a PullListView; any other
        // list type throws ClassCastException here.
        pullListView = (PullListView) listView;
        pullListView.onPull = new Runnable()
        {
            @Override
            public void run()
            {
                refresh();
            }
        };
        return view;
    }

    // whether this is the tab shown now
    public boolean isActive()
    {
        FragmentActivity activity = getActivity();
        // Inactive without an activity or when detached; in an activity that is not a
        // BaseTabActivity any attached fragment counts as active, otherwise only the current
        // fragment does.
        return activity != null && !isDetached() && (!(activity instanceof BaseTabActivity)
                || ((BaseTabActivity) activity).getCurrentFragment() == this);
    }

    @Override
    public void onTabEnter()
    {
        updateTitle();
        dispatchTabSelection();
    }

    public String getEventCategory()
    {
        return eventCategory;
    }

    public void logEvent(String label)
    {
        EventLogger.onEvent(getActivity(), eventCategory, label);
    }

    public void syncFavorites()
    {
        // Favorites are synced by reloading the whole list.
        refresh();
    }
}
