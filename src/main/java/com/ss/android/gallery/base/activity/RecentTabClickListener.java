/*
 * Click handler on the recent tab indicator: a tap while another tab is open switches to recent,
 * and a tap while recent is already open refreshes its list.
 */
package com.ss.android.gallery.base.activity;

import android.support.v4.app.Fragment;
import android.view.View;

import com.ss.android.common.analytics.EventLogger;

class RecentTabClickListener implements View.OnClickListener
{
    final TabbedMainActivity host;
    
    RecentTabClickListener(TabbedMainActivity activity)
    {
        host = activity;
    }

    @Override
    public void onClick(View view)
    {
        if(host.tabHost.getCurrentTabTag().equals("recent"))
        {
            // The refresh runs only when the current fragment is an active RecentListFragment, but
            // the event is logged either way.
            Fragment currentFragment = host.getCurrentFragment();
            if(currentFragment instanceof RecentListFragment)
            {
                RecentListFragment fragment = (RecentListFragment) currentFragment;
                if(fragment.isActive())
                    fragment.refreshFromTab();
            }
            EventLogger.onEvent(host, "new_tab", "click_tab_refresh");
        } else
        {
            host.tabHost.setCurrentTabByTag("recent");
        }
    }
}
