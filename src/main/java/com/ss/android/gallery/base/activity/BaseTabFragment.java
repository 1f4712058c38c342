/*
 * Base for the main list tabs that wires a TopBarController into the fragment's title area and
 * answers its local cache entry by opening FlowActivity on the cached items. The controller is
 * built in onActivityCreated from rootView, so a subclass must assign rootView before that, as
 * HotTabFragment does in onCreateView.
 */
package com.ss.android.gallery.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.ss.android.gallery.base.R;

public abstract class BaseTabFragment extends RecentListFragment implements LocalCacheListener {
    
    protected View rootView;
    protected TopBarController topBarController;

    @Override
    protected void onRefreshStateChanged()
    {
       // The controller is null until onActivityCreated runs, so refresh changes reported before
       // then are not shown.
       if(isActive() && topBarController != null)
       topBarController.setRefreshing(isRefreshing);
    }

    @Override
    public void onActivityCreated(Bundle bundle)
    {
        super.onActivityCreated(bundle);
        topBarController = new TopBarController(this, rootView);
    }

    // opens the locally cached items of the current list
    @Override
    public void onLocalCacheClicked()
    {
        FragmentActivity activity = getActivity();
        if(activity != null)
        {
            // The same list type value 5 goes into the extras below, so the opened list reads what
            // was prepared here under listTag.
            listManager.prepare(listTag, 5, -1, null);
            Intent intent = new Intent(activity, FlowActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("list_type", 5);
            // listType 2 is the hot list, which gets its own title; every other type uses the
            // recent title.
            bundle.putString("title", getString(listType == 2 ? R.string.hot_local_cache : R.string.recent_local_cache));
            bundle.putInt("hot_type", hotType);
            bundle.putString("tag", listTag);
            intent.putExtras(bundle);
            startActivity(intent);
            logEvent("enter_cache");
        }
    }
}
