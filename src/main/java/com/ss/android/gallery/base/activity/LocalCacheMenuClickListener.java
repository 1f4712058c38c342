/*
 * Forwards a tap on the popup's local cache entry to TopBarController, which closes the popup and
 * notifies the fragment.
 */
package com.ss.android.gallery.base.activity;

import android.view.View;

class LocalCacheMenuClickListener implements View.OnClickListener
{ 
    final TopBarController host;
    
    LocalCacheMenuClickListener(TopBarController controller)
    {   
      host = controller;
    }

    @Override
    public void onClick(View view)
    {
        host.onLocalCacheClicked();
    }
}
