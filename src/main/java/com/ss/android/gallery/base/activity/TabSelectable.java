/*
 * Backs the settings page of the "more" tab: it inflates the layout, sends feedback taps to a
 * FeedbackClickListener and clear-cache taps to a confirmation dialog. Confirming goes through
 * DialogDismissListener to onDialogConfirmed, which clears the ImageHelper cache, logs the event
 * and calls onRefresh, or calls onEmpty when there is nothing to clear. The shown cache size is
 * read again on every resume.
 */
package com.ss.android.gallery.base.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ss.android.common.analytics.EventLogger;
import com.ss.android.common.callback.RefreshListener;
import com.ss.android.gallery.base.GalleryManager;
import com.ss.android.gallery.base.ImageHelper;
import com.ss.android.gallery.base.R;

/**
 * The "more" tab: feedback, and the image cache's size with an entry that clears it.
 */
public abstract class TabSelectable extends Fragment implements RefreshListener, View.OnClickListener
{
    GalleryManager appData;
    ImageHelper imageCache;
    TextView cacheSizeView;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        appData = GalleryManager.getInstance();
        // The helper needs the activity, so it is made in onCreate, where getActivity is already
        // set.
        imageCache = new ImageHelper(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.setting_fragment, container, false);
        view.findViewById(R.id.feedback).setOnClickListener(new FeedbackClickListener(this));
        view.findViewById(R.id.clear_cache).setOnClickListener(this);
        cacheSizeView = (TextView) view.findViewById(R.id.cache_size);
        return view;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Rereads the size each time the tab comes back into view, so the shown value is current.
        refresh();
    }

    // the clear-cache entry asks first
    @Override
    public void onClick(View view)
    {
        new AlertDialog.Builder(getActivity())
                .setMessage(R.string.clear_cache_confirm)
                .setPositiveButton(android.R.string.ok, new DialogDismissListener(this))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    void onDialogConfirmed()
    {
        // A cache already at zero bytes is neither cleared nor logged; onEmpty handles that case.
        if (imageCache.getSize() == 0)
        {
            onEmpty();
            return;
        }
        imageCache.clear();
        logEvent("clear_cache");
        onRefresh();
    }

    // shows the image cache's size, nothing when it is empty
    public void refresh()
    {
        long size = imageCache.getSize();
        // The null check covers a call made before onCreateView has set the view; a size of 0
        // shows an empty text rather than a formatted zero.
        if (cacheSizeView != null)
            cacheSizeView.setText(size > 0 ? Formatter.formatFileSize(getActivity(), size) : "");
    }

    public void logEvent(String label)
    {
        EventLogger.onEvent(getActivity(), "more_tab", label);
    }
}
