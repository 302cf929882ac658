// Stand-in for the runtime's Activity object: the panel that is the activity's root layout.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ActivityWrapper extends PanelWrapper {
	public ActivityWrapper(BA ba, String name) {
		setObject(ba.vg);
	}

	public void reinitializeForShell(BA ba, String name) {
		setObject(ba.vg);
	}
}
