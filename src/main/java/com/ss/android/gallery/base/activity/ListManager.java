package com.ss.android.gallery.base.activity;

import com.ss.android.gallery.base.GalleryManager;
import com.ss.android.gallery.base.data.GalleryItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds the items that download kept, and readies the lists that the next screen shows.
 */
public class ListManager
{
    // by tag
    private final Map<String, List> kept = new HashMap<String, List>();
    // by tag and list type
    private final Map<String, List> lists = new HashMap<String, List>();

    // one for the application, as long as it runs
    public static ListManager getInstance()
    {
        return GalleryManager.getInstance().listManager;
    }

    private List kept(String tag)
    {
        List list = kept.get(tag);
        if (list == null)
        {
            list = new ArrayList();
            kept.put(tag, list);
        }
        return list;
    }

    // an item kept again replaces its older copy
    void keep(String tag, List items)
    {
        List list = kept(tag);
        for (Object o : items)
        {
            for (Iterator it = list.iterator(); it.hasNext();)
                if (((GalleryItem) it.next()).id == ((GalleryItem) o).id)
                    it.remove();
            list.add(o);
        }
    }

    /**
     * The local cache screen of the tag shows a copy of the items kept until now.
     */
    public void prepare(String tag, int listType, int position, List items)
    {
        lists.put(tag + "/" + listType, new ArrayList(kept(tag)));
    }

    List getList(String tag, int listType)
    {
        List list = lists.get(tag + "/" + listType);
        return list != null ? list : new ArrayList();
    }
}
