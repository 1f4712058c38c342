/*
 * Decodes image files in two passes: the first reads only the bounds, and the second decodes with
 * a sample size chosen from them.
 */
package com.ss.android.common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapUtils
{
    /**
     * Decodes the file at the largest power-of-two reduction that still covers width x height.
     */
    public static Bitmap decodeScaled(String path, int width, int height)
    {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // A file that is missing or not a decodable image gives no bounds, so null is returned.
        if (options.outWidth <= 0 || options.outHeight <= 0)
            return null;
        int sample = 1;
        // Example: a 1000x800 image for 200x150 gets sample 4 (250x200); sample 8 would give 125
        // wide, below 200.
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height)
            sample *= 2;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
