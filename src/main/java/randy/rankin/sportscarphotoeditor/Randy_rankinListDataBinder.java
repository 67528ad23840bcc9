/*
 * Adapter that shows one text per row, each drawn in its own font file from the assets folder
 * fonts. Row count comes from fontNames and the row text from texts at the same index, so texts
 * must be at least as long as fontNames. getView reuses a recycled row's ViewHolder through the
 * view tag and loads the typeface again on every call.
 */
package randy.rankin.sportscarphotoeditor;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class Randy_rankinListDataBinder extends BaseAdapter {
	LayoutInflater inflater;
	private String[] fontNames, texts;
	ViewHolder holder;
	private Context mContext;

	public Randy_rankinListDataBinder(Context context, String[] fontNames, String[] texts) {
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.fontNames = fontNames;
		this.texts = texts;
		this.mContext = context;
	}

	/**
	 * The row count follows fontNames only; a shorter texts array makes getView throw for the
	 * extra rows.
	 */
	public int getCount() {
		return fontNames.length;
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		if (convertView == null) {
			vi = inflater.inflate(R.layout.randy_rankin_neew_list_row, null);
			holder = new ViewHolder();
			holder.tv = (TextView) vi
					.findViewById(R.id.tvCategory);
			vi.setTag(holder);

		} else
			holder = (ViewHolder) vi.getTag();
		// Builds the asset path as "fonts/" plus the name, so "a.ttf" loads "fonts/a.ttf".
		Typeface face = Typeface.createFromAsset(mContext.getAssets(),"fonts/" + fontNames[position]);
			holder.tv.setTypeface(face);
		holder.tv.setText(texts[position]);
		return vi;
	}

	static class ViewHolder {
		TextView tv;
	}
}
