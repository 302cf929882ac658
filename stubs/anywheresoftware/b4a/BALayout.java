// Stand-in for the runtime's root layout: children sit at the left, top, width and height of their
// LayoutParams; a child with plain LayoutParams fills the layout.
package anywheresoftware.b4a;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.keywords.Common;

public class BALayout extends ViewGroup {
	public BALayout(Context context) {
		super(context);
	}

	public static void setDeviceScale(float scale) {
		Common.Density = scale;
	}

	public static class LayoutParams extends ViewGroup.LayoutParams {
		public int left, top;

		public LayoutParams(int left, int top, int width, int height) {
			super(width, height);
			this.left = left;
			this.top = top;
		}
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		int w = MeasureSpec.getSize(widthSpec), h = MeasureSpec.getSize(heightSpec);
		for (int i = 0; i < getChildCount(); i++) {
			ViewGroup.LayoutParams lp = getChildAt(i).getLayoutParams();
			getChildAt(i).measure(MeasureSpec.makeMeasureSpec(lp.width < 0 ? w : lp.width, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(lp.height < 0 ? h : lp.height, MeasureSpec.EXACTLY));
		}
		setMeasuredDimension(w, h);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View v = getChildAt(i);
			int left = 0, top = 0;
			if (v.getLayoutParams() instanceof LayoutParams) {
				left = ((LayoutParams) v.getLayoutParams()).left;
				top = ((LayoutParams) v.getLayoutParams()).top;
			}
			v.layout(left, top, left + v.getMeasuredWidth(), top + v.getMeasuredHeight());
		}
	}
}
