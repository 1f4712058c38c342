package com.ss.android.gallery.base;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import contentserver.ContentServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * Runs each test with the content server stand-in on the port that the settings name.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase
{
    protected ContentServer server;

    @Before
    public void startServer() throws Exception
    {
        server = ContentServer.start(8631);
    }

    @After
    public void stopServer()
    {
        if (server != null)
            server.stop();
    }

    // background work posts to the main looper: run it until the condition holds
    protected static void waitFor(Callable<Boolean> condition) throws Exception
    {
        for (int i = 0; i < 500; i++)
        {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.call())
                return;
            Thread.sleep(10);
        }
        fail("timed out");
    }

    // MainActivity once its shown list has rows (and its footer)
    protected static MainActivity startMain() throws Exception
    {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> shownList(activity).getCount() > 1);
        return activity;
    }

    protected static boolean logged(String tag, String text)
    {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
            if (item.msg.contains(text))
                return true;
        return false;
    }

    protected static ListView shownList(MainActivity activity)
    {
        return (ListView) activity.getCurrentFragment().getView().findViewById(android.R.id.list);
    }
}
