/*
 * Forwards a click on the view it is attached to into the activity's onActionTwoClick handler.
 */
package com.ss.android.gallery.base.activity;

import android.view.View;

class ActionTwoListener implements View.OnClickListener
{
    final TabedTagActivity activity;
    ActionTwoListener(TabedTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onActionTwoClick();
    }
}
