// Stand-in for WeChat SDK's WXAPIFactory: sends messages to WeChat by Intent.
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

public class WXAPIFactory
{
    /**
     * This stub ignores appId and checkSignature, so sendReq refuses until registerApp is called.
     * The WeChat SDK uses checkSignature to verify the installed WeChat app's signature.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature)
    {
        return new Api(context);
    }

    private static class Api implements IWXAPI
    {
        private final Context context;
        private String appId;

        Api(Context context)
        {
            this.context = context;
        }

        public boolean registerApp(String id)
        {
            appId = id;
            return id != null;
        }

        public boolean sendReq(SendMessageToWX.Req req)
        {
            // nothing is sent before registerApp
            if (appId == null || req == null)
            {
                return false;
            }
            Intent i = new Intent("com.tencent.mm.sdk.openapi.SEND").setPackage("com.tencent.mm")
                    .putExtra("app_id", appId).putExtra("transaction", req.transaction)
                    .putExtra("scene", req.scene);
            WXMediaMessage m = req.message;
            if (m != null)
            {
                i.putExtra("description", m.description).putExtra("thumb_data", m.thumbData);
                if (m.mediaObject instanceof WXWebpageObject)
                {
                    i.putExtra("webpage_url", ((WXWebpageObject) m.mediaObject).webpageUrl);
                }
            }
            if (!(context instanceof Activity))
            {
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try
            {
                context.startActivity(i);
                return true;
            }
            catch (ActivityNotFoundException e)
            {
                // WeChat is not installed: nothing is sent
                return false;
            }
        }
    }
}
