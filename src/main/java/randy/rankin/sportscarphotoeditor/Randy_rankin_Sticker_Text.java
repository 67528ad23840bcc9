/*
 * Text sticker that passes the base view's delete, select and raise hooks on to one
 * OperationListener; selecting asks it to edit this sticker.
 */
package randy.rankin.sportscarphotoeditor;

import android.content.Context;
import android.graphics.Bitmap;

import randy.rankin.sportscarphotoeditor.view.Randy_rankin_StickerView;

// A text rendered into a picture, placed on the frame as a sticker.
public class Randy_rankin_Sticker_Text extends Randy_rankin_StickerView {

	public interface OperationListener {
		void onDeleteClick();

		void onEdit(Randy_rankin_Sticker_Text stickerView);

		void onTop(Randy_rankin_Sticker_Text stickerView);
	}

	public Bitmap fbitmap;
	private OperationListener mListener;

	public Randy_rankin_Sticker_Text(Context context) {
		super(context);
	}

	/**
	 * Must be called before any hook fires, since each one calls the listener without a null
	 * check.
	 */
	public void setOperationListener(OperationListener listener) {
		mListener = listener;
	}

	@Override
	protected void onDelete() {
		mListener.onDeleteClick();
	}

	@Override
	protected void onSelect() {
		mListener.onEdit(this);
	}

	@Override
	protected void onRaise() {
		mListener.onTop(this);
	}
}
