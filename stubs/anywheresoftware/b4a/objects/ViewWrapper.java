// Stand-in for the runtime's view wrapper: visibility, position and size of a view in its parent.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;

	/** A hidden view keeps its place, as views with absolute positions do. */
	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
	}

	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}

	public void SetLayout(int left, int top, int width, int height) {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		if (lp instanceof BALayout.LayoutParams) {
			((BALayout.LayoutParams) lp).left = left;
			((BALayout.LayoutParams) lp).top = top;
		} else {
			((ViewGroup.MarginLayoutParams) lp).leftMargin = left;
			((ViewGroup.MarginLayoutParams) lp).topMargin = top;
		}
		lp.width = width;
		lp.height = height;
		getObject().setLayoutParams(lp);
	}

	public int getWidth() {
		return getObject().getWidth();
	}

	public int getHeight() {
		return getObject().getHeight();
	}

	public void BringToFront() {
		getObject().bringToFront();
	}
}
