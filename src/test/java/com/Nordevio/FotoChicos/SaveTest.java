/*
 * Checks saving the photo as a card, sharing it, and browsing saved cards in the gallery, whose
 * own bar saves, shares and goes home. Cards are files in exampleapps/FotoChicos under main._sdir.
 * saved lists them sorted by name, so the test can tell first from second. message reads the
 * latest alert, which is how main reports saving and an empty gallery.
 */
package com.Nordevio.FotoChicos;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.ViewGroup;
import java.io.File;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Save, share and browse the saved cards. */
@RunWith(RobolectricTestRunner.class)
public class SaveTest {
	static File cards() {
		return new File(main._sdir, "exampleapps/FotoChicos");
	}

	static String message() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	static File[] saved() {
		File[] f = cards().listFiles();
		Arrays.sort(f);
		return f;
	}

	/** The card is a JPEG: each channel within a few steps of the colour drawn. */
	static void assertColour(int expected, int actual) {
		// Compares the blue, green and red bytes (shifts 0, 8 and 16) within 4 each; alpha is not
		// compared.
		for (int s = 0; s <= 16; s += 8)
			assertEquals(expected >> s & 255, actual >> s & 255, 4);
	}

	@Test
	public void saveDrawsFrameOverPhotoIntoATimestampedCard() throws Exception {
		main m = App.launch();
		App.pickPicture(m, App.picture(40, 20));
		// Two saves in a row must give two files, so the second must not overwrite the first.
		App.click(m._lf3_btguardar);
		App.click(m._lf3_btguardar);
		File[] f = saved();
		assertEquals(2, f.length);
		assertTrue(f[0].getName().matches("\\d{17}\\.jpg"));
		Bitmap card = App.decode(f[1]);
		// The card is as wide as panel1.
		assertEquals(m._panel1.getWidth(), card.getWidth());
		// At x 1, mid height, the card must be red, while its centre keeps the photo's blue.
		assertColour(Color.RED, card.getPixel(1, card.getHeight() / 2));
		assertColour(Color.BLUE, card.getPixel(card.getWidth() / 2, card.getHeight() / 2));
		assertEquals("OK   Picture saved: " + main._sdir + "/exampleapps/FotoChicos/", message());
		// The second broadcast must ask for a scan of the second card.
		Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(1);
		assertEquals(Uri.fromFile(f[1]), scan.getData());
	}

	@Test
	public void shareSendsTheCardWithTheStoreText() throws Exception {
		main m = App.launch();
		App.pickPicture(m, App.picture(40, 20));
		App.click(m._lf3_btshare);
		Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/*", send.getType());
		// The share sends Postales.jpg from _sdir, not one of the numbered cards.
		assertEquals(Uri.fromFile(new File(main._sdir, "Postales.jpg")), send.getParcelableExtra(Intent.EXTRA_STREAM));
		// The text must end with FotoNovia followed by a newline and a carriage return.
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("FotoNovia\n\r"));
	}

	@Test
	public void galleryShowsSavedCardsAndItsBarWorks() throws Exception {
		main m = App.launch();
		App.click(m._lf1_btgallery);
		// The same message shows when the folder does not exist and, below, when it exists but is
		// empty.
		assertEquals("No saved pictures", message());
		cards().mkdirs();
		App.click(m._lf1_btgallery);
		assertEquals("No saved pictures", message());
		App.pickPicture(m, App.picture(40, 20));
		App.click(m._lf3_btguardar);
		App.click(m._lf3_btguardar);
		App.click(m._lf3_bthome);
		App.click(m._lf1_btgallery);
		// The bottom bar is hidden while the gallery shows.
		assertFalse(m._pnl_bottom.getObject().isShown());
		ViewGroup strip = (ViewGroup) m._gallery.getObject().getChildAt(0);
		// Two saved cards give two thumbnails.
		assertEquals(2, strip.getChildCount());
		App.click(strip.getChildAt(1));
		// Tapping thumbnail 1 shows the second card at bmp1's width, with the frame and the
		// gallery hidden.
		assertEquals(App.decode(saved()[1]).getPixel(0, 0), App.shown(m._img_foto).getPixel(0, 0));
		assertEquals(m._bmp1.getWidth(), App.shown(m._img_foto).getWidth());
		assertFalse(m._img_marco.getObject().isShown() || m._gallery.getObject().isShown());
		// The card bar's save button is found by id; it saves the shown card as a third file.
		App.click(m.findViewById(R.id.LF4_btGuardar));
		assertEquals(3, saved().length);
		App.click(m._lf4_btshare);
		assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		App.click(m._lf4_btgallery);
		// The same strip view now holds three thumbnails.
		assertEquals(3, strip.getChildCount());
		App.click(strip.getChildAt(0));
		App.click(m._lf4_bthome);
		// Home from the card bar brings back the home bar.
		assertTrue(m._lf1_btgallery.getObject().isShown());
	}
}
