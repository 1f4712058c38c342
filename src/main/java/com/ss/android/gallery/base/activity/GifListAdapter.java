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

/**
 * Gif list rows that load thumbnails in the background and keep decoded bitmaps in a memory cache.
 */
class GifListAdapter extends BaseAdapter implements LifecycleListener, AsyncLoaderCallback {
	final GalleryListFragment activity;
	boolean memoryCacheEnabled;
	final int defaultImageResId;
	private final Context context;
	List items;
	TaskToken imageLoader;
	MemoryCache memoryCache;
	AsyncLoader requestQueue;
	
	public GifListAdapter(GalleryListFragment activity, Context context, List items) {
		memoryCacheEnabled = true;
		defaultImageResId = R.drawable.default_image;
		
		this.activity = activity;
		this.context = context;
		this.items = items;
		this.imageLoader = new TaskToken();
		this.memoryCache = new MemoryCache(16);
		this.requestQueue = new AsyncLoader(32, 3, this);
	}
	
	// decodes the file scaled down, then re-encodes it as JPEG and decodes a purgeable RGB_565 copy
	Bitmap decodeScaledBitmap(String path)
			throws IOException {
		Bitmap bitmap1;
		// A null result is returned as is and the re-encode step is skipped.
		Bitmap bitmap = BitmapUtils.decodeScaled(path, activity.imageWidth, activity.imageHeight);
		if (bitmap == null) {
			bitmap1 = null;
		} else {
			ByteArrayOutputStream byte_array_output_stream = new ByteArrayOutputStream();
			bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 80,
					byte_array_output_stream);
			// The scaled bitmap is recycled once its JPEG bytes exist, so only the decoded copy is
			// kept.
			bitmap.recycle();
			byte abyte0[] = byte_array_output_stream.toByteArray();
			byte_array_output_stream.close();
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inPurgeable = true;
			// RGB_565 takes two bytes per pixel, so 400x300 costs 240,000 bytes instead of
			// 480,000.
			options.inPreferredConfig = android.graphics.Bitmap.Config.RGB_565;
			bitmap1 = BitmapFactory.decodeByteArray(abyte0, 0, abyte0.length,
					options);
		}
		return bitmap1;
	}
	
	public Bitmap loadBitmap(String s, String s1, GalleryItem item) {
		return fetchBitmap(s, s1, item);
	}
	
	@Override
	public Object loadInBackground(Object key, Object url, Object item) {
		return loadBitmap((String) key, (String) url, (GalleryItem) item);
	}
	
	@Override
	public void onLoaded(Object key, Object url, Object item, Set holders, Object bitmap) {
		onBitmapLoaded((String) key, (String) url, (GalleryItem) item, holders, (Bitmap) bitmap);
	}
	
	/**
	 * A holder may have been reused for another row, so only a view whose tag still equals the key
	 * gets the image. The bitmap is cached either way.
	 */
	public void onBitmapLoaded(String s, String s1, GalleryItem item, Set set, Bitmap bitmap) {
		Iterator<GifViewHolder> iterator = set.iterator();
		do {
			if (!iterator.hasNext())
				break;
			GifViewHolder gifviewholder = iterator.next();
			if (gifviewholder != null) {
				ImageView imageview = gifviewholder.imageView;
				Object obj = imageview.getTag();
				boolean flag = false;
				if (obj != null && s.equals(obj))
					flag = true;
				if (flag && gifviewholder.item != null && gifviewholder.item.offline)
					gifviewholder.offlineTag.setVisibility(android.view.View.VISIBLE);
				if (bitmap != null) {
					if (flag) {
						imageview.setScaleType(android.widget.ImageView.ScaleType.CENTER_CROP);
						imageview.setImageBitmap(bitmap);
					}
					// After onStop the bitmap is only held weakly, so it can be reclaimed.
					if (memoryCacheEnabled)
						memoryCache.put(s, bitmap);
					else
						memoryCache.putWeak(s, bitmap);
				}
			}
		} while (true);
	}
	
	void bindViewHolder(String key, String url, GifViewHolder holder) {
		ImageView imageview = holder.imageView;
		// The tag is set first so that late loads can tell whether this view still wants this key.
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
				// Nothing is queued unless auto loading is on and the url is non-empty. The
				// placeholder stays until onBitmapLoaded.
				if (activity.autoLoadImages && url != null && url.length() > 0)
					requestQueue.enqueue(key, url, holder.item, holder);
			}
		}
	}
	
	// loads from the local cache, downloading the file first when it is missing
	Bitmap fetchBitmap(String s, String s1, GalleryItem item) {
		// A null key gives null. Any Throwable is logged, and null is returned then as well.
		Bitmap bitmap = null;
		if (s != null) {
			try {
				// The item is marked offline when its own url digest is already cached.
				if (!item.offline) {
					String s2 = DigestUtils.digest(item.url);
					if (s2 != null && activity.imageCache.isCached(s2))
						item.offline = true;
				}
				String s3 = activity.imageCache.getDirectory(s);
				String s4 = activity.imageCache.getFileName(s);
				String imagepath = activity.imageCache.getFilePath(s);
				if (activity.imageCache.isCached(s))
					bitmap = decodeScaledBitmap(imagepath);
				else if (MediaDownloader.download(context, 10485760, s1, item.source, s3,
						null, s4, null, imageLoader) && activity.imageCache.isCached(s)) {
					bitmap = decodeScaledBitmap(imagepath);
				}
			} catch (Throwable throwable) {
				Logger.warn("GifListActivity", (new StringBuilder()).append(
						"failed to load bitmap ").append(s1).append(" ")
						.append(throwable).toString());
			}
		}
		return bitmap;
	}
	
	@Override
	public void onPause() {
	}
	
	@Override
	public void onStop() {
		// Later loads go into the cache weakly. Queued work is paused until onResume.
		memoryCacheEnabled = false;
		memoryCache.trimToSize(8);
		memoryCache.clear();
		requestQueue.pause();
	}
	
	@Override
	public void onDestroy() {
		// The token is the one passed to MediaDownloader, so cancelling it applies to that
		// download.
		imageLoader.cancel();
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
		return (long) position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GifViewHolder view_holder;
		if (convertView == null) {
			// Each row view is inflated once and its holder is kept in the view's tag for reuse.
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_for_gif_list, null);
			view_holder = new GifViewHolder();
			view_holder.rootView = convertView;
			view_holder.imageView = (ImageView) convertView
					.findViewById(R.id.imageview);
			view_holder.descText = (TextView) convertView
					.findViewById(R.id.desc);
			view_holder.favorText = (TextView) convertView
					.findViewById(R.id.favor);
			view_holder.offlineTag = convertView
					.findViewById(R.id.offline_tag);
			convertView.setTag(view_holder);
		} else {
			view_holder = (GifViewHolder) convertView.getTag();
		}
		GalleryItem item = (GalleryItem) items.get(position);
		String url = item.getImageUrl();
		String key = DigestUtils.digest(url);
		view_holder.descText.setText(item.desc);
		if (item.favorCount > 0) {
			view_holder.favorText.setText(String.valueOf(item.favorCount));
			view_holder.favorText.setVisibility(android.view.View.VISIBLE);
		} else {
			view_holder.favorText.setVisibility(android.view.View.GONE);
		}
		if (item.offline)
			view_holder.offlineTag.setVisibility(android.view.View.VISIBLE);
		else
			view_holder.offlineTag.setVisibility(android.view.View.GONE);
		// The item must be set before binding, because the load request and onBitmapLoaded read
		// holder.item.
		view_holder.item = item;
		bindViewHolder(key, url, view_holder);
		return convertView;
	}
	
	@Override
	public void notifyDataSetChanged() {
		// Pending loads for the old list are dropped, and items are re-read before super so
		// getCount sees the new list.
		requestQueue.clearQueue();
		items = activity.dataList;
		super.notifyDataSetChanged();
	}
}
