/*
 * Loads picture files scaled down and set upright: decodeFile picks the largest power-of-two
 * sample size that keeps both sides at least the requested size, and adjustImageOrientation
 * rotates the decoded bitmap by the file's EXIF angle.
 */
package randy.rankin.sportscarphotoeditor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.IOException;

public class Randy_rankin_BitmapCompression {

	// decodes the file halved as often as it stays at least the required size
	public static Bitmap decodeFile(File f, int requiredHeight, int requiredWidth) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Bounds-only pass: fills outWidth and outHeight without decoding any pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(f.getPath(), options);

		int scale = 1;
		// Example: a 4000x3000 file asked for 1000x700 reaches scale 4 (1000x750), because scale 8
		// would give only 500 wide.
		while (options.outHeight / (scale * 2) >= requiredHeight
				&& options.outWidth / (scale * 2) >= requiredWidth) {
			scale *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = scale;
		return BitmapFactory.decodeFile(f.getPath(), options);
	}

	// turns the picture upright by the file's EXIF orientation
	public static Bitmap adjustImageOrientation(File f, Bitmap image) {
		int degrees = 0;
		try {
			switch (new ExifInterface(f.getPath()).getAttributeInt(
					ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				degrees = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				degrees = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				degrees = 270;
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		// A failed EXIF read and the flip orientations all leave degrees at 0, so the bitmap comes
		// back unchanged.
		if (degrees == 0) {
			return image;
		}
		Matrix matrix = new Matrix();
		matrix.postRotate(degrees);
		return Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);
	}
}
