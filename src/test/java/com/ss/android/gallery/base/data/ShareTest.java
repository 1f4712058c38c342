/*
 * Checks the share dialog opened by tapping a row in the recent list and the five actions it
 * offers: forward, two scenes of a chat app, the system share sheet and copy to the clipboard. The
 * share helper waits for the first row's picture to be cached, taps the row, picks an item by
 * index and returns the intent the activity then started, which each test inspects for package,
 * extras, type and URI.
 */
package com.ss.android.gallery.base.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.ListView;

import com.ss.android.common.util.DigestUtils;
import com.ss.android.gallery.base.ImageHelper;
import com.ss.android.gallery.base.MainActivity;
import com.ss.android.gallery.base.R;
import com.ss.android.gallery.base.ServerTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class ShareTest extends ServerTestBase
{
    /**
     * The link every share of the first item carries.
     */
    private static final String SHARE_URL = "http://localhost:8631/share/1";

    // taps the first row, whose picture is cached by then, and chooses a share action
    private static Intent share(MainActivity activity, int choice) throws Exception
    {
        ListView list = shownList(activity);
        waitFor(() -> ((ImageView) list.getChildAt(0).findViewById(R.id.imageview)).getDrawable() instanceof BitmapDrawable);
        list.performItemClick(list.getChildAt(0), 0, 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Indices follow the item order checked in the first test: 0 forward, 1 and 2 the chat
        // scenes, 3 share, 4 copy.
        shadowOf(dialog).clickOnItem(choice);
        assertFalse(dialog.isShowing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aRowOpensTheFiveChoicesAndForwardHandsOnTheItem() throws Exception
    {
        MainActivity activity = startMain();
        ListView list = shownList(activity);
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertTrue(logged("EventLogger", "xiangping share_button"));
        CharSequence[] items = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems();
        assertArrayEquals(new String[] {"Forward", "WeChat chat", "WeChat moments", "Share", "Copy"},
                new String[] {items[0].toString(), items[1].toString(), items[2].toString(), items[3].toString(), items[4].toString()});
        share(activity, 0);
        assertTrue(logged("EventLogger", "xiangping share_forward"));
        // Forward starts no activity; its handler logs the item's default toString, the class name
        // followed by @.
        assertTrue(logged("ForwardHandler", "repost " + GalleryItem.class.getName() + "@"));
    }

    @Test
    public void weixinGetsAWebPageWithTheCachedThumbnailInTheChosenScene() throws Exception
    {
        MainActivity activity = startMain();
        // Choices 1 and 2 send the same page intent with scene 0 and scene 1.
        for (int scene = 0; scene < 2; scene++)
        {
            Intent intent = share(activity, 1 + scene);
            assertEquals("com.tencent.mm", intent.getPackage());
            assertEquals(scene, intent.getIntExtra("scene", -1));
            assertEquals(SHARE_URL, intent.getStringExtra("webpage_url"));
            assertEquals("Dancing cat 1", intent.getStringExtra("description"));
            // thumb_data is present because the row's thumbnail was cached before share tapped it.
            assertNotNull(intent.getByteArrayExtra("thumb_data"));
        }
        // without WeChat nothing is sent, and the app goes on
        shadowOf(activity.getApplication()).checkActivities(true);
        assertNull(share(activity, 1));
    }

    @Test
    public void systemShareSendsTheTextAndTheCachedImageWhenThereIsOne() throws Exception
    {
        MainActivity activity = startMain();
        Intent chooser = share(activity, 3);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Dancing cat 1 " + SHARE_URL, send.getStringExtra(Intent.EXTRA_TEXT));
        // Before the full image is cached there is no stream extra.
        assertNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
        ImageHelper cache = new ImageHelper(activity);
        // Cache key of the full image; an empty file at its cache path is what the share code
        // looks for.
        String key = DigestUtils.digest("http://localhost:8631/img/f1.gif");
        assertTrue(new File(cache.getFilePath(key)).createNewFile());
        send = share(activity, 3).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The URI ends with the key, so it points at that cache file.
        assertTrue(stream.toString().endsWith(key));
        // the app that takes it may read the file, which a file:// URI does not allow
        assertEquals("content", stream.getScheme());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Opening the stream through the content resolver checks that the URI resolves to a
        // readable file.
        activity.getContentResolver().openInputStream(stream).close();
    }

    @Test
    public void copyPutsContentImageTipAndLinkOnTheClipboard() throws Exception
    {
        MainActivity activity = startMain();
        share(activity, 4);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy joins the text, a tip and the link with spaces, then confirms with a toast.
        assertEquals("Dancing cat 1 (tap the link for the image) " + SHARE_URL,
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied to the clipboard", ShadowToast.getTextOfLatestToast());
    }
}
