/*
 * Turns a single tap on a RecyclerView row into a call to the listener with the tapped child view
 * and its adapter position, while every touch stays with the RecyclerView so scrolling still
 * works.
 */
package randy.rankin.sportscarphotoeditor;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class Randy_rankin_RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

	public interface OnItemClickListener {
		void onItemClick(View view, int position);
	}

	private OnItemClickListener mListener;
	private GestureDetector mGestureDetector;

	public Randy_rankin_RecyclerItemClickListener(Context context, OnItemClickListener listener) {
		mListener = listener;
		// The detector's onTouchEvent reports true only when a handler returns true, so answering
		// onSingleTapUp with true makes it report the lifting finger of a tap.
		mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				return true;
			}
		});
	}

	@Override
	public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
		View child = view.findChildViewUnder(e.getX(), e.getY());
		// Only events that land over a row reach the detector.
		if (child != null && mGestureDetector.onTouchEvent(e)) {
			mListener.onItemClick(child, view.getChildAdapterPosition(child));
		}
		return false;
	}

	@Override
	public void onTouchEvent(RecyclerView view, MotionEvent e) {
	}

	@Override
	public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
	}
}
