/*
 * Banner list that opens a tapped banner according to its type and stores loaded banners in the
 * GalleryManager singleton. URL banners open params[0] as a web page titled with the banner name.
 * Image list and GIF list banners open a single list activity for one param or a tabbed activity
 * for several, passing title and tag. Each click is logged under the recommend category with the
 * banner tag as label, plus "_list" for list banners.
 */
package com.ss.android.gallery.base.activity;

import android.content.Intent;
import android.os.Bundle;

import com.ss.android.common.analytics.EventLogger;
import com.ss.android.common.util.WebUtils;
import com.ss.android.gallery.base.GalleryManager;
import com.ss.android.newmedia.data.Banner;
import com.ss.android.newmedia.fragment.BannerListFragment;

import java.util.List;

public class RecommendBannerHandler extends BannerListFragment
{

    @Override
    protected void onBannerClick(Banner banner)
    {
        Intent intent = null;
        if(banner.type.equalsIgnoreCase(Banner.TYPE_URL))
        {
            // The click is logged before params are checked, so a URL banner without an address
            // still counts but opens nothing.
            trackRecommend(banner.tag);
            if(banner.params == null || banner.params.length == 0)
                return;
            String openurl = banner.params[0];
            WebUtils.openUrl(getActivity(), banner.name, openurl);
        } else
        {
            // Types are compared ignoring case; a banner of any other type is neither logged nor
            // opened.
            if(banner.type.equalsIgnoreCase(Banner.TYPE_IMAGE_LIST))
            {
                trackRecommend(banner.tag + "_list");
                // A list banner without params is logged but opens nothing.
                if(banner.params != null && banner.params.length > 0)
                {
                    // a single tag opens a plain list, several tags a tabbed one
                    if(banner.params.length == 1)
                        intent = new Intent(getActivity(), FlowActivity.class);
                    else
                    if(banner.params.length > 1)
                        intent = new Intent(getActivity(), TabedTagActivity.class);       
                                // With at least one param one of the two intents above was
                                // created, so intent is non-null here; the extras carry only the
                                // banner title and tag.
                                Bundle bundle = new Bundle();
                                bundle.putString("title", banner.title);
                                bundle.putString("tag", banner.tag);
                                intent.putExtras(bundle);
                                startActivity(intent);
                                
                }
                return;  
            }
            if(banner.type.equalsIgnoreCase(Banner.TYPE_GIF_LIST))
            {     trackRecommend(banner.tag + "_list");
            if(banner.params != null && banner.params.length > 0)
            {
                if(banner.params.length == 1)
                    intent = new Intent(getActivity(), GifListActivity.class);
                else
                if(banner.params.length > 1)
                    intent = new Intent(getActivity(), TabedTagGifListActivity.class);
                        Bundle bundle = new Bundle();
                        // GIF lists add list_type 1, which the image list branch does not set.
                        bundle.putInt("list_type", 1);
                        bundle.putString("title", banner.title);
                        bundle.putString("tag", banner.tag);
                        intent.putExtras(bundle);
                        startActivity(intent);
            }
        }
    }
    }

    protected void trackRecommend(String label)
    {
        EventLogger.onEvent(getActivity(), "recommend", label);
    }

    @Override
    protected void onBannersLoaded(List list)
    {
        // Loaded banners are stored in the shared GalleryManager instance.
        GalleryManager.getInstance().setBanners(list);
    }
}
