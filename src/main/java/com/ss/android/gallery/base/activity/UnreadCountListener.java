/*
 * Callback receiving a new unread count, which TabbedMainActivity shows as a badge.
 */
package com.ss.android.gallery.base.activity;

interface UnreadCountListener
{
    void onUnreadCountChanged(int count);
}
