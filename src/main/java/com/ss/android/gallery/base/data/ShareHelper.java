/*
 * Shares one gallery item in three ways: as a Weixin web page message, through a forward handler
 * supplied by the caller, or through the system share flow in ImageHelper. It can also copy a text
 * summary to the clipboard. showShareMenu stores the item in shareContent and shows an action
 * dialog whose clicks go to ShareMenuListener, which calls back into the package-private share
 * methods. Those methods read shareContent, so showShareMenu must run first. The Weixin API is
 * created only when GalleryManager supplies a non-empty app id, and each Weixin path is skipped
 * while it is null.
 */
package com.ss.android.gallery.base.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.ss.android.common.menu.ActionItem;
import com.ss.android.common.menu.ActionMenu;
import com.ss.android.common.analytics.EventLogger;
import com.ss.android.common.util.BitmapUtils;
import com.ss.android.common.util.ClipboardUtils;
import com.ss.android.common.util.DigestUtils;
import com.ss.android.common.util.StringUtils;
import com.ss.android.common.util.ToastUtils;
import com.ss.android.gallery.base.GalleryManager;
import com.ss.android.gallery.base.ImageHelper;
import com.ss.android.gallery.base.R;
import com.ss.android.newmedia.MediaHelper;
import com.ss.android.newmedia.dialog.ActionDialog;
import com.ss.android.newmedia.dialog.OnMenuItemClickListener;
import com.ss.android.sdk.app.ForwardHandler;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.io.ByteArrayOutputStream;

public class ShareHelper
{
    /**
     * This stays null when no Weixin app id is configured; shareToWeixin and showShareMenu test it
     * before use.
     */
    private IWXAPI wxApi = null;
    /**
     * Created once, so every dialog this helper shows reports to the same listener.
     */
    OnMenuItemClickListener shareListener = new ShareMenuListener(this);
    private GalleryManager appConfig;
    Context context;
    private ForwardHandler forwardHandler;
    private ImageHelper loader;

    /**
     * This holds the item from the latest non-null showShareMenu call; each call replaces it, and
     * every share action reads it.
     */
    private GalleryItem shareContent;

    public ShareHelper(Context context, ForwardHandler forwardHandler)
    {
        this.context = context;
        this.forwardHandler = forwardHandler;
        appConfig = GalleryManager.getInstance();
        String appId = appConfig.getWeixinAppId();
        // The app id is registered with the Weixin client right after the API is created, before
        // any request is sent.
        if (!StringUtils.isEmpty(appId)) {
            wxApi = WXAPIFactory.createWXAPI(context, appId, true);
            wxApi.registerApp(appId);
        }
        loader = new ImageHelper(context);
    }

    /**
     * scene goes into the request unchanged; the message is a web page link with the item's share
     * URL and text, plus a JPEG thumbnail when one can be read from the image cache.
     */
    final void shareToWeixin(int scene)
    {
        if (wxApi == null)
            return;
        GalleryItem item = this.shareContent;
        if (item == null)
            return;
        EventLogger.onEvent(context, "xiangping", "share_weixin");
        String link = item.shareUrl;
        // Null fields are replaced so the message never carries null; the description falls back
        // to a single space.
        if (link == null)
            link = "";
        String text = item.content;
        if (text == null)
            text = " ";
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = link;
        WXMediaMessage msg = new WXMediaMessage();
        String key = null;
        // The cache key is the digest of the thumbnail URL when the item has one, otherwise of the
        // full image URL, and the file is looked up in the loader under that key.
        if (item.hasThumb) {
            key = DigestUtils.digest(item.getThumbUrl());
        }
        else {
            key = DigestUtils.digest(item.imageUrl);
        }
        if (key != null) {
            String filePath = loader.getFilePath(key);
            // Any failure while decoding or compressing is swallowed, so the message is still
            // sent, just without thumbData.
            try {
                Bitmap bitmap = BitmapUtils.decodeScaled(filePath, 220, 450);
                if (bitmap != null) {
                    ByteArrayOutputStream output = new ByteArrayOutputStream();
                    // The scaled bitmap is encoded as JPEG at quality 85 and recycled once its
                    // bytes have been taken.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 85, output);
                    byte[] result = output.toByteArray();
                    if (result != null) {
                        msg.thumbData = result;
                    }
                    output.close();
                    bitmap.recycle();
                }
            } catch (Throwable e) {

            }
        }
        msg.mediaObject = webpage;
        msg.description = text;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds is used as the transaction id for this request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.scene = scene;
        req.message = msg;
        wxApi.sendReq(req);
    }

    /**
     * Hands the whole item to the caller's ForwardHandler after logging share_forward, and does
     * nothing when no item is set.
     */
    final void shareForward()
    {
        GalleryItem item = this.shareContent;
        if (item == null)
            return;
        EventLogger.onEvent(context, "xiangping", "share_forward");
        forwardHandler.forward(item);
    }

    final void shareBySystem()
    {
        GalleryItem item = this.shareContent;
        if (item == null)
            return;
        EventLogger.onEvent(context, "xiangping", "system_share");
        String content = item.content;
        if (content == null)
            content = "";
        String url = item.shareUrl;
        if (url == null)
            url = "";
        // The share string resource is formatted with the content first and the URL second, each
        // empty when null.
        String text = String.format(context.getString(R.string.share), content, url);

        String title = context.getResources().getString(R.string.title_share);
        // The item's originUrl is passed along with the dialog title and the formatted text.
        loader.shareImage(context, title, text, item.originUrl);
    }

    /**
     * shareContent is read without a null check, so this must run only after showShareMenu has
     * stored an item.
     */
    void copyShareText()
    {
        GalleryItem item = this.shareContent;
        String img_tips = "";
        // The click-image tip is included only when the item has both an origin URL and an image
        // URL; otherwise an empty string fills that slot.
        if (!StringUtils.isEmpty(item.originUrl) && !StringUtils.isEmpty(item.imageUrl)) {
            img_tips = context.getString(R.string.tip_click_image);
        }
        String clip_title = context.getString(R.string.clip_title);
        String pattern = context.getString(R.string.quickaction_copy_pattern);
        // The pattern's slots are filled in order: content, image tip, share URL.
        String content = String.format(pattern, item.content, img_tips, item.shareUrl);
        ClipboardUtils.copy(context, clip_title, content);
        ToastUtils.showToast(context, R.string.toast_copy);
    }

    //-------- Share Dialog ------------//

    public void showShareMenu(View view, GalleryItem item)
    {
        // A null item leaves the previous shareContent in place and shows nothing.
        if (item == null)
            return;
        shareContent = item;
        EventLogger.onEvent(context, "xiangping", "share_button");
        ActionMenu shareMenu = new ActionMenu(context);
        shareMenu.addItem(new ActionItem(1, context.getString(R.string.action_share_sns), null));
        // The Weixin entry is offered only when an API instance exists and the Weixin client is
        // installed.
        if (wxApi != null && MediaHelper.isWeixinInstalled(context)) {
            shareMenu.addItem(new ActionItem(2, context.getString(R.string.action_share_weixin), null));
        }
        shareMenu.addItem(new ActionItem(3, context.getString(R.string.action_share_system), null));
        shareMenu.setOnActionListener(new ShareActionListener(this));
        // The dialog reports clicks to shareListener, and ShareMenuListener maps their item
        // numbers to actions.
        ActionDialog dlg = new ActionDialog(context, true, shareListener);
        dlg.show();
    }
}
