/*
 * A RecyclerView that scrolls square cards past its middle and reports the one there. Padding lets
 * the end cards reach the middle; each scroll finds the child nearest it, may tilt all children by
 * their distance, and tells the listener of centre changes and, when scrolling stops, of the
 * selection. The layout manager must be set through setOrientation before sizing or scrolling,
 * since both read it.
 */
package randy.rankin.sportscarphotoeditor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class Randy_rankin_CoverFlowView extends RecyclerView {

	public interface CoverFlowItemListener {
		void onItemChanged(int position);

		void onItemSelected(int position);
	}

	private CoverFlowItemListener mListener;
	private boolean mTilted;
	private int mCenterPosition = NO_POSITION;

	public Randy_rankin_CoverFlowView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// 2 lays the cards out in a row, anything else in a column
	public void setOrientation(int orientation) {
		setLayoutManager(new LinearLayoutManager(getContext(), orientation == 2
				? LinearLayoutManager.HORIZONTAL : LinearLayoutManager.VERTICAL, false));
	}

	public void setTilted(boolean tilted) {
		mTilted = tilted;
	}

	public void setCoverFlowListener(CoverFlowItemListener listener) {
		mListener = listener;
	}

	public void scrollToCenter(int position) {
		View child = getLayoutManager().findViewByPosition(position);
		// A card not laid out yet has no offset to measure, so the list only jumps to it without
		// centring.
		if (child == null) {
			scrollToPosition(position);
		} else if (isHorizontal()) {
			smoothScrollBy(offsetFromCenter(child), 0);
		} else {
			smoothScrollBy(0, offsetFromCenter(child));
		}
	}

	// square cards, half the list's shorter side
	int getCardSize() {
		return Math.min(getWidth(), getHeight()) / 2;
	}

	// room before the first card and after the last, so that every card can come to the middle
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		setClipToPadding(false);
		int card = getCardSize();
		if (isHorizontal()) {
			// Example: width 1000 and height 600 give card 300 and 350 on each side, so the first
			// card spans 350 to 650, centred.
			setPadding((w - card) / 2, 0, (w - card) / 2, 0);
		} else {
			setPadding(0, (h - card) / 2, 0, (h - card) / 2);
		}
	}

	private boolean isHorizontal() {
		return getLayoutManager().canScrollHorizontally();
	}

	private int offsetFromCenter(View child) {
		if (isHorizontal()) {
			// Positive when the child's centre lies right of or below the list's, which is exactly
			// the scroll that centres it.
			return (child.getLeft() + child.getRight() - getWidth()) / 2;
		}
		return (child.getTop() + child.getBottom() - getHeight()) / 2;
	}

	@Override
	public void onScrolled(int dx, int dy) {
		View center = null;
		int centerOffset = Integer.MAX_VALUE;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int offset = offsetFromCenter(child);
			if (Math.abs(offset) < centerOffset) {
				center = child;
				centerOffset = Math.abs(offset);
			}
			if (mTilted) {
				// cards turn towards the middle, more the farther they are from it
				float turn = 40f * offset / Math.max(1, isHorizontal() ? getWidth() : getHeight());
				if (isHorizontal()) {
					child.setRotationY(-turn);
				} else {
					child.setRotationX(turn);
				}
			}
		}
		int position = center == null ? NO_POSITION : getChildAdapterPosition(center);
		// Reports only changes, including NO_POSITION when no child is attached; the field
		// starting at NO_POSITION makes the first card found count as a change.
		if (position != mCenterPosition) {
			mCenterPosition = position;
			if (mListener != null) {
				mListener.onItemChanged(position);
			}
		}
	}

	@Override
	public void onScrollStateChanged(int state) {
		if (state == SCROLL_STATE_IDLE && mListener != null && mCenterPosition != NO_POSITION) {
			mListener.onItemSelected(mCenterPosition);
		}
	}
}
