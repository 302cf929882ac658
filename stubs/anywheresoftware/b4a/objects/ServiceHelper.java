// Stand-in for the runtime's service helper. The app has no starter service, so an activity
// always goes on creating itself.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		public static boolean startFromActivity(BA ba, Runnable waitForLayout, boolean notUsed) {
			return true;
		}
	}
}
