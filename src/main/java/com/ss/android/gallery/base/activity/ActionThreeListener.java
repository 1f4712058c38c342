/*
 * Forwards a click on the view it is attached to into the activity's onActionThreeClick handler.
 */
package com.ss.android.gallery.base.activity;

import android.view.View;

class ActionThreeListener implements View.OnClickListener
{
    final TabedTagActivity activity;
    ActionThreeListener(TabedTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onActionThreeClick();
    }
}
