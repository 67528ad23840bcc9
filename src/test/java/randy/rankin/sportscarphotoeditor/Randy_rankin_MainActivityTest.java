/*
 * Also checks that the start and mycreation buttons open the car picker and the creations screen.
 */
package randy.rankin.sportscarphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

// Starts the app as Android does, from the manifest's MAIN/LAUNCHER activity, and writes its screen to target/main-screen.png.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Randy_rankin_MainActivityTest {

	@Test
	public void launcherShowsTheTwoEntries() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The launch intent comes from the manifest and its class is loaded by name, so the test
		// follows whichever activity the launcher entry names.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity main = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();

		View screen = main.getWindow().getDecorView();
		// createBitmap throws for a width or height of 0, so setup must already have laid out the
		// decor view.
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		// The relative path resolves against the working directory, and the write fails if no
		// target folder exists there.
		try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}

		main.findViewById(R.id.start).performClick();
		// getNextStartedActivity removes the intent it returns, so the second check sees only the
		// second button's start.
		assertEquals(Randy_rankin_BikeActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		main.findViewById(R.id.mycreation).performClick();
		assertEquals(Randy_rankin_Mycreation.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}
}
