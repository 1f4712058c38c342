package com.ss.android.newmedia.data;

/**
 * A recommended entry: a web address (url) or a list of a tag's images or gifs.
 */
public class Banner
{
    public static final String TYPE_URL = "url";
    public static final String TYPE_IMAGE_LIST = "image_list";
    public static final String TYPE_GIF_LIST = "gif_list";

    public String type;
    public String name;
    public String tag;
    public String title;
    public String[] params;
}
