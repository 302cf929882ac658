package com.Nordevio.FotoChicos;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import java.lang.reflect.Field;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Launches main in a new process, as Android does, and drives it. */
class App {
	static ActivityController<main> controller;

	static main launch() throws Exception {
		main.isFirst = true;
		main.mostCurrent = null;
		main.previousOne = null;
		Field f = main.class.getDeclaredField("processGlobalsRun");
		f.setAccessible(true);
		f.set(null, false);
		controller = Robolectric.buildActivity(main.class).setup();
		idle();
		return main.mostCurrent;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	static void click(Object wrapperOrView) {
		View v = wrapperOrView instanceof View ? (View) wrapperOrView
				: (View) ((anywheresoftware.b4a.AbsObjectWrapper<?>) wrapperOrView).getObject();
		v.performClick();
		idle();
	}

	static Bitmap shown(anywheresoftware.b4a.objects.ImageViewWrapper iv) {
		return ((BitmapDrawable) iv.getObject().getDrawable()).getBitmap();
	}

	/** A blue picture with a red 5x5 block in its top-left corner. */
	static Bitmap picture(int w, int h) {
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		b.eraseColor(Color.BLUE);
		for (int x = 0; x < 5; x++)
			for (int y = 0; y < 5; y++)
				b.setPixel(x, y, Color.RED);
		return b;
	}

	/** Clicks LF1_btGaleria and returns the uri from the chooser (null: cancelled). */
	static Intent pick(main m, Uri uri) {
		click(m._lf1_btgaleria);
		Intent chooser = shadowOf(m).peekNextStartedActivityForResult().intent;
		shadowOf(m).receiveResult(chooser, uri == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
				uri == null ? null : new Intent().setData(uri));
		idle();
		return chooser;
	}

	/** Writes the picture as PNG and picks it as a file:// uri. */
	static void pickPicture(main m, Bitmap b) throws Exception {
		java.io.File f = new java.io.File(m.getCacheDir(), "picked.png");
		try (java.io.FileOutputStream out = new java.io.FileOutputStream(f)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		pick(m, Uri.fromFile(f));
	}

	/** Answers the next dialog with the button (AlertDialog.BUTTON_...), once it shows. */
	static void answer(int button) {
		new Handler(Looper.getMainLooper()).post(() -> ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick());
	}

	static Bitmap decode(java.io.File f) throws Exception {
		byte[] b = java.nio.file.Files.readAllBytes(f.toPath());
		return android.graphics.BitmapFactory.decodeByteArray(b, 0, b.length);
	}
}
