// Stand-in for WeChat SDK's WXMediaMessage.
package com.tencent.mm.sdk.openapi;

public class WXMediaMessage
{
    public Object mediaObject;
    public String description;
    public byte[] thumbData;
}
