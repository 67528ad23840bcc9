package randy.rankin.sportscarphotoeditor.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.TypedValue;

// A sticker that writes its text, in its typeface and colour, in the middle of its picture.
public class Randy_rankin_BubbleTextView extends Randy_rankin_StickerView {

	public interface OperationListener {
		void onDeleteClick();

		void onEdit(Randy_rankin_BubbleTextView bubbleTextView);

		void onClick(Randy_rankin_BubbleTextView bubbleTextView);

		void onTop(Randy_rankin_BubbleTextView bubbleTextView);
	}

	private OperationListener mListener;
	/**
	 * Until setText, there is no text to draw.
	 */
	private String mText = "";
	private Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	// stickerId is the caller's number for the bubble; the bubble itself has no use for it
	public Randy_rankin_BubbleTextView(Context context, int textColor, long stickerId) {
		super(context);
		mTextPaint.setColor(textColor);
		mTextPaint.setTextAlign(Paint.Align.CENTER);
		// 14sp is turned into pixels using the display's density and the user's font scale.
		mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
				getResources().getDisplayMetrics()));
	}

	public void setTextTypeface(Typeface typeface) {
		mTextPaint.setTypeface(typeface);
		invalidate();
	}

	public void setTextColor(int color) {
		mTextPaint.setColor(color);
		invalidate();
	}

	public void setText(String text) {
		mText = text;
		invalidate();
	}

	public void setImageBitmap(Bitmap bitmap) {
		setBitmap(bitmap);
	}

	public void setOperationListener(OperationListener listener) {
		mListener = listener;
	}

	@Override
	protected void drawOver(Canvas canvas, RectF picture) {
		// Ascent is negative, so the baseline moves down by half the text's height; with ascent
		// -30 and descent 8 it sits at centerY + 11.
		canvas.drawText(mText, picture.centerX(),
				picture.centerY() - (mTextPaint.ascent() + mTextPaint.descent()) / 2, mTextPaint);
	}

	/**
	 * setOperationListener must come before any touch reaches these calls, which use the listener
	 * unchecked.
	 */
	@Override
	protected void onDelete() {
		mListener.onDeleteClick();
	}

	// a tap selects the bubble; a tap on the selected one clicks it
	@Override
	protected void onSelect() {
		if (isInEdit()) {
			mListener.onClick(this);
		} else {
			mListener.onEdit(this);
		}
	}

	@Override
	protected void onRaise() {
		mListener.onTop(this);
	}
}
