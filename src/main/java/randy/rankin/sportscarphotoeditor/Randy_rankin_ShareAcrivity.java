/*
 * Shows one saved image whose file path arrives in the extra "imageID", with share, delete and
 * back buttons. Share sends an ACTION_SEND chooser with the file as the stream plus a text with
 * the store link for this package. Delete removes the file and, on success, returns to the main
 * screen. An interstitial loaded at create is shown after sharing and after any delete attempt, if
 * it has loaded. Back always goes to the main screen.
 */
package randy.rankin.sportscarphotoeditor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

public class Randy_rankin_ShareAcrivity extends Activity {
	ImageView img, back;
	String path;
	Intent i;
	ImageButton share, delete;
	InterstitialAd entryInterstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.randy_rankin_view);
		entryInterstitialAd = new InterstitialAd(Randy_rankin_ShareAcrivity.this);
		entryInterstitialAd.setAdUnitId(getString(R.string.interstitial));
		AdRequest adRequest = new AdRequest.Builder().build();
		entryInterstitialAd.loadAd(adRequest);
		img = (ImageView) findViewById(R.id.img);
		share = (ImageButton) findViewById(R.id.share);
		delete = (ImageButton) findViewById(R.id.delete);
		back = (ImageView) findViewById(R.id.back);

		i = getIntent();
		path = i.getStringExtra("imageID");
		BitmapFactory.Options bmOptions = new BitmapFactory.Options();

		// Default options decode at full size; if decoding fails, the null bitmap leaves the view
		// empty.
		Bitmap bitmap = BitmapFactory.decodeFile(path, bmOptions);

		img.setImageBitmap(bitmap);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = getIntent();
				// Reads the path again from the intent extras; it holds the same value as the path
				// field.
				String path = i.getExtras().getString("imageID");
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				// Empty recipient list, so the receiving app asks the user for recipients if it
				// wants them.
				String[] TO = {};
				sendIntent.putExtra(Intent.EXTRA_EMAIL, TO);
				sendIntent.putExtra(Intent.EXTRA_SUBJECT,
						getString(R.string.app_name));
				Uri jpgUri = Uri.fromFile(new File(path));
				sendIntent.putExtra(
						Intent.EXTRA_TEXT,
						"Get "
								+ getString(R.string.app_name)
								+ " aplication from here http://play.google.com/store/apps/details?id="
								+ getPackageName());
				sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				sendIntent.setType("image/*");
				sendIntent.putExtra(Intent.EXTRA_STREAM, jpgUri);
				// The interstitial, if loaded, is shown right after the chooser is launched.
				startActivity(Intent.createChooser(sendIntent, "Share image"));
				if (entryInterstitialAd.isLoaded()) {
					entryInterstitialAd.show();
				}
			}
		});

		delete.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				File fdelete = new File(path);
				// If the file is missing, only the ad step runs. If deletion fails, the failure is
				// only logged and the user stays on this screen.
				if (fdelete.exists()) {
					if (fdelete.delete()) {
						Log.e("-->", "file Deleted :" + path);
						Toast.makeText(getApplicationContext(),
								"Photo Deleted succesfully", Toast.LENGTH_SHORT)
								.show();
						Intent in = new Intent(getApplicationContext(),
								Randy_rankin_MainActivity.class);
						// After a successful delete, this screen is left for the main screen, so a
						// deleted path is never shown again here.
						in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
								| Intent.FLAG_ACTIVITY_CLEAR_TASK);
						startActivity(in);
						finish();
					} else {
						Log.e("-->", "file not Deleted :" + path);
					}
				}
				if (entryInterstitialAd.isLoaded()) {
					entryInterstitialAd.show();
				}
			}
		});
	}

	@Override
	public void onBackPressed() {
		// Back skips the gallery and opens the main screen with flags that clear the activities
		// above it.
		Intent in = new Intent(getApplicationContext(), Randy_rankin_MainActivity.class);
		in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(in);
		finish();
	}

}
