// Stand-in for the image processing library: turns a bitmap.
package com.rootsoft.imageprocessing;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class RSImageProcessing {
	public void Initialize() {
	}

	/** A new bitmap: the input turned clockwise by the given degrees. */
	public Bitmap rotateBitmap(Bitmap bitmap, float degrees) {
		Matrix m = new Matrix();
		m.postRotate(degrees);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
	}
}
