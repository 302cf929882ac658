/*
 * Checks picking a photo through the chooser, then the rotate and flip controls, plus a cancelled
 * pick. Each test launches main afresh. working decodes main's working file, so the tests can
 * compare what is stored with what is shown.
 */
package com.Nordevio.FotoChicos;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Photo from the device, rotate and flip. */
@RunWith(RobolectricTestRunner.class)
public class PhotoTest {
	private static Bitmap working() throws Exception {
		return App.decode(new java.io.File(main._sdir, main._sfilename));
	}

	private static boolean red(Bitmap b, int x, int y) {
		// Inside the red corner block blue is 0, and elsewhere it is 255. These thresholds tell
		// the two apart with room for lossy re-encoding.
		return Color.red(b.getPixel(x, y)) > 200 && Color.blue(b.getPixel(x, y)) < 60;
	}

	@Test
	public void contentPhotoIsShownCopiedAndOpensEditing() throws Exception {
		main m = App.launch();
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		App.picture(40, 20).compress(Bitmap.CompressFormat.PNG, 100, png);
		Uri uri = Uri.parse("content://media/external/images/1");
		shadowOf(m.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png.toByteArray()));
		Intent chooser = App.pick(m, uri);
		// The chooser wraps a GET_CONTENT intent for any image type.
		Intent get = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_GET_CONTENT, get.getAction());
		assertEquals("image/*", get.getType());
		assertEquals(40, App.shown(m._img_foto).getWidth());
		// The working file must hold exactly the picked bytes, not a re-encoded copy.
		assertArrayEquals(png.toByteArray(), Files.readAllBytes(new java.io.File(main._sdir, main._sfilename).toPath()));
		assertTrue(m._img_foto.getObject().isShown() && m._pnl_flotanterotar.getObject().isShown());
		assertTrue(m._lf3_btguardar.getObject().isShown());
	}

	@Test
	public void rotateTurnsClockwiseAndFlipMirrors() throws Exception {
		main m = App.launch();
		App.pickPicture(m, App.picture(40, 20));
		App.click(m._lc_btrotar);
		Bitmap b = working();
		// A quarter turn makes the 40x20 picture 20x40.
		assertEquals(20, b.getWidth());
		assertEquals(40, b.getHeight());
		// Turned clockwise, the block at x 0..4, y 0..4 moves to x 15..19 (19 minus the old y) at
		// the top. So (17,2) is red and (2,2) is not.
		assertTrue(red(b, 17, 2) && !red(b, 2, 2));
		assertEquals(20, App.shown(m._img_foto).getWidth());
		App.click(m._lc_btflipar);
		// Flip mirrors left to right and brings the block back to the top-left.
		assertTrue(red(working(), 2, 2) && !red(working(), 17, 2));
		assertTrue(red(App.shown(m._img_foto), 2, 2));
	}

	@Test
	public void cancelledChooserOnlyToasts() throws Exception {
		main m = App.launch();
		App.pick(m, null);
		assertEquals("No image selected", ShadowToast.getTextOfLatestToast());
		// A cancelled pick leaves the photo hidden and the home bar shown.
		assertEquals(View.INVISIBLE, m._img_foto.getObject().getVisibility());
		assertTrue(m._lf1_btgaleria.getObject().isShown());
	}
}
