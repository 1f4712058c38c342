/*
 * Clears the selected state of the popup's arrow view when the hot menu closes, so the arrow
 * matches the closed menu.
 */
package com.ss.android.gallery.base.activity;

import android.widget.PopupWindow;

class MenuDismissListener implements PopupWindow.OnDismissListener
{
    final HotMenuPopup menu;
    MenuDismissListener(HotMenuPopup menu) {
        this.menu = menu;
    }

    @Override
    public void onDismiss() {
        if (menu.arrowView != null) {
            menu.arrowView.setSelected(false);
        }
    }
}
