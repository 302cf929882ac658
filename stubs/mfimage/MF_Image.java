// Stand-in for the image effects library: colour effects and 3x3 filters, each a new bitmap
// computed from the input's pixels (alpha kept); the input is left as it was.
package mfimage;

import android.graphics.Bitmap;

public class MF_Image {
	private interface PixelFunction { int rgb(int r, int g, int b); }
	private interface KernelFunction { int at(int[] n); }

	private static final int[] EMBOSS = {-1, -1, 0, -1, 0, 1, 0, 1, 1};
	private static final int[] SOBX = {-1, 0, 1, -2, 0, 2, -1, 0, 1};
	private static final int[] SOBY = {-1, -2, -1, 0, 0, 0, 1, 2, 1};

	private static int c(int v) { return v < 0 ? 0 : v > 255 ? 255 : v; }
	private static int rgb(int r, int g, int b) { return c(r) << 16 | c(g) << 8 | c(b); }
	private static int y(int r, int g, int b) { return (r * 299 + g * 587 + b * 114) / 1000; }

	private static int dot(int[] n, int[] k) {
		int s = 0;
		for (int i = 0; i < 9; i++) s += n[i] * k[i];
		return s;
	}

	private static int[] pixels(Bitmap b) {
		int w = b.getWidth(), h = b.getHeight();
		int[] p = new int[w * h];
		b.getPixels(p, 0, w, 0, 0, w, h);
		return p;
	}

	private static Bitmap make(int[] p, Bitmap like) {
		Bitmap o = Bitmap.createBitmap(like.getWidth(), like.getHeight(), Bitmap.Config.ARGB_8888);
		o.setPixels(p, 0, like.getWidth(), 0, 0, like.getWidth(), like.getHeight());
		return o;
	}

	/** Each pixel's red, green and blue through f. */
	private static Bitmap map(Bitmap b, PixelFunction f) {
		int[] p = pixels(b);
		for (int i = 0; i < p.length; i++)
			p[i] = p[i] & 0xFF000000 | f.rgb(p[i] >> 16 & 255, p[i] >> 8 & 255, p[i] & 255);
		return make(p, b);
	}

	/** Each channel from its 3x3 neighbourhood (edge pixels repeated outwards) through f. */
	private static Bitmap filter(Bitmap b, KernelFunction f) {
		int w = b.getWidth(), h = b.getHeight();
		int[] p = pixels(b), o = new int[p.length], n = new int[9];
		for (int y = 0; y < h; y++)
			for (int x = 0; x < w; x++) {
				int v = p[y * w + x] & 0xFF000000;
				for (int s = 16; s >= 0; s -= 8) {
					for (int i = 0; i < 9; i++) {
						int xx = Math.min(w - 1, Math.max(0, x + i % 3 - 1));
						int yy = Math.min(h - 1, Math.max(0, y + i / 3 - 1));
						n[i] = p[yy * w + xx] >> s & 255;
					}
					v |= c(f.at(n)) << s;
				}
				o[y * w + x] = v;
			}
		return make(o, b);
	}

	/** Grey tinted warm: red gets 2*depth, green depth on top of the grey. */
	public Bitmap EffectSepia(Bitmap b, int depth) {
		return map(b, (r, g, bl) -> { int v = y(r, g, bl); return rgb(v + 2 * depth, v + depth, v); });
	}
	public Bitmap EffectGrayscale(Bitmap b) {
		return map(b, (r, g, bl) -> { int v = y(r, g, bl); return rgb(v, v, v); });
	}
	public Bitmap EffectSwapGB(Bitmap b) { return map(b, (r, g, bl) -> rgb(r, bl, g)); }
	public Bitmap EffectSwapRB(Bitmap b) { return map(b, (r, g, bl) -> rgb(bl, g, r)); }
	public Bitmap EffectSwapRG(Bitmap b) { return map(b, (r, g, bl) -> rgb(g, r, bl)); }

	/** Emboss kernel around mid grey: flat areas come out 128. */
	public Bitmap FilterEmboss(Bitmap b) { return filter(b, n -> 128 + dot(n, EMBOSS)); }
	/** Edge strength: flat areas dark, sharp edges bright. */
	public Bitmap FilterSobel(Bitmap b) {
		return filter(b, n -> (int) Math.hypot(dot(n, SOBX), dot(n, SOBY)));
	}
	/** Mean of the 3x3 neighbourhood. */
	public Bitmap FilterSmooth(Bitmap b) {
		return filter(b, n -> { int s = 0; for (int v : n) s += v; return s / 9; });
	}

	/** step: width of a band of channel values; 256 / step bands (at least 2) spread over 0..255. */
	public Bitmap EffectPosterize(Bitmap b, int step) {
		int k = Math.max(2, 256 / Math.max(1, step));
		return map(b, (r, g, bl) -> rgb(r * k / 256 * 255 / (k - 1), g * k / 256 * 255 / (k - 1), bl * k / 256 * 255 / (k - 1)));
	}
}
