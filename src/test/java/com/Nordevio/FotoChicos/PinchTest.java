/*
 * Drives pinchzoomandmove through main's photo view with made-up touch events, then reads the
 * layout main applies. box idles the looper first, so the layout from the Change event has been
 * applied before it is read.
 */
package com.Nordevio.FotoChicos;

import static android.view.MotionEvent.*;
import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Pinch-zoom and move the photo. */
@RunWith(RobolectricTestRunner.class)
public class PinchTest {
	/**
	 * Pointer index 1 is packed into the action, for a second finger going down or up.
	 */
	private static final int DOWN2 = ACTION_POINTER_DOWN | 1 << ACTION_POINTER_INDEX_SHIFT;
	private static final int UP2 = ACTION_POINTER_UP | 1 << ACTION_POINTER_INDEX_SHIFT;
	private long t = 1000;

	/** Sends one event with a finger at each (x, y) pair, 50 ms after the previous one. */
	private void touch(View v, int action, float... xy) {
		PointerProperties[] p = new PointerProperties[xy.length / 2];
		PointerCoords[] c = new PointerCoords[p.length];
		for (int i = 0; i < p.length; i++) {
			p[i] = new PointerProperties();
			p[i].id = i;
			c[i] = new PointerCoords();
			c[i].x = xy[2 * i];
			c[i].y = xy[2 * i + 1];
		}
		t += 50;
		// Every event shares down time 1000. The 50 ms steps keep each down-up-down-up run of four
		// inside the double tap window.
		v.dispatchTouchEvent(MotionEvent.obtain(1000, t, action, p.length, p, c, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	/** Two fingers about (160, 150) spread from one distance to another. */
	private String pinch(View v, float from, float to) {
		touch(v, ACTION_DOWN, 160 - from / 2, 150);
		touch(v, DOWN2, 160 - from / 2, 150, 160 + from / 2, 150);
		touch(v, ACTION_MOVE, 160 - to / 2, 150, 160 + to / 2, 150);
		touch(v, UP2, 160 - to / 2, 150, 160 + to / 2, 150);
		touch(v, ACTION_UP, 160 - to / 2, 150);
		return box(v);
	}

	private static String box(View v) {
		App.idle();
		return v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight();
	}

	@Test
	public void dragPinchAndDoubleTapThroughMainThenHomeRefits() throws Exception {
		main m = App.launch();
		App.pickPicture(m, App.picture(40, 20));
		View v = m._img_foto.getObject();
		touch(v, ACTION_DOWN, 100, 100);
		touch(v, ACTION_MOVE, 130, 120);
		touch(v, ACTION_UP, 130, 120);
		// One finger moved by (30,20) moves the view by the same amount at the same size.
		assertEquals("30,20 320x302", box(v));
		// A double tap at scale 1 grows the view about its centre (190,171). 480/320 gives a
		// double tap scale of 1.5, and the left edge is 190-160*1.5 = -50. The top is 171-151*1.5
		// = -55.5, which Math.round makes -55.
		for (int i = 0; i < 4; i++)
			touch(v, i % 2 == 0 ? ACTION_DOWN : ACTION_UP, 100, 100);
		assertEquals("-50,-55 480x453", box(v));
		// A second double tap at 1.5 returns to scale 1 about the same centre.
		for (int i = 0; i < 4; i++)
			touch(v, i % 2 == 0 ? ACTION_DOWN : ACTION_UP, 100, 100);
		assertEquals("30,20 320x302", box(v));
		// Spreading from 100 to 200 doubles the size about the midpoint (160,150). Left becomes
		// 160-(160-30)*2 = -100 and top 150-(150-20)*2 = -110.
		assertEquals("-100,-110 640x604", pinch(v, 100, 200));
		// Asked to grow fourfold from 640, the view stops at 960, three times the first width of
		// 320.
		assertEquals("960x906", pinch(v, 100, 400).split(" ")[1]);
		// Asked to shrink to a tenth of 960, the view stops at 160, half the first width.
		assertEquals("160x151", pinch(v, 50, 5).split(" ")[1]);
		// Home puts the photo back at 0,0 at its first size.
		App.click(m._lf3_bthome);
		assertEquals("0,0 320x302", box(v));
	}
}
