/*
 * Maps the id of a chosen ActionMenu item to one ShareHelper call.
 */
package com.ss.android.gallery.base.data;

import com.ss.android.common.menu.ActionItem;
import com.ss.android.common.menu.ActionMenu;

/**
 * Runs the share action of the ActionMenu item chosen: 1 forward, 2 WeChat chat, 3 system share.
 */
class ShareActionListener implements ActionMenu.OnActionListener
{
    final ShareHelper share;

    ShareActionListener(ShareHelper share)
    {
        this.share = share;
    }

    @Override
    public void onAction(ActionItem item)
    {
        switch (item.id)
        {
        case 1:
            share.shareForward();
            break;
        case 2:
            // The chat case passes 0 to shareToWeixin.
            share.shareToWeixin(0);
            break;
        case 3:
            share.shareBySystem();
            break;
        // Any other id, including an entry added to the menu later, is ignored without a message.
        default:
            break;
        }
    }
}
