package com.ss.android.gallery.base;

import com.ss.android.gallery.base.activity.TabbedMainActivity;

/**
 * The launcher: the main screen with its default tabs.
 */
public class MainActivity extends TabbedMainActivity
{
}
