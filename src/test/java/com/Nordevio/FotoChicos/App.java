package com.Nordevio.FotoChicos;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import java.lang.reflect.Field;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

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
}
