package com.ss.android.gallery.base.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ss.android.common.util.DigestUtils;
import com.ss.android.common.util.TaskToken;
import com.ss.android.gallery.base.data.GalleryItem;
import com.ss.android.newmedia.MediaDownloader;

import java.util.ArrayList;
import java.util.List;

/**
 * A tab list that refreshes from its tab and downloads its items for offline use.
 */
public class RecentListFragment extends TabListFragment
{
    public void refreshFromTab()
    {
        if (listView != null)
            listView.setSelection(0);
        refresh();
    }

    /**
     * Fetches each shown item's full file into the image cache in the background, marks it
     * offline and keeps it for the local cache list.
     */
    public void startDownload()
    {
        final List items = new ArrayList(dataList);
        final Context context = getActivity();
        // cancelled with the adapter's loads when the screen goes
        final TaskToken token = adapter.downloadToken;
        final Handler handler = new Handler(Looper.getMainLooper());
        logEvent("download");
        new Thread()
        {
            @Override
            public void run()
            {
                final List kept = new ArrayList();
                for (Object o : items)
                {
                    GalleryItem item = (GalleryItem) o;
                    String key = DigestUtils.digest(item.url);
                    if (imageCache.isCached(key) || MediaDownloader.download(context, 10485760, item.url, item.source,
                            imageCache.getDirectory(key), null, imageCache.getFileName(key), null, token))
                    {
                        item.offline = true;
                        kept.add(item);
                    }
                }
                handler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        listManager.keep(listTag, kept);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }.start();
    }
}
