/*
 * Launches the app under Robolectric and prints its visible view tree with ids, positions and
 * sizes. It then prints the frame and language, and saves the root layout as target/start.png.
 */
package com.Nordevio.FotoChicos;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app: mvn -q test -Dtest=Start prints the screen's views and writes target/start.png. */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		main m = App.launch();
		print(m.layout, "");
		System.out.println("frame: fondo_" + main._nposi + ".png, language: " + main._sidioma);
		// The root layout must already be laid out, because a zero width or height makes
		// createBitmap throw.
		Bitmap b = Bitmap.createBitmap(m.layout.getWidth(), m.layout.getHeight(), Bitmap.Config.ARGB_8888);
		m.layout.draw(new Canvas(b));
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	private static void print(View v, String indent) {
		// A view that is not VISIBLE is skipped together with its whole subtree.
		if (v.getVisibility() != View.VISIBLE)
			return;
		// NO_ID has no resource entry, so such views print an empty name.
		String id = v.getId() == View.NO_ID ? "" : v.getResources().getResourceEntryName(v.getId());
		System.out.println(indent + v.getClass().getSimpleName() + " " + id + " " + v.getLeft() + "," + v.getTop() + " "
				+ v.getWidth() + "x" + v.getHeight());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i), indent + "  ");
	}
}
