/*
 * Routes an item number from the share dialog to the matching ShareHelper action. 0 forwards, 1
 * and 2 send to Weixin with scene 0 or 1, 3 uses the system share and 4 copies the text; any other
 * number does nothing.
 */
package com.ss.android.gallery.base.data;

import com.ss.android.common.analytics.EventLogger;
import com.ss.android.newmedia.dialog.OnMenuItemClickListener;

class ShareMenuListener implements OnMenuItemClickListener
{
    final ShareHelper share;

    ShareMenuListener(ShareHelper share) {
        this.share = share;
    }

    @Override
    public void onMenuItemClick(int item)
    {
        switch (item) {
        case 0:
            share.shareForward();
            break;
        case 1:
            // chat session
            share.shareToWeixin(0);
            break;
        case 2:
            // moments timeline
            share.shareToWeixin(1);
            break;
        case 3:
            EventLogger.onEvent(share.context, "xiangping", "system_share");
            share.shareBySystem();
            break;
        case 4:
            // The copy_share event is logged here because copyShareText logs no event of its own.
            EventLogger.onEvent(share.context, "xiangping", "copy_share");
            share.copyShareText();
            break;
        default:
            break;
        }
    }
}
