/*
 * Maps a cache key, the digest of an image URL, to a file of the same name in the images folder
 * under the app's cache directory. It answers whether a key is cached, sums and deletes the
 * folder's files, and builds share intents. Shares point at ImageProvider, which resolves the key
 * back through getFilePath.
 */
package com.ss.android.gallery.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ss.android.common.util.DigestUtils;

import java.io.File;

/**
 * The on-disk image cache: one file a key (the digest of its URL) in one folder.
 */
public class ImageHelper
{
    private final File directory;

    public ImageHelper(Context context)
    {
        // The folder is not created here; while it is missing, listFiles returns null, so getSize
        // gives 0 and clear does nothing.
        directory = new File(context.getCacheDir(), "images");
    }

    /**
     * Every key maps to the same folder.
     */
    public String getDirectory(String key)
    {
        return directory.getPath();
    }

    public String getFileName(String key)
    {
        return key;
    }

    public String getFilePath(String key)
    {
        return new File(directory, key).getPath();
    }

    public boolean isCached(String key)
    {
        // False for a missing path and for a directory of that name.
        return new File(directory, key).isFile();
    }

    public long getSize()
    {
        long size = 0;
        // Sums only files directly in the folder.
        File[] files = directory.listFiles();
        if (files != null)
            for (File file : files)
                size += file.length();
        return size;
    }

    public void clear()
    {
        File[] files = directory.listFiles();
        if (files != null)
            for (File file : files)
                file.delete();
    }

    /**
     * Opens the system share chooser with the text, and the cached image of imageUrl when there
     * is one.
     */
    public void shareImage(Context context, String title, String text, String imageUrl)
    {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // A null imageUrl gives a null key, so only text is shared.
        String key = DigestUtils.digest(imageUrl);
        if (key != null && isCached(key))
        {
            intent.setType("image/*");
            // The key is the URI's last segment, which ImageProvider turns back into the cache
            // file.
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("content://" + ImageProvider.AUTHORITY + "/" + key));
            // Lets the receiving app read through the provider without holding a permission of its
            // own.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        else
        {
            intent.setType("text/plain");
        }
        context.startActivity(Intent.createChooser(intent, title));
    }
}
