/*
 * Selects the weekly hot period, value 2, in the owning popup menu when its entry is tapped.
 */
package com.ss.android.gallery.base.activity;

import android.view.View;

class WeekClickListener implements View.OnClickListener
{
    final HotMenuPopup menu;
    WeekClickListener(HotMenuPopup menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        menu.selectPeriod(2);
    }
}
