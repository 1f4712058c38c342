/*
 * Covers the top bar's download popup and local-cache screen, the feedback screen reached from the
 * more tab, and clearing the image cache. The popup is reached through the current tab fragment's
 * top bar controller, and each local-cache intent is turned into a FlowActivity whose list is
 * counted, so offline state is read from what the image cache holds at that moment. Server failure
 * is produced by stopping the server and nulling the field so the base class does not stop it
 * again.
 */
package com.ss.android.gallery.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ss.android.gallery.base.MainActivity;
import com.ss.android.gallery.base.R;
import com.ss.android.gallery.base.ServerTestBase;
import com.ss.android.gallery.base.data.GalleryItem;
import com.ss.android.newmedia.feedback.FeedbackActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class OfflineAndMoreTest extends ServerTestBase
{
    @Test
    public void downloadedItemsAreMarkedAndListedInTheLocalCacheWithoutTheServer() throws Exception
    {
        MainActivity activity = startMain();
        RecentTabFragment fragment = (RecentTabFragment) activity.getCurrentFragment();
        Intent intent = openLocalCache(activity);
        // The local-cache screen is opened with list_type 5 and a title naming the current tab.
        assertEquals(5, intent.getIntExtra("list_type", 0));
        assertEquals("Recent, offline", intent.getStringExtra("title"));
        // nothing downloaded yet: only the footer
        assertEquals(1, localCacheList(intent).getCount());
        // Download saves the shown items; the test waits until the last of the 20, index 19, is
        // marked offline and the first row shows the mark.
        PopupWindow menu = popup(activity);
        menu.getContentView().findViewById(R.id.download).performClick();
        assertFalse(menu.isShowing());
        waitFor(() -> ((GalleryItem) fragment.dataList.get(19)).offline);
        waitFor(() -> shownList(activity).getChildAt(0).findViewById(R.id.offline_tag).getVisibility() == View.VISIBLE);
        // With the server down, the local list still shows all 20 items plus footer, read from the
        // cache alone.
        server.stop();
        server = null;
        ListView list = localCacheList(openLocalCache(activity));
        assertEquals(21, list.getCount());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.offline_tag).getVisibility());
        // what left the cache since is not offline any more
        fragment.imageCache.clear();
        assertEquals(1, localCacheList(openLocalCache(activity)).getCount());
        activity.tabHost.setCurrentTabByTag("hot");
        // The title follows whichever tab is current.
        assertEquals("Hot, offline", openLocalCache(activity).getStringExtra("title"));
    }

    @Test
    public void feedbackIsSentWithTheAppKeyUnlessEmptyAndAFailureIsSaid() throws Exception
    {
        MainActivity activity = startMain();
        activity.tabHost.setCurrentTabByTag("more");
        activity.findViewById(R.id.feedback).performClick();
        assertTrue(logged("EventLogger", "more_tab feedback"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The feedback intent carries the app key, which the server later records next to the
        // text.
        assertEquals("gallery-base", intent.getStringExtra("key_appkey"));
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
        EditText text = (EditText) feedback.findViewById(R.id.feedback_content);
        // Sending empty text only shows a toast; the server count of one below confirms nothing
        // was sent.
        feedback.findViewById(R.id.feedback_send).performClick();
        assertEquals("Please write your feedback first", ShadowToast.getTextOfLatestToast());
        text.setText("Nice gifs");
        feedback.findViewById(R.id.feedback_send).performClick();
        waitFor(() -> "Thank you, your feedback was sent".equals(ShadowToast.getTextOfLatestToast()));
        // server.feedback holds one array per message, app key first and text second.
        assertEquals(1, server.feedback.size());
        assertEquals("gallery-base", server.feedback.get(0)[0]);
        assertEquals("Nice gifs", server.feedback.get(0)[1]);
        // Once the server is down, the same send reports failure.
        server.stop();
        server = null;
        text.setText("Again");
        feedback.findViewById(R.id.feedback_send).performClick();
        waitFor(() -> "Your feedback could not be sent".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void clearingTheCacheAsksFirstAndEmptiesIt() throws Exception
    {
        MainActivity activity = startMain();
        ListView list = shownList(activity);
        // Waits until every visible row but the last, the footer, has its thumbnail, so the cache
        // size shown on the more tab is not empty.
        waitFor(() -> {
            for (int i = 0; i < list.getChildCount() - 1; i++)
                if (!(((ImageView) list.getChildAt(i).findViewById(R.id.imageview)).getDrawable() instanceof BitmapDrawable))
                    return false;
            return true;
        });
        activity.tabHost.setCurrentTabByTag("more");
        TextView size = (TextView) activity.findViewById(R.id.cache_size);
        String shown = size.getText().toString();
        assertNotEquals("", shown);
        // Cancelling leaves the size text alone; confirming empties both the text and the current
        // fragment's image cache.
        confirmClearCache(activity, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(shown, size.getText().toString());
        confirmClearCache(activity, DialogInterface.BUTTON_POSITIVE);
        assertEquals("", size.getText().toString());
        assertEquals(0, ((TabSelectable) activity.getCurrentFragment()).imageCache.getSize());
        // with nothing cached, confirming changes nothing
        confirmClearCache(activity, DialogInterface.BUTTON_POSITIVE);
        // One clear event over two confirmations shows the confirm on an empty cache logged
        // nothing.
        assertEquals(1, countLogs("more_tab clear_cache"));
    }

    private static int countLogs(String text)
    {
        // Counts exact message matches, unlike logged in the base class, which tests for a
        // substring.
        int count = 0;
        for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogsForTag("EventLogger"))
            count += item.msg.equals(text) ? 1 : 0;
        return count;
    }

    private static void confirmClearCache(MainActivity activity, int button)
    {
        activity.findViewById(R.id.clear_cache).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The shadow returns the last dialog shown; after the button click the main looper is
        // drained so its handler has run before the dialog is checked closed.
        dialog.getButton(button).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    private static PopupWindow popup(MainActivity activity)
    {
        activity.findViewById(R.id.top_download).performClick();
        // popupRef holds the popup the top download button opened; get returns it for the test to
        // click into.
        return (PopupWindow) ((BaseTabFragment) activity.getCurrentFragment()).topBarController.popupRef.get();
    }

    private static Intent openLocalCache(MainActivity activity)
    {
        PopupWindow menu = popup(activity);
        menu.getContentView().findViewById(R.id.local_cache).performClick();
        assertFalse(menu.isShowing());
        // Picking local cache closes the popup, and the shadow hands back the intent of the screen
        // it started.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static ListView localCacheList(Intent intent) throws Exception
    {
        FlowActivity flow = Robolectric.buildActivity(FlowActivity.class, intent).setup().get();
        // Builds FlowActivity from the intent and checks its title equals the intent's title extra
        // before returning its list.
        assertEquals(intent.getStringExtra("title"), ((TextView) flow.findViewById(R.id.title)).getText().toString());
        return (ListView) flow.findViewById(android.R.id.list);
    }
}
