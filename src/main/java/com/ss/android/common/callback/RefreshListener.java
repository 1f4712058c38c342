package com.ss.android.common.callback;

/**
 * Told whether a refresh found nothing to do or changed what is shown.
 */
public interface RefreshListener
{
    void onEmpty();

    void onRefresh();
}
