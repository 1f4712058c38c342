/*
 * Drives the refresh and download buttons in a list fragment's title bar. Refresh calls the
 * fragment's refresh, and setRefreshing swaps the refresh button for a progress bar. Download
 * opens a dropdown popup whose two entries start a download or open the local cache; each entry,
 * and each new popup, first dismisses the popup still showing.
 */
package com.ss.android.gallery.base.activity;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ss.android.gallery.base.R;

import java.lang.ref.WeakReference;

class TopBarController
{
    /**
     * Held weakly, so the controller does not keep a closed popup alive; a cleared reference is
     * treated like no popup.
     */
    protected WeakReference<PopupWindow> popupRef;
    protected RecentListFragment fragment;
    protected Context context;
    protected View downloadButton;
    protected View refreshButton;
    protected View progressBar;
    
    public TopBarController(RecentListFragment fragment, View parent)
    {     
        this.fragment = fragment;
        // The context comes from the fragment at construction, so the fragment must already be
        // attached to an activity, or getActivity returns null.
        this.context = fragment.getActivity();
        // All three views must exist under parent, since listeners are set on two of them and
        // setRefreshing uses the progress bar without null checks.
        downloadButton = parent.findViewById(R.id.top_download);
        refreshButton = parent.findViewById(R.id.top_refresh);
        progressBar = parent.findViewById(R.id.top_progress);
        downloadButton.setOnClickListener(new TopDownloadClickListener(this));
        refreshButton.setOnClickListener(new TopRefreshClickListener(this));
    }
    
    /**
     * The fragment is cast to LocalCacheListener, so this throws ClassCastException for a fragment
     * that does not implement it; BaseTabFragment does.
     */
    protected void onLocalCacheClicked()
    {
        if(popupRef != null)
        {
            PopupWindow popup = popupRef.get();
            if(popup != null && popup.isShowing())
                popup.dismiss();
        }
        ((LocalCacheListener)fragment).onLocalCacheClicked();
    }

    void setRefreshing(boolean refreshing)
    {
        if(refreshing)
        {
            // INVISIBLE rather than GONE keeps both views' space in the bar, so nothing shifts
            // while refreshing.
            refreshButton.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
        } else
        {
            refreshButton.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
        }
    }
    
    protected void onDownloadClicked()
    {
        if(popupRef != null)
        {
            PopupWindow popup = popupRef.get();
            if(popup != null && popup.isShowing())
                popup.dismiss();
        }
        fragment.startDownload();
    }

    void showPopupMenu()
    {
        if(popupRef != null)
        {
            PopupWindow popup = popupRef.get();
            if(popup != null && popup.isShowing())
                popup.dismiss();
        }
        // The download button is the popup's anchor; without it no popup is shown.
        if(downloadButton != null)
        {
            View menu_view = LayoutInflater.from(context).inflate(R.layout.download_popup_menu, null);
            View download = menu_view.findViewById(R.id.download);
            View local_cache = menu_view.findViewById(R.id.local_cache);
            download.setOnClickListener(new DownloadMenuClickListener(this));
            local_cache.setOnClickListener(new LocalCacheMenuClickListener(this));
            PopupWindow popup = new PopupWindow(context);
            popupRef = new WeakReference<PopupWindow>(popup);
            popup.setContentView(menu_view);
            // With focusable and outside touch enabled, a non-null background lets a tap outside
            // the popup or the back key close it.
            popup.setBackgroundDrawable(new BitmapDrawable(context.getResources()));
            popup.setFocusable(true);
            popup.setTouchable(true);
            popup.setOutsideTouchable(true);
            popup.setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The popup drops below the download button, sized to its content.
            popup.showAsDropDown(downloadButton);
        }
    }

}
