package com.ss.android.gallery.base.activity;

/**
 * Receives a new unread count for the recent tab badge.
 */
abstract interface UnreadCountListener
{
    public abstract void onUnreadCountChanged(int i);
}
