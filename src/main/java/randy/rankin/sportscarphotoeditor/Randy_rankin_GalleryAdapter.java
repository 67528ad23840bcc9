/*
 * Grid adapter for saved images given as file paths. Each cell is sized from the screen width and
 * decodes its file every time it is bound. Tapping a cell's image opens the share screen, with the
 * path passed in the extra "imageID".
 */
package randy.rankin.sportscarphotoeditor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.util.ArrayList;

public class Randy_rankin_GalleryAdapter extends BaseAdapter {
	String applicationname;
	File[] listFile;

	ArrayList<String> imagePaths = new ArrayList<String>();

	LayoutInflater inflater;
	Context context;
	/**
	 * width and height are the screen size in pixels, and newwidth is half of width.
	 */
	int width, height, newwidth, newheight;

	public Randy_rankin_GalleryAdapter(Context context, ArrayList<String> imagePaths) {
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
		this.imagePaths = imagePaths;
		DisplayMetrics displayMetrics = context.getResources()
				.getDisplayMetrics();
		width = displayMetrics.widthPixels;
		height = displayMetrics.heightPixels;
		newwidth = width / 2;
		newheight = height / 1;

	}

	@Override
	public int getCount() {
		return imagePaths.size();
	}

	@Override
	public String getItem(int position) {
		return imagePaths.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View tmpView = convertView;
		if (tmpView == null) {
			ViewHolder holder = new ViewHolder();
			tmpView = inflater.inflate(R.layout.randy_rankin_grid_view, null);
			holder.frm = (FrameLayout) tmpView.findViewById(R.id.frm);
			holder.imageview = (ImageView) tmpView.findViewById(R.id.grid_item);
			// Size is set only when a row is first inflated; recycled rows keep it.
			holder.frm.setLayoutParams(new LinearLayout.LayoutParams(newwidth,
					newwidth / 2, Gravity.CENTER));
			holder.imageview.setScaleType(ImageView.ScaleType.FIT_XY);
			tmpView.setTag(holder);
		}
		ViewHolder viewHolder = (ViewHolder) tmpView.getTag();

		// Decodes the whole file on every bind. If decoding fails, the null bitmap leaves the cell
		// empty.
		Bitmap myBitmap = BitmapFactory.decodeFile(imagePaths.get(position));
		viewHolder.imageview.setImageBitmap(myBitmap);

		// The listener is set again on every bind, so a recycled cell opens the path for its
		// current position.
		viewHolder.imageview.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				Intent i = new Intent(context, Randy_rankin_ShareAcrivity.class);
				i.putExtra("imageID", imagePaths.get(position));
				context.startActivity(i);

			}
		});
		return tmpView;
	}

	class ViewHolder {
		FrameLayout frm;
		ImageView imageview;
	}
}
