/*
 * Checks AsyncLoader's request handling and MemoryCache's eviction under Robolectric. The loader's
 * callback counts background loads and records, for each key, the set of holders it was delivered
 * to, and settle gives the worker time while draining the main looper.
 */
package com.ss.android.common.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class ImageLoadingTest
{
    final AtomicInteger loads = new AtomicInteger();
    final Map<Object, Set> loaded = new HashMap<Object, Set>();
    final AsyncLoader loader = new AsyncLoader(2, 1, new AsyncLoaderCallback()
    {
        @Override
        public Object loadInBackground(Object key, Object url, Object item)
        {
            loads.incrementAndGet();
            // Returning the url itself as the result keeps the loads free of any network or
            // decoding.
            return url;
        }

        @Override
        public void onLoaded(Object key, Object url, Object item, Set holders, Object result)
        {
            // Only the holders are recorded; a later load of the same key would replace the set.
            loaded.put(key, holders);
        }
    });

    private void settle() throws InterruptedException
    {
        // Twenty rounds of 10 ms give about 200 ms for background work, with each round posting
        // finished results to the callback.
        for (int i = 0; i < 20; i++)
        {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aKeyLoadsOnceForAllItsHoldersAndWaitsWhilePausedOrDropsPastTheLimit() throws Exception
    {
        loader.pause();
        loader.enqueue("a", "url a", null, "row 1");
        loader.enqueue("a", "url a", null, "row 2");
        loader.enqueue("b", "url b", null, "row 3");
        settle();
        // While paused nothing loads; the two requests for a share one load, so resuming gives 2
        // loads rather than 3, and both rows become holders of a.
        assertEquals(0, loads.get());
        loader.resume();
        settle();
        assertEquals(2, loads.get());
        assertEquals(new HashSet(Arrays.asList("row 1", "row 2")), loaded.get("a"));
        // past two waiting requests the oldest goes
        loader.pause();
        loader.enqueue("c", "url c", null, "row 1");
        loader.enqueue("d", "url d", null, "row 2");
        loader.enqueue("e", "url e", null, "row 3");
        loader.resume();
        settle();
        // With c, d and e waiting and room for two, c is dropped and e is loaded.
        assertFalse(loaded.containsKey("c"));
        assertTrue(loaded.containsKey("e"));
        loader.stop();
        loader.enqueue("f", "url f", null, "row 1");
        settle();
        // After stop, a new request is never loaded.
        assertFalse(loaded.containsKey("f"));
    }

    @Test
    public void theMemoryCacheDropsTheLeastRecentlyUsedAndClearsWeakEntriesToo()
    {
        MemoryCache cache = new MemoryCache(2);
        cache.put("a", "A");
        cache.put("b", "B");
        cache.get("a");
        // Reading a made b the least recently used, so with room for two, putting c evicts b.
        cache.put("c", "C");
        assertNull(cache.get("b"));
        assertSame("A", cache.get("a"));
        // new String makes an object distinct from the literal, so assertSame checks the very
        // instance stored.
        String weak = new String("W");
        cache.putWeak("w", weak);
        assertSame(weak, cache.get("w"));
        cache.clear();
        assertNull(cache.get("a"));
        // clear removes the weak entry along with the strong ones.
        assertNull(cache.get("w"));
    }
}
