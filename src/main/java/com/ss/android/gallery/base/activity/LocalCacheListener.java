package com.ss.android.gallery.base.activity;

/**
 * Implemented by fragments that open their local cache view.
 */
public abstract interface LocalCacheListener {
  public abstract void onLocalCacheClicked();
}
