/*
 * Static helpers for bounded random integers, loading bitmaps from the APK assets, drawing
 * integers with digit sprites and testing rectangle overlap. loadBitmap builds an "assets/" path,
 * openAsset strips that prefix and opens the file through the activity's AssetManager, and
 * BitmapFactory decodes the stream.
 */
package sr.car.media;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import sr.car.game2.GameView;

public final class GameUtils {
	private static Random random = new Random();
	public static Paint redPaint;
	static {
		redPaint = new Paint();
		redPaint.setColor(Color.RED);
	}

	/**
	 * Returns a value in start..end inclusive: randomInt(30, 345) adds abs(nextInt()) % 316 to 30.
	 * When end is start - 1 the modulus is zero, the exception is swallowed and start comes back
	 * unchanged.
	 */
	public static int randomInt(int start, int end) {
		try {
			start += Math.abs(random.nextInt()) % (end - start + 1);
		} catch (Exception e) {
		}
		return start;
	}

	private static Matrix tempMatrix = new Matrix();

	private static String pathCache = "";

	public static final String fileSeparator = System.getProperty(
			"file.separator", "\\");

	public static Bitmap loadBitmap(String path) {
		String location;
		// A dot fourth from the end marks a three-letter extension that is kept, so "car.jpg" is
		// used as given while "car" becomes "assets/car.png".
		if (path.length() > 4 && path.charAt(path.length() - 1 - 3) == '.') {
			location = "assets/" + path;
		} else {
			location = "assets/" + path + ".png";
		}
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		opts.inPreferredConfig = Bitmap.Config.RGB_565;
		opts.inInputShareable = true;
		opts.inPurgeable = true;
		// Both streams are closed once decoded.
		try (InputStream bounds = openAsset(location, GameView.activity);
				InputStream image = openAsset(location, GameView.activity)) {
			// This first pass only fills the options' size fields because inJustDecodeBounds is
			// true. It consumes its stream, so the second stream is decoded into the bitmap after
			// the flag is cleared.
			BitmapFactory.decodeStream(bounds, null, opts);
			opts.inJustDecodeBounds = false;
			return BitmapFactory.decodeStream(image, null, opts);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Only names starting with "assets", in any case and optionally after a leading separator, are
	 * opened; any other name returns null, as does a failed open.
	 */
	private static InputStream openAsset(String fileName, Context context) {
		String lowerName = fileName.toLowerCase();
		if (lowerName.startsWith("assets")
				|| lowerName.startsWith("" + fileSeparator + "assets")) {
			boolean absPath = fileName.startsWith(fileSeparator);
			AssetManager assetManager = context.getAssets();

			String filepath = absPath ? fileName.substring(1) : fileName;
			// With "/" as separator, "assets/car.png" gives ix 7, and "car.png" is opened relative
			// to the asset root.
			int ix = filepath.indexOf(fileSeparator) + 1;
			if (ix != -1)
				filepath = fileName.substring(ix);
			else {
				int fileNameLen = filepath.length();
				ix = filepath.lastIndexOf(fileSeparator, 0) + 1;
				if (ix < fileNameLen)
					filepath = filepath.substring(ix, fileNameLen);
			}
			InputStream inputStream = null;
			try {
				inputStream = assetManager.open(filepath);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return inputStream;
		}
		return null;
	}

	/**
	 * Each decimal character of number indexes numbers, so the array needs ten digit sprites and
	 * number must be non-negative. For example, 305 at spacing 20 draws digits 3, 0 and 5 at x,
	 * x+20 and x+40.
	 */
	public static void drawNumber(Canvas canvas, Sprite[] numbers, int number,
			float x, float y, int spacing) {
		String text = "" + number;
		int len = text.length();
		for (int i = 0; i < len; i++) {
			char ch = text.charAt(i);
			int digit = ch - '0';
			numbers[digit].drawTransformed(canvas, x + spacing * i, y, null);
		}
	}

	public static boolean intersects(RectF r1, RectF r2) {
		float tx = r1.left;
		float ty = r1.top;
		float tw = r1.width();
		float th = r1.height();
		float rx = r2.left;
		float ry = r2.top;
		float rw = r2.width();
		float rh = r2.height();
		// rectangles that only touch at an edge do not count as overlapping
		return !(tw + tx <= rx) && !(tx >= rx + rw) && !(th + ty <= ry)
				&& !(ty >= ry + rh);
	}

	static int[] sequence = { 2, 6, 7, 8, 9, 10, 22, 33, 100, 13, 1, 5, 3,
			156, 4 };
}
