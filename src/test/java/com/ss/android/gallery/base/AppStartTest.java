/*
 * Checks the first screen after launch: four labelled tab indicators, the recent tab selected, and
 * its list filled from the server.
 */
package com.ss.android.gallery.base;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;

public class AppStartTest extends ServerTestBase
{
    @Test
    public void mainScreenShowsFourTabsWithTheRecentListFromTheServer() throws Exception
    {
        MainActivity activity = startMain();
        String[] tags = {"recent", "hot", "favor", "more"};
        String[] labels = {"Recent", "Hot", "Favourites", "More"};
        // tags and labels are parallel arrays, so index i pairs a tab tag with the label its
        // indicator must show.
        for (int i = 0; i < 4; i++)
            assertEquals(labels[i], ((TextView) activity.getTabIndicator(tags[i]).findViewById(R.id.label)).getText().toString());
        assertEquals("recent", activity.tabHost.getCurrentTabTag());
        // a first page of 20 rows, and the footer
        assertEquals(21, shownList(activity).getCount());
    }
}
