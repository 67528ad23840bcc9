/*
 * Lists the saved creations, jpg files in the external-storage folder named after the app_name
 * string, in a grid. On create it loads a banner and an interstitial ad, then an AsyncTask scans
 * the folder off the UI thread and hands the paths to a GalleryAdapter, kept in the static adapter
 * field. Back opens the main screen, finishes, and shows the interstitial if it has loaded.
 */
package randy.rankin.sportscarphotoeditor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class Randy_rankin_Mycreation extends Activity {
	public static ArrayList<String> f = new ArrayList<String>();
	ArrayList<String> imgList;
	InterstitialAd entryInterstitialAd;
	public static Randy_rankin_GalleryAdapter adapter;

	File[] listFile;

	GridView lvImageList;

	ImageView back;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.randy_rankin_creation);

		entryInterstitialAd = new InterstitialAd(Randy_rankin_Mycreation.this);
		entryInterstitialAd.setAdUnitId(getString(R.string.interstitial));
		AdRequest adRequest = new AdRequest.Builder().build();
		entryInterstitialAd.loadAd(adRequest);

		AdView banAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest1 = new AdRequest.Builder().build();
		banAdView.loadAd(adRequest1);

		lvImageList = (GridView) findViewById(R.id.gridView1);

		back = (ImageView) findViewById(R.id.back);

		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		// The grid has no adapter until onPostExecute runs.
		new loadCursordata().execute();
	}

	@Override
	public void onBackPressed() {
		// The main screen is started and this one finished before the interstitial is shown.
		Intent i = new Intent(this, Randy_rankin_MainActivity.class);
		startActivity(i);
		finish();
		if (entryInterstitialAd.isLoaded()) {
			entryInterstitialAd.show();
		}
	}

	class loadCursordata extends AsyncTask<Void, Void, Boolean> {
		Cursor ecursor = null;
		ProgressDialog pd = null;

		@Override
		protected void onPreExecute() {
			// The dialog is created only while the activity is not finishing, so pd can stay null;
			// onPostExecute checks for that.
			if (!Randy_rankin_Mycreation.this.isFinishing()) {
				pd = new ProgressDialog(Randy_rankin_Mycreation.this);
				pd.setMessage("Loading...");
				pd.setCancelable(false);
				// A touch outside the dialog dismisses it; onPostExecute checks isShowing before
				// it dismisses the dialog.
				pd.setCanceledOnTouchOutside(true);
				pd.show();
			}
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			// External storage root plus "/" plus the app name string.
			String path = Environment.getExternalStorageDirectory().getPath() + "/"
					+ getResources().getString(R.string.app_name);
			imgList = new ArrayList<String>();

			String[] array = null;

			File directory = new File(path);
			// A missing folder leaves imgList empty and still returns true. A null listing returns
			// false, also with an empty list. onPostExecute ignores the result, so both cases show
			// an empty grid.
			if (directory.exists()) {
				array = directory.list();
				if (array == null) {
					return false;
				}
				// Sorting by name and then reversing gives descending name order, so a.jpg, b.jpg,
				// c.jpg are shown as c, b, a.
				Arrays.sort(array);
				for (String file : array) {
					File imageFile = new File(directory.getPath() + "/" + file);

					// A case-sensitive suffix test: "x.jpg" is kept, and "x.JPG" or "x.jpeg" is
					// skipped.
					if (imageFile.getName().endsWith("jpg")) {
						imgList.add(imageFile.getPath());

					}
				}
				Collections.reverse(imgList);

			}
			return true;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			if (pd != null) {
				if (pd.isShowing()) {
					pd.dismiss();
				}
			}
			// Runs on the UI thread after doInBackground has filled imgList.
			adapter = new Randy_rankin_GalleryAdapter(Randy_rankin_Mycreation.this, imgList);
			lvImageList.setAdapter(adapter);
		}
	}
}
