/*
 * Loads the next page when the last row comes into view, only for a list of type 1, the recent
 * list in TabbedMainActivity, whose data still has more.
 */
package com.ss.android.gallery.base.activity;

import android.widget.AbsListView;

class ScrollLoadListener implements AbsListView.OnScrollListener
{

  final GalleryListFragment host;

  ScrollLoadListener(GalleryListFragment galleryListFragment)
  {
      host = galleryListFragment;
  }

  @Override
  public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
      // load the next page once the end of the list is reached
      if (host.listType == 1 && host.listData.hasMore) {
          // Example: firstVisibleItem 15 plus 5 visible equals 20 total, so the footer shows and
          // loadMore runs; further scroll calls skip while loading is true, and a list of one or
          // zero rows never triggers.
          if (totalItemCount > 1 && !host.loading && totalItemCount == firstVisibleItem + visibleItemCount) {
              host.loadingFooter.show();
              host.loadMore();
          }
      }
  }

  @Override
  public void onScrollStateChanged(AbsListView absListView, int scrollState) {
  }

}
