/*
 * A do-nothing edge effect: every method ignores its arguments, and isFinished and draw always
 * return false, so nothing is ever drawn.
 */
package randy.rankin.sportscarphotoeditor;

import android.content.Context;
import android.graphics.Canvas;

public class Randy_rankin_EdgeEffectCompat {

	public Randy_rankin_EdgeEffectCompat(Context context) {
	}

	public boolean isFinished() {
		return false;
	}

	public void onRelease() {
	}

	public void onPull(float deltaDistance) {
	}

	public void onAbsorb(int velocity) {
	}

	public void setSize(int renderHeight, int renderWidth) {
	}

	public boolean draw(Canvas canvas) {
		return false;
	}
}
