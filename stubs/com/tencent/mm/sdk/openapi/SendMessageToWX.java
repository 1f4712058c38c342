// Stand-in for WeChat SDK's SendMessageToWX: a plain request holder.
package com.tencent.mm.sdk.openapi;

public class SendMessageToWX
{
    public static class Req
    {
        public String transaction;
        public int scene;
        public WXMediaMessage message;
    }
}
