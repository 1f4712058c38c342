/*
 * Forwards a tap on the popup's download entry to TopBarController.onDownloadClicked, which closes
 * the popup and starts the download.
 */
package com.ss.android.gallery.base.activity;

import android.view.View;

class DownloadMenuClickListener implements View.OnClickListener
{

    final TopBarController host;
    
    DownloadMenuClickListener(TopBarController controller)
    {
      host = controller;
    }

    @Override
    public void onClick(View view)
    {
        host.onDownloadClicked();
    }
}
