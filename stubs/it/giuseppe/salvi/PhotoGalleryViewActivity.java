// Stand-in for the photo gallery library: a horizontal strip of thumbnails of the images in a
// folder. A click on one raises "<event>_ItemClick(position, path)".
package it.giuseppe.salvi;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class PhotoGalleryViewActivity extends AbsObjectWrapper<HorizontalScrollView> {
	private BA ba;
	private String eventName, cacheName = "";
	private LinearLayout strip;
	private final ArrayList<String> items = new ArrayList<String>();
	private int textSize = 14, textColor, itemWidth = 100, itemHeight = 100, spacing;
	private boolean showText = true;

	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul) + "_itemclick";
		strip = new LinearLayout(ba.context);
		setObject(new HorizontalScrollView(ba.context));
		getObject().addView(strip);
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void BringToFront() {
		getObject().bringToFront();
	}

	/** Thumbnails are kept in the app's cache folder under this name. */
	public void setCreateCache(String name) {
		cacheName = name;
	}

	public void setTextSize(int size) {
		textSize = size;
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public void setTextColor(int color) {
		textColor = color;
	}

	public void setShowText(boolean show) {
		showText = show;
	}

	public void setItemWidth(int width) {
		itemWidth = width;
	}

	public void setItemHeight(int height) {
		itemHeight = height;
	}

	public void setSpacing(int spacing) {
		this.spacing = spacing;
	}

	/** Shows the image files of dir/folder, by name. */
	public void PopulateGallery(String dir, String folder) throws IOException {
		java.io.File[] files = new java.io.File(dir, folder).listFiles();
		if (files == null)
			throw new FileNotFoundException(dir + "/" + folder);
		Arrays.sort(files);
		items.clear();
		strip.removeAllViews();
		for (java.io.File f : files) {
			Bitmap thumb = thumbnail(f);
			if (thumb == null)
				continue;
			final int position = items.size();
			items.add(f.toString());
			LinearLayout item = new LinearLayout(ba.context);
			item.setOrientation(LinearLayout.VERTICAL);
			ImageView iv = new ImageView(ba.context);
			iv.setImageBitmap(thumb);
			item.addView(iv, new LinearLayout.LayoutParams(itemWidth, 0, 1));
			if (showText) {
				TextView tv = new TextView(ba.context);
				tv.setText(f.getName());
				tv.setTextSize(textSize);
				tv.setTextColor(textColor);
				item.addView(tv);
			}
			item.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					ba.raiseEvent(PhotoGalleryViewActivity.this, eventName, position, items.get(position));
				}
			});
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(itemWidth, itemHeight);
			lp.setMargins(spacing, 0, 0, 0);
			strip.addView(item, lp);
		}
	}

	/** The cached thumbnail of an image, made when missing or older than the image; null for a file that is no image. */
	private Bitmap thumbnail(java.io.File f) throws IOException {
		java.io.File cache = new java.io.File(new java.io.File(ba.context.getCacheDir(), cacheName), f.getName());
		boolean cached = cache.lastModified() >= f.lastModified();
		Bitmap b;
		try (InputStream in = new FileInputStream(cached ? cache : f)) {
			b = BitmapFactory.decodeStream(in);
		}
		if (b == null || cached)
			return b;
		b = Bitmap.createScaledBitmap(b, Math.max(1, itemWidth), Math.max(1, itemHeight), true);
		cache.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(cache)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return b;
	}

	public int getLength() {
		return items.size();
	}

	public String GetItem(int position) {
		return items.get(position);
	}
}
