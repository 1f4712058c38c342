/*
 * Tab fragment for the recent list that supplies its own layout and tags its analytics events with
 * the new_tab category. A tap on the title bar refreshes the list. When the tab is selected and
 * active, it reports the list's unread count to the host activity if that activity implements
 * UnreadCountListener.
 */
package com.ss.android.gallery.base.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ss.android.gallery.base.R;

public class RecentTabFragment extends BaseTabFragment
{
    protected TextView titleView;

    @Override
    protected int getLayoutId()
    {
        return R.layout.tab_recent_fragment;
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // The category is set after the super call, so this value replaces any category set during
        // the base onActivityCreated.
        eventCategory = "new_tab";
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // rootView is reassigned from the whole fragment view to the title bar, so later uses of
        // rootView see the bar rather than the full layout.
        rootView = view.findViewById(R.id.title_bar);
        titleView = (TextView)rootView.findViewById(R.id.title);
        rootView.setOnClickListener(new RecentTitleClickListener(this));
        return view;
    }

    @Override
    protected void dispatchTabSelection()
    {
        // Only the active tab pushes its unread count, and only to an activity that implements
        // UnreadCountListener; otherwise nothing happens.
        if (isActive()) {
            FragmentActivity activity = getActivity();
            if (activity instanceof UnreadCountListener)
                ((UnreadCountListener)activity).onUnreadCountChanged(listData.unreadCount);
        }
    }
}
