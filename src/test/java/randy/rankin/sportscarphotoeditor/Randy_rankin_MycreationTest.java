/*
 * Checks the creations screen and the picture screen against files written to the app's folder on
 * external storage. The grid must list saved pictures newest first and open one on tap, and a
 * folder that cannot be listed must give an empty grid. The picture screen must share its file and
 * delete it.
 */
package randy.rankin.sportscarphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Randy_rankin_MycreationTest {

	/**
	 * Writes a 40 by 30 JPEG under any name, so notes.txt holds picture bytes too and can only be
	 * left out because of its name.
	 */
	private static File save(String name) throws Exception {
		File folder = new File(Environment.getExternalStorageDirectory(),
				RuntimeEnvironment.getApplication().getString(R.string.app_name));
		folder.mkdirs();
		File file = new File(folder, name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		return file;
	}

	private static GridView waitForGrid(Activity creations) throws Exception {
		GridView grid = creations.findViewById(R.id.gridView1);
		// The adapter arrives some time after creation, so the grid is polled up to 100 times, 20
		// ms apart, idling the main looper each time. After 2 s the grid is returned even with no
		// adapter.
		for (int i = 0; i < 100 && grid.getAdapter() == null; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return grid;
	}

	@Test
	public void gridShowsSavedPicturesNewestFirst() throws Exception {
		// img_2000 is written before img_1000 yet must come first, so the order follows the names,
		// not the order of writing.
		File newer = save("img_2000.jpg");
		File older = save("img_1000.jpg");
		save("notes.txt");
		Activity creations = Robolectric.setupActivity(Randy_rankin_Mycreation.class);
		GridView grid = waitForGrid(creations);
		assertEquals(2, grid.getAdapter().getCount());
		assertEquals(newer.getPath(), grid.getAdapter().getItem(0));
		assertEquals(older.getPath(), grid.getAdapter().getItem(1));

		// A cell is built for position 1 and its grid_item clicked; the picture screen must get
		// that file's path as imageID.
		grid.getAdapter().getView(1, null, grid).findViewById(R.id.grid_item).performClick();
		Intent next = shadowOf(creations).getNextStartedActivity();
		assertEquals(Randy_rankin_ShareAcrivity.class.getName(), next.getComponent().getClassName());
		assertEquals(older.getPath(), next.getStringExtra("imageID"));
	}

	// the app's folder can't be listed, here because a file stands in its place
	@Test
	public void unlistableFolderShowsAnEmptyGrid() throws Exception {
		// The storage root must exist so createNewFile can put a plain file at the folder's path;
		// File.listFiles returns null for a plain file.
		Environment.getExternalStorageDirectory().mkdirs();
		new File(Environment.getExternalStorageDirectory(),
				RuntimeEnvironment.getApplication().getString(R.string.app_name)).createNewFile();
		GridView grid = waitForGrid(Robolectric.setupActivity(Randy_rankin_Mycreation.class));
		assertEquals(0, grid.getAdapter().getCount());
	}

	@Test
	public void pictureScreenSharesAndDeletes() throws Exception {
		File picture = save("img_3000.jpg");
		Activity screen = Robolectric.buildActivity(Randy_rankin_ShareAcrivity.class,
				new Intent().putExtra("imageID", picture.getPath())).setup().get();

		screen.findViewById(R.id.share).performClick();
		Intent chooser = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/*", send.getType());
		assertEquals(Uri.fromFile(picture), send.getParcelableExtra(Intent.EXTRA_STREAM));

		screen.findViewById(R.id.delete).performClick();
		assertFalse(picture.exists());
		assertEquals("Photo Deleted succesfully", ShadowToast.getTextOfLatestToast());
		assertEquals(Randy_rankin_MainActivity.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}
}
