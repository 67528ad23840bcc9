/*
 * Exercises the editor screen through its own views and touch events: taking or picking a photo,
 * moving, pinching and turning the car, the effect and overlay strips with the brightness slider,
 * both ways of adding text, and saving. Each test starts a fresh editor on the first car. The
 * helpers at the end open the photo popup, fetch the newest popup window and build one- or
 * two-finger touches on the frame. Native graphics give bitmaps real pixels, which the sameAs and
 * getPixel checks rely on.
 */
package randy.rankin.sportscarphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import randy.rankin.sportscarphotoeditor.view.Randy_rankin_BubbleTextView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Randy_rankin_EditActivityTest {
	private Randy_rankin_EditActivity editor;
	private FrameLayout frm;

	@Before
	public void openEditorWithFirstCar() {
		// Set before the editor is built, so it opens on the first car.
		Randy_rankin_BikeActivity.pos = 0;
		editor = Robolectric.setupActivity(Randy_rankin_EditActivity.class);
		frm = editor.findViewById(R.id.frm);
	}

	@Test
	public void cameraPhotoFillsTheFrameTurnedByItsExif() throws Exception {
		Robolectric.setupContentProvider(MediaStoreStub.class, MediaStore.AUTHORITY);
		// A 600 by 300 photo is wider than tall. Tagged ORIENTATION_NORMAL it must stay so, while
		// ROTATE_90 must leave the shown drawable no wider than tall, which is the assertion's
		// false side.
		for (int orientation : new int[] { ExifInterface.ORIENTATION_NORMAL, ExifInterface.ORIENTATION_ROTATE_90 }) {
			Intent request = openPhotoPopup(R.id.btnCamera);
			assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.getAction());
			// The photo is written where the editor told the camera to put it, with the
			// EXTRA_OUTPUT Uri's path taken as a file path.
			File photo = new File(((Uri) request.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
			try (FileOutputStream out = new FileOutputStream(photo)) {
				Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
			}
			// The orientation tag goes in after the stream is closed, since saveAttributes
			// rewrites the finished JPEG file.
			ExifInterface exif = new ExifInterface(photo.getPath());
			exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
			exif.saveAttributes();
			// No data intent comes back, as from a camera that wrote its picture to EXTRA_OUTPUT.
			shadowOf(editor).receiveResult(request, Activity.RESULT_OK, null);
			Drawable shown = ((ImageView) editor.findViewById(R.id.iv_img)).getDrawable();
			assertEquals(orientation == ExifInterface.ORIENTATION_NORMAL,
					shown.getIntrinsicWidth() > shown.getIntrinsicHeight());
		}
	}

	// Robolectric's MediaStore gives a blank picture for any image URI
	@Test
	public void galleryPhotoFillsTheFrame() {
		ImageView shown = editor.findViewById(R.id.iv_img);
		assertNull(shown.getDrawable());
		pickFromGallery();
		assertNotNull(((BitmapDrawable) shown.getDrawable()).getBitmap());
	}

	@Test
	@Config(shadows = UnreadableMedia.class)
	public void unreadableGalleryPhotoLeavesTheFrameEmpty() {
		// The shadow makes getBitmap throw; the pick must end with no drawable rather than an
		// exception.
		pickFromGallery();
		assertNull(((ImageView) editor.findViewById(R.id.iv_img)).getDrawable());
	}

	@Test
	public void bubbleDrawnBeforeItsPictureIsSetDrawsNothing() {
		Randy_rankin_BubbleTextView bubble = new Randy_rankin_BubbleTextView(editor, Color.BLACK, 0L);
		bubble.setText("Hello");
		Bitmap drawn = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
		// The bubble has no picture, so its drawing stops before the text and the bitmap stays as
		// blank as a fresh one of the same size.
		bubble.draw(new Canvas(drawn));
		assertTrue(drawn.sameAs(Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888)));
	}

	@Test
	public void fingersMovePinchAndTurnTheCar() {
		View bike = editor.findViewById(R.id.iv_bike);
		float x = (bike.getLeft() + bike.getRight()) / 2f;
		float y = (bike.getTop() + bike.getBottom()) / 2f;
		// A one-finger drag of 15, 10 and then 15, 10 more must add up to a translation of 30, 20.
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_MOVE, x + 15, y + 10);
		touch(MotionEvent.ACTION_MOVE, x + 30, y + 20);
		touch(MotionEvent.ACTION_UP, x + 30, y + 20);
		assertEquals(30, bike.getTranslationX(), 0.5);
		assertEquals(20, bike.getTranslationY(), 0.5);

		// The car's middle moved with the drag, so the two fingers go 20 px either side of its new
		// middle.
		x += 30;
		y += 20;
		touch(MotionEvent.ACTION_DOWN, x - 20, y);
		touch(MotionEvent.ACTION_POINTER_DOWN, x - 20, y, x + 20, y);
		// The fingers spread from 40 px apart to 80, so the scale doubles to 2.
		touch(MotionEvent.ACTION_MOVE, x - 40, y, x + 40, y);
		assertEquals(2, bike.getScaleX(), 0.01);
		// The fingers are still 80 px apart but now upright instead of level, so the scale stays 2
		// and the car turns 90 degrees.
		touch(MotionEvent.ACTION_MOVE, x, y - 40, x, y + 40);
		assertEquals(90, bike.getRotation(), 0.5);
		assertEquals(2, bike.getScaleY(), 0.01);
	}

	@Test
	public void effectsOverlaysAndBrightnessChangeTheFrame() throws Exception {
		checkStrip(R.id.efect, R.id.stickerlview, "effect", R.id.iv_Theme);
		checkStrip(R.id.overlay, R.id.themeLinear, "overlay", R.id.iv_Overlay);

		// Before any photo the brightness button only toasts and the slider box stays hidden;
		// after a gallery pick the button shows it.
		View sliderBox = editor.findViewById(R.id.sekklay);
		editor.findViewById(R.id.btight).performClick();
		assertEquals("pick gallery image", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, sliderBox.getVisibility());
		pickFromGallery();
		editor.findViewById(R.id.btight).performClick();
		assertEquals(View.VISIBLE, sliderBox.getVisibility());
		((SeekBar) editor.findViewById(R.id.bright_slider)).setProgress(40);
		// A progress of 40 must give the overlay an alpha of 0.4.
		assertEquals(0.4f, editor.findViewById(R.id.iv_Overlay).getAlpha(), 0.001);
	}

	// the button shows the strip: "none" and then one slot per asset, each putting its picture on the frame
	private void checkStrip(int button, int strip, String folder, int target) throws Exception {
		ViewGroup slots = editor.findViewById(strip);
		String[] assets = editor.getAssets().list(folder);
		tapMiddle((View) editor.findViewById(button).getParent()); // through the button's word
		assertEquals(View.VISIBLE, ((View) slots.getParent()).getVisibility());
		// Slot 0 is "None" and slot i shows asset i - 1, so the last slot's second child is
		// clicked and compared with the last asset.
		assertEquals(assets.length + 1, slots.getChildCount());
		ImageView shown = editor.findViewById(target);
		((ViewGroup) slots.getChildAt(assets.length)).getChildAt(1).performClick();
		Bitmap asset = BitmapFactory.decodeStream(editor.getAssets().open(folder + "/" + assets[assets.length - 1]));
		assertTrue(((BitmapDrawable) shown.getDrawable()).getBitmap().sameAs(asset));
		tapMiddle(slots.getChildAt(0)); // through the word "None"
		// "None" must leave a BitmapDrawable with a null bitmap, not remove the drawable, since
		// the check casts it.
		assertNull(((BitmapDrawable) shown.getDrawable()).getBitmap());
	}

	@Test
	public void textDialogAddsABubbleInTheChosenFontAndColour() {
		editor.findViewById(R.id.text).performClick(); // the first tap hides the text panel that the layout shows
		editor.findViewById(R.id.text).performClick();
		View dialog = latestPopup();
		EditText field = dialog.findViewById(R.id.edit1);
		// The font list opens from frm_font; its first item must give the field the editor's own
		// typeface object.
		dialog.findViewById(R.id.frm_font).performClick();
		tapItem(dialog.findViewById(R.id.HorizontalListView1), 0);
		assertSame(editor.typeFace, field.getTypeface());
		dialog.findViewById(R.id.frm).performClick();
		// The second entry in the colour list is #0000FE.
		tapItem(dialog.findViewById(R.id.HorizontalListView2), 1);
		assertEquals(Color.parseColor("#0000FE"), field.getCurrentTextColor());

		// Counted before saving, so the new bubble is the child at this index.
		int views = frm.getChildCount();
		field.setText("Hello");
		dialog.findViewById(R.id.save_ok).performClick();
		assertEquals(views + 1, frm.getChildCount());
		View bubble = frm.getChildAt(views);
		assertTrue(bubble instanceof Randy_rankin_BubbleTextView);
		// Waiting lets the bubble be laid out; createBitmap throws for a width or height of 0.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		Bitmap drawn = Bitmap.createBitmap(bubble.getWidth(), bubble.getHeight(), Bitmap.Config.ARGB_8888);
		bubble.draw(new Canvas(drawn));
		boolean blue = false;
		// One clearly blue pixel is enough; the loose bounds leave room for the text's antialiased
		// edges.
		for (int px = 0; px < drawn.getWidth(); px++) {
			for (int py = 0; py < drawn.getHeight(); py++) {
				int c = drawn.getPixel(px, py);
				blue |= Color.blue(c) > 150 && Color.red(c) < 90 && Color.green(c) < 90;
			}
		}
		assertTrue(blue);

		// A fresh dialog with an empty field must only toast and add nothing.
		editor.findViewById(R.id.text).performClick();
		latestPopup().findViewById(R.id.save_ok).performClick();
		assertEquals("Please Wtite Text!", ShadowToast.getTextOfLatestToast());
		assertEquals(views + 1, frm.getChildCount());
	}

	@Test
	public void textPanelAddsAStickerThatMovesAndDeletes() {
		// The list popup opens from textlay; picking item 0 sets the font on the panel's field ed.
		editor.findViewById(R.id.textlay).performClick();
		((ListView) latestPopup().findViewById(R.id.list)).performItemClick(null, 0, 0);
		EditText field = editor.findViewById(R.id.ed);
		assertSame(editor.typeFace, field.getTypeface());
		field.setText("Hi");
		editor.findViewById(R.id.ok).performClick();
		Randy_rankin_Sticker_Text sticker = (Randy_rankin_Sticker_Text) frm.getChildAt(frm.getChildCount() - 1);
		assertEquals(((TextView) editor.findViewById(R.id.pop_title)).getWidth(), sticker.fbitmap.getWidth());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		// The picture starts centred in the sticker, so its top-left corner is at left, top and
		// its middle at x, y.
		float left = (sticker.getWidth() - sticker.fbitmap.getWidth()) / 2f;
		float top = (sticker.getHeight() - sticker.fbitmap.getHeight()) / 2f;
		float x = left + sticker.fbitmap.getWidth() / 2f;
		float y = top + sticker.fbitmap.getHeight() / 2f;
		touch(MotionEvent.ACTION_DOWN, x, y);
		// A 60 px drag is no tap, so it only moves the sticker.
		touch(MotionEvent.ACTION_MOVE, x, y + 60);
		touch(MotionEvent.ACTION_UP, x, y + 60);
		touch(MotionEvent.ACTION_DOWN, x, y + 60); // a tap selects it and shows its delete mark
		touch(MotionEvent.ACTION_UP, x, y + 60);
		// Nothing is deleted here, because the mark moved 60 px down with the picture.
		touch(MotionEvent.ACTION_DOWN, left, top); // where the mark was before the drag
		assertSame(sticker, frm.getChildAt(frm.getChildCount() - 1));
		touch(MotionEvent.ACTION_DOWN, 5, 5); // a tap on the frame unselects it
		touch(MotionEvent.ACTION_UP, 5, 5);
		shadowOf(Looper.getMainLooper()).idle();
		touch(MotionEvent.ACTION_DOWN, left, top + 60); // so a tap on its corner only selects it again
		touch(MotionEvent.ACTION_UP, left, top + 60);
		assertSame(sticker, frm.getChildAt(frm.getChildCount() - 1));
		// The sticker is selected again, so its corner now hits the delete mark and the sticker
		// leaves the frame.
		touch(MotionEvent.ACTION_DOWN, left, top + 60);
		assertEquals(-1, frm.indexOfChild(sticker));
	}

	@Test
	public void emptyTextPanelToasts() {
		int views = frm.getChildCount();
		// The panel's field is still empty, so OK must only toast.
		editor.findViewById(R.id.ok).performClick();
		assertEquals("Enter Text to add", ShadowToast.getTextOfLatestToast());
		assertEquals(views, frm.getChildCount());
	}

	@Test
	public void saveWritesTheFrameAndOpensThePictureScreen() {
		pickFromGallery();
		editor.findViewById(R.id.save).performClick();
		String app = editor.getString(R.string.app_name);
		assertEquals("Image Saved in " + app, ShadowToast.getTextOfLatestToast());
		Intent next = shadowOf(editor).getNextStartedActivity();
		assertEquals(Randy_rankin_ShareAcrivity.class.getName(), next.getComponent().getClassName());
		File saved = new File(next.getStringExtra("imageID"));
		// The file lands in the folder named after the app on external storage, the same folder
		// the creations test lists, with a name of img_, digits and .jpg.
		assertEquals(new File(Environment.getExternalStorageDirectory(), app), saved.getParentFile());
		assertTrue(saved.getName().matches("img_\\d+\\.jpg"));
		Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
		// The saved picture may be scaled, but it must keep the frame's aspect ratio within 0.02.
		assertEquals((float) frm.getWidth() / frm.getHeight(), (float) picture.getWidth() / picture.getHeight(), 0.02);
		int middle = picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
		assertTrue(Color.red(middle) > 200 && Color.green(middle) < 60); // the first car is red
	}

	// a picked picture that can't be read
	@Implements(MediaStore.Images.Media.class)
	public static class UnreadableMedia {
		@Implementation
		protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
			// FileNotFoundException is an IOException, so it fits getBitmap's declared throws.
			throw new FileNotFoundException(uri.toString());
		}
	}

	// the device's media store, which Android asks to scan a camera's file:// output; it names the file by its path
	public static class MediaStoreStub extends ContentProvider {
		@Override
		public Bundle call(String method, String path, Bundle extras) {
			// Whatever method is asked for, the reply is a bundle whose EXTRA_STREAM is a file:
			// Uri for the argument.
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
			return out;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			return null;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	private Intent openPhotoPopup(int button) {
		// The camera button opens the photo popup; the chosen button in it must start an activity
		// for a result, and that request's intent is returned.
		editor.findViewById(R.id.cam).performClick();
		latestPopup().findViewById(button).performClick();
		return shadowOf(editor).getNextStartedActivityForResult().intent;
	}

	private void pickFromGallery() {
		Intent request = openPhotoPopup(R.id.btnGallery);
		assertEquals(Intent.ACTION_PICK, request.getAction());
		// Answers the pick with a content Uri in the external images collection.
		shadowOf(editor).receiveResult(request, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/external/images/media/1")));
	}

	private static View latestPopup() {
		// The newest popup window shown in the app; its content view lets a test reach the popup's
		// buttons.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
	}

	private static void tapItem(Randy_rankin_HorizontalListView list, int position) {
		// Idling lays out the list's children. getChildAt counts laid-out children, so position
		// matches the item only while the list shows item 0 first.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		View item = list.getChildAt(position);
		// Item bounds are in content coordinates, so the scroll is taken off to land in the list's
		// own; y stays 10 px from the top.
		float x = (item.getLeft() + item.getRight()) / 2f - list.getScrollX();
		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 10, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, 10, 0));
	}

	// a finger's tap on the middle of a view
	private static void tapMiddle(View view) {
		float x = view.getWidth() / 2f;
		float y = view.getHeight() / 2f;
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
		// A View posts its click when the finger lifts, so the looper is idled to run it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	// one finger per x, y pair, touching the frame
	private void touch(int action, float... xy) {
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		if (action == MotionEvent.ACTION_POINTER_DOWN) {
			// A second finger's down carries its pointer index in the action: with two fingers, 5
			// | 1 << 8 gives 261.
			action |= (count - 1) << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		}
		// The event goes to the frame, so x and y are in the frame's coordinates and pass to
		// whichever child lies under them.
		frm.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0,
				InputDevice.SOURCE_TOUCHSCREEN, 0));
	}
}
