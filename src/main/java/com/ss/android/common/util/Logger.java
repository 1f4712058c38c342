/*
 * Passes warnings straight to android.util.Log at warning level under the given tag.
 */
package com.ss.android.common.util;

import android.util.Log;

public class Logger
{
    public static void warn(String tag, String message)
    {
        Log.w(tag, message);
    }
}
