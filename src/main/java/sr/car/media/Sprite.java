/*
 * Wraps a Bitmap with a position offset, flip flags, scale and alignment, and draws it onto a
 * Canvas through one reusable Matrix. Each draw method starts the matrix with a set call, so no
 * transform carries over between draws. Each also adds the sprite's own x and y to the position
 * passed in.
 */
package sr.car.media;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

public final class Sprite {
	boolean flippedX, flippedY;
	Bitmap bitmap;
	Matrix matrix = new Matrix();
	private Paint paint = null;
	public float x = 0;
	public float y = 0;
	public int width = 0;
	public int height = 0;
	private byte alignment;
	private float scaleX = 1, scaleY = 1;
	private boolean centered;

	/**
	 * bitmap must be non-null, because its size is read here into width and height.
	 */
	public Sprite(Bitmap bitmap) {
		this.bitmap = bitmap;
		width = bitmap.getWidth();
		height = bitmap.getHeight();
		x = 0;
		y = 0;
		System.gc();
	}

	public final Sprite setCentered() {
		centered = true;
		return this;
	}


	/**
	 * Non-centered sprites rotate about the middle of their left edge: a 42 by 10 sprite drawn at
	 * (30, 100) with zero offset pivots at (30, 105). The halves use integer division.
	 */
	public final void drawRotated(Canvas canvas, float x, float y, float angle) {
		if (canvas == null || bitmap == null)
			return;
		Paint paint = this.paint;
		if (centered) {
			matrix.setTranslate(this.x + x, this.y + y);
			matrix.postRotate(angle, this.x + x + width / 2, this.y + y
					+ height / 2);
		} else {
			matrix.setTranslate(this.x + x, this.y + y);
			matrix.postRotate(angle, this.x + x, this.y + y + height / 2);
		}

		canvas.drawBitmap(bitmap, matrix, paint);
	}

	/***
	 * Draws the bitmap with the current flip and scale applied.
	 * 
	 * @param canvas
	 * @param x
	 *            Left coordinate to draw at
	 * @param y
	 *            Top coordinate to draw at
	 * @param paint
	 *            Paint to use, or null for the sprite's own paint
	 */
	public final void drawTransformed(Canvas canvas, float x, float y,
			Paint paint) {
		if (canvas == null || bitmap == null)
			return;
		if (paint == null)
			paint = this.paint;
		if (centered) {
			matrix.setTranslate(this.x + x, this.y + y);
			if (flippedX) {
				if (flippedY)
					matrix.postScale(-this.scaleX, -this.scaleY, this.x + x
							+ width / 2, this.y + y + height / 2);
				else
					matrix.postScale(-this.scaleX, this.scaleY, this.x + x
							+ width / 2, this.y + y + height / 2);
			} else if (flippedY)
				matrix.postScale(this.scaleX, -this.scaleY, this.x + x + width
						/ 2, this.y + y + height / 2);
			else
				matrix.postScale(this.scaleX, this.scaleY, this.x + x + width
						/ 2, this.y + y + height / 2);
		} else {
			// Scaling happens at the origin before translating, so a negative scale mirrors the
			// image to the left of, or above, the drawing point rather than in place.
			if (flippedX) {
				if (flippedY)
					matrix.setScale(-this.scaleX, -this.scaleY);
				else
					matrix.setScale(-this.scaleX, this.scaleY);
			} else {
				if (flippedY)
					matrix.setScale(this.scaleX, -this.scaleY);
				else
					matrix.setScale(this.scaleX, this.scaleY);
			}
			switch (alignment) {
			case 1:
				// Alignment 1 keeps the bottom centre fixed: a width of 100 at scaleX 0.5 shifts
				// right by 25, and a height of 40 at scaleY 0.5 shifts down by 20.
				matrix.postTranslate(this.x + x + (width - width * this.scaleX)
						/ 2, this.y + y + (height - height * this.scaleY));
				break;

			default:
				matrix.postTranslate(this.x + x, this.y + y);
				break;
			}
		}
		canvas.drawBitmap(bitmap, matrix, paint);
	}

	/** Releases the bitmap. */
	public final void recycle() {
		bitmap.recycle();
	}

	/**
	 * Scales only horizontally, and ignores the sprite's paint and stored scales.
	 */
	public final void drawMirrored(Canvas canvas, float x, float y, float scale) {

		if (canvas == null || bitmap == null)
			return;
		if (flippedX)
			matrix.setScale(-scale, 1);
		else
			matrix.setScale(scale, 1);
		matrix.postTranslate(this.x + x, this.y + y);
		canvas.drawBitmap(bitmap, matrix, null);
	}

	/**
	 * Unlike drawRotated, this always pivots on the centre whatever centered says. It has no null
	 * checks, so canvas and bitmap must be non-null.
	 */
	public final void drawRotatedAroundCenter(Canvas canvas, float x, float y,
			float angle) {
		matrix.setTranslate(this.x + x, this.y + y);
		matrix.postRotate(angle, this.x + x + width / 2, this.y + y + height
				/ 2);
		canvas.drawBitmap(bitmap, matrix, paint);
	}

}
