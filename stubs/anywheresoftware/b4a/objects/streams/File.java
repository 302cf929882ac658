// Stand-in for the runtime's File keyword: folders of the device and file operations on them. The
// assets folder and a content provider's uris have marker folders of their own.
package anywheresoftware.b4a.objects.streams;

import android.net.Uri;
import android.os.Environment;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class File {
	public static final String ContentDir = "ContentDir";
	private static final String AssetsDir = "AssetsDir";

	public String getDirAssets() {
		return AssetsDir;
	}

	public String getDirInternal() {
		return BA.applicationContext.getFilesDir().toString();
	}

	public String getDirRootExternal() {
		return Environment.getExternalStorageDirectory().toString();
	}

	public String Combine(String dir, String fileName) {
		return new java.io.File(dir, fileName).toString();
	}

	/**
	 * A file in the assets folder gives false here, because AssetsDir is taken as a plain relative
	 * folder path. The runtime's File.Exists instead looks the name up among the app's assets.
	 */
	public boolean Exists(String dir, String fileName) {
		return new java.io.File(dir, fileName).exists();
	}

	public boolean Delete(String dir, String fileName) {
		return new java.io.File(dir, fileName).delete();
	}

	public void MakeDir(String parent, String dir) throws IOException {
		java.io.File f = new java.io.File(parent, dir);
		if (!f.mkdirs() && !f.isDirectory())
			throw new IOException("Cannot create " + f);
	}

	/** Opens a file, an asset or a content uri for reading. */
	public static InputStream OpenInput(String dir, String fileName) throws IOException {
		if (dir.equals(AssetsDir))
			return BA.applicationContext.getAssets().open(fileName);
		if (dir.equals(ContentDir))
			return BA.applicationContext.getContentResolver().openInputStream(Uri.parse(fileName));
		return new FileInputStream(new java.io.File(dir, fileName));
	}

	public void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
		try (InputStream in = OpenInput(dirSource, fileSource);
				OutputStream out = new FileOutputStream(new java.io.File(dirTarget, fileTarget))) {
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0;)
				out.write(buf, 0, n);
		}
	}

	public OutputStreamWrapper OpenOutput(String dir, String fileName, boolean append) throws IOException {
		OutputStreamWrapper o = new OutputStreamWrapper();
		o.setObject(new FileOutputStream(new java.io.File(dir, fileName), append));
		return o;
	}

	public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
		public void Close() throws IOException {
			getObject().close();
		}
	}
}
