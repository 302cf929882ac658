// Stand-in for the ad service's banner: no network and no ads. The banner is a plain view that
// says "Ad" once an ad has been asked for.
package anywheresoftware.b4a.admobwrapper;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class AdViewWrapper extends AbsObjectWrapper<TextView> {
	public static final String SIZE_SMART_BANNER = "SMART_BANNER";

	public void Initialize2(BA ba, String eventName, String adUnitId, String size) {
		TextView v = new TextView(ba.context);
		v.setGravity(Gravity.CENTER);
		v.setBackgroundColor(Color.DKGRAY);
		v.setTextColor(Color.WHITE);
		setObject(v);
	}

	public void LoadAd() {
		getObject().setText("Ad");
	}
}
