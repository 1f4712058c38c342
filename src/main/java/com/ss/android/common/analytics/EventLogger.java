package com.ss.android.common.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Writes each event to the log; the analytics service itself is not part of this app.
 */
public class EventLogger
{
    public static void onEvent(Context context, String category, String label)
    {
        Log.i("EventLogger", category + " " + label);
    }
}
