// Stand-in for the runtime's Panel wrapper. LoadLayout inflates res/layout/<name lower-cased>, sets
// the activity's field "_<id lower-cased>" to each view of it, and wires "<id>_Click" and a
// SeekBar's "<id>_ValueChanged" to the subs that exist.
package anywheresoftware.b4a.objects;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import java.lang.reflect.Field;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
	public void LoadLayout(String name, BA ba) throws Exception {
		ViewGroup vg = getObject();
		int id = ba.context.getResources().getIdentifier(name.toLowerCase(BA.cul), "layout", ba.context.getPackageName());
		View root = LayoutInflater.from(ba.context).inflate(id, vg, false);
		vg.addView(root);
		bind(root, ba);
		// Sizes are known at once, as in a layout of absolute positions.
		if (vg.getWidth() > 0) {
			vg.measure(View.MeasureSpec.makeMeasureSpec(vg.getWidth(), View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(vg.getHeight(), View.MeasureSpec.EXACTLY));
			vg.layout(vg.getLeft(), vg.getTop(), vg.getRight(), vg.getBottom());
		}
	}

	@SuppressWarnings("unchecked")
	private static void bind(View v, final BA ba) throws Exception {
		if (v.getId() != View.NO_ID) {
			final String name = v.getResources().getResourceEntryName(v.getId()).toLowerCase(BA.cul);
			try {
				Field f = ba.activity.getClass().getField("_" + name);
				if (f.get(ba.activity) == null)
					f.set(ba.activity, f.getType().newInstance());
				((AbsObjectWrapper<View>) f.get(ba.activity)).setObject(v);
			} catch (NoSuchFieldException e) {
				// a view that the activity does not use
			}
			if (v instanceof SeekBar) {
				((SeekBar) v).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					public void onProgressChanged(SeekBar sb, int value, boolean fromUser) {
						ba.raiseEvent(sb, name + "_valuechanged", value, fromUser);
					}

					public void onStartTrackingTouch(SeekBar sb) {
					}

					public void onStopTrackingTouch(SeekBar sb) {
					}
				});
			} else if (ba.subExists(name + "_click")) {
				v.setOnClickListener(new View.OnClickListener() {
					public void onClick(View view) {
						ba.raiseEvent(view, name + "_click");
					}
				});
			}
		}
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				bind(((ViewGroup) v).getChildAt(i), ba);
	}

	public void RemoveAllViews() {
		getObject().removeAllViews();
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
	}
}
