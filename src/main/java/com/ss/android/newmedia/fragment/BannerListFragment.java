/*
 * Loads the banner list from the banners path of the base URL on a background thread once the
 * activity is created, parses each entry of the JSON data array into a Banner and posts the result
 * to the main thread. There showBanners replaces the banners field, shows their titles in a simple
 * list and passes the list to onBannersLoaded; a row tap hands the Banner at that position to
 * onBannerClick. The banners and the adapter's titles share one order, which is what lets a row
 * position index banners.
 */
package com.ss.android.newmedia.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ss.android.common.util.Logger;
import com.ss.android.gallery.base.GalleryManager;
import com.ss.android.newmedia.MediaDownloader;
import com.ss.android.newmedia.data.Banner;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the banners of the content server; subclasses act on the loaded list and on a tap.
 */
public abstract class BannerListFragment extends ListFragment
{
    /**
     * Positions match the list rows; it is changed only on the main thread, in showBanners.
     */
    protected final List<Banner> banners = new ArrayList<Banner>();

    protected abstract void onBannerClick(Banner banner);

    protected abstract void onBannersLoaded(List list);

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        final String url = GalleryManager.getInstance().getBaseUrl() + "banners";
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread()
        {
            @Override
            public void run()
            {
                final List<Banner> list = new ArrayList<Banner>();
                try
                {
                    // The answer must be an object holding a data array; a missing key or bad JSON
                    // throws and ends the parsing.
                    JSONArray data = new JSONObject(MediaDownloader.request(url, null)).getJSONArray("data");
                    for (int i = 0; i < data.length(); i++)
                        list.add(parse(data.getJSONObject(i)));
                }
                catch (Exception e)
                {
                    // On failure the banners parsed before the error are still shown, which may be
                    // none.
                    Logger.warn("BannerListFragment", "failed to load banners " + e);
                }
                handler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        showBanners(list);
                    }
                });
            }
        }.start();
    }

    static Banner parse(JSONObject json)
    {
        Banner banner = new Banner();
        banner.type = json.optString("type");
        banner.name = json.optString("name");
        banner.tag = json.optString("tag");
        banner.title = json.optString("title");
        JSONArray params = json.optJSONArray("params");
        // A missing or non-array params gives an empty array, never null; for example ["a","b"]
        // gives length 2.
        banner.params = new String[params != null ? params.length() : 0];
        for (int i = 0; i < banner.params.length; i++)
            banner.params[i] = params.optString(i);
        return banner;
    }

    void showBanners(List<Banner> list)
    {
        // The fragment may have left its activity while loading; without a context for the adapter
        // the result is dropped.
        if (getActivity() == null)
            return;
        banners.clear();
        banners.addAll(list);
        List<String> titles = new ArrayList<String>();
        for (Banner banner : list)
            titles.add(banner.title);
        setListAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, titles));
        // Subclasses are told only after the adapter is set, so the rows are already in place when
        // they act.
        onBannersLoaded(list);
    }

    @Override
    public void onListItemClick(ListView listView, View view, int position, long id)
    {
        onBannerClick(banners.get(position));
    }
}
