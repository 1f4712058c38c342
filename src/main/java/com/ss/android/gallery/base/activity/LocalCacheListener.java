/*
 * Callback for opening a list's locally cached items, called by TopBarController.
 */
package com.ss.android.gallery.base.activity;

public interface LocalCacheListener {
  void onLocalCacheClicked();
}
