package com.ss.android.gallery.base.activity;

/**
 * Told when its tab becomes the shown one.
 */
public interface TabEnterListener
{
    void onTabEnter();
}
