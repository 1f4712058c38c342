package com.ss.android.common.util;

import java.security.MessageDigest;

public class DigestUtils
{
    /**
     * The MD5 of s in lower-case hex, or null for null; used as the cache key of a URL.
     */
    public static String digest(String s)
    {
        if (s == null)
            return null;
        try
        {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes)
                hex.append(String.format("%02x", b & 0xff));
            return hex.toString();
        }
        catch (Exception e)
        {
            return null;
        }
    }
}
