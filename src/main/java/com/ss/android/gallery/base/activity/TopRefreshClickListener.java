package com.ss.android.gallery.base.activity;

import android.view.View;

/**
 * Refreshes the fragment that owns the top bar.
 */
class TopRefreshClickListener implements android.view.View.OnClickListener
{   
    final TopBarController host;
    
    TopRefreshClickListener(TopBarController topbarcontroller)
    {     
        host = topbarcontroller;
    }
    
    @Override
    public void onClick(View view)
    {
        host.fragment.refresh();
    }
}
