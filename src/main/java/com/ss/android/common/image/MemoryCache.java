/*
 * Keeps each key in at most one of two maps. The strong map holds values up to `size` entries, and
 * the weak map holds values that the garbage collector may reclaim. put and putWeak each move the
 * key out of the other map, and get checks the strong map first.
 */
package com.ss.android.common.image;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Strong entries up to a size, least recently used dropped first, and weak entries that the
 * collector may reclaim.
 */
public class MemoryCache
{
    private final int size;
    /**
     * Access order (the third argument) moves each entry to the end when it is read, so the head
     * is always the least recently used. Example: with size 2, put a, put b, get a, put c drops b.
     */
    private final LinkedHashMap<Object, Object> strong = new LinkedHashMap<Object, Object>(16, 0.75f, true);
    private final HashMap<Object, WeakReference> weak = new HashMap<Object, WeakReference>();

    public MemoryCache(int size)
    {
        this.size = size;
    }

    public synchronized void put(Object key, Object value)
    {
        weak.remove(key);
        strong.put(key, value);
        trimToSize(size);
    }

    public synchronized void putWeak(Object key, Object value)
    {
        strong.remove(key);
        weak.put(key, new WeakReference(value));
    }

    public synchronized Object get(Object key)
    {
        Object value = strong.get(key);
        if (value == null)
        {
            WeakReference ref = weak.get(key);
            // A weak hit does not promote the value back to the strong map; a null here means the
            // value was never stored or has been collected.
            value = ref != null ? ref.get() : null;
        }
        return value;
    }

    /**
     * Removes from the head, least recently used first; trimToSize(0) empties the strong map but
     * leaves weak entries.
     */
    public synchronized void trimToSize(int max)
    {
        Iterator it = strong.keySet().iterator();
        while (strong.size() > max)
        {
            it.next();
            it.remove();
        }
    }

    public synchronized void clear()
    {
        strong.clear();
        weak.clear();
    }
}
