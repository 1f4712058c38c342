/*
 * Forwards taps on the favorites sync button to FavorTabFragment.syncFavorites.
 */
package com.ss.android.gallery.base.activity;

import android.view.View;

class SyncFavorClickListener implements View.OnClickListener
{  
    final FavorTabFragment host;
    
    SyncFavorClickListener(FavorTabFragment fragment)
    {
        host = fragment;
    }

    @Override
    public void onClick(View view)
    {
        host.syncFavorites();
    }
}
