// Stand-in for the runtime's message box state: the dialog on screen, dismissed when the activity pauses.
package anywheresoftware.b4a;

import android.app.Dialog;

public class Msgbox {
	public static boolean isDismissing;
	static Dialog current;

	public static void show(Dialog d) {
		current = d;
		d.show();
	}

	public static void dismiss(boolean notUsed) {
		if (current != null && current.isShowing()) {
			isDismissing = true;
			current.dismiss();
		}
		current = null;
	}
}
