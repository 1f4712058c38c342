/*
 * Shows each tab's content as a fragment, keeping the fragments in one container outside the
 * TabHost. setupTabs reads the TabInfo list, gives each tab an inflated indicator and a blank
 * content view, and registers this activity as the change listener. On a tab change,
 * onTabChanged(tag) finds the fragment already in the fragment manager under that tag, or
 * instantiates one from the TabInfo's class and arguments. The three-argument onTabChanged then
 * detaches the old fragment and attaches or adds the new one in a single transaction. The current
 * tab's tag is saved under "current_tab" and reselected by setupTabs after recreation.
 */
package com.ss.android.common.app;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.ss.android.gallery.base.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Tabs whose contents are fragments: the TabHost only draws the indicators, and each change
 * swaps the fragments in the content container.
 */
public abstract class BaseTabActivity extends FragmentActivity implements TabHost.OnTabChangeListener, TabHost.TabContentFactory
{
    /**
     * Null until setupTabs runs, which is why onSaveInstanceState checks it.
     */
    public TabHost tabHost;
    /**
     * Tab descriptions keyed by tag; onTabChanged reads them only when no fragment with that tag
     * exists yet.
     */
    private final Map<String, TabInfo> tabs = new HashMap<String, TabInfo>();
    /**
     * Kept so that getTabIndicator can hand subclasses the inflated indicator, for example to show
     * its number badge later.
     */
    private final Map<String, View> indicators = new HashMap<String, View>();
    /**
     * The fragment the last three-argument onTabChanged made current; null before the first
     * change, and the one detached at the next change.
     */
    private Fragment currentFragment;

    public Fragment getCurrentFragment()
    {
        return currentFragment;
    }

    /**
     * The content view must already hold a TabHost with id android.R.id.tabhost, with its standard
     * tabs widget and tabcontent children, and a container R.id.realtabcontent for the fragments.
     */
    protected void setupTabs(Bundle savedInstanceState, List<TabInfo> infos)
    {
        tabHost = (TabHost) findViewById(android.R.id.tabhost);
        tabHost.setup();
        LayoutInflater inflater = LayoutInflater.from(this);
        for (TabInfo info : infos)
        {
            tabs.put(info.tag, info);
            // Inflated against the tab widget for its layout params, but not attached, since
            // addTab attaches it.
            View indicator = inflater.inflate(R.layout.tab_indicator, tabHost.getTabWidget(), false);
            ((ImageView) indicator.findViewById(R.id.icon)).setImageResource(info.iconRes);
            ((TextView) indicator.findViewById(R.id.label)).setText(info.labelRes);
            // The number badge starts hidden.
            indicator.findViewById(R.id.indicator_number).setVisibility(View.GONE);
            indicators.put(info.tag, indicator);
            // setContent(this) makes createTabContent supply the blank per-tab view.
            tabHost.addTab(tabHost.newTabSpec(info.tag).setIndicator(indicator).setContent(this));
        }
        tabHost.setOnTabChangedListener(this);
        // When a different tab was saved, setCurrentTabByTag fires the listener itself, so
        // onTabChanged runs exactly once on either branch.
        String saved = savedInstanceState != null ? savedInstanceState.getString("current_tab") : null;
        // The first tab was selected before the listener existed, so it is shown here.
        if (saved != null && !saved.equals(tabHost.getCurrentTabTag()))
            tabHost.setCurrentTabByTag(saved);
        else
            onTabChanged(tabHost.getCurrentTabTag());
    }

    // the TabHost's own content is an empty view: the fragments live in R.id.realtabcontent
    @Override
    public View createTabContent(String tag)
    {
        return new View(this);
    }

    /**
     * Null for a tag that setupTabs was not given.
     */
    public View getTabIndicator(String tag)
    {
        return indicators.get(tag);
    }

    @Override
    public void onTabChanged(String tag)
    {
        TabInfo info = tabs.get(tag);
        // After recreation the fragment manager has restored the fragments added under their tags,
        // so the existing instance is reused instead of a second one being added.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment == null)
            fragment = Fragment.instantiate(this, info.fragmentClass.getName(), info.args);
        onTabChanged(tag, currentFragment, fragment);
    }

    /**
     * Overridable step that performs the swap. Example: the first call adds A; switching to B
     * detaches A and adds B; switching back detaches B and re-attaches A.
     */
    protected void onTabChanged(String tag, Fragment oldFragment, Fragment newFragment)
    {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Reselecting the tab that is already shown leaves its fragment attached.
        if (oldFragment != null && oldFragment != newFragment)
            transaction.detach(oldFragment);
        // A detached fragment is re-attached. One never added is added with its tag, so the
        // findFragmentByTag lookup finds it later. One already attached is left as it is.
        if (newFragment.isDetached())
            transaction.attach(newFragment);
        else if (!newFragment.isAdded())
            transaction.add(R.id.realtabcontent, newFragment, tag);
        // set first, so that the new fragment knows itself current while it starts
        currentFragment = newFragment;
        transaction.commit();
        // Runs the transaction now rather than on a later main-loop pass, so the new fragment's
        // view exists when this method returns.
        manager.executePendingTransactions();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Read back by setupTabs when the activity is recreated.
        if (tabHost != null)
            outState.putString("current_tab", tabHost.getCurrentTabTag());
    }
}
