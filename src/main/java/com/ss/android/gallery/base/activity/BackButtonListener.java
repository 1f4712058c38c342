/*
 * Makes a click on the attached view behave like the back key by calling the activity's
 * onBackPressed.
 */
package com.ss.android.gallery.base.activity;

import android.view.View;

class BackButtonListener implements View.OnClickListener
{
    final TabedTagActivity activity;
    BackButtonListener(TabedTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
