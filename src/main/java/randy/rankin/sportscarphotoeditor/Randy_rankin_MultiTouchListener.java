package randy.rankin.sportscarphotoeditor;

import android.view.MotionEvent;
import android.view.View;

// One finger moves the view; two fingers scale it and turn it.
// The fingers are followed in the parent's coordinates, which do not move with the view.
public class Randy_rankin_MultiTouchListener implements View.OnTouchListener {
	private float[] mPrevious;

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		float[] points = new float[Math.min(event.getPointerCount(), 2) * 2];
		for (int i = 0; i < points.length / 2; i++) {
			points[2 * i] = event.getX(i);
			points[2 * i + 1] = event.getY(i);
		}
		view.getMatrix().mapPoints(points);

		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_MOVE && mPrevious != null && mPrevious.length == points.length) {
			if (points.length == 2) {
				view.setTranslationX(view.getTranslationX() + points[0] - mPrevious[0]);
				view.setTranslationY(view.getTranslationY() + points[1] - mPrevious[1]);
			} else {
				Randy_rankin_Vector2D before = new Randy_rankin_Vector2D(mPrevious[2] - mPrevious[0], mPrevious[3] - mPrevious[1]);
				Randy_rankin_Vector2D after = new Randy_rankin_Vector2D(points[2] - points[0], points[3] - points[1]);
				float scale = view.getScaleX() * after.length() / before.length();
				view.setScaleX(scale);
				view.setScaleY(scale);
				view.setRotation(view.getRotation() + Randy_rankin_Vector2D.getAngle(before, after));
			}
		}
		// a finger that goes up leaves the others where they are, not where it was
		mPrevious = action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_UP ? null : points;
		return true;
	}
}
