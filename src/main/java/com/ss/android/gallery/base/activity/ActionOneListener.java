/*
 * Forwards a click on the view it is attached to into the activity's onActionOneClick handler.
 */
package com.ss.android.gallery.base.activity;

import android.view.View;

class ActionOneListener implements View.OnClickListener
{
    final TabedTagActivity activity;
    ActionOneListener(TabedTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onActionOneClick();
    }
}
