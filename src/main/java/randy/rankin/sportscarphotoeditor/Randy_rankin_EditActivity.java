/*
 * Builds a photo editor screen that stacks several layers inside the frame layout frm: a vehicle
 * picture taken from the bike assets, a user photo from the camera or gallery, an overlay image
 * whose opacity follows a slider, an effect image, and text stickers and bubbles. onCreate finds
 * the views, loads the asset lists and builds the overlay and effect strips, then wires the
 * toolbar buttons; each tool button hides the other panels before toggling its own. Pickers
 * started for a result come back through onActivityResult, which sets bmp, imgebit or the vehicle
 * image. Saving hides sticker edit state, captures frm from its drawing cache, writes a JPEG to a
 * folder named after the app, and opens the share screen with that path. Fonts and colours chosen
 * in the popups are kept in the shared fields typeFace, selectedColor and mPickedColor, and later
 * text is drawn with them.
 */
package randy.rankin.sportscarphotoeditor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import randy.rankin.sportscarphotoeditor.view.Randy_rankin_BubbleTextView;
import randy.rankin.sportscarphotoeditor.view.Randy_rankin_StickerView;

/**
 * Activity holding the editor state in fields; the static request codes below tell
 * onActivityResult which picker returned.
 */
public class Randy_rankin_EditActivity extends Activity {

	public static int selectedPos;
	InterstitialAd entryInterstitialAd;
	String applicationName;
	private FrameLayout frm;
	private LinearLayout stickerlview;
	private RelativeLayout sekklay, textpicker, rel;
	private ImageView ivImg, ivOverlay, ivBike, ivTheme;
	Bitmap bmp;
	public Bitmap bit;
	private LinearLayout myLinear, themeLinear;
	private HorizontalScrollView hls, hts;
	private TextView popTitle;
	private ImageButton bike;
	private SeekBar brightSlider;
	private LinearLayout addTxt;
	private ImageButton cam, text, btight, efect, overlay, save;
	/**
	 * Screen size in pixels, read once in onCreate, used to size the camera decode, the saved
	 * image, the text sticker layout and the font popup.
	 */
	int w, h;
	TextView textlay;
	/**
	 * imgebit holds the user's photo; the brightness button checks it for null, so the slider
	 * panel only opens after a photo is picked.
	 */
	Bitmap bikebit, imgebit, overlaybit, themebit, txtbit;
	ImageView anchor,cancle,circle;
	int selectedColor;
	String []fontNames;
	String [] fontLabels;
	/**
	 * Typeface shared by the font popup, the text dialog and the quick text entry; whichever font
	 * was picked last is used for the next text.
	 */
	Typeface typeFace;
	private ImageView ok;
	private EditText entr;
	/**
	 * mFileTemp is where the camera writes its capture and where onActivityResult reads it back;
	 * GalleryFolder is set by createFolder before each save.
	 */
	private File mFileTemp, GalleryFolder;
	Randy_rankin_HorizontalListView fontList, colorList;
	PopupWindow fontWindow;
	ImageButton cancel, ok_done;
	LinearLayout lay_font, lay_color;
	FrameLayout frm_color, frm_font;
	TextView txtdemo, fonttext;
	EditText edit;
	Intent i;
	DisplayMetrics displayMetrics;
	public static final int RESULT_FOR_BIKE = 45;
	public static final int RESULT_FROM_PIP_CAMERA = 15;
	public static final int RESULT_FROM_PIP_GALLERY = 16;
	private int mPickedColor = Color.BLACK;
	PopupWindow pwindo;
	ImageView camera;
	ImageView Gallery;
	private Randy_rankin_Sticker_Text mTextCurrent;
	private Randy_rankin_StickerView mCurrentView;
	private Randy_rankin_BubbleTextView	mCurrentEditTextView;
	private Object FrameLayout;
	/**
	 * mViews tracks the bubble text views and mTextViews the bitmap text stickers; onTop reorders
	 * within these lists, and deletions remove from both the list and frm.
	 */
	private ArrayList<View> mViews;
	private ArrayList<View> mTextViews;
	private String[] pipdata;
	PopupMenu menu;

	String[] effectl=null;
	String[] overl=null;
	/**
	 * Parallel to bg_color: the colour list shows colors[i] as a swatch and a tap at position i
	 * parses bg_color[i], so both arrays must keep the same length and order (12 each).
	 */
	Integer[] colors = { R.drawable.black, R.drawable.blue, R.drawable.purple,
			R.drawable.red, R.drawable.white, R.drawable.gray, R.drawable.yellow,
			R.drawable.green, R.drawable.pink, R.drawable.skyblue,R.drawable.orange, R.drawable.brown };

	String[] bg_color = { "#000000", "#0000FE", "#A185BF", "#FE0000",
			"#ffffff", "#C2C2C2", "#FEF200", "#00FF00", "#FF00FF", "#00FFFF",
			"#F36523", "#8D6238" };
	/**
	 * List views over the overlay and effect asset names; slot j of each strip (j >= 1) maps to
	 * index j - 1 here.
	 */
	List<String>overlayList;
	List<String>effectList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.randy_rankin_edit_xml);
		// The interstitial is requested at start so it may be loaded by the time the user saves;
		// the save handler shows it only if isLoaded is true.
		entryInterstitialAd = new InterstitialAd(Randy_rankin_EditActivity.this);
		entryInterstitialAd.setAdUnitId(getString(R.string.interstitial));
		AdRequest adRequest = new AdRequest.Builder().build();
		entryInterstitialAd.loadAd(adRequest);

		/**DisplayMetric for getting window geometery***/
		
		displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		h = displayMetrics.heightPixels;
		w = displayMetrics.widthPixels;

		mViews = new ArrayList<View>();

		// Both arrays list the same folder so fontNames keeps the file names for
		// Typeface.createFromAsset while fontLabels is stripped of ".ttf" for display, e.g.
		// "BEBAS__.ttf" becomes "BEBAS__". The argument to replaceAll is a regular expression.
		AssetManager assetManager = getAssets();
		try {
			fontNames=assetManager.list("fonts");
			fontLabels=assetManager.list("fonts");
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		
		for (int i = 0; i < fontNames.length; i++) {
			
			fontLabels[i] = fontLabels[i].replaceAll(".ttf", "");
		}
		
		// Camera output goes to external storage when it is mounted, otherwise to the app's
		// private files folder.
		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			mFileTemp = new File(Environment.getExternalStorageDirectory(),
					"temp.jpg");
		} else {
			mFileTemp = new File(getFilesDir(), "temp.jpg");
		}

		// Must run before the listeners below and before setOverlay/setEffect, which add
		// thumbnails into themeLinear and stickerlview.
		findViews();
		
		try {
		// Vehicle asset names; the entry shown is chosen by the static index
		// Randy_rankin_BikeActivity.pos, here and again when the vehicle picker returns.
		pipdata = getApplicationContext().getAssets().list("bike");
		} catch (IOException e1) {
		e1.printStackTrace();
		}

		typeFace = Typeface.createFromAsset(getAssets(), "fonts/BEBAS__.ttf");
		textlay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				fontPopup();
			}
		});

		
		try {
			bmp = BitmapFactory.decodeStream(getApplicationContext().getAssets().open("bike/" + pipdata[Randy_rankin_BikeActivity.pos]));
			} catch (IOException e1) {
			e1.printStackTrace();
			}
		ivBike.setImageBitmap(bmp);
		
		try {
			
			overl = getAssets().list("overlay");
			effectl=getAssets().list("effect");
		
			overlayList = Arrays.asList(overl);
			effectList = Arrays.asList(effectl);
			
			setOverlay();
			setEffect();	
		} catch (IOException e) {
			e.printStackTrace();
		}

		// The photo and the vehicle image each get their own touch listener so they can be moved
		// independently.
		ivImg.setOnTouchListener(new Randy_rankin_MultiTouchListener());

		ivBike.setOnTouchListener(new Randy_rankin_MultiTouchListener());
	
		frm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				hideView();
			}
		});
		
		cam.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				popup();
			}
		});

		brightSlider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// Progress maps straight to overlay opacity, e.g. progress 50 gives alpha 0.5.
				ivOverlay.setAlpha(progress / 100.0f);
			}
		});

		text.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// Closes the other panels first; the text picker is toggled: if it is showing it
				// is hidden, otherwise the full text dialog opens.
				hideView();
				if (hls.getVisibility() == View.VISIBLE) {
					hls.setVisibility(View.GONE);
				}
				if (hts.getVisibility() == View.VISIBLE) {
					hts.setVisibility(View.GONE);
				}
				if (sekklay.getVisibility() == View.VISIBLE) {
					sekklay.setVisibility(View.GONE);
				}if (textpicker.getVisibility() == View.VISIBLE) {
					textpicker.setVisibility(View.GONE);
				} else {

					Text_popup();

				}
			}
		});

		btight.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				hideView();
				if (hls.getVisibility() == View.VISIBLE) {
					hls.setVisibility(View.GONE);
				}
				if (hts.getVisibility() == View.VISIBLE) {
					hts.setVisibility(View.GONE);
				}
				// The brightness panel only toggles once a photo exists in imgebit; otherwise a
				// toast asks for a gallery image.
				if(imgebit!=null){
				if (sekklay.getVisibility() == View.VISIBLE) {
					sekklay.setVisibility(View.GONE);
				} else {
					sekklay.setVisibility(View.VISIBLE);
				}
				}else{
				Toast.makeText(getApplicationContext(), "pick gallery image",
						Toast.LENGTH_SHORT).show();
				}
			}
		});

		bike.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				hideView();
				if (sekklay.getVisibility() == View.VISIBLE) {
					sekklay.setVisibility(View.GONE);
				}
				if (hls.getVisibility() == View.VISIBLE) {
					hls.setVisibility(View.GONE);
				}
				if (hts.getVisibility() == View.VISIBLE) {
					hts.setVisibility(View.GONE);
				}
				// Utils.flag is set true before the vehicle picker starts and reset to false when
				// RESULT_FOR_BIKE comes back in onActivityResult.
				Randy_rankin_Utils.flag = true;
				Intent i = new Intent(Randy_rankin_EditActivity.this,
						Randy_rankin_BikeActivity.class);
				startActivityForResult(i, RESULT_FOR_BIKE);
			}
		});

		efect.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hideView();
				if (sekklay.getVisibility() == View.VISIBLE) {
					sekklay.setVisibility(View.GONE);
				}
				if (hts.getVisibility() == View.VISIBLE) {
					hts.setVisibility(View.GONE);
				}
				// The effect button toggles the effect strip hls; the overlay button below does
				// the same for hts, each hiding the other strip first.
				if (hls.getVisibility() == View.VISIBLE) {
					hls.setVisibility(View.GONE);
				} else {
					hls.setVisibility(View.VISIBLE);
				}
			}
		});
		overlay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hideView();
				if (sekklay.getVisibility() == View.VISIBLE) {
					sekklay.setVisibility(View.GONE);
				}
				if (hls.getVisibility() == View.VISIBLE) {
					hls.setVisibility(View.GONE);
				}
				if (hts.getVisibility() == View.VISIBLE) {
					hts.setVisibility(View.GONE);
				} else {
					hts.setVisibility(View.VISIBLE);
				}
			}
		});
		
		circle.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				textpicker.setVisibility(View.GONE);
				
			}
		});

		save.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Edit state is cleared before capture so the saved frame is drawn with no sticker
				// in edit mode. applicationName must be set before createFolder, which builds the
				// folder from it.
				hideView();
				applicationName = getResources()
						.getString(R.string.app_name);
				GalleryFolder= createFolder();

				bmp =getFrameBitmap();
				bmp = Randy_rankin_Utils.bitmapResize(bmp, h, w);
				// saveImage stores the written file in path, which is passed to the share screen;
				// the editor finishes only when the write succeeded.
				if (saveImage()) {
					Toast.makeText(getApplicationContext(),"Image Saved in " +applicationName , Toast.LENGTH_SHORT).show();

					Intent i = new Intent(Randy_rankin_EditActivity.this,
							Randy_rankin_ShareAcrivity.class);
					i.putExtra("imageID", path);
					startActivity(i);
					finish();
					
				} else {
					Toast.makeText(getApplicationContext(),
							"Error in Image Saved ", Toast.LENGTH_SHORT).show();

				}
				if(entryInterstitialAd.isLoaded()){
            		entryInterstitialAd.show();
            	}
			}
		});
		
		
		ok.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Blank or whitespace-only input only closes the picker and shows a toast; no
				// sticker is added.
				String Quote = entr.getText().toString().trim();
				
				if (Quote.equalsIgnoreCase("")) 
				{
					textpicker.setVisibility(View.GONE);
					Toast.makeText(getApplicationContext(), "Enter Text to add", Toast.LENGTH_SHORT).show();
				}
				else
				{
					textpicker.setVisibility(View.GONE);
					
					// popTitle is borrowed as a renderer: it is styled with the chosen text, font
					// and colour, its drawing cache is copied into a new bitmap, and then it is
					// reset to its placeholder text and default style.
					popTitle.setText(Quote);
					popTitle.setTypeface(typeFace);
					popTitle.setTextColor(selectedColor);
					popTitle.setDrawingCacheEnabled(true);
					
					// The cache is copied with createBitmap because the cache is released when
					// drawing caching is turned off on the next line.
					Bitmap tvImage = Bitmap.createBitmap(popTitle.getDrawingCache());
					popTitle.setDrawingCacheEnabled(false);
		
					popTitle.setText("Add Text here");
					popTitle.setTypeface(Typeface.DEFAULT);
					popTitle.setTextColor(Color.BLACK);
					
					addStickerText(tvImage);
					
				}
			}
		});
		
		cancle.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				textpicker.setVisibility(View.GONE);
			}
		});
	}
	
	/**
	 * Shows a full-screen transparent popup over rel with camera and gallery buttons; each button
	 * starts its picker with a request code and dismisses the popup.
	 */
	protected void popup() {
		LayoutInflater li = (LayoutInflater) 
			  getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	
		  View viewPip = li.inflate(R.layout.randy_rankin_popup, null);
		  
		  pwindo = new PopupWindow(viewPip,
				     ViewGroup.LayoutParams.MATCH_PARENT,
				     ViewGroup.LayoutParams.MATCH_PARENT, true);
		   pwindo.setContentView(viewPip);
		   
		   pwindo.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		   pwindo.setOutsideTouchable(true);
		   pwindo.showAtLocation(rel, Gravity.CENTER, 0, 0);
		   
		   camera=(ImageView) viewPip.findViewById(R.id.btnCamera);
		   camera.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					hideView();
					
			        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			        // The capture is written to mFileTemp rather than returned in the result, so
			        // the camera branch of onActivityResult decodes that file.
			        i.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mFileTemp));
			        
			        startActivityForResult(i, RESULT_FROM_PIP_CAMERA);
			    
			        pwindo.dismiss();
			    
				}
		});
		   Gallery=(ImageView) viewPip.findViewById(R.id.btnGallery);
		   Gallery.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
					hideView();
					
						Intent it_gallary = new Intent(Intent.ACTION_PICK,
								MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
						it_gallary.setType("image/*");
						startActivityForResult(it_gallary, RESULT_FROM_PIP_GALLERY);
				        pwindo.dismiss();
				    
					}
			});
	}


	public String path;
	/**
	 * Writes bmp as a JPEG at quality 80 to a new timestamped path, deleting any file already
	 * there, then asks the media scanner both directly and by broadcast to index it. Returns false
	 * on any exception, leaving path pointing at the failed file.
	 */
	private boolean saveImage() {
		path = getOutPutPath();
		File file = new File(path);
		if (file.exists()) {
			file.delete();
		}
		try {
			Uri uri = Uri.parse("file://" + file.getPath());
			FileOutputStream fos = new FileOutputStream(file);
			bmp.compress(Bitmap.CompressFormat.JPEG, 80, fos);
			fos.flush();
			fos.close();
			MediaScannerConnection.scanFile(this,
					new String[] { file.getAbsolutePath() },
					new String[] { "image/jpg" }, null);
			refreshGallery(file);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
	private void refreshGallery(File file) {
		Intent mediaScanIntent = new Intent(
				Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		mediaScanIntent.setData(Uri.fromFile(file));
		sendBroadcast(mediaScanIntent);
	}
	/**
	 * Depends on createFolder having set GalleryFolder; gives names such as img_<current
	 * millis>.jpg inside that folder.
	 */
	public String getOutPutPath() {
		return GalleryFolder.getAbsolutePath() + "/" + "img_"
				+ System.currentTimeMillis() + ".jpg";
	}
	/**
	 * Sets the colour used by the quick text entry's ok handler.
	 */
	private void setLayoutColor(int color) {
		selectedColor = color;
	}

	/**
	 * Creates the app-named folder at the root of external storage on first use and returns it.
	 */
	private File createFolder() {
	
		File baseDir = Environment.getExternalStorageDirectory();
		File aviaryFolder = new File(baseDir, applicationName);
		if (!aviaryFolder.exists()) {
			aviaryFolder.mkdirs();
		}
		return aviaryFolder;
	}

	/**
	 * Copies the frame's drawing cache into a new bitmap so the result stays valid after
	 * destroyDrawingCache; the capture has the size of frm and all its layered children.
	 */
	public Bitmap getFrameBitmap() {
		frm.postInvalidate();
		frm.setDrawingCacheEnabled(true);
		frm.buildDrawingCache();
		Bitmap bm = Bitmap.createBitmap(frm.getDrawingCache());
		frm.destroyDrawingCache();
		return bm;
	}
	/**
	 * Wraps a rendered text bitmap in a sticker view sized to the screen, adds it to frm and
	 * mTextViews, and makes it the current sticker.
	 */
	private void addStickerText(Bitmap b) {
			final Randy_rankin_Sticker_Text textstickerView1 = new Randy_rankin_Sticker_Text(
					this);
			textstickerView1.setBitmap(b);
			textstickerView1
					.setOperationListener(new Randy_rankin_Sticker_Text.OperationListener() {
						@Override
						public void onDeleteClick() {
							mTextViews.remove(textstickerView1);
							frm.removeView(textstickerView1);
						}

						@Override
						public void onEdit(
								final Randy_rankin_Sticker_Text StickerView) {
							// Turns off the previous sticker's edit state before the tapped one
							// becomes current, so one text sticker is in edit at a time.
							mTextCurrent.setInEdit(false);
							mTextCurrent = StickerView;
							mTextCurrent.setInEdit(true);
						}

						@Override
						public void onTop(
								final Randy_rankin_Sticker_Text stickerView) {
							// Moves the sticker to the end of mTextViews; if it is already last
							// nothing changes. Only the list order is changed here, not the child
							// order in frm.
							int position = mTextViews.indexOf(stickerView);
							Log.d("", "");
							if (position == (mTextViews.size() - 1)) {
							} else {
								Randy_rankin_Sticker_Text StickerTemp = (Randy_rankin_Sticker_Text) mTextViews
										.remove(position);
								mTextViews.add(mTextViews.size(), StickerTemp);
							}
						}
					});
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
					w, h);
			frm.addView(textstickerView1, lp);
			mTextViews.add(textstickerView1);
			setCurrentTextEdit(textstickerView1);

		 // The current sticker is the one just added by setCurrentTextEdit, so fbitmap is set on
		 // the new sticker.
		 mTextCurrent.fbitmap = b;
		 Randy_rankin_Utils.stkrbmp = null;
	}
	/**
	 * Only swaps the current sticker and clears the old one's edit state; unlike setCurrentEdit it
	 * does not switch the new one into edit.
	 */
	private void setCurrentTextEdit(
			Randy_rankin_Sticker_Text textSticker) {
		if (mTextCurrent != null) {
			mTextCurrent.setInEdit(false);
		}
		mTextCurrent = textSticker;
	}
	/**
	 * Clears edit state on the current text sticker and the current bubble; called before every
	 * tool action and before saving.
	 */
	public void hideView() {
		
		if (mTextCurrent != null) {
			mTextCurrent.setInEdit(false);
		}
		if (mCurrentEditTextView != null) {
			mCurrentEditTextView.setInEdit(false);
		}
	}
	
	/**
	 * Applies a colour matrix that multiplies R, G and B by contrast and adds brightness, leaving
	 * alpha unchanged; a contrast of 0 is treated as 1. For example contrast 1.2 and brightness 10
	 * turn a red value of 100 into 130.
	 */
	public static Bitmap setBrightness(Bitmap bmp, float contrast,
			float brightness) {
		if (contrast == 0) {
			contrast = 1;// default
		}
		ColorMatrix cm = new ColorMatrix(new float[] { contrast, 0, 0, 0,
				brightness, 0, contrast, 0, 0, brightness, 0, 0, contrast, 0,
				brightness, 0, 0, 0, 1, 0, });
		Bitmap ret = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(),
				bmp.getConfig());

		Canvas canvas = new Canvas(ret);

		Paint paint = new Paint();
		paint.setColorFilter(new ColorMatrixColorFilter(cm));
		canvas.drawBitmap(bmp, 0, 0, paint);

		return ret;
	}
	// Slot 0 is the "none" entry, slots 1..n map to the effect assets.
	private void setEffect() throws IOException{
		
		// Loops length + 1 times, e.g. three effect assets give slots 0 to 3 and slot 2 shows
		// effectList.get(1). Each slot is a FrameLayout with a background tile (slots 1 and up),
		// the thumbnail on top and, for slot 0, the "None" label.
		for (int j = 0; j <= effectl.length; j++) {
			ImageView imageView = new ImageView(getApplicationContext());
			imageView.setId(j);
			imageView.setPadding(10, 10, 10, 10);
			
			ImageView img = new ImageView(getApplicationContext());
			if (j != 0) {
			img.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.t_1));
			}
			
			FrameLayout frm=new FrameLayout(getApplicationContext());
			img.setPadding(8, 8, 8, 8);
			RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			frm.setLayoutParams(lp1);


			if (j != 0) {
				imageView.setImageBitmap(getBitmapFromAsset("effect",effectList.get(j-1)));
			} else {
				imageView.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_panel_none));
			}
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			img.setScaleType(ImageView.ScaleType.FIT_XY);


			RelativeLayout.LayoutParams lp;
			if (j != 0) {
				lp = new RelativeLayout.LayoutParams(120, 120);
			} else {
				lp = new RelativeLayout.LayoutParams(120, 120);
			}
			// The same 120 x 120 params object is shared by the tile, the thumbnail and the None
			// label, so all three sit centred on the same square.
			lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		  
			lp.leftMargin = 10;
			lp.rightMargin = 20;
 
			imageView.setLayoutParams(lp);
			img.setLayoutParams(lp);
			final int pos = j;
			// A tap decodes the full effect asset again and shows it in ivTheme; slot 0 clears the
			// effect layer.
			imageView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Log.d("tag","click");
					Bitmap m;
					try {
						if (pos != 0) {
							
							 m=getBitmapFromAsset("effect",effectList.get(pos-1));
							 ivTheme.setImageBitmap(m);
						} else {
							ivTheme.setImageBitmap(null);
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			});
			frm.addView(img);
			frm.addView(imageView);	
			if (j == 0) {
				frm.addView(noneWord(lp));
			}
			stickerlview.addView(frm);
		}
	}
	
	// the "none" slot's word, over its picture in the same place; a tap on it reaches the picture
	private TextView noneWord(RelativeLayout.LayoutParams lp) {
		// Uses the thumbnail's params so the label lies exactly over its picture.
		TextView word = new TextView(getApplicationContext());
		word.setText("None");
		word.setTextColor(Color.WHITE);
		word.setGravity(Gravity.CENTER);
		word.setLayoutParams(lp);
		return word;
	}

	/**
	 * Opens name/strName from assets, e.g. ("overlay", fileName), decodes it and closes the
	 * stream; an IOException reaches the caller.
	 */
	private Bitmap getBitmapFromAsset(String name,String strName) throws IOException {
		AssetManager assetManager = getAssets();
		InputStream istr = assetManager.open(name+"/"+strName);
		Bitmap bitmap = BitmapFactory.decodeStream(istr);
		istr.close();
		return bitmap;
	}
	// Slot 0 is the "none" entry, slots 1..n map to the overlay assets.
	private void setOverlay()throws IOException {
		
		// Same slot layout as the effect strip, but thumbnails come from the overlay assets, go
		// into themeLinear, and a tap sets or clears ivOverlay, whose opacity the brightness
		// slider controls.
		for (int j = 0; j <= overl.length; j++) {
			ImageView imageView = new ImageView(getApplicationContext());
			imageView.setId(j);
			imageView.setPadding(10, 10, 10, 10);
			
			ImageView img = new ImageView(getApplicationContext());
			if (j != 0) {
			img.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.t_1));
			}
			
			FrameLayout frm=new FrameLayout(getApplicationContext());
			img.setPadding(8, 8, 8, 8);
			RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			frm.setLayoutParams(lp1);


			if (j != 0) {
				imageView.setImageBitmap(getBitmapFromAsset("overlay",overlayList.get(j-1)));
			} else {
				imageView.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_panel_none));
			}
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			img.setScaleType(ImageView.ScaleType.FIT_XY);


			RelativeLayout.LayoutParams lp;
			if (j != 0) {
				lp = new RelativeLayout.LayoutParams(120, 120);
			} else {
				lp = new RelativeLayout.LayoutParams(120, 120);
			}
			lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		  
			lp.leftMargin = 10;
			lp.rightMargin = 20;
 
			imageView.setLayoutParams(lp);
			img.setLayoutParams(lp);
			final int pos = j;
			imageView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Log.d("tag","click");
					Bitmap m;
					try {
						if (pos != 0) {
							
							 m=getBitmapFromAsset("overlay",overlayList.get(pos-1));
							 ivOverlay.setImageBitmap(m);
						} else {
							ivOverlay.setImageBitmap(null);
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			});
			frm.addView(img);
			frm.addView(imageView);	
			if (j == 0) {
				frm.addView(noneWord(lp));
			}
			themeLinear.addView(frm);
			
		}
	}
	/**
	 * Binds every view the activity uses, creates mTextViews and sets the starting text colour;
	 * the strips and listeners set up in onCreate depend on it running first.
	 */
	private void findViews() {
		rel = (RelativeLayout) findViewById(R.id.rel);
		sekklay = (RelativeLayout) findViewById(R.id.sekklay);
		frm = (FrameLayout) findViewById(R.id.frm);
		ivImg = (ImageView) findViewById(R.id.iv_img);
		bike = (ImageButton) findViewById(R.id.bike);
		ivTheme = (ImageView) findViewById(R.id.iv_Theme);
		ivOverlay = (ImageView) findViewById(R.id.iv_Overlay);
		ivBike = (ImageView) findViewById(R.id.iv_bike);
		textlay = (TextView) findViewById(R.id.textlay);
		anchor = (ImageView) findViewById(R.id.imageanchor);
		myLinear = (LinearLayout) findViewById(R.id.myLinear);
		hts = (HorizontalScrollView) findViewById(R.id.hts);
		themeLinear = (LinearLayout) findViewById(R.id.themeLinear);
		hls = (HorizontalScrollView) findViewById(R.id.hls);
		stickerlview = (LinearLayout) findViewById(R.id.stickerlview);
		brightSlider = (SeekBar) findViewById(R.id.bright_slider);
		cam = (ImageButton) findViewById(R.id.cam);
		text = (ImageButton) findViewById(R.id.text);
		btight = (ImageButton) findViewById(R.id.btight);
		efect = (ImageButton) findViewById(R.id.efect);
		overlay = (ImageButton) findViewById(R.id.overlay);
		save = (ImageButton) findViewById(R.id.save);
 	  	textpicker=(RelativeLayout)findViewById(R.id.textpicker);
		addTxt=(LinearLayout)findViewById(R.id.add_txt);
		popTitle=(TextView)findViewById(R.id.pop_title);
		entr=(EditText)findViewById(R.id.ed);
		ok=(ImageView)findViewById(R.id.ok);
		cancle=(ImageView)findViewById(R.id.cancle);
		circle=(ImageView)findViewById(R.id.circle);
		mTextViews = new ArrayList<View>();
		
		selectedColor=Color.parseColor("#000000");
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results are ignored, so the previous photo or vehicle stays on
		// screen.
		if (resultCode == RESULT_OK) {
		switch (requestCode) {
		case RESULT_FROM_PIP_CAMERA:
				
			   // Decodes the capture from mFileTemp at screen size, corrects its rotation, copies
			   // it into a mutable ARGB_8888 bitmap, then resizes it for display, e.g. h = 1280
			   // passes 640 and 640.
			   bmp = Randy_rankin_BitmapCompression.decodeFile(mFileTemp, h, w);
				bmp = Randy_rankin_BitmapCompression.adjustImageOrientation(
						mFileTemp,bmp);
				bmp = bmp.copy(Bitmap.Config.ARGB_8888, true);
			    imgebit= Randy_rankin_Utils.bitmapResize(bmp, h/2, h/2);
				ivImg.setImageBitmap(imgebit);

			  break;
			  
		case RESULT_FROM_PIP_GALLERY:
				
					// The gallery image is decoded at full size through MediaStore;
					// createScaledBitmap at the same width and height only produces a second
					// bitmap for the view, while imgebit keeps the decoded one.
					Uri selectedImageUri = data.getData();
					try {
						imgebit= useImage(selectedImageUri);
						Bitmap b = Bitmap.createScaledBitmap(
							    imgebit, imgebit.getWidth(), imgebit.getHeight(), false);
						ivImg.setImageBitmap(b);
					} catch (FileNotFoundException e2) {
						e2.printStackTrace();
					} catch (IOException e2) {
						e2.printStackTrace();
					}

			  break;

		case RESULT_FOR_BIKE:
			// Reloads the vehicle image from the index the picker left in
			// Randy_rankin_BikeActivity.pos.
			Randy_rankin_Utils.flag = false;
			try {
				bmp = BitmapFactory.decodeStream(getApplicationContext().getAssets().open("bike/" + pipdata[Randy_rankin_BikeActivity.pos]));
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			ivBike.setImageBitmap(bmp);
			break;

		default:
			break;
		}
	 }
	}
	/**
	 * Decodes the picked content URI through the content resolver; IO failures reach
	 * onActivityResult, which logs them.
	 */
	public Bitmap useImage(Uri selectedImageUri) throws FileNotFoundException, IOException {  

		return MediaStore.Images.Media.getBitmap(getContentResolver(),selectedImageUri);
	}
    /**
     * Back opens the vehicle picker again and closes this editor instead of returning to the
     * previous screen.
     */
    @Override
    public void onBackPressed() {

		Intent i = new Intent(this, Randy_rankin_BikeActivity.class);
		startActivity(i);
		finish();
		}
    
    /**
     * Shows a font list popup; a tap sets the shared typeFace, applies it to the entry field and
     * closes the popup.
     */
    public void fontPopup()
{
	LayoutInflater inflater = (LayoutInflater)this
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
   View viewAddtext = inflater.inflate(R.layout.randy_rankin_row, null);

    ListView list=(ListView)viewAddtext.findViewById(R.id.list);
    ImageView view=(ImageView)viewAddtext.findViewById(R.id.pop);
    list.setAdapter(new Randy_rankin_ListDataBinder(this, fontNames, fontLabels));
   
    list.setOnItemClickListener(new AdapterView.OnItemClickListener(){	
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {
			String item = fontNames[arg2];
			typeFace = Typeface.createFromAsset(getAssets(), "fonts/"+item);
            entr.setTypeface(typeFace);
			fontWindow.dismiss();
		}
	});
   
  // The popup is a third of the width; height and vertical offset depend on h. For example h =
  // 640, w = 360 gives 120 x 270 at offset 120; h = 1280, w = 720 gives 240 x 540 at offset 290; h
  // exactly 720 falls to the last branch, 240 x 260 at offset 180.
  if (h<720)
    {
 fontWindow= new PopupWindow(viewAddtext,
   w/3, h/2-50, true);

 fontWindow.setSoftInputMode(
              WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
 fontWindow.setBackgroundDrawable(new BitmapDrawable());
 fontWindow.setContentView(viewAddtext);
 fontWindow.setOutsideTouchable(true);
 fontWindow.setFocusable(true);
 fontWindow.showAtLocation(viewAddtext, Gravity.CENTER,  0,120);

    }
else if (h>720)
{
	 fontWindow= new PopupWindow(viewAddtext,
	
	   w/3, h/2-100, true);
	      fontWindow.setSoftInputMode(
	              WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	           fontWindow.setBackgroundDrawable(new BitmapDrawable());
	           fontWindow.setContentView(viewAddtext);
	           fontWindow.setOutsideTouchable(true);
	           fontWindow.setFocusable(true);
	           fontWindow.showAtLocation(viewAddtext, Gravity.CENTER,  0,290);
}
	else
	{
		 fontWindow= new PopupWindow(viewAddtext,
				   w/3, h/2-100, true);

				 fontWindow.setSoftInputMode(
				              WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
				 fontWindow.setBackgroundDrawable(new BitmapDrawable());
				 fontWindow.setContentView(viewAddtext);
				 fontWindow.setOutsideTouchable(true);
				 fontWindow.setFocusable(true);
				 fontWindow.showAtLocation(viewAddtext, Gravity.CENTER,  0,180);
	}

}
/**
 * Opens the full-screen text dialog. The font names are listed again so the font list adapter gets
 * fresh arrays. Font and colour taps update typeFace and mPickedColor, and confirming adds a
 * bubble with them.
 */
protected void Text_popup() {
AssetManager assetManager = getAssets();
try {
fontNames=assetManager.list("fonts");
fontLabels=assetManager.list("fonts");
} catch (IOException e1) {
e1.printStackTrace();
}
for (int i = 0; i < fontNames.length; i++) {

fontLabels[i] = fontLabels[i].replaceAll(".ttf", "");
}
 
  LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  View viewPip = li.inflate(R.layout.randy_rankin_custom_dialog, null);
 
  pwindo = new PopupWindow(viewPip,ViewGroup.LayoutParams.MATCH_PARENT,
	     ViewGroup.LayoutParams.MATCH_PARENT, true);
   pwindo.setContentView(viewPip);
   
   pwindo.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
   pwindo.setOutsideTouchable(true);
   pwindo.showAtLocation(rel, Gravity.CENTER, 0, 0);
  
   lay_font = (LinearLayout) viewPip.findViewById(R.id.lay_font);
   lay_color = (LinearLayout) viewPip.findViewById(R.id.lay_color);
   edit = (EditText) viewPip.findViewById(R.id.edit1);
   txtdemo =(TextView) viewPip.findViewById(R.id.txt_demo);
   cancel=(ImageButton) viewPip.findViewById(R.id.cancel);
   ok_done=(ImageButton) viewPip.findViewById(R.id.save_ok);
   frm_color=(FrameLayout)viewPip.findViewById(R.id.frm);
   frm_font=(FrameLayout)viewPip.findViewById(R.id.frm_font);
   fonttext=(TextView)viewPip.findViewById(R.id.font_txt);
   
   fontList = (Randy_rankin_HorizontalListView) viewPip.findViewById(R.id.HorizontalListView1);
   colorList = (Randy_rankin_HorizontalListView) viewPip.findViewById(R.id.HorizontalListView2);
   
   fontList.setAdapter(new Randy_rankinListDataBinder(this, fontNames, fontLabels)); 
   colorList.setAdapter(new ImageAdapter(this,colors));
   ok_done.setOnClickListener(new View.OnClickListener() {
	
	@Override
	public void onClick(View arg0) {
		// Empty text only shows a toast; any non-empty text, even spaces, is rendered into txtbit
		// through txtdemo's drawing cache and added as a bubble. The dialog closes either way.
		String Quote = edit.getText().toString();
		if (Quote.equalsIgnoreCase("")) {
			Toast.makeText(Randy_rankin_EditActivity.this,"Please Wtite Text!",2000).show();
		} else {
			txtdemo.setText(Quote);
			txtdemo.setTextColor(mPickedColor);
			txtdemo.setTypeface(typeFace);
			txtdemo.setDrawingCacheEnabled(true);
			txtdemo.buildDrawingCache();
			txtbit = Bitmap.createBitmap(txtdemo.getDrawingCache());
   	 	 	addBubble(Quote, mPickedColor, typeFace);
		}
		pwindo.dismiss();
	}
});
   
   frm_color.setOnClickListener(new View.OnClickListener() {
	
	@Override
	public void onClick(View v) {
		
		// The font and colour panels exclude each other: opening one hides the other, and a second
		// tap hides it.
		lay_font.setVisibility(View.GONE);
		if (lay_color.getVisibility() == View.GONE) 
		{
			lay_color.setVisibility(View.VISIBLE);
		} else {

			lay_color.setVisibility(View.GONE);

		}
	}
});
   frm_font.setOnClickListener(new View.OnClickListener() {
	
	@Override
	public void onClick(View v) {
		lay_color.setVisibility(View.GONE);
		if (lay_font.getVisibility() == View.GONE) 
		{
			lay_font.setVisibility(View.VISIBLE);
		} else {
		
			lay_font.setVisibility(View.GONE);
	   }
	}
});
   fontList.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener(){	
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {
		
		String item = fontNames[arg2];
		typeFace = Typeface.createFromAsset(getAssets(), "fonts/"+item);
		edit.setTypeface(typeFace);
		
	}
});
   colorList.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener(){	
		
	@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int position,
	            long arg3) {
		// The position indexes bg_color, which runs parallel to the colors swatches in the
		// adapter.
		edit.setTextColor(Color.parseColor(bg_color[position]));	
		mPickedColor = Color.parseColor(bg_color[position]);
	}
});
   
   cancel.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {
			pwindo.dismiss();  
		}
});
}
    /**
     * Returns the default display size in pixels through Display.getSize.
     */
    @SuppressLint("NewApi")
		private Point getScreenSize() {
          WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
           Display display = wm.getDefaultDisplay();
           Point size = new Point();
           display.getSize(size);
           return size;
       }

    public int getStatusBarHeight() {
        int height = 0;
        // Looks up the platform dimension by name; getIdentifier gives 0 when it is absent, so the
        // result is 0 in that case.
        int resourceId = getResources().getIdentifier("status_bar_height","dimen","android");
        if (resourceId > 0)
            height = getResources().getDimensionPixelSize(resourceId);
        return height;
    }
    
    /**
     * Creates a bubble text view whose transparent backing bitmap is sized from the text, adds it
     * to frm at full size, tracks it in mViews and puts it in edit mode.
     */
    private void addBubble(final String s, final int textColor, final Typeface typeface) {
        Bitmap image;
        final Randy_rankin_BubbleTextView bubbleTextView = new Randy_rankin_BubbleTextView(this, -1, 0L);

        final TextView txt = new TextView(this);
        txt.setText(s);
        String text = txt.getText().toString(); 
        int height, width;
        Rect bounds = new Rect();
        // Bounds come from a fresh TextView's default paint, so the chosen typeface does not
        // affect the size.
        Paint textPaint = txt.getPaint();
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        height = bounds.height();
        width = bounds.width();

        // This local w shadows the screen width field. Text narrower than 50 px gets width 100; 50
        // px or more gets width + 200, e.g. 120 px gives 320.
        int w = 0;
        if (width < 50) {
            w = 100;
        } else if ( 50 <= width) {
            w = width + 200;
        }else if (100 <= width) {
            w = width + 250 ;
        }else if (150 <= width) {
            w = width + 350 ;
        }else if (200 <= width) {
            w = width + 400;
        }else if (250 <= width) {
            w = width + 450;
        }else if (300 <= width) {
            w = width + 600;
        }

        bubbleTextView.setTextTypeface(typeface);
        bubbleTextView.setTextColor(textColor);
        bubbleTextView.setText(s);

        // The bitmap is text height + 70 tall and cleared to transparent before it is given to the
        // bubble.
        image = Bitmap.createBitmap(w, height + 70, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.TRANSPARENT);
        bubbleTextView.setImageBitmap(image);
        bubbleTextView.setOperationListener(new Randy_rankin_BubbleTextView.OperationListener() {
            @Override
            public void onDeleteClick() {
                mViews.remove(bubbleTextView);
                frm.removeView(bubbleTextView);
            }

            @Override
            public void onEdit(final Randy_rankin_BubbleTextView bubbleTextView) {
                // Clears the other sticker kind's edit state as well, then makes the tapped bubble
                // the one in edit.
                if (mCurrentView != null) {
                    mCurrentView.setInEdit(false);
                }
                mCurrentEditTextView.setInEdit(false);
                mCurrentEditTextView = bubbleTextView;
                mCurrentEditTextView.setInEdit(true);
            }

            @Override
            @SuppressLint("NewApi")
			public void onClick(Randy_rankin_BubbleTextView bubbleTextView) {

            }

            @Override
            public void onTop(final Randy_rankin_BubbleTextView bubbleTextView) {
                // Moves the bubble to the end of mViews unless it is already last; the child order
                // in frm is not changed here.
                int position = mViews.indexOf(bubbleTextView);
                if (position == mViews.size() - 1) {
                } else {
                    Randy_rankin_BubbleTextView textView = (Randy_rankin_BubbleTextView) mViews.remove(position);
                    mViews.add(mViews.size(), textView);
                }

            }
        });

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);

        frm.addView(bubbleTextView, lp);
        mViews.add(bubbleTextView);
        setCurrentEdit(bubbleTextView);

    }

    /**
     * Switches the previous bubble out of edit mode and the given one into it, so one bubble is in
     * edit at a time.
     */
    private void setCurrentEdit(final Randy_rankin_BubbleTextView bubbleTextView) {
        if (mCurrentEditTextView != null)
            mCurrentEditTextView.setInEdit(false);

        mCurrentEditTextView = bubbleTextView;
        mCurrentEditTextView.setInEdit(true);

    }

    /**
     * Adapter for the colour list: each item is an 85 x 85 centre-cropped swatch from the drawable
     * ids given to the constructor.
     */
    public class ImageAdapter extends BaseAdapter {
    private Context mContext;
    Integer[] images;
    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public Object getItem(int position) {
        return images[position];
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so callers go by position, as the colour click handler does.
        return 0;
    }

    /**
     * Leaves images null, so getCount would fail; only the two-argument constructor is used in
     * this activity.
     */
    public ImageAdapter(Context c) {
        mContext = c;
    }

    public ImageAdapter(Context context, Integer[] colors) {

        mContext = context;
       images=colors;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        // Recycled views are reused as they are and only their image changes; new views get the
        // fixed size, crop and padding.
        if (convertView == null) {
            imageView = new ImageView(mContext);
           imageView.setLayoutParams(new AbsListView.LayoutParams(85, 85));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
           imageView.setPadding(8, 8, 8, 8);
        } else {
            imageView = (ImageView) convertView;
        }
        imageView.setImageResource(images[position]);
        return imageView;
    }
}

}
