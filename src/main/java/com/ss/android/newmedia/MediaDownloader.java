package com.ss.android.newmedia;

import android.content.Context;

import com.ss.android.common.util.StringUtils;
import com.ss.android.common.util.TaskToken;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * HTTP transfers of the app: files into the cache, and the content server's JSON answers.
 */
public class MediaDownloader
{
    /**
     * Fetches url into dir/fileName. False past maxBytes, on any error, or once the token is
     * cancelled; the file appears only when complete.
     */
    public static boolean download(Context context, int maxBytes, String url, String source, String dir,
            Object extra, String fileName, Object listener, TaskToken token)
    {
        File target = new File(dir, fileName);
        File part = new File(dir, fileName + ".part");
        try
        {
            new File(dir).mkdirs();
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // a server that stops answering must not hold the loader's worker for ever
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // the page the media came from, for servers that check it
            if (!StringUtils.isEmpty(source))
                connection.setRequestProperty("Referer", source);
            boolean complete = connection.getResponseCode() == 200
                    && copy(connection.getInputStream(), new FileOutputStream(part), maxBytes, token);
            connection.disconnect();
            if (complete && part.renameTo(target))
                return true;
        }
        catch (IOException e)
        {
            // answered below
        }
        part.delete();
        return false;
    }

    /**
     * GETs url, or POSTs the form body when there is one; the answer as text.
     */
    public static String request(String url, String form) throws IOException
    {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        if (form != null)
        {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(form.getBytes("UTF-8"));
            out.close();
        }
        if (connection.getResponseCode() != 200)
            throw new IOException("HTTP " + connection.getResponseCode() + " " + url);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        copy(connection.getInputStream(), bytes, Integer.MAX_VALUE, null);
        connection.disconnect();
        return bytes.toString("UTF-8");
    }

    private static boolean copy(InputStream in, OutputStream out, int maxBytes, TaskToken token) throws IOException
    {
        try
        {
            byte[] buffer = new byte[8192];
            int total = 0;
            int n;
            while ((n = in.read(buffer)) > 0)
            {
                total += n;
                if (total > maxBytes || (token != null && token.isCancelled()))
                    return false;
                out.write(buffer, 0, n);
            }
            return true;
        }
        finally
        {
            in.close();
            out.close();
        }
    }
}
