// Stand-in for the SNS repost SDK's ForwardHandler: logs instead of reposting.
package com.ss.android.sdk.app;

import android.content.Context;
import android.util.Log;

public class ForwardHandler
{
    public ForwardHandler(Context context)
    {
    }

    public void forward(Object item)
    {
        Log.i("ForwardHandler", "repost " + item);
    }
}
