/*
 * Checks the colour and effect buttons on a saved card: each press shows the next variant, and the
 * cycle ends on the unchanged card. show writes one card into the cards folder, opens the gallery
 * and taps that card, so each test starts on the screen with those buttons. The last test calls
 * MF_Image.EffectPosterize directly.
 */
package com.Nordevio.FotoChicos;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.ViewGroup;
import java.io.File;
import java.io.FileOutputStream;
import java.util.TreeSet;
import mfimage.MF_Image;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Colours and filters on a saved card. */
@RunWith(RobolectricTestRunner.class)
public class EffectTest {
	/** main launched, the card shown from the gallery. */
	static main show(Bitmap card) throws Exception {
		main m = App.launch();
		File d = new File(main._sdir, "exampleapps/FotoChicos");
		d.mkdirs();
		// PNG bytes under a 17-digit .jpg name, as saved cards are named; BitmapFactory reads the
		// format from the content.
		try (FileOutputStream o = new FileOutputStream(new File(d, "20260101000000000.jpg"))) {
			card.compress(Bitmap.CompressFormat.PNG, 100, o);
		}
		App.click(m._lf1_btgallery);
		// The gallery's first child is the strip of thumbnails, and its first child is the only
		// card written.
		App.click(((ViewGroup) m._gallery.getObject().getChildAt(0)).getChildAt(0));
		return m;
	}

	static Bitmap next(main m, Object button) {
		App.click(button);
		return App.shown(m._img_foto);
	}

	@Test
	public void colourButtonCyclesSepiaGreySwapsAndOriginal() throws Exception {
		Bitmap card = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		card.eraseColor(Color.rgb(200, 100, 50));
		main m = show(card);
		// First press, sepia: red stays above green, which stays above blue.
		int c = next(m, m._lf4_btcolor).getPixel(1, 1);
		assertTrue(Color.red(c) > Color.green(c) && Color.green(c) > Color.blue(c));
		c = next(m, m._lf4_btcolor).getPixel(1, 1);
		// Second press, grey: all three channels are equal.
		assertTrue(Color.red(c) == Color.green(c) && Color.green(c) == Color.blue(c));
		// Then the channels trade places: (200,100,50) shows as (200,50,100), (50,100,200) and
		// (100,200,50), and the next press restores the card.
		int[] want = {Color.rgb(200, 50, 100), Color.rgb(50, 100, 200), Color.rgb(100, 200, 50), Color.rgb(200, 100, 50)};
		for (int w : want)
			assertEquals(w, next(m, m._lf4_btcolor).getPixel(1, 1));
	}

	@Test
	public void effectButtonCyclesEmbossSobelSmoothPosterizeAndOriginal() throws Exception {
		Bitmap card = Bitmap.createBitmap(12, 12, Bitmap.Config.ARGB_8888);
		card.eraseColor(Color.BLACK);
		for (int x = 6; x < 12; x++)
			for (int y = 6; y < 12; y++)
				card.setPixel(x, y, Color.WHITE);
		card.setPixel(2, 2, Color.WHITE);
		main m = show(card);
		Bitmap b = next(m, m._lf4_bteffect);
		// Emboss must turn the flat black at (1,10) into mid grey 128.
		assertEquals(Color.rgb(128, 128, 128), b.getPixel(1, 10));
		b = next(m, m._lf4_bteffect);
		// Sobel must leave flat black black and turn column 6, the white square's left edge,
		// white.
		assertEquals(Color.BLACK, b.getPixel(1, 10));
		assertEquals(Color.WHITE, b.getPixel(6, 10));
		b = next(m, m._lf4_bteffect);
		// Smoothing must spread the lone white pixel at (2,2) so that its neighbour (3,3) becomes
		// grey 28.
		assertEquals(Color.rgb(28, 28, 28), b.getPixel(3, 3));
		// Posterizing pure black and white changes nothing, so both the posterize press and the
		// press back to the original match the card.
		for (int i = 0; i < 2; i++)
			assertTrue(next(m, m._lf4_bteffect).sameAs(card));
	}

	@Test
	public void posterizeKeepsFewLevelsAndAlpha() {
		Bitmap g = Bitmap.createBitmap(256, 1, Bitmap.Config.ARGB_8888);
		for (int x = 0; x < 256; x++)
			g.setPixel(x, 0, Color.rgb(x, 255 - x, x));
		// Pixel 0 is half-transparent red, to check that alpha survives.
		g.setPixel(0, 0, 0x80FF0000);
		Bitmap p = new MF_Image().EffectPosterize(g, 25);
		TreeSet<Integer> v = new TreeSet<>();
		for (int x = 1; x < 256; x++)
			v.add(Color.red(p.getPixel(x, 0)));
		// Across the 255 opaque pixels only ten red levels may remain, from 0 to 255.
		assertEquals(10, v.size());
		assertEquals(0, (int) v.first());
		assertEquals(255, (int) v.last());
		assertEquals(0x80FF0000, p.getPixel(0, 0));
		// The source bitmap must come back unchanged.
		assertEquals(Color.rgb(1, 254, 1), g.getPixel(1, 0));
	}
}
