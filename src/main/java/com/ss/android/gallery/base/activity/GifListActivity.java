package com.ss.android.gallery.base.activity;

/**
 * The titled list that gif banners open.
 */
public class GifListActivity extends FlowActivity
{
}
