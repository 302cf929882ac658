// Stand-in for the image effects library: colour effects and 3x3 filters, each a new bitmap
// computed from the input's pixels.
package mfimage;

import android.graphics.Bitmap;

public class MF_Image {
	private static Bitmap todo() {
		throw new UnsupportedOperationException("issue: Colour and filter effects on a saved card");
	}

	public Bitmap EffectSepia(Bitmap b, int depth) { return todo(); }
	public Bitmap EffectGrayscale(Bitmap b) { return todo(); }
	public Bitmap EffectSwapGB(Bitmap b) { return todo(); }
	public Bitmap EffectSwapRB(Bitmap b) { return todo(); }
	public Bitmap EffectSwapRG(Bitmap b) { return todo(); }
	public Bitmap FilterEmboss(Bitmap b) { return todo(); }
	public Bitmap FilterSobel(Bitmap b) { return todo(); }
	public Bitmap FilterSmooth(Bitmap b) { return todo(); }
	public Bitmap EffectPosterize(Bitmap b, int levels) { return todo(); }
}
