package com.ss.android.gallery.base.activity;

/**
 * The tabbed list that gif banners of several tags open.
 */
public class TabedTagGifListActivity extends TabedTagActivity
{
}
