/*
 * Shows one tag's image list under a title and back button, with three action views standing in
 * for the tabs of a TabHost whose indicators and contents go unused. Clicking an action sets the
 * TabHost's current tab; the tab-change listener then marks the matching action and tells the
 * single GalleryListFragment to switch its list. The fragment is built from the intent extras only
 * when the container holds none, so a recreated activity keeps the restored one.
 */
package com.ss.android.gallery.base.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.ss.android.gallery.base.R;

/**
 * A tag's list with three actions that pick its TabHost's tabs: recent, hot of the week and hot
 * of the month. The TabHost itself stays hidden; a tab change switches the list.
 */
public class TabedTagActivity extends FragmentActivity implements TabHost.TabContentFactory
{
    TabHost tabHost;
    View[] actions;
    GalleryListFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tabed_tag_activity);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.back).setOnClickListener(new BackButtonListener(this));
        tabHost = (TabHost) findViewById(android.R.id.tabhost);
        // setup must come before addTab for a TabHost that is not inside a TabActivity.
        tabHost.setup();
        // This order gives the indexes 0, 1 and 2 that the action listeners and
        // onCurrentTabChanged rely on.
        for (String tag : new String[] {"recent", "hot_week", "hot_month"})
            tabHost.addTab(tabHost.newTabSpec(tag).setIndicator(tag).setContent(this));
        tabHost.setOnTabChangedListener(new TabChangeListener(this));
        actions = new View[] {findViewById(R.id.action_one), findViewById(R.id.action_two), findViewById(R.id.action_three)};
        actions[0].setOnClickListener(new ActionOneListener(this));
        actions[1].setOnClickListener(new ActionTwoListener(this));
        actions[2].setOnClickListener(new ActionThreeListener(this));
        fragment = (GalleryListFragment) getSupportFragmentManager().findFragmentById(R.id.list_container);
        if (fragment == null)
        {
            fragment = new GalleryListFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.list_container, fragment).commit();
        }
        // The change listener does not fire for the starting tab, so the starting action is marked
        // here directly.
        markAction(tabHost.getCurrentTab());
    }

    @Override
    public View createTabContent(String tag)
    {
        // Each tab's content is an empty view; the list itself lives in the fragment container,
        // not in the TabHost.
        return new View(this);
    }

    void onActionOneClick()
    {
        tabHost.setCurrentTab(0);
    }

    void onActionTwoClick()
    {
        tabHost.setCurrentTab(1);
    }

    void onActionThreeClick()
    {
        tabHost.setCurrentTab(2);
    }

    void onCurrentTabChanged()
    {
        int tab = tabHost.getCurrentTab();
        markAction(tab);
        // hot types 2 and 3 are the week and the month
        if (tab == 0)
            fragment.switchList(1, 0);
        else
            fragment.switchList(2, tab + 1);
    }

    private void markAction(int tab)
    {
        // Only the action at index tab ends up selected; every other action is cleared.
        for (int i = 0; i < actions.length; i++)
            actions[i].setSelected(i == tab);
    }
}
