/*
 * Favorites tab list that adds a sync button to its title bar, forwarding taps to syncFavorites,
 * and turns pull-to-refresh off.
 */
package com.ss.android.gallery.base.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.gallery.base.R;

public class FavorTabFragment extends TabListFragment
{
    protected View syncFavorButton;

    @Override
    protected int getLayoutId()
    {
        return R.layout.tab_favor_fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View mainView = super.onCreateView(inflater, container, savedInstanceState);
        // The button is looked up inside the title bar, so the layout must nest sync_favor under
        // title_bar, or the chained lookup throws a NullPointerException.
        syncFavorButton = mainView.findViewById(R.id.title_bar).findViewById(R.id.sync_favor);
        syncFavorButton.setOnClickListener(new SyncFavorClickListener(this));
        pullListView.setPullToRefreshEnabled(false);
        eventCategory = "favorite_tab";
        return mainView;
    }

}
