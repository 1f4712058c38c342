/*
 * Holds the views of one GIF list row plus the item it shows; GifListAdapter.getView stores it as
 * the row's tag.
 */
package com.ss.android.gallery.base.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ss.android.gallery.base.data.GalleryItem;

class GifViewHolder
{

    public View rootView;
    public ImageView imageView;
    public TextView descText;
    public TextView favorText;
    public View offlineTag;
    public GalleryItem item;

}
