// Stand-in for the phone library: broadcasts, and the system content chooser. A chosen file:// uri
// comes back as its folder and name; any other uri as File.ContentDir and the uri, which File and
// LoadBitmap read through the content resolver.
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

public class Phone {
	public void SendBroadcastIntent(Intent intent) {
		BA.applicationContext.sendBroadcast(intent);
	}

	public static class ContentChooser {
		private String eventName;

		public void Initialize(String eventName) {
			this.eventName = eventName.toLowerCase(BA.cul) + "_result";
		}

		/** Raises "<event>_Result(success, dir, fileName)" once the chooser returns; Android returns before the activity resumes. */
		public void Show(final BA ba, String mimeType, String title) {
			Intent get = new Intent(Intent.ACTION_GET_CONTENT).setType(mimeType).addCategory(Intent.CATEGORY_OPENABLE);
			ba.startActivityForResult(new BA.IOnActivityResult() {
				public void ResultArrived(int resultCode, Intent data) {
					Object[] r = {false, "", ""};
					Uri uri = data == null ? null : data.getData();
					if (resultCode == Activity.RESULT_OK && uri != null) {
						if ("file".equals(uri.getScheme())) {
							java.io.File f = new java.io.File(uri.getPath());
							r = new Object[] {true, f.getParent(), f.getName()};
						} else
							r = new Object[] {true, File.ContentDir, uri.toString()};
					}
					ba.raiseEventFromDifferentThread(null, null, 0, eventName, true, r);
				}
			}, Intent.createChooser(get, title));
		}
	}
}
