package com.ss.android.common.util;

/**
 * Cancels the work that checks it, such as a download in progress.
 */
public class TaskToken
{
    private volatile boolean cancelled;

    public void cancel()
    {
        cancelled = true;
    }

    public boolean isCancelled()
    {
        return cancelled;
    }
}
