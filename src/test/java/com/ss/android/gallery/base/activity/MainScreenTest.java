/*
 * Drives the main screen's tabs, rows, caches, paging, unread badge, refresh controls, hot-period
 * popup and pull-to-refresh against the content server. Most tests begin with startMain, which
 * returns once the recent list has rows, then act on views or fragment fields directly and poll
 * with waitFor until asynchronous loads post back to the main looper. Row counts, ids and texts
 * asserted here come from what the server serves. Two helpers at the end synthesise a downward
 * drag and drain the main looper once.
 */
package com.ss.android.gallery.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ss.android.common.util.DigestUtils;
import com.ss.android.gallery.base.MainActivity;
import com.ss.android.gallery.base.R;
import com.ss.android.gallery.base.ServerTestBase;
import com.ss.android.gallery.base.data.GalleryItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

public class MainScreenTest extends ServerTestBase
{
    @Test
    public void eachTabShowsItsFragmentLogsItsEventAndIsEntered() throws Exception
    {
        MainActivity activity = startMain();
        // tags, events and fragments are parallel arrays; recent comes last, so the loop also
        // covers switching back to the starting tab.
        String[] tags = {"hot", "favor", "more", "recent"};
        String[] events = {"hot_tab enter", "favorite_tab enter", "more_tab enter", "new_tab enter"};
        Class[] fragments = {HotTabFragment.class, FavorTabFragment.class, RefreshableFragment.class, RecentTabFragment.class};
        for (int i = 0; i < tags.length; i++)
        {
            activity.tabHost.setCurrentTabByTag(tags[i]);
            assertSame(fragments[i], activity.getCurrentFragment().getClass());
            assertTrue(logged("EventLogger", events[i]));
        }
        activity.tabHost.setCurrentTabByTag("hot");
        // Waits for the hot fragment to show its week title before detaching it.
        waitFor(() -> ((TextView) activity.findViewById(R.id.title)).getText().toString().equals("Hot this week"));
        // back in the app, a tab whose fragment went is selected again
        activity.getSupportFragmentManager().beginTransaction().detach(activity.getCurrentFragment()).commit();
        // executePendingTransactions applies the detach at once, so the onResume call below sees a
        // detached current fragment and has to attach it again.
        activity.getSupportFragmentManager().executePendingTransactions();
        activity.onResume();
        assertFalse(activity.getCurrentFragment().isDetached());
        assertSame(HotTabFragment.class, activity.getCurrentFragment().getClass());
    }

    @Test
    public void rowsShowTextFavoursAndThumbnailsFromTheCache() throws Exception
    {
        MainActivity activity = startMain();
        final RecentTabFragment fragment = (RecentTabFragment) activity.getCurrentFragment();
        // Child 0 is the first row, with 12 favours shown; child 1's favour field is expected
        // hidden.
        View first = shownList(activity).getChildAt(0);
        GalleryItem item = (GalleryItem) fragment.dataList.get(0);
        assertEquals("Dancing cat 1", ((TextView) first.findViewById(R.id.desc)).getText().toString());
        assertEquals("12", ((TextView) first.findViewById(R.id.favor)).getText().toString());
        assertEquals(View.GONE, shownList(activity).getChildAt(1).findViewById(R.id.favor).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.offline_tag).getVisibility());
        final ImageView image = (ImageView) first.findViewById(R.id.imageview);
        // Thumbnails load in the background; the row is ready once its ImageView holds a
        // BitmapDrawable, and the image cache then has the file under the digest of the thumb URL.
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable);
        assertTrue(fragment.imageCache.isCached(DigestUtils.digest(item.getThumbUrl())));
        // an item whose full file is cached shows the offline mark once its picture is loaded
        assertTrue(new java.io.File(fragment.imageCache.getFilePath(DigestUtils.digest(item.url))).createNewFile());
        // The memory cache is cleared before notifyDataSetChanged so the row's picture is loaded
        // again rather than taken from memory.
        fragment.adapter.memoryCache.clear();
        fragment.adapter.notifyDataSetChanged();
        waitFor(() -> shownList(activity).getChildAt(0).findViewById(R.id.offline_tag).getVisibility() == View.VISIBLE);
    }

    @Test
    public void leavingTheScreenDropsTheStrongCacheAndDestroyingItCancelsLoads() throws Exception
    {
        // Uses an ActivityController instead of startMain so the test can step the lifecycle
        // through pause, stop, start, resume and destroy.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        waitFor(() -> shownList(activity).getCount() > 1);
        GifListAdapter adapter = ((RecentTabFragment) activity.getCurrentFragment()).adapter;
        ImageView image = (ImageView) shownList(activity).getChildAt(0).findViewById(R.id.imageview);
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable);
        // The ImageView's tag is the key its picture is stored under in the memory cache.
        assertNotNull(adapter.memoryCache.get(image.getTag()));
        // Stopping empties the strong cache and turns it off, restarting turns it back on, and
        // destroying cancels the download token.
        controller.pause().stop();
        assertNull(adapter.memoryCache.get(image.getTag()));
        assertFalse(adapter.memoryCacheEnabled);
        controller.start().resume();
        assertTrue(adapter.memoryCacheEnabled);
        controller.pause().stop().destroy();
        assertTrue(adapter.downloadToken.isCancelled());
    }

    @Test
    public void aReusedRowNeverGetsTheOldItemsPicture() throws Exception
    {
        MainActivity activity = startMain();
        GifListAdapter adapter = ((RecentTabFragment) activity.getCurrentFragment()).adapter;
        // onStop turns the memory cache off first, so no picture reaches the row from memory and
        // only the onBitmapLoaded call below could set one.
        adapter.onStop();
        View row = adapter.getView(0, null, null);
        GifViewHolder holder = (GifViewHolder) row.getTag();
        // oldKey is the key row 0 asked for; rebinding the same view to item 2 next makes that
        // request stale.
        String oldKey = (String) holder.imageView.getTag();
        adapter.getView(2, row, null);
        BitmapDrawable old = new BitmapDrawable(activity.getResources(),
                android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.RGB_565));
        // Delivers the bitmap for the old key to the same holder, which now shows item 2; the
        // assertion requires the image not to be that bitmap.
        adapter.onBitmapLoaded(oldKey, "", holder.item, Collections.singleton(holder), old.getBitmap());
        assertNotSame(old.getBitmap(), holder.imageView.getDrawable() instanceof BitmapDrawable
                ? ((BitmapDrawable) holder.imageView.getDrawable()).getBitmap() : null);
    }

    @Test
    public void scrollingTheRecentListToItsEndLoadsTheNextPageOnlyWhileThereIsMore() throws Exception
    {
        MainActivity activity = startMain();
        RecentTabFragment fragment = (RecentTabFragment) activity.getCurrentFragment();
        // Row 19 is the last of the first 20-row page; reaching it loads the next page, after
        // which the list holds 26 items and hasMore is false.
        shownList(activity).setSelection(19);
        waitFor(() -> fragment.dataList.size() == 26);
        assertFalse(fragment.listData.hasMore);
        // With hasMore false, reaching row 25 must not start a load; shadowIdle runs the posted
        // work before loading is read.
        shownList(activity).setSelection(25);
        shadowIdle();
        assertFalse(fragment.loading);
        activity.tabHost.setCurrentTabByTag("hot");
        // 11 is the hot tab's 10 items plus footer; reaching its row 9 must not start a load
        // either.
        waitFor(() -> shownList(activity).getCount() == 11);
        HotTabFragment hot = (HotTabFragment) activity.getCurrentFragment();
        shownList(activity).setSelection(9);
        shadowIdle();
        assertFalse(hot.loading);
    }

    @Test
    public void theRecentBadgeCountsWhatTheLastRefreshBrought() throws Exception
    {
        MainActivity activity = startMain();
        TextView badge = (TextView) activity.getTabIndicator("recent").findViewById(R.id.indicator_number);
        // The badge starts at 20, the number of rows the first load brought.
        assertEquals("20", badge.getText().toString());
        RecentTabFragment fragment = (RecentTabFragment) activity.getCurrentFragment();
        // Removing one row makes the next refresh find exactly one new item, so the badge shows 1;
        // a refresh that brings nothing hides it.
        fragment.dataList.remove(0);
        fragment.refresh();
        waitFor(() -> !fragment.isRefreshing);
        assertEquals("1", badge.getText().toString());
        fragment.refresh();
        waitFor(() -> !fragment.isRefreshing);
        assertEquals(View.GONE, badge.getVisibility());
        // Counts above 99 are capped, so 150 shows as 99.
        activity.onUnreadCountChanged(150);
        assertEquals("99", badge.getText().toString());
    }

    @Test
    public void theRecentTabTitleAndRefreshButtonRefresh() throws Exception
    {
        MainActivity activity = startMain();
        RecentTabFragment fragment = (RecentTabFragment) activity.getCurrentFragment();
        View indicator = activity.getTabIndicator("recent");
        // Tapping the indicator of the tab already shown refreshes it, hiding the refresh button
        // and showing the progress view until it ends.
        indicator.performClick();
        assertTrue(fragment.isRefreshing);
        assertTrue(logged("EventLogger", "new_tab click_tab_refresh"));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.top_refresh).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.top_progress).getVisibility());
        waitFor(() -> !fragment.isRefreshing);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.top_refresh).getVisibility());
        // The title bar and the refresh button each start the same refresh.
        activity.findViewById(R.id.title_bar).performClick();
        assertTrue(fragment.isRefreshing);
        waitFor(() -> !fragment.isRefreshing);
        activity.findViewById(R.id.top_refresh).performClick();
        assertTrue(fragment.isRefreshing);
        waitFor(() -> !fragment.isRefreshing);
        // from another tab, the recent tab is only selected
        activity.tabHost.setCurrentTabByTag("more");
        indicator.performClick();
        assertEquals("recent", activity.tabHost.getCurrentTabTag());
        assertFalse(fragment.isRefreshing);
    }

    @Test
    public void theHotPopupSwitchesBetweenWeekAndMonth() throws Exception
    {
        MainActivity activity = startMain();
        activity.tabHost.setCurrentTabByTag("hot");
        HotTabFragment hot = (HotTabFragment) activity.getCurrentFragment();
        // The week list holds 10 items headed by id 26.
        waitFor(() -> hot.dataList.size() == 10);
        assertEquals(26, ((GalleryItem) hot.dataList.get(0)).id);
        activity.findViewById(R.id.title_layout).performClick();
        HotMenuPopup menu = hot.hotMenuPopup;
        assertTrue(menu.popupWindow.isShowing());
        assertTrue(activity.findViewById(R.id.arrow_pop).isSelected());
        // Choosing the period already shown closes the popup and clears the arrow without
        // refreshing; choosing month loads 18 items headed by id 15 and retitles the screen.
        menu.popupWindow.getContentView().findViewById(R.id.hot_week).performClick();
        assertFalse(menu.popupWindow.isShowing());
        assertFalse(hot.isRefreshing);
        assertFalse(activity.findViewById(R.id.arrow_pop).isSelected());
        activity.findViewById(R.id.title_layout).performClick();
        menu.popupWindow.getContentView().findViewById(R.id.hot_month).performClick();
        assertTrue(logged("EventLogger", "hot_tab monthly_hot"));
        waitFor(() -> hot.dataList.size() == 18);
        assertEquals(15, ((GalleryItem) hot.dataList.get(0)).id);
        assertEquals("Hot this month", ((TextView) activity.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void pullingRefreshesRecentAndHotButNotFavouritesWhoseSyncDoes() throws Exception
    {
        MainActivity activity = startMain();
        RecentTabFragment recent = (RecentTabFragment) activity.getCurrentFragment();
        pull(recent.pullListView);
        assertTrue(recent.isRefreshing);
        waitFor(() -> !recent.isRefreshing);
        activity.tabHost.setCurrentTabByTag("favor");
        FavorTabFragment favor = (FavorTabFragment) activity.getCurrentFragment();
        waitFor(() -> favor.dataList.size() == 4);
        // The favourites list ignores a pull; after it is emptied, the sync button alone reloads
        // its four items.
        pull(favor.pullListView);
        assertFalse(favor.isRefreshing);
        favor.dataList.clear();
        activity.findViewById(R.id.sync_favor).performClick();
        waitFor(() -> favor.dataList.size() == 4);
    }

    @Test
    public void aFailedRefreshKeepsTheRowsAndSaysSo() throws Exception
    {
        MainActivity activity = startMain();
        RecentTabFragment fragment = (RecentTabFragment) activity.getCurrentFragment();
        // With the server stopped and the field nulled, stopServer skips it; the refresh then
        // fails, the 20 rows stay and a toast reports it.
        server.stop();
        server = null;
        fragment.refresh();
        waitFor(() -> !fragment.isRefreshing);
        assertEquals(20, fragment.dataList.size());
        assertEquals("Could not load the list", ShadowToast.getTextOfLatestToast());
    }

    private static void pull(View list)
    {
        // Down at y 10, move to 200, up at 300, 50 ms apart on x 100: a downward drag, which the
        // recent tab's pull view answers with a refresh.
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 300, 0));
    }

    private static void shadowIdle()
    {
        // idle runs only work already due on the main looper, without moving the clock forward as
        // waitFor's idleFor does.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
