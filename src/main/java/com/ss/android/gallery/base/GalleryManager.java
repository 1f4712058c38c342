/*
 * Holds one process-wide instance, which init creates from the application context; getInstance
 * returns null until that happens. The string getters read resources on each call. The banner list
 * and listManager live in memory, shared by every screen for the life of the process.
 */
package com.ss.android.gallery.base;

import android.content.Context;

import com.ss.android.gallery.base.activity.ListManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's settings, read from res/values, and what it shares between screens.
 */
public class GalleryManager
{
    private static GalleryManager instance;
    private final Context context;
    public final ListManager listManager = new ListManager();
    /**
     * Starts empty; setBanners stores the list it is given, not a copy.
     */
    private List banners = new ArrayList();

    private GalleryManager(Context context)
    {
        this.context = context;
    }

    // called once by the Application
    static synchronized void init(Context context)
    {
        // The application context is used so that the shared instance keeps no activity alive.
        instance = new GalleryManager(context.getApplicationContext());
    }

    public static synchronized GalleryManager getInstance()
    {
        return instance;
    }

    public String getCurrentTag()
    {
        return context.getString(R.string.content_tag);
    }

    public String getBaseUrl()
    {
        return context.getString(R.string.content_base_url);
    }

    public String getWeixinAppId()
    {
        return context.getString(R.string.weixin_app_id);
    }

    // the app's own identity: the settings hold its key
    public GalleryManager getAppInfo()
    {
        return this;
    }

    public String getAppKey()
    {
        return context.getString(R.string.app_key);
    }

    public List getBanners()
    {
        return banners;
    }

    public void setBanners(List banners)
    {
        this.banners = banners;
    }
}
