/*
 * Starts a ContentServer on port 8631, builds MainActivity under Robolectric with native graphics
 * and a 400 by 700 dp screen, then waits for the list and its pictures to load. It prints the tab
 * labels, the selected tab, the title and each row's description and favour count. Then it
 * measures, lays out and draws the decor view into a bitmap saved as a PNG. The server is stopped
 * in finally, also when any step fails.
 */
package com.ss.android.gallery.base;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TabWidget;
import android.widget.TextView;

import contentserver.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: runs the content server stand-in, launches MainActivity with Robolectric as its
 * host, prints what the main screen shows and saves it to target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h700dp")
public class MainScreenRun
{
    @Test
    public void run() throws Exception
    {
        ContentServer server = ContentServer.start(8631);
        try
        {
            // setup drives the activity through create, start and resume, so its views exist when
            // it returns.
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            ListView list = (ListView) activity.findViewById(android.R.id.list);
            // the list and then its pictures come from the server in the background
            for (int i = 0; i < 300 && (list.getAdapter().getCount() <= 1 || i < 100); i++)
            {
                // Idles the main looper about every 20 ms: at least 100 rounds, about 2 s, so
                // pictures can arrive, and at most 300, about 6 s; past round 100 it goes on only
                // while the adapter holds at most one entry, the footer alone.
                shadowOf(Looper.getMainLooper()).idle();
                // The sleep gives the background loads time to run between idles.
                Thread.sleep(20);
            }
            // Robolectric's TabHost keeps the indicators beside its TabWidget: put them in it, as
            // a device's TabHost does, so that the screenshot shows the tab bar
            TabWidget tabs = activity.tabHost.getTabWidget();
            StringBuilder labels = new StringBuilder("Tabs:");
            for (String tag : new String[] {"recent", "hot", "favor", "more"})
            {
                View indicator = activity.getTabIndicator(tag);
                ((ViewGroup) indicator.getParent()).removeView(indicator);
                // Width 0 with weight 1 gives the four indicators equal shares of the bar.
                tabs.addView(indicator, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
                // Marks the current tab's indicator by hand, so the screenshot shows which tab is
                // selected.
                indicator.setSelected(tag.equals(activity.tabHost.getCurrentTabTag()));
                labels.append(" [").append(((TextView) indicator.findViewById(R.id.label)).getText()).append("]");
            }
            System.out.println(labels + ", selected: " + activity.tabHost.getCurrentTabTag());
            System.out.println("Title: " + ((TextView) activity.findViewById(R.id.title)).getText());
            // every row but the footer, as the adapter makes it
            for (int i = 0; i < list.getAdapter().getCount() - 1; i++)
            {
                // getView with no convertView builds each row fresh, so rows below the visible
                // area are printed too.
                View row = list.getAdapter().getView(i, null, list);
                TextView favor = (TextView) row.findViewById(R.id.favor);
                System.out.println("  " + ((TextView) row.findViewById(R.id.desc)).getText()
                        + (favor.getVisibility() == View.VISIBLE ? "  favoured " + favor.getText() : ""));
            }
            View screen = activity.getWindow().getDecorView();
            int width = activity.getResources().getDisplayMetrics().widthPixels;
            int height = activity.getResources().getDisplayMetrics().heightPixels;
            // EXACTLY specs fix the screen size in pixels; the view must be measured and laid out
            // before it can be drawn.
            screen.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            screen.layout(0, 0, width, height);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            FileOutputStream out = new FileOutputStream("target/main-screen.png");
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            System.out.println("Screenshot: target/main-screen.png");
        }
        finally
        {
            // Stopping in finally frees the port for the next run even when a cast or lookup above
            // fails.
            server.stop();
        }
    }
}
