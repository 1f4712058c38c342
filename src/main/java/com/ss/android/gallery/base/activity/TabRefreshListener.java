/*
 * Callback asking a tab to show another hot type, implemented by HotTabFragment.
 */
package com.ss.android.gallery.base.activity;

interface TabRefreshListener
{
    void onTabRefreshRequested(int hotType);
}
