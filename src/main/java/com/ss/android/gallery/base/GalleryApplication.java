package com.ss.android.gallery.base;

import android.app.Application;

/**
 * Hands the context to GalleryManager before any screen starts.
 */
public class GalleryApplication extends Application
{
    @Override
    public void onCreate()
    {
        super.onCreate();
        GalleryManager.init(this);
    }
}
