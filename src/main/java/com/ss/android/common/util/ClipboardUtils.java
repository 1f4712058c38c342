/*
 * Puts text on the system clipboard as a plain-text clip labelled with title, replacing the
 * current primary clip.
 */
package com.ss.android.common.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtils
{
    public static void copy(Context context, String title, String text)
    {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(title, text));
    }
}
