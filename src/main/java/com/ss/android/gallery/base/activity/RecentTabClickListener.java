package com.ss.android.gallery.base.activity;

import android.support.v4.app.Fragment;
import android.view.View;

import com.ss.android.common.analytics.EventLogger;

/**
 * A click on the recent tab while it is already selected refreshes it instead of switching.
 */
class RecentTabClickListener implements android.view.View.OnClickListener
{
    final TabbedMainActivity host;
    
    RecentTabClickListener(TabbedMainActivity tabbedmainactivity)
    {
        host = tabbedmainactivity;
    }

    @Override
    public void onClick(View view)
    {
        if(host.tabHost.getCurrentTabTag().equals("recent"))
        {
            Fragment currentFragment = host.getCurrentFragment();
            if(currentFragment instanceof RecentListFragment)
            {
                currentFragment = (RecentListFragment)currentFragment;
                // It refreshes only an active RecentListFragment. The click is still logged either
                // way.
                if(((RecentListFragment) (currentFragment)).isActive())
                    ((RecentListFragment) (currentFragment)).refreshFromTab();
            }
            EventLogger.onEvent(host, "new_tab", "click_tab_refresh");
        } else
        {
            // From any other tab, the click just selects recent.
            host.tabHost.setCurrentTabByTag("recent");
        }
    }
}
