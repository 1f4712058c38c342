/*
 * Forwards taps on the title bar refresh button straight to the refresh method of the controller's
 * fragment.
 */
package com.ss.android.gallery.base.activity;

import android.view.View;

class TopRefreshClickListener implements View.OnClickListener
{   
    final TopBarController host;
    
    TopRefreshClickListener(TopBarController controller)
    {     
        host = controller;
    }
    
    @Override
    public void onClick(View view)
    {
        host.fragment.refresh();
    }
}
