/*
 * Feeds the cover flow one square ImageView per card, each showing the card's picture decoded from
 * the app's assets; the list passed in is kept by reference, so its current size is the item
 * count.
 */
package randy.rankin.sportscarphotoeditor;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedList;

public class Randy_rankin_CoverFlowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private LinkedList<Randy_rankin_CardModel> cardModels;
	private Context mContext;

	public Randy_rankin_CoverFlowAdapter(LinkedList<Randy_rankin_CardModel> cardModels, Context context) {
		this.cardModels = cardModels;
		this.mContext = context;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		ImageView imageView = new ImageView(mContext);
		// Works only inside a Randy_rankin_CoverFlowView, which supplies the card size at the
		// moment the holder is created.
		int size = ((Randy_rankin_CoverFlowView) parent).getCardSize();
		imageView.setLayoutParams(new RecyclerView.LayoutParams(size, size));
		imageView.setPadding(20, 20, 20, 20);
		// ViewHolder is abstract, hence the empty subclass.
		return new RecyclerView.ViewHolder(imageView) {
		};
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		try {
			// A missing asset is only logged, and the view keeps whatever picture it last showed.
			InputStream istr = mContext.getAssets().open("bike/" + cardModels.get(position).img);
			((ImageView) holder.itemView).setImageBitmap(BitmapFactory.decodeStream(istr));
			istr.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public int getItemCount() {
		return cardModels.size();
	}
}
