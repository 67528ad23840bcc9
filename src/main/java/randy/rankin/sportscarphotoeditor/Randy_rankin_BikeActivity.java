/*
 * Builds a cover-flow picker from the entries of the asset folder bike, one card per entry, and
 * starts it on the middle card. A tap stores the card index in the static pos field. Then the
 * static Randy_rankin_Utils.flag decides what happens: when false it opens the edit screen, and
 * when true it clears the flag, sets RESULT_OK and finishes so the caller can read pos. The back
 * key checks the same flag, so the flag must be set before this screen starts and is cleared on
 * each path that uses it.
 */
package randy.rankin.sportscarphotoeditor;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedList;

public class Randy_rankin_BikeActivity extends Activity implements Randy_rankin_CoverFlowView.CoverFlowItemListener {

    private static final String TAG = "MainActivity";

    private Randy_rankin_CoverFlowView coverFlowView;
    
    private Randy_rankin_CoverFlowAdapter coverFlowAdapter;

    private LinkedList<Randy_rankin_CardModel> cardModels;
    
    String[] folders;
    String[] folders2;
    String[] folders3;
    String[] folders4;
    /**
     * Static so the tapped index can still be read after this activity finishes or starts the edit
     * screen.
     */
    public static int pos;
    public static Bitmap bmp;

    ImageButton back;
    
    String names[];  
    ArrayList<Randy_rankin_FrameCrown> list1 = new ArrayList<Randy_rankin_FrameCrown>();
  
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.randy_rankin_bike_xml);
        
        AdView banAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest1 = new AdRequest.Builder().build();
		banAdView.loadAd(adRequest1);
		
		
		try {
			// The top-level entries of the asset folder bike become the cards in initData; an
			// IOException here is caught and ignored.
			folders = getAssets().list("bike");
		} catch (IOException e1) {
		}
		
		list1.clear();
		names = getNames("bike");
		for (String string : names) {
			list1.add(new Randy_rankin_FrameCrown("assets://" + string, true));
		}
		
		File root = new File(getFilesDir() + "bike");
		if (!root.exists()) {
			root.mkdirs();
		}

		back=(ImageButton)findViewById(R.id.back);	
        
        // initView must run before the coverFlowView calls below, and initData must run before the
        // adapter is built, because the adapter takes cardModels.
        initView();
        initData();
        coverFlowView.setOrientation(2);
        coverFlowView.setTilted(true);
        coverFlowAdapter = new Randy_rankin_CoverFlowAdapter(cardModels,Randy_rankin_BikeActivity.this);
        coverFlowView.setAdapter(coverFlowAdapter);
        coverFlowView.setCoverFlowListener(this);
        coverFlowView.addOnItemTouchListener(new Randy_rankin_RecyclerItemClickListener(Randy_rankin_BikeActivity.this, new Randy_rankin_RecyclerItemClickListener.OnItemClickListener() {
            /**
             * @param view      子itemView
             * @param position  点击item位置
             */
             public void onItemClick(View view, int position) {
                Log.i(TAG, "onItemClick:position:" + position);
                Intent editIntent;
                coverFlowView.scrollToCenter(position);
                // pos is set on both branches. When the flag is set, this screen was opened to
                // pick a card, so it reports back instead of opening the editor.
                if (!Randy_rankin_Utils.flag) {
					pos = position;
					editIntent = new Intent(Randy_rankin_BikeActivity.this,Randy_rankin_EditActivity.class);
					startActivity(editIntent);
					
				} else {
					Randy_rankin_Utils.flag = false;
					
					pos = position;
					setResult(RESULT_OK);
					finish();
				}
            }
        }));

        // Jumps to the middle card at once, then asks the view to center it 200 ms later. With 7
        // cards, both calls target index 3.
        coverFlowView.getLayoutManager().scrollToPosition(coverFlowAdapter.getItemCount() / 2);

        new android.os.Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                coverFlowView.scrollToCenter(coverFlowAdapter.getItemCount() / 2);
            }
        }, 200);
        
        back.setOnClickListener(new View.OnClickListener() {
			 
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
    }

  
    private void initView() {
        coverFlowView = (Randy_rankin_CoverFlowView) findViewById(R.id.cover_flow);
    }

    private void initData() {
        cardModels = new LinkedList<>();

        // One card per asset entry, each built with the fixed first argument "1" and the entry
        // name.
        for(int c=0; c<folders.length; c++)
        {
        cardModels.add(new Randy_rankin_CardModel("1",folders[c]));
        }

    }

  
    
    @Override
    public void onItemChanged(int position) {
    }

    @Override
    public void onItemSelected(int position) {
        cardModels.get(position).getTitle();
    };

	
	/**
	 * Opens path + "/" + strName from the assets, decodes it, and closes the stream. decodeStream
	 * returns null when the data is not an image.
	 */
	private Bitmap getBitmapFromAsset(String path, String strName)
			throws IOException {
		AssetManager assetManager = getAssets();

		InputStream istr = assetManager.open(path + "/" + strName);
		Bitmap bitmap = BitmapFactory.decodeStream(istr);
		istr.close();

		return bitmap;
	}

	/**
	 * Returns the entries of an asset folder, each prefixed with that folder. For "bike" with
	 * entry "a.png", the result holds "bike/a.png".
	 */
	private String[] getNames(String path) {
		String[] names = null;
		try {
			names = getAssets().list(path);
		} catch (IOException e) {
			e.printStackTrace();
		}
		for (int i = 0; i < names.length; i++) {

			names[i] = path + "/" + names[i];
		}
		return names;
	}
	
	@Override
    public void onBackPressed() {
		// In picking mode, back just closes this screen and clears the flag. Otherwise it opens
		// the main screen with flags that clear the activities above it.
		if (Randy_rankin_Utils.flag) {
			finish();
			Randy_rankin_Utils.flag = false;
		} else {
			Intent in = new Intent(this, Randy_rankin_MainActivity.class);
			in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(in);
			finish();
		  }
	   }
	
}
