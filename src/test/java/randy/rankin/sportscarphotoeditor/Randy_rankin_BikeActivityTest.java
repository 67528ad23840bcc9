/*
 * Drives the car picker as a user would. A tap on a car in the cover flow must start the editor
 * showing that car's asset unchanged. The editor's bike button must reopen the picker for a
 * result, and that result swaps the shown car. The helpers tap by dispatching real touch events
 * and compare bitmaps pixel for pixel.
 */
package randy.rankin.sportscarphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Randy_rankin_BikeActivityTest {

	@Test
	public void tappedCarOpensTheEditorWithThatCar() throws Exception {
		Randy_rankin_Utils.flag = false;
		Activity picker = Robolectric.setupActivity(Randy_rankin_BikeActivity.class);
		String[] cars = picker.getAssets().list("bike");
		Activity editor = null;
		// The first and the last asset check both ends of the list; the editor kept afterwards is
		// the last one built.
		for (int position : new int[] { 0, cars.length - 1 }) {
			tapCar(picker, position);
			Intent next = shadowOf(picker).getNextStartedActivity();
			assertEquals(Randy_rankin_EditActivity.class.getName(), next.getComponent().getClassName());
			editor = Robolectric.buildActivity(Randy_rankin_EditActivity.class, next).setup().get();
			assertShowsCar(editor, cars[position]);
		}

		editor.findViewById(R.id.bike).performClick();
		Intent request = shadowOf(editor).getNextStartedActivityForResult().intent;
		// Built from the request intent, the picker knows it was started for a result, so a tap on
		// a car must finish it with RESULT_OK.
		picker = Robolectric.buildActivity(Randy_rankin_BikeActivity.class, request).setup().get();
		tapCar(picker, 1);
		assertTrue(picker.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		// Robolectric does not carry the result back between activities by itself, so it is handed
		// to the editor here.
		shadowOf(editor).receiveResult(request, Activity.RESULT_OK, null);
		assertShowsCar(editor, cars[1]);
	}

	private static void tapCar(Activity picker, int position) {
		Randy_rankin_CoverFlowView coverFlow = picker.findViewById(R.id.cover_flow);
		coverFlow.scrollToPosition(position);
		// Idling for a second lets the scroll and layout finish; until then findViewByPosition can
		// return null.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		View car = coverFlow.getLayoutManager().findViewByPosition(position);
		float x = (car.getLeft() + car.getRight()) / 2f;
		float y = (car.getTop() + car.getBottom()) / 2f;
		long now = SystemClock.uptimeMillis();
		// Down and up at the car's middle, 50 ms apart and without moving, make a tap.
		coverFlow.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		coverFlow.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
	}

	private static void assertShowsCar(Activity editor, String car) throws Exception {
		Bitmap shown = ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.iv_bike)).getDrawable()).getBitmap();
		assertTrue(car, shown.sameAs(BitmapFactory.decodeStream(editor.getAssets().open("bike/" + car))));
	}
}
