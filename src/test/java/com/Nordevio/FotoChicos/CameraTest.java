/*
 * Drives main's camera screen with Robolectric's ShadowCamera. Each test registers fake cameras
 * through cam and fires the preview surface's callbacks by hand through surface, because no real
 * surface is ever created. PictureCamera answers takePicture with a real JPEG whose height a test
 * can set. The tests cover preview settings, zoom, flash, switching sides, having no camera, pause
 * and resume, and a taken photo being saved, shown and released on exit.
 */
package com.Nordevio.FotoChicos;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.view.*;
import java.io.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

/** Camera, take a photo, back releases the camera; pause releases it too. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CameraTest.PictureCamera.class)
public class CameraTest {
	/**
	 * Replaces Camera.takePicture so the jpeg callback at once gets a JPEG 64 pixels wide and
	 * height pixels tall. The shutter and raw callbacks are not called.
	 */
	@Implements(Camera.class)
	public static class PictureCamera extends ShadowCamera {
		/**
		 * Static, so a change outlives the test that makes it; the photo test sets it back to 48
		 * after using 80.
		 */
		static int height = 48;

		@Implementation
		protected void takePicture(Camera.ShutterCallback s, Camera.PictureCallback r, Camera.PictureCallback j) {
			var o = new ByteArrayOutputStream();
			Bitmap.createBitmap(64, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, o);
			j.onPictureTaken(o.toByteArray(), null);
		}
	}

	// id 0 faces back, 1 front
	static void cam(int id) {
		var i = new Camera.CameraInfo();
		// facing equals the id, so id 0 is CAMERA_FACING_BACK (0) and id 1 is CAMERA_FACING_FRONT
		// (1).
		i.facing = id;
		ShadowCamera.addCameraInfo(id, i);
	}

	// The preview's surface is made
	static Camera surface(main m) {
		var p = m._panelselfie.getObject();
		// The SurfaceView is the panel's last child, which is where cameraexclass._initialize adds
		// it. Telling each callback that the surface exists runs _surfacecreated, which opens the
		// camera and raises Ready.
		for (SurfaceHolder.Callback c : shadowOf((SurfaceView) p.getChildAt(p.getChildCount() - 1)).getFakeSurfaceHolder().getCallbacks())
			c.surfaceCreated(null);
		App.idle();
		// Null when no camera could be opened.
		return m._camex._cam;
	}

	@Test
	public void previewZoomFlashHomeAndFrontCamera() throws Exception {
		cam(0);
		cam(1);
		main m = App.launch();
		App.click(m._lf1_btcamara);
		var c = shadowOf(surface(m));
		var p = m._camex._cam.getParameters();
		assertTrue(m._panelselfie.getObject().isShown() && m._seekbar1.getObject().isShown() && c.isPreviewing()
				&& p.getPictureSize().width == 800 && p.getJpegQuality() == 100 && !m._camex._front);
		p.set("zoom-supported", "true");
		p.set("max-zoom", 30);
		// Seek bar progress 50 with a max zoom of 30 must give zoom 15.
		shadowOf(m._seekbar1.getObject()).getOnSeekBarChangeListener().onProgressChanged(null, 50, true);
		assertEquals(15, p.getZoom());
		// Each flash click must move to the next mode, in the order on, off, auto.
		for (String f : new String[] { "on", "off", "auto" }) {
			App.click(m.findViewById(R.id.LX_btFlash));
			assertEquals(f, p.getFlashMode());
		}
		App.click(m._lf2_bthome);
		assertFalse(c.isPreviewing());
		App.click(m._lf1_btcamara);
		assertTrue(c.isPreviewing());
		App.click(m.findViewById(R.id.LX_btFront));
		// The front button releases the back camera; the next surface opens id 1 and the class
		// marks itself front.
		assertTrue(c.isReleased() && m._camex._front && surface(m) != null && ShadowCamera.getLastOpenedCameraId() == 1);
	}

	@Test
	public void noCameraThenOneSideWithoutFlash() throws Exception {
		main m = App.launch();
		App.click(m._lf1_btcamara);
		// With no camera registered the surface opens nothing and main shows the toast.
		assertNull(surface(m));
		assertEquals("Can't initialize camera", ShadowToast.getTextOfLatestToast());
		cam(0);
		// Only a back camera exists when the front button asks for the other side. _initialize
		// falls back to the first camera it sees, so _front stays false.
		App.click(m.findViewById(R.id.LX_btFront));
		// Without this list getSupportedFlashModes returns null, so the flash button finds no
		// modes.
		surface(m).getParameters().remove("flash-mode-values");
		App.click(m.findViewById(R.id.LX_btFlash));
		assertEquals("Flash not supported.", ShadowToast.getTextOfLatestToast());
		assertFalse(m._camex._front);
	}

	@Test
	public void pauseReleasesCameraAndResumeOpensItAgain() throws Exception {
		cam(0);
		main m = App.launch();
		App.click(m._lf1_btcamara);
		var c = shadowOf(surface(m));
		App.controller.pause();
		assertTrue(c.isReleased());
		App.controller.resume();
		App.idle();
		// After resume a new surface must open the camera and have the preview running again.
		assertTrue(shadowOf(surface(m)).isPreviewing());
	}

	@Test
	public void takenPhotoIsSavedTurnedAndBackSiReleasesCamera() throws Exception {
		cam(0);
		main m = App.launch();
		App.click(m._lf1_btcamara);
		var c = shadowOf(surface(m));
		PictureCamera.height = 48;
		App.click(m._lf2_bttakefoto);
		var b = App.shown(m._img_foto);
		// A 64x48 landscape shot is shown as 48x64, turned a quarter turn.
		assertEquals("48x64", b.getWidth() + "x" + b.getHeight());
		// The working file must be written, the edit bar's photo button shown, and the first
		// broadcast a media scan.
		assertTrue(new File(main._sdir, main._sfilename).length() > 0 && m._lf3_btfoto.getObject().isShown()
				&& shadowOf(m.getApplication()).getBroadcastIntents().get(0).getAction().endsWith("SCANNER_SCAN_FILE"));
		App.click(m._lf3_btfoto);
		PictureCamera.height = 80; // portrait: shown as taken
		App.click(m._lf2_bttakefoto);
		PictureCamera.height = 48;
		b = App.shown(m._img_foto);
		assertEquals("64x80", b.getWidth() + "x" + b.getHeight());
		// Back asks for confirmation. answer posts a positive click that runs once the dialog
		// shows, and the idle lets it run.
		m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		App.answer(AlertDialog.BUTTON_POSITIVE);
		App.idle();
		assertTrue(c.isReleased() && m.isFinishing());
	}
}
