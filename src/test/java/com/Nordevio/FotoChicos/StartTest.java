/*
 * Drives the app under Robolectric and checks the start screen, the frame shown for each frame
 * index, the ad banner and translated literals. It also covers pause, resume and recreate, the
 * arrows of all three button bars, and the back-key exit question. Frame index and language are
 * static fields of main, so they are read from the class rather than from the instance.
 */
package com.Nordevio.FotoChicos;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.BitmapFactory;
import android.view.KeyEvent;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** Start screen, frames, back key. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	/**
	 * Compares only the top-left pixel of the asset fondo_n.png with the bitmap shown in the frame
	 * view.
	 */
	private static void assertFrame(main m, int n) throws Exception {
		assertEquals(n, main._nposi);
		assertEquals(BitmapFactory.decodeStream(m.getAssets().open("fondo_" + n + ".png")).getPixel(0, 0),
				App.shown(m._img_marco).getPixel(0, 0));
	}

	@Test
	public void startScreenPauseResumeAndRecreate() throws Exception {
		main m = App.launch();
		assertTrue(m._lf1_btcamara.getObject().isShown() && m._img_marco.getObject().isShown());
		assertFalse(m._img_foto.getObject().isShown() || m._panelselfie.getObject().isShown());
		assertFrame(m, 0);
		TextView ad = m._adview1.getObject();
		// The banner's top edge sits 50 pixels above the bottom of the root layout.
		assertEquals(m.layout.getHeight() - 50, ad.getTop());
		assertEquals("EN", main._sidioma);
		assertEquals("Yes", functions._lee_literal(m.activityBA, "EN", "Si"));
		assertEquals("Sí", functions._lee_literal(m.activityBA, "ES", "Si"));
		assertEquals("Yes", functions._lee_literal(m.activityBA, "FR", "Si"));
		assertNull(main.processBA.raiseEvent(null, "ad_receivead"));
		// The banner reads Ad only after an ad is loaded, so clearing it first shows that resuming
		// loads one again.
		ad.setText("");
		App.controller.pause().resume();
		App.idle();
		assertEquals("Ad", ad.getText().toString());
		App.controller.recreate();
		App.idle();
		assertNotSame(m, main.mostCurrent);
		assertTrue(main.mostCurrent._lf1_btcamara.getObject().isShown());
	}

	@Test
	public void arrowsOfEveryBarStepThroughTheFramesWrapping() throws Exception {
		main m = App.launch();
		// Left from frame 0 wraps to 44, and right from 44 wraps back to 0.
		App.click(m._lf1_btizda1);
		assertFrame(m, 44);
		App.click(m._lf1_btdcha1);
		assertFrame(m, 0);
		// Forty-four steps right from 0 reach 44 with no wrap.
		for (int i = 0; i < 44; i++)
			App.click(m._lf1_btdcha1);
		assertFrame(m, 44);
		App.click(m._lf1_btcamara);
		App.click(m._lf2_btdcha);
		assertFrame(m, 0);
		App.click(m._lf2_btizda);
		assertFrame(m, 44);
		App.pickPicture(m, App.picture(8, 8));
		App.click(m._lf3_btdcha);
		assertFrame(m, 0);
		App.click(m._lf3_btizda);
		assertFrame(m, 44);
	}

	@Test
	@Config(qualifiers = "es")
	public void backAsksInTheDeviceLanguageAndSiCloses() throws Exception {
		main m = App.launch();
		assertEquals("ES", main._sidioma);
		m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		App.answer(AlertDialog.BUTTON_NEGATIVE);
		App.idle();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("¿Desea salir?", shadowOf(d).getMessage());
		assertEquals("Sí", d.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		// The negative answer leaves the activity running; only the positive one finishes it.
		assertFalse(m.isFinishing());
		m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		App.answer(AlertDialog.BUTTON_POSITIVE);
		App.idle();
		assertTrue(m.isFinishing());
	}
}
