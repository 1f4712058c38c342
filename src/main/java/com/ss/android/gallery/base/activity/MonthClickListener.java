/*
 * Selects the monthly hot period, value 3, in the owning popup menu when its entry is tapped.
 */
package com.ss.android.gallery.base.activity;

import android.view.View;

class MonthClickListener implements View.OnClickListener
{
    final HotMenuPopup menu;
    MonthClickListener(HotMenuPopup menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        menu.selectPeriod(3);
    }
}
