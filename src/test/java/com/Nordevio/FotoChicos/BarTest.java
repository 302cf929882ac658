/*
 * Checks under Robolectric that every word in the three bars fits on one line inside its padding.
 * The bars are the gallery card's, the camera's and the picked photo's, and each is measured while
 * it is shown, reached in turn through the home buttons. The test also checks that tapping the
 * word under the rotate or flip control presses that control and acts on the photo.
 */
package com.Nordevio.FotoChicos;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bars' words and the rotate and flip controls, on the default 320 px wide screen. */
@RunWith(RobolectricTestRunner.class)
public class BarTest {
	/**
	 * Each sibling of the given view must be a TextView that is shown. A word that wraps to a
	 * second line, or is wider or taller than the space inside its padding, fails.
	 */
	private static void assertWordsWhole(View first) {
		ViewGroup bar = (ViewGroup) first.getParent();
		for (int i = 0; i < bar.getChildCount(); i++) {
			TextView b = (TextView) bar.getChildAt(i);
			assertTrue(b.isShown());
			assertEquals(b.getText().toString(), 1, b.getLineCount());
			assertTrue(b.getLayout().getLineWidth(0) <= b.getWidth() - b.getTotalPaddingLeft() - b.getTotalPaddingRight());
			assertTrue(b.getLayout().getHeight() <= b.getHeight() - b.getTotalPaddingTop() - b.getTotalPaddingBottom());
		}
	}

	/** Taps the word of a rotate or flip control; true when the control showed itself pressed. */
	private static boolean tapWord(View control, String word) {
		// The word is taken as child 1 of the control's parent.
		TextView t = (TextView) ((ViewGroup) control.getParent()).getChildAt(1);
		assertEquals(word, t.getText().toString());
		assertTrue(t.isShown());
		int[] xy = new int[2];
		t.getLocationInWindow(xy);
		// The word's centre in window coordinates; the touch goes to the root view, so normal hit
		// testing decides who gets it.
		float x = xy[0] + t.getWidth() / 2f, y = xy[1] + t.getHeight() / 2f;
		long now = SystemClock.uptimeMillis();
		t.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		App.idle();
		App.idle(); // past the tap timeout
		// Pressed counts only if the control's drawable is stateful, so the press can be seen.
		boolean pressed = control.isPressed() && ((android.widget.ImageView) control).getDrawable().isStateful();
		t.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, x, y, 0));
		App.idle();
		return pressed;
	}

	@Test
	public void barWordsFitOnOneLineAndControlWordsPassTheirTap() throws Exception {
		// A back-facing camera is registered so the camera screen has one to open.
		CameraTest.cam(0);
		main m = EffectTest.show(App.picture(8, 8));
		assertWordsWhole(m._lf4_bthome.getObject());
		App.click(m._lf4_bthome);
		App.click(m._lf1_btcamara);
		assertWordsWhole(m._lf2_bthome.getObject());
		App.click(m._lf2_bthome);
		App.pickPicture(m, App.picture(40, 20));
		assertWordsWhole(m._lf3_bthome.getObject());
		assertTrue(tapWord(m._lc_btrotar.getObject(), "Rotate"));
		Bitmap b = App.shown(m._img_foto);
		// The 40x20 picture turned a quarter turn is 20 wide, so tapping "Rotate" reached the
		// rotate control.
		assertEquals(20, b.getWidth());
		assertTrue(tapWord(m._lc_btflipar.getObject(), "Flip"));
		// Flip must show a new bitmap object.
		assertNotSame(b, App.shown(m._img_foto));
	}
}
