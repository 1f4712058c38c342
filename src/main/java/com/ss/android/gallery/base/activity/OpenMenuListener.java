/*
 * Opens the hot-period popup when the title layout it is attached to is clicked.
 */
package com.ss.android.gallery.base.activity;

import android.view.View;

class OpenMenuListener implements View.OnClickListener
{
    final HotMenuPopup menu;
    OpenMenuListener(HotMenuPopup menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        menu.showMenu();
    }
}
