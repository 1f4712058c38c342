/*
 * Wraps one view laid over a list, showing it with VISIBLE and hiding it with GONE so it takes no
 * layout space while hidden.
 */
package com.ss.android.gallery.base.activity;

import android.view.View;

class ListOverlayView
{

  final GalleryListFragment host;
  private View view;
  
  public ListOverlayView(GalleryListFragment galleryListFragment,View view)
  {
      host = galleryListFragment;
          this.view = view;   
  }
  
  public void show()
  {
      view.setVisibility(View.VISIBLE);
  }
  
  public void hide()
  {
      view.setVisibility(View.GONE);
  }

}
