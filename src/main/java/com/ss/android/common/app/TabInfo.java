package com.ss.android.common.app;

import android.os.Bundle;

/**
 * One tab of a BaseTabActivity: its indicator and the fragment it shows.
 */
public class TabInfo
{
    final String tag;
    final int labelRes;
    final int iconRes;
    final Class fragmentClass;
    final Bundle args;

    public TabInfo(String tag, int labelRes, int iconRes, Class fragmentClass, Bundle args)
    {
        this.tag = tag;
        this.labelRes = labelRes;
        this.iconRes = iconRes;
        this.fragmentClass = fragmentClass;
        this.args = args;
    }
}
