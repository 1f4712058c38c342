/*
 * Exercises the sliding drawer of recommended banners on the main screen and the screens a banner
 * can open. Each test builds activities under Robolectric against the content server started by
 * the base class, and uses waitFor to pump the main looper until background loads post their
 * results. The banner list is read from the fragment in the drawer container only after the
 * gallery singleton holds all seven banners, so its row count is settled before any click.
 */
package com.ss.android.gallery.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import com.ss.android.gallery.base.GalleryManager;
import com.ss.android.gallery.base.MainActivity;
import com.ss.android.gallery.base.R;
import com.ss.android.gallery.base.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class DrawerAndBannersTest extends ServerTestBase
{
    /**
     * Waits on the singleton's banner count, then finds the drawer fragment by its container id
     * R.id.drawer_content.
     */
    private static ListView banners(MainActivity activity) throws Exception
    {
        waitFor(() -> GalleryManager.getInstance().getBanners().size() == 7);
        return ((RecommendBannerHandler) activity.getSupportFragmentManager().findFragmentById(R.id.drawer_content)).getListView();
    }

    @Test
    public void theDrawerHoldsTheBannersAndBackClosesItThenLeaves() throws Exception
    {
        MainActivity activity = startMain();
        assertEquals(7, banners(activity).getCount());
        SlidingDrawer drawer = (SlidingDrawer) activity.findViewById(R.id.drawer);
        activity.findViewById(R.id.drawer_handle).performClick();
        waitFor(drawer::isOpened);
        // The first back press only closes the open drawer, so the activity is still running; the
        // second one, with the drawer closed, finishes it.
        activity.onBackPressed();
        assertFalse(drawer.isOpened());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachBannerOpensWhatItsTypeAndParamsSay() throws Exception
    {
        MainActivity activity = startMain();
        ListView list = banners(activity);
        // Expected screen per banner position; null means the click starts no activity, except
        // position 0, which opens a view intent and is checked on its own.
        Class[] opened = {null, null, FlowActivity.class, TabedTagActivity.class, GifListActivity.class,
                TabedTagGifListActivity.class, null};
        Intent gifList = null;
        for (int i = 0; i < opened.length; i++)
        {
            // performItemClick with a null view still reaches the item click listener;
            // getNextStartedActivity removes the intent it returns, so each position sees only
            // what its own click started.
            list.performItemClick(null, i, i);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (i == 0)
            {
                assertTrue(logged("EventLogger", "recommend site"));
                assertEquals(Intent.ACTION_VIEW, intent.getAction());
                assertEquals("http://localhost:8631/share/1", intent.getDataString());
            }
            else if (opened[i] == null)
            {
                assertNull(intent);
            }
            else
            {
                assertEquals(opened[i].getName(), intent.getComponent().getClassName());
                // Banners at positions 4 and 5 send list_type 1, those at 2 and 3 leave it at the
                // default 0.
                assertEquals(i > 3 ? 1 : 0, intent.getIntExtra("list_type", 0));
                // Keeps the intent from position 4 so the GIF list screen below is built from
                // exactly what that banner sent.
                gifList = i == 4 ? intent : gifList;
            }
        }
        assertTrue(logged("EventLogger", "recommend news"));
        // Building GifListActivity from the kept intent checks that its extras alone set the title
        // and load seven items.
        GifListActivity screen = Robolectric.buildActivity(GifListActivity.class, gifList).setup().get();
        assertEquals("Moving", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        ListView items = (ListView) screen.findViewById(android.R.id.list);
        waitFor(() -> items.getCount() == 7);
    }

    @Test
    public void aTabedTagScreensActionsSwitchItsListAndItsBackButtonLeaves() throws Exception
    {
        // The tag and title extras are all this screen is given; it is built directly rather than
        // through a banner.
        Intent intent = new Intent().putExtra("tag", "cat").putExtra("title", "Mix");
        TabedTagActivity screen = Robolectric.buildActivity(TabedTagActivity.class, intent).setup().get();
        ListView items = (ListView) screen.findViewById(android.R.id.list);
        waitFor(() -> items.getCount() == 7);
        // Actions one, two and three each load their own list, expected here with 7, 4 and 5 rows;
        // the chosen action is selected and the others cleared.
        assertTrue(screen.findViewById(R.id.action_one).isSelected());
        screen.findViewById(R.id.action_two).performClick();
        waitFor(() -> items.getCount() == 4);
        // With 4 rows headed by id 103, the list from action one was replaced, not appended to.
        assertEquals(103, ((com.ss.android.gallery.base.data.GalleryItem) screen.fragment.dataList.get(0)).id);
        assertTrue(screen.findViewById(R.id.action_two).isSelected());
        assertFalse(screen.findViewById(R.id.action_one).isSelected());
        screen.findViewById(R.id.action_three).performClick();
        waitFor(() -> items.getCount() == 5);
        // Going back to action one loads its seven rows again.
        screen.findViewById(R.id.action_one).performClick();
        waitFor(() -> items.getCount() == 7);
        screen.findViewById(R.id.back).performClick();
        assertTrue(screen.isFinishing());
    }
}
