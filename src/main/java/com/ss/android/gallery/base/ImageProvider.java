package com.ss.android.gallery.base;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Lets the app that a share goes to read one file of the image cache, named by its key: since
 * Android 7 a file:// URI may not leave the app, and the cache folder is private anyway.
 */
public class ImageProvider extends ContentProvider
{
    static final String AUTHORITY = "com.ss.android.gallery.base.images";

    @Override
    public boolean onCreate()
    {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException
    {
        // the name alone, so that the path stays inside the cache folder
        String key = new File(uri.getLastPathSegment()).getName();
        return ParcelFileDescriptor.open(new File(new ImageHelper(getContext()).getFilePath(key)),
                ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri)
    {
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
    {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values)
    {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs)
    {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
    {
        return 0;
    }
}
