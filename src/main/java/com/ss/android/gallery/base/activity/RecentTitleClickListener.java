/*
 * Refreshes the recent tab's list by calling the fragment's refresh when the title bar is tapped.
 */
package com.ss.android.gallery.base.activity;

import android.view.View;

class RecentTitleClickListener implements View.OnClickListener
{
    final RecentTabFragment fragment;
    RecentTitleClickListener(RecentTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.refresh();
    }
}
