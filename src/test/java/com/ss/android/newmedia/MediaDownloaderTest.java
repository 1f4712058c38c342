package com.ss.android.newmedia;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ss.android.common.util.TaskToken;
import com.ss.android.gallery.base.ServerTestBase;

import org.junit.Test;

import java.io.File;

public class MediaDownloaderTest extends ServerTestBase
{
    @Test
    public void aFileAppearsOnlyWhenWholeWithinTheLimitAndNotCancelled() throws Exception
    {
        String dir = new File(System.getProperty("java.io.tmpdir"), "downloads" + System.nanoTime()).getPath();
        String url = "http://localhost:8631/img/a1.png";
        assertFalse(MediaDownloader.download(null, 10, url, null, dir, null, "small", null, new TaskToken()));
        assertFalse(new File(dir, "small").exists());
        TaskToken cancelled = new TaskToken();
        cancelled.cancel();
        assertFalse(MediaDownloader.download(null, 1 << 20, url, null, dir, null, "cancelled", null, cancelled));
        assertFalse(MediaDownloader.download(null, 1 << 20, url + "-missing", null, dir, null, "missing", null, new TaskToken()));
        assertFalse(new File(dir, "missing").exists());
        assertTrue(MediaDownloader.download(null, 1 << 20, url, "stand-in", dir, null, "whole", null, new TaskToken()));
        assertTrue(new File(dir, "whole").length() > 10);
    }
}
