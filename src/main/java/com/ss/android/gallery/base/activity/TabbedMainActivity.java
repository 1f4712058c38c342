/*
 * Main screen with four tabs, recent, hot, favor and more; subclasses may swap the recent, hot and
 * more fragment classes through the get...FragmentClass methods. onCreate builds the tab list with
 * per-tab arguments, installs the tabs, puts a custom click handler on the recent indicator and
 * starts a DrawerController, which then takes the back key. Tab changes are logged per tab and
 * passed on to fragments that implement TabEnterListener, unread counts become a badge on the
 * recent indicator, and onResume re-selects a tab whose fragment is missing or detached.
 */
package com.ss.android.gallery.base.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ss.android.common.analytics.EventLogger;
import com.ss.android.common.app.BaseTabActivity;
import com.ss.android.common.app.TabInfo;
import com.ss.android.gallery.base.GalleryManager;
import com.ss.android.gallery.base.DrawerController;
import com.ss.android.gallery.base.R;

import java.util.ArrayList;
import java.util.List;

public abstract class TabbedMainActivity extends BaseTabActivity implements UnreadCountListener
{
    DrawerController drawer;
    protected GalleryManager appConfig;
    String userTag;
    
    // shows the count (capped at 99) on the "recent" tab indicator
    private void updateRecentBadge(int count)
    {
        // A missing indicator or badge view is skipped without error.
        View view = getTabIndicator("recent");
        if(view != null)
        {
            view = view.findViewById(R.id.indicator_number);
            if(view instanceof TextView)
            {
                TextView number = (TextView) view;
                if(count > 0)
                {
                    // Example: 150 unread shows "99"; zero or a negative count hides the badge and
                    // clears its text.
                    if(count > 99)
                        count = 99;
                    number.setVisibility(View.VISIBLE);
                    number.setText(String.valueOf(count));
                } else
                {
                    number.setVisibility(View.GONE);
                    number.setText("");
                }
            }
        }
    }

    @Override
    public void onUnreadCountChanged(int count)
    {
        updateRecentBadge(count);
    }

    @Override
    protected void onTabChanged(String tag, Fragment oldFragment, Fragment newFragment)
    {
        super.onTabChanged(tag, oldFragment, newFragment);
        if("recent".equals(tag))
            EventLogger.onEvent(this, "new_tab", "enter");
        else
        if("hot".equals(tag))
            EventLogger.onEvent(this, "hot_tab", "enter");
        else
        if("favor".equals(tag))
            EventLogger.onEvent(this, "favorite_tab", "enter");
        else
        if("more".equals(tag))
            EventLogger.onEvent(this, "more_tab", "enter");
        // Runs after logging so the fragment can react to becoming the visible tab.
        if(newFragment instanceof TabEnterListener)
            ((TabEnterListener)newFragment).onTabEnter();
    }

    protected Class getMoreFragmentClass()
    {
        return RefreshableFragment.class;
    }

    protected Class getRecentFragmentClass()
    {
        return RecentTabFragment.class;
    }

    protected Class getHotFragmentClass()
    {
        return HotTabFragment.class;
    }

    @Override
    public void onBackPressed()
    {
        // onCreate always creates the drawer and nothing here clears it, so after onCreate the
        // drawer handles every back press.
        if(drawer != null)
        {
            drawer.handleBackPressed();
        } else
        {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.tab_activity);
        appConfig = GalleryManager.getInstance();
        userTag = appConfig.getCurrentTag();
        // Each tab gets a bundle with the current tag and a list_type: 1 for recent, 2 for hot
        // starting at hot_type 2, 3 for favorites; the more tab gets none.
        List list = new ArrayList();
        Bundle recent_bundle = new Bundle();
        recent_bundle.putString("tag", userTag);
        recent_bundle.putInt("list_type", 1);
        list.add(new TabInfo("recent", R.string.main_tab_recent, R.drawable.ic_tab_recent, getRecentFragmentClass(), recent_bundle));
        Bundle hot_bundle = new Bundle();
        hot_bundle.putString("tag", userTag);
        hot_bundle.putInt("list_type", 2);
        hot_bundle.putInt("hot_type", 2);
        list.add(new TabInfo("hot", R.string.main_tab_hot, R.drawable.ic_tab_hot, getHotFragmentClass(), hot_bundle));
        Bundle favor_bundle = new Bundle();
        favor_bundle.putString("tag", userTag);
        favor_bundle.putInt("list_type", 3);
        list.add(new TabInfo("favor", R.string.main_tab_favor, R.drawable.ic_tab_favor, FavorTabFragment.class, favor_bundle));
        list.add(new TabInfo("more", R.string.main_tab_more, R.drawable.ic_tab_more, getMoreFragmentClass(), null));
        setupTabs(savedInstanceState, list);
        // This needs the tabs set up first; the custom listener makes a tap on an already selected
        // recent tab refresh it instead of doing nothing.
        getTabIndicator("recent").setOnClickListener(new RecentTabClickListener(this));
        drawer = new DrawerController(this);
        drawer.init();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if(drawer != null)
            drawer.destroy();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        try
        {
            // Switching to a different tab and straight back makes the tab host select the current
            // tab again.
            Fragment currentFragment = getCurrentFragment();
                // re-select the current tab when its fragment is gone
                if(currentFragment == null || currentFragment.isDetached())
                {
                    String currentTag = tabHost.getCurrentTabTag();
                           if(currentTag != null)
                           {    String other = "more";
                           if(currentTag.equals(other))
                               other = "recent";
                               tabHost.setCurrentTabByTag(other);
                               tabHost.setCurrentTabByTag(currentTag);
                           }
                }
        }
        catch(Exception exception)
        {
        }
    }
}
