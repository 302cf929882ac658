// Stand-in for the photo gallery library: a horizontal strip of thumbnails.
package it.giuseppe.salvi;

import android.view.View;
import android.widget.HorizontalScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class PhotoGalleryViewActivity extends AbsObjectWrapper<HorizontalScrollView> {
	public void Initialize(BA ba, String eventName) {
		setObject(new HorizontalScrollView(ba.context));
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void BringToFront() {
		getObject().bringToFront();
	}

	public void setCreateCache(String name) {
	}

	public void setTextSize(int size) {
	}

	public void setColor(int color) {
	}

	public void setTextColor(int color) {
	}

	public void setShowText(boolean show) {
	}

	public void setItemWidth(int width) {
	}

	public void setItemHeight(int height) {
	}

	public void setSpacing(int spacing) {
	}

	public void PopulateGallery(String dir, String folder) {
		throw new UnsupportedOperationException("issue: Save, share and browse the saved cards");
	}

	public int getLength() {
		return 0;
	}

	public String GetItem(int position) {
		return null;
	}
}
