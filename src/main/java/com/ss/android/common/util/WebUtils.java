/*
 * Opens url in whatever app handles ACTION_VIEW for it, passing title as EXTRA_TITLE;
 * startActivity throws ActivityNotFoundException when no app does.
 */
package com.ss.android.common.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class WebUtils
{
    public static void openUrl(Activity activity, String title, String url)
    {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.putExtra(Intent.EXTRA_TITLE, title);
        activity.startActivity(intent);
    }
}
