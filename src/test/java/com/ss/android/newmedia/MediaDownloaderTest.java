/*
 * Tests MediaDownloader.download against several cases in one test. A size limit of 10 bytes, a
 * cancelled TaskToken and an unknown path each return false, and the first and third leave no file
 * behind. A limit of 1 << 20 writes the whole image into a fresh temporary directory. A loopback
 * socket that accepts connections but never replies checks that the call returns false rather than
 * hanging.
 */
package com.ss.android.newmedia;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ss.android.common.util.TaskToken;
import com.ss.android.gallery.base.ServerTestBase;

import org.junit.Test;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

public class MediaDownloaderTest extends ServerTestBase
{
    @Test
    public void aFileAppearsOnlyWhenWholeWithinTheLimitAndNotCancelled() throws Exception
    {
        // The nanoTime suffix gives each run its own empty directory, so files from earlier runs
        // cannot satisfy the exists and length checks.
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
        // The file is longer than 10 bytes, so this is the same image that the limit of 10 refused
        // above.
        assertTrue(new File(dir, "whole").length() > 10);
        // a server that takes the connection and never answers gives up the download
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress()))
        {
            FutureTask<Boolean> download = new FutureTask<Boolean>(() -> MediaDownloader.download(null, 1 << 20,
                    "http://localhost:" + silent.getLocalPort() + "/a.png", null, dir, null, "silent", null, new TaskToken()));
            new Thread(download).start();
            // Running the download on its own thread lets get bound the wait to 30 seconds, so a
            // hang fails with a TimeoutException instead of blocking the test run.
            assertFalse(download.get(30, TimeUnit.SECONDS));
        }
    }
}
