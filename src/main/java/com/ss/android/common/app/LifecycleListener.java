package com.ss.android.common.app;

/**
 * Receives the lifecycle of the screen that owns it.
 */
public interface LifecycleListener
{
    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
