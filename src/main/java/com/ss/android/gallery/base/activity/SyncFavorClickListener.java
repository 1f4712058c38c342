package com.ss.android.gallery.base.activity;

import android.view.View;

/**
 * Sync button on the favorites title bar, which calls syncFavorites.
 */
class SyncFavorClickListener implements android.view.View.OnClickListener
{  
    final FavorTabFragment host;
    
    SyncFavorClickListener(FavorTabFragment favortabfragment)
    {
        host = favortabfragment;
    }

    @Override
    public void onClick(View view)
    {
        host.syncFavorites();
    }
}
