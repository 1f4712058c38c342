// Stand-in for WeChat SDK's IWXAPI: only what the app calls.
package com.tencent.mm.sdk.openapi;

public interface IWXAPI
{
    boolean registerApp(String appId);

    boolean sendReq(SendMessageToWX.Req req);
}
