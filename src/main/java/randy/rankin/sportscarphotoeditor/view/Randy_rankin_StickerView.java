package randy.rankin.sportscarphotoeditor.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

// A picture drawn at a place on the frame: a touch raises it, a tap selects it, a drag moves it,
// and once selected its delete mark removes it. Touches outside the picture pass through to what lies below.
public abstract class Randy_rankin_StickerView extends View {
	/**
	 * Pixel radius of the delete mark on the picture's top-left corner, used for both drawing and
	 * hit testing.
	 */
	private static final float MARK_RADIUS = 30f;
	private Bitmap mBitmap;
	private boolean mInEdit;
	// the picture's shift from the middle of the view
	private float mOffsetX, mOffsetY;
	private float mDownX, mDownY, mLastX, mLastY;
	private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public Randy_rankin_StickerView(Context context) {
		super(context);
		mPaint.setStrokeWidth(3);
	}

	public void setBitmap(Bitmap bitmap) {
		mBitmap = bitmap;
		invalidate();
	}

	public void setInEdit(boolean inEdit) {
		mInEdit = inEdit;
		invalidate();
	}

	protected boolean isInEdit() {
		return mInEdit;
	}

	/**
	 * Callers must have a bitmap set. In a 400x300 view, a 100x50 bitmap with no offset gives left
	 * 150 and top 125.
	 */
	private RectF getPicture() {
		float left = (getWidth() - mBitmap.getWidth()) / 2f + mOffsetX;
		float top = (getHeight() - mBitmap.getHeight()) / 2f + mOffsetY;
		return new RectF(left, top, left + mBitmap.getWidth(), top + mBitmap.getHeight());
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (mBitmap == null) {
			return;
		}
		RectF picture = getPicture();
		canvas.drawBitmap(mBitmap, picture.left, picture.top, null);
		if (mInEdit) {
			// The paint is shared, so style and colour are set again before each shape.
			mPaint.setStyle(Paint.Style.STROKE);
			mPaint.setColor(Color.WHITE);
			canvas.drawRect(picture, mPaint);
			mPaint.setStyle(Paint.Style.FILL);
			mPaint.setColor(Color.RED);
			canvas.drawCircle(picture.left, picture.top, MARK_RADIUS, mPaint);
			mPaint.setColor(Color.WHITE);
			float arm = MARK_RADIUS / 2;
			canvas.drawLine(picture.left - arm, picture.top - arm, picture.left + arm, picture.top + arm, mPaint);
			canvas.drawLine(picture.left - arm, picture.top + arm, picture.left + arm, picture.top - arm, mPaint);
		}
		// Runs last, so a subclass draws over the picture, its frame and the mark.
		drawOver(canvas, picture);
	}

	// what a kind of sticker draws on top of its picture, once the picture is set
	protected void drawOver(Canvas canvas, RectF picture) {
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mBitmap == null) {
			return false;
		}
		float x = event.getX();
		float y = event.getY();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			RectF picture = getPicture();
			// Tested before the picture, because three quarters of the mark lies outside it.
			if (mInEdit && Math.hypot(x - picture.left, y - picture.top) <= MARK_RADIUS) {
				onDelete();
				return true;
			}
			if (!picture.contains(x, y)) {
				// With false, the touch falls to the views below, and this view gets no move or up
				// for this gesture.
				return false;
			}
			onRaise();
			mDownX = mLastX = x;
			mDownY = mLastY = y;
			break;
		case MotionEvent.ACTION_MOVE:
			// Each move adds its step from the last event, so offsets accumulate over the drag.
			mOffsetX += x - mLastX;
			mOffsetY += y - mLastY;
			mLastX = x;
			mLastY = y;
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
			// Only the end point is compared, so a drag that comes back near its start still
			// counts as a tap.
			if (Math.hypot(x - mDownX, y - mDownY) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
				onSelect();
			}
			break;
		}
		// True keeps the rest of this gesture coming to this view.
		return true;
	}

	// the delete mark was touched
	protected abstract void onDelete();

	// the picture was tapped
	protected abstract void onSelect();

	// the picture was touched
	protected abstract void onRaise();
}
