/*
 * Forwards taps on the title bar download button to TopBarController.showPopupMenu, which opens
 * the download popup.
 */
package com.ss.android.gallery.base.activity;

import android.view.View;

class TopDownloadClickListener implements View.OnClickListener
{
    final TopBarController host;
    
    TopDownloadClickListener(TopBarController controller)
    {
        host = controller;
    }

    @Override
    public void onClick(View view)
    {
        host.showPopupMenu();
    }
}
