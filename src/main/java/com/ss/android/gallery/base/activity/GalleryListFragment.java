/*
 * Shows one list of gallery items and keeps it in step with the server. onCreate reads the
 * arguments, and onStart refreshes while the list is empty. For list type 5, refresh filters
 * ListManager's items down to those with a cached image file. For other types it calls load(0),
 * which fetches a JSON page on a new thread and posts the answer to the main thread. There
 * onLoaded replaces the rows for offset 0 or appends them for a later page. Each load bumps a
 * serial number, so only the latest request's answer is applied. Lifecycle calls are forwarded to
 * the adapter, and empty hooks let subclasses react to refresh state, titles and tab selection.
 */
package com.ss.android.gallery.base.activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ss.android.common.util.DigestUtils;
import com.ss.android.common.util.Logger;
import com.ss.android.common.util.ToastUtils;
import com.ss.android.gallery.base.GalleryManager;
import com.ss.android.gallery.base.ImageHelper;
import com.ss.android.gallery.base.R;
import com.ss.android.gallery.base.data.GalleryItem;
import com.ss.android.gallery.base.data.ShareHelper;
import com.ss.android.newmedia.MediaDownloader;
import com.ss.android.sdk.app.ForwardHandler;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of one tag and list type (1 recent, 2 hot, 3 favourites, 5 local cache), loaded
 * from the content server a page at a time. A tap on a row opens the share menu of its item.
 */
public class GalleryListFragment extends Fragment implements AdapterView.OnItemClickListener
{
    /**
     * Sent as the count of each page request.
     */
    static final int PAGE_SIZE = 20;

    /**
     * hasMore copies the server's has_more flag for the loaded pages.
     */
    static class ListData
    {
        boolean hasMore;
        // items that the last refresh brought and the list did not have
        int unreadCount;
    }

    protected String listTag;
    protected int listType;
    protected int hotType;
    protected String title;
    protected boolean isRefreshing;
    /**
     * Set by load and cleared by onLoaded; onStart does not refresh while it is set.
     */
    boolean loading;
    boolean autoLoadImages = true;
    int imageWidth;
    int imageHeight;
    final ListData listData = new ListData();
    /**
     * The same list instance is given to the adapter, so each change here is followed by
     * notifyDataSetChanged.
     */
    List dataList = new ArrayList();
    ListManager listManager;
    ImageHelper imageCache;
    GifListAdapter adapter;
    ShareHelper shareHelper;
    ListView listView;
    ListOverlayView loadingFooter;
    // answers to an older request than this one are stale
    private int requestSerial;

    protected int getLayoutId()
    {
        return R.layout.gif_list_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Without arguments listType defaults to 1, hotType to 0, and tag and title are null.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        listTag = args.getString("tag");
        listType = args.getInt("list_type", 1);
        hotType = args.getInt("hot_type");
        title = args.getString("title");
        listManager = ListManager.getInstance();
        imageCache = new ImageHelper(getActivity());
        imageWidth = getResources().getDimensionPixelSize(R.dimen.row_image_width);
        imageHeight = getResources().getDimensionPixelSize(R.dimen.row_image_height);
        adapter = new GifListAdapter(this, getActivity(), dataList);
        shareHelper = new ShareHelper(getActivity(), new ForwardHandler(getActivity()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(getLayoutId(), container, false);
        listView = (ListView) view.findViewById(android.R.id.list);
        View footer = inflater.inflate(R.layout.list_footer, listView, false);
        // The footer is added as not selectable; its position equals dataList.size(), which
        // onItemClick skips.
        listView.addFooterView(footer, null, false);
        loadingFooter = new ListOverlayView(this, footer.findViewById(R.id.footer_progress));
        loadingFooter.hide();
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new ScrollLoadListener(this));
        listView.setOnItemClickListener(this);
        return view;
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Coming back to a fragment that already has rows does not reload it.
        if (dataList.isEmpty() && !loading)
            refresh();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        adapter.onResume();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        adapter.onPause();
    }

    @Override
    public void onStop()
    {
        super.onStop();
        adapter.onStop();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        adapter.onDestroy();
    }

    public void refresh()
    {
        // This branch neither changes isRefreshing nor calls the refresh hooks.
        if (listType == 5)
        {
            // the local cache needs no server: it shows what download kept and the cache still holds
            dataList.clear();
            for (Object item : listManager.getList(listTag, listType))
                if (imageCache.isCached(DigestUtils.digest(((GalleryItem) item).url)))
                    dataList.add(item);
            adapter.notifyDataSetChanged();
            return;
        }
        isRefreshing = true;
        onRefreshStateChanged();
        load(0);
    }

    public void loadMore()
    {
        // The offset is the number of rows held. Example: with 40 rows the request asks for rows
        // 40 to 59.
        load(dataList.size());
    }

    /**
     * The old rows are cleared at once so they do not show under the new list's title while it
     * loads.
     */
    public void switchList(int listType, int hotType)
    {
        this.listType = listType;
        this.hotType = hotType;
        dataList.clear();
        adapter.notifyDataSetChanged();
        updateTitle();
        refresh();
    }

    void load(final int offset)
    {
        loading = true;
        // Example: load(20) takes serial 3, then a refresh takes serial 4; when serial 3's answer
        // arrives, 3 != 4, so it is dropped.
        final int serial = ++requestSerial;
        final String url = GalleryManager.getInstance().getBaseUrl() + "list?tag=" + Uri.encode(listTag)
                + "&list_type=" + listType + "&hot_type=" + hotType + "&offset=" + offset + "&count=" + PAGE_SIZE;
        // The answer is posted to the main thread, where requestSerial, dataList and the adapter
        // are touched.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread()
        {
            @Override
            public void run()
            {
                List items = null;
                boolean more = false;
                try
                {
                    // If the request or reading "data" throws, items stays null and onLoaded
                    // treats the load as failed. If the parse throws part way through, items keeps
                    // only the entries read so far. On any exception more stays false.
                    JSONObject json = new JSONObject(MediaDownloader.request(url, null));
                    JSONArray data = json.getJSONArray("data");
                    items = new ArrayList();
                    for (int i = 0; i < data.length(); i++)
                        items.add(GalleryItem.fromJson(data.getJSONObject(i)));
                    // A missing has_more counts as no further pages.
                    more = json.optBoolean("has_more");
                }
                catch (Exception e)
                {
                    Logger.warn("GalleryListFragment", "failed to load " + url + " " + e);
                }
                final List result = items;
                final boolean hasMore = more;
                handler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        if (serial == requestSerial)
                            onLoaded(offset, result, hasMore);
                    }
                });
            }
        }.start();
    }

    void onLoaded(int offset, List items, boolean hasMore)
    {
        loading = false;
        loadingFooter.hide();
        // Failure changes neither the rows nor hasMore.
        if (items == null)
        {
            // the rows already shown stay
            if (getActivity() != null)
                ToastUtils.showToast(getActivity(), R.string.load_failed);
        }
        else
        {
            if (offset == 0)
            {
                // countNew must run before the clear, since it compares against the old rows.
                // Example: old ids {1,2,3} and new {4,1,2} give an unread count of 1.
                listData.unreadCount = countNew(items);
                dataList.clear();
            }
            dataList.addAll(items);
            listData.hasMore = hasMore;
            adapter.notifyDataSetChanged();
        }
        // The refresh state ends even when the load failed, so the hooks always see it finish.
        if (offset == 0)
        {
            isRefreshing = false;
            onRefreshStateChanged();
            dispatchTabSelection();
        }
    }

    /**
     * Counts the items whose id matches no row in dataList, comparing each new item against every
     * old row.
     */
    private int countNew(List items)
    {
        int count = 0;
        for (Object item : items)
        {
            boolean known = false;
            for (Object old : dataList)
                known |= ((GalleryItem) old).id == ((GalleryItem) item).id;
            if (!known)
                count++;
        }
        return count;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        // Positions at or past dataList.size() belong to the footer.
        if (position < dataList.size())
            shareHelper.showShareMenu(view, (GalleryItem) dataList.get(position));
    }

    /**
     * Called when a refresh starts and again when it ends; isRefreshing tells which.
     */
    protected void onRefreshStateChanged()
    {
    }

    // told after each refresh; a tab passes on what its list brought
    protected void dispatchTabSelection()
    {
    }

    /**
     * Called by switchList once the list type has changed.
     */
    protected void updateTitle()
    {
    }

    /**
     * The "title" argument, which may be null.
     */
    protected String getTitle()
    {
        return title;
    }
}
