/*
 * Shows gallery items as rows with a thumbnail, description, favor count and offline tag, loading
 * each thumbnail off the UI thread. getView binds a row, and bindViewHolder shows a cached bitmap
 * or queues a request on requestQueue. The loader then calls loadInBackground, which reads the
 * image from the fragment's image cache or downloads it first, and onLoaded, which puts the bitmap
 * into the views still tagged with its key and into memoryCache. Lifecycle callbacks pause, resume
 * or stop the queue and empty the cache, and notifyDataSetChanged swaps in the fragment's current
 * dataList.
 */
package com.ss.android.gallery.base.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ss.android.common.app.LifecycleListener;
import com.ss.android.common.image.AsyncLoader;
import com.ss.android.common.image.AsyncLoaderCallback;
import com.ss.android.common.image.MemoryCache;
import com.ss.android.common.util.BitmapUtils;
import com.ss.android.common.util.DigestUtils;
import com.ss.android.common.util.Logger;
import com.ss.android.common.util.TaskToken;
import com.ss.android.gallery.base.R;
import com.ss.android.gallery.base.data.GalleryItem;
import com.ss.android.newmedia.MediaDownloader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

class GifListAdapter extends BaseAdapter implements LifecycleListener, AsyncLoaderCallback {
	final GalleryListFragment fragment;
	/**
	 * While true, loaded bitmaps go into the memory cache with put; between onStop and onResume
	 * they go in through putWeak.
	 */
	boolean memoryCacheEnabled;
	final int defaultImageResId;
	private final Context context;
	List items;
	/**
	 * One token is shared by every download, so onDestroy can cancel them all at once.
	 */
	TaskToken downloadToken;
	MemoryCache memoryCache;
	AsyncLoader requestQueue;
	
	public GifListAdapter(GalleryListFragment fragment, Context context, List items) {
		memoryCacheEnabled = true;
		defaultImageResId = R.drawable.default_image;
		
		this.fragment = fragment;
		this.context = context;
		this.items = items;
		this.downloadToken = new TaskToken();
		this.memoryCache = new MemoryCache(16);
		this.requestQueue = new AsyncLoader(32, 3, this);
	}
	
	// decodes the file scaled down, then re-encodes it as JPEG and decodes a purgeable RGB_565 copy
	Bitmap decodeScaledBitmap(String path)
			throws IOException {
		Bitmap decoded;
		// decodeScaled can return null, in which case nothing is re-encoded and null is returned.
		Bitmap bitmap = BitmapUtils.decodeScaled(path, fragment.imageWidth, fragment.imageHeight);
		if (bitmap == null) {
			decoded = null;
		} else {
			ByteArrayOutputStream output = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.JPEG, 80, output);
			// The first bitmap is recycled as soon as its JPEG bytes exist, so only one full
			// bitmap is held at a time.
			bitmap.recycle();
			byte[] bytes = output.toByteArray();
			// close is declared to throw IOException, which is why this method declares it;
			// fetchBitmap catches it.
			output.close();
			BitmapFactory.Options options = new BitmapFactory.Options();
			// RGB_565 takes two bytes per pixel instead of four, and a purgeable bitmap lets the
			// system drop its pixels under memory pressure and decode them again from the byte
			// array.
			options.inPurgeable = true;
			options.inPreferredConfig = Bitmap.Config.RGB_565;
			decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
		}
		return decoded;
	}
	
	public Bitmap loadBitmap(String key, String url, GalleryItem item) {
		return fetchBitmap(key, url, item);
	}
	
	@Override
	public Object loadInBackground(Object key, Object url, Object item) {
		return loadBitmap((String) key, (String) url, (GalleryItem) item);
	}
	
	@Override
	public void onLoaded(Object key, Object url, Object item, Set holders, Object bitmap) {
		onBitmapLoaded((String) key, (String) url, (GalleryItem) item, holders, (Bitmap) bitmap);
	}
	
	public void onBitmapLoaded(String key, String url, GalleryItem item, Set holders, Bitmap bitmap) {
		// Every holder that requested this key is visited, and null holders are skipped.
		Iterator<GifViewHolder> iterator = holders.iterator();
		do {
			if (!iterator.hasNext())
				break;
			GifViewHolder holder = iterator.next();
			if (holder != null) {
				ImageView imageView = holder.imageView;
				// Rows are recycled, so the tag set in bindViewHolder shows whether this holder
				// still displays this bitmap's item; e.g. a row reused for position 10 while
				// position 2's image loads carries position 10's key, so position 2's bitmap is
				// only cached.
				boolean stillBound = key.equals(imageView.getTag());
				// The offline tag is shown here because fetchBitmap may have set item.offline
				// during the load.
				if (stillBound && holder.item != null && holder.item.offline)
					holder.offlineTag.setVisibility(View.VISIBLE);
				if (bitmap != null) {
					if (stillBound) {
						imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
						imageView.setImageBitmap(bitmap);
					}
					// The bitmap is cached even when no holder still shows it, so scrolling back
					// finds it in bindViewHolder.
					if (memoryCacheEnabled)
						memoryCache.put(key, bitmap);
					else
						memoryCache.putWeak(key, bitmap);
				}
			}
		} while (true);
	}
	
	void bindViewHolder(String key, String url, GifViewHolder holder) {
		ImageView imageview = holder.imageView;
		// The tag is set before any lookup so a load finishing later can compare against it; a
		// null key leaves the tag null.
		imageview.setTag(key);
		if (key == null) {
			imageview.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			imageview.setImageResource(defaultImageResId);
		} else {
			Bitmap bitmap = (Bitmap) memoryCache.get(key);
			if (bitmap != null) {
				imageview.setScaleType(ImageView.ScaleType.CENTER_CROP);
				imageview.setImageBitmap(bitmap);
			} else {
				imageview.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
				imageview.setImageResource(defaultImageResId);
				// Requests are queued only when the fragment allows automatic image loading and
				// the URL is non-empty; otherwise the placeholder stays.
				if (fragment.autoLoadImages && url != null && url.length() > 0)
					requestQueue.enqueue(key, url, holder.item, holder);
			}
		}
	}
	
	// loads from the local cache, downloading the file first when it is missing
	Bitmap fetchBitmap(String key, String url, GalleryItem item) {
		Bitmap bitmap = null;
		// A null key returns null without touching the cache or the network.
		if (key != null) {
			try {
				// An item whose item.url image is already in the fragment's cache is marked
				// offline, so its row shows the offline tag after the load.
				if (!item.offline) {
					String itemKey = DigestUtils.digest(item.url);
					if (itemKey != null && fragment.imageCache.isCached(itemKey))
						item.offline = true;
				}
				String directory = fragment.imageCache.getDirectory(key);
				String fileName = fragment.imageCache.getFileName(key);
				String imagePath = fragment.imageCache.getFilePath(key);
				// A cached file is decoded at once; otherwise it is downloaded into this key's
				// cache directory and file name and decoded only if the cache then holds it.
				if (fragment.imageCache.isCached(key))
					bitmap = decodeScaledBitmap(imagePath);
				else if (MediaDownloader.download(context, 10485760, url, item.source, directory,
						null, fileName, null, downloadToken) && fragment.imageCache.isCached(key)) {
					bitmap = decodeScaledBitmap(imagePath);
				}
			} catch (Throwable throwable) {
				Logger.warn("GifListActivity", "failed to load bitmap " + url + " " + throwable);
			}
		}
		return bitmap;
	}
	
	@Override
	public void onPause() {
	}
	
	@Override
	public void onStop() {
		// Stopping turns off strong caching, empties the cache and pauses the queue so no new
		// loads start; onResume restores the flag and the queue.
		memoryCacheEnabled = false;
		memoryCache.trimToSize(8);
		memoryCache.clear();
		requestQueue.pause();
	}
	
	@Override
	public void onDestroy() {
		// Cancelling the shared token stops downloads in progress before the queue is stopped for
		// good.
		downloadToken.cancel();
		memoryCache.clear();
		requestQueue.stop();
	}
	
	@Override
	public void onResume() {
		memoryCacheEnabled = true;
		requestQueue.resume();
	}
	
	@Override
	public int getCount() {
		return items.size();
	}
	
	@Override
	public Object getItem(int position) {
		return null;
	}
	
	@Override
	public long getItemId(int position) {
		// The position doubles as the row id.
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GifViewHolder holder;
		// A new row is inflated once and its views are kept in a GifViewHolder stored as the row's
		// tag; recycled rows reuse that holder.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_for_gif_list, null);
			holder = new GifViewHolder();
			holder.rootView = convertView;
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.imageview);
			holder.descText = (TextView) convertView
					.findViewById(R.id.desc);
			holder.favorText = (TextView) convertView
					.findViewById(R.id.favor);
			holder.offlineTag = convertView
					.findViewById(R.id.offline_tag);
			convertView.setTag(holder);
		} else {
			holder = (GifViewHolder) convertView.getTag();
		}
		GalleryItem item = (GalleryItem) items.get(position);
		String url = item.getImageUrl();
		// The digest of the image URL is the key for memoryCache, the image cache files and the
		// view tag.
		String key = DigestUtils.digest(url);
		holder.descText.setText(item.desc);
		// The favor count is hidden when zero or negative.
		if (item.favorCount > 0) {
			holder.favorText.setText(String.valueOf(item.favorCount));
			holder.favorText.setVisibility(View.VISIBLE);
		} else {
			holder.favorText.setVisibility(View.GONE);
		}
		if (item.offline)
			holder.offlineTag.setVisibility(View.VISIBLE);
		else
			holder.offlineTag.setVisibility(View.GONE);
		// The holder keeps its item so the queued request and onBitmapLoaded can read it.
		holder.item = item;
		bindViewHolder(key, url, holder);
		return convertView;
	}
	
	@Override
	public void notifyDataSetChanged() {
		// Queued requests belong to the old rows, so they are dropped before the list is re-read
		// from the fragment.
		requestQueue.clearQueue();
		items = fragment.dataList;
		super.notifyDataSetChanged();
	}
}
