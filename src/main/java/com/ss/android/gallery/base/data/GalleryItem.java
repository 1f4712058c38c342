package com.ss.android.gallery.base.data;

import org.json.JSONObject;

/**
 * One image or gif of a list, as the content server describes it.
 */
public class GalleryItem
{
    public long id;
    public String desc;
    public String content;
    public String imageUrl;
    public String thumbUrl;
    public boolean hasThumb;
    // the full file, which offline download fetches
    public String url;
    public int favorCount;
    public String shareUrl;
    public String originUrl;
    public String source;
    // true once the full file is in the image cache
    public boolean offline;

    public static GalleryItem fromJson(JSONObject json)
    {
        GalleryItem item = new GalleryItem();
        item.id = json.optLong("id");
        item.desc = json.optString("desc");
        item.content = json.optString("content");
        item.imageUrl = json.optString("image_url");
        item.thumbUrl = json.optString("thumb_url", null);
        item.hasThumb = item.thumbUrl != null && item.thumbUrl.length() > 0;
        item.url = json.optString("url");
        item.favorCount = json.optInt("favor_count");
        item.shareUrl = json.optString("share_url");
        item.originUrl = json.optString("origin_url");
        item.source = json.optString("source");
        return item;
    }

    public String getThumbUrl()
    {
        return thumbUrl;
    }

    // the picture that a list row shows
    public String getImageUrl()
    {
        return hasThumb ? thumbUrl : imageUrl;
    }
}
