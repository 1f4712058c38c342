package com.ss.android.gallery.base.activity;

/**
 * Asks a tab to switch its list to the given type.
 */
abstract interface TabRefreshListener
{
    public abstract void onTabRefreshRequested(int i);
}
