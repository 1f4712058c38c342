/*
 * Notifies the activity whenever the TabHost switches tabs; the tab id is not passed on, so the
 * activity has to read the current tab itself.
 */
package com.ss.android.gallery.base.activity;

import android.widget.TabHost;

class TabChangeListener implements TabHost.OnTabChangeListener
{
    final TabedTagActivity activity;
    
    TabChangeListener(TabedTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabChanged(String tabId) {
        activity.onCurrentTabChanged();
    }
}
