/*
 * Adapts RefreshListener callbacks to a tab fragment: a refresh request calls refresh, and empty
 * notifications are ignored.
 */
package com.ss.android.gallery.base.activity;

import com.ss.android.common.callback.RefreshListener;

public class RefreshableFragment extends TabSelectable implements RefreshListener
{
    @Override
    public void onEmpty()
    {
    }

    @Override
    public void onRefresh()
    {
        refresh();
    }
}
