/*
 * Static state shared between screens, plus a helper that scales a bitmap to fit a box while
 * keeping its aspect ratio. The fields live for the whole process, so any screen that sets one
 * must reset it when done, as BikeActivity does with flag.
 */
package randy.rankin.sportscarphotoeditor;

import android.graphics.Bitmap;
import android.net.Uri;

import java.util.ArrayList;

public class Randy_rankin_Utils {

	public static Uri selectedImageUri = null;
	public static String pth = null;
	public static Bitmap stkrbmp = null;
	/**
	 * When true, BikeActivity returns the tapped position to its caller instead of opening the
	 * editor, and clears the flag again.
	 */
	public static boolean flag = false;

	public static ArrayList<String> packArr = null;
	public static boolean packageisLoad = false;
	public static ArrayList<String> namearr = null;

	public static ArrayList<String> traddingpackArr = null;
	public static boolean traddingpackageisLoad = false;
	public static ArrayList<String> traddingnamearr = null;

	public static int id = 0;

	public static Bitmap bitmapResize(Bitmap photo, int width, int height) {

		int imagewidth = photo.getWidth();
		int imageheight = photo.getHeight();

		int newwidth;
		int newheight;

		// Example: a 4000x3000 photo into 1000x500 first gives 1000x750. The height is too large,
		// so it becomes 666x500. Integer division truncates the result.
		if (imagewidth >= imageheight) {
			newwidth = width;
			newheight = (newwidth * imageheight) / imagewidth;
			if (newheight > height) {
				newwidth = (height * newwidth) / newheight;
				newheight = height;
			}
		} else {
			newheight = height;
			newwidth = (newheight * imagewidth) / imageheight;
			if (newwidth > width) {
				newheight = (newheight * width) / newwidth;
				newwidth = width;
			}
		}

		// The filter flag asks for bilinear filtering while scaling.
		return Bitmap.createScaledBitmap(photo, newwidth, newheight,
				true);
	}

}
