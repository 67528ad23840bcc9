/*
 * Builds every item view once, on the first layout after an adapter is set, and lays them end to
 * end at their natural widths and the row's full height. Drags move the scroll offset within the
 * row's extent, and overscroll past either end pulls one of two edge glows, which are released
 * when the finger lifts and drawn over the children each frame.
 */
package randy.rankin.sportscarphotoeditor;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

// The adapter's items in one row: a drag scrolls it, a tap clicks the item under the finger.
public class Randy_rankin_HorizontalListView extends AdapterView<ListAdapter> {
	private ListAdapter mAdapter;
	private GestureDetector mGesture;
	private Randy_rankin_EdgeEffectCompat mEdgeGlowLeft, mEdgeGlowRight;

	public Randy_rankin_HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mEdgeGlowLeft = new Randy_rankin_EdgeEffectCompat(context);
		mEdgeGlowRight = new Randy_rankin_EdgeEffectCompat(context);
		mGesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				int max = getChildCount() == 0 ? 0
						: Math.max(0, getChildAt(getChildCount() - 1).getRight() - getWidth());
				int x = getScrollX() + (int) distanceX;
				if (x < 0) {
					mEdgeGlowLeft.onPull((float) -x / getWidth());
				} else if (x > max) {
					mEdgeGlowRight.onPull((float) (x - max) / getWidth());
				}
				scrollTo(Math.max(0, Math.min(x, max)), 0);
				return true;
			}

			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				float x = e.getX() + getScrollX();
				for (int i = 0; i < getChildCount(); i++) {
					View child = getChildAt(i);
					// Children were added in adapter order, so child index i is also the item's
					// position.
					if (x >= child.getLeft() && x < child.getRight()) {
						performItemClick(child, i, mAdapter.getItemId(i));
						return true;
					}
				}
				return false;
			}
		});
	}

	@Override
	public ListAdapter getAdapter() {
		return mAdapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		mAdapter = adapter;
		// Dropping the old children makes the next layout build the new adapter's views.
		removeAllViewsInLayout();
		scrollTo(0, 0);
		requestLayout();
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	@Override
	public void setSelection(int position) {
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		if (mAdapter == null) {
			return;
		}
		if (getChildCount() == 0) {
			// Builds all items at once, with no recycling; later layouts only re-measure and place
			// them.
			for (int i = 0; i < mAdapter.getCount(); i++) {
				View child = mAdapter.getView(i, null, this);
				LayoutParams params = child.getLayoutParams();
				addViewInLayout(child, -1, params != null ? params
						: new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT), true);
			}
		}
		int x = 0;
		int height = bottom - top;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			LayoutParams params = child.getLayoutParams();
			// Unspecified width lets each item keep its natural width, while its height is forced
			// to the row's.
			child.measure(getChildMeasureSpec(MeasureSpec.UNSPECIFIED, 0, params.width),
					getChildMeasureSpec(MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY), 0, params.height));
			child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
			x += child.getMeasuredWidth();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean handled = mGesture.onTouchEvent(event);
		if (event.getActionMasked() == MotionEvent.ACTION_UP
				|| event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
			mEdgeGlowLeft.onRelease();
			mEdgeGlowRight.onRelease();
		}
		return handled;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		drawEdge(canvas, mEdgeGlowLeft, getScrollX(), getHeight(), 270);
		// The left glow is anchored at the bottom-left of the visible area and turned 270 degrees,
		// the right one at the top-right and turned 90, so both run along the row's height.
		drawEdge(canvas, mEdgeGlowRight, getScrollX() + getWidth(), 0, 90);
	}

	// turns the glow, drawn along its top, onto one end of the row
	private void drawEdge(Canvas canvas, Randy_rankin_EdgeEffectCompat glow, int x, int y, int degrees) {
		if (glow.isFinished()) {
			return;
		}
		int count = canvas.save();
		canvas.translate(x, y);
		canvas.rotate(degrees);
		// Width and height are swapped because the glow is drawn rotated.
		glow.setSize(getHeight(), getWidth());
		if (glow.draw(canvas)) {
			postInvalidateOnAnimation();
		}
		canvas.restoreToCount(count);
	}
}
