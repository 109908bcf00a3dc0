/*
 * Shows one step of a drawing tutorial: a scrolling page of styled instruction text, an image that
 * toggles between two pictures, four banner ads, and a button that loads an interstitial ad before
 * moving on to the next screen. onCreate inflates the layout, initialize binds views and wires the
 * click handlers, and initializeLogic styles the views, loads the banners, applies fonts and fills
 * in the instruction text. The interstitial path runs through the shared fields inter,
 * _inter_ad_listener and intent: a click creates and loads the ad, and the listener shows it, then
 * opens VactivityActivity and finishes this screen once the ad closes or fails to load. The
 * deprecated helpers at the end cover toasts, view positions, random numbers, list selections and
 * display metrics.
 */
package com.valberex.photo.guide.free;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Random;

/**
 * A single screen whose views are all looked up by id from R.layout.iiactivity, so every view
 * field stays null until initialize has run.
 */
public class IiactivityActivity extends Activity {
	
	private LinearLayout linear1main;
	private LinearLayout linear1backtop;
	private LinearLayout linear2content;
	private LinearLayout linear3admobcontent;
	private ImageView imageview2,imageview3,imageview5,imageview6,imageview7,imageview8,imageview10,imageview11;
	private TextView textview2,textview3,textview4,textview1,textview8,textview6,textview14,textview10,textview19,textview22,textview23,textview24;
	private ScrollView vscroll1;
	private LinearLayout linear4,linear5,linear6texts,linear6mainimage,linearbeforafterbtn,linear7paragraph,paragraph,linear10,linear13,linear6image,linear20,linear21,linear18,linear19,linear7;
	private LinearLayout linear11,linear14,linear22;
	private AdView adview1,adview2,adview3,adview4;
	
	private String typeace = "";
	private String fontError = "";
	/**
	 * Click counter for the before/after button; it only ever holds 0 or 1 between clicks and
	 * starts at 0, so the first click shows the first branch.
	 */
	private double preview = 0;
	private double imageview11Preview = 0;
	private double download = 0;
	
	/**
	 * Intent objects made once per activity instance; intent is reused by both navigation paths in
	 * the interstitial listener.
	 */
	private Intent playstore = new Intent();
	private Intent instagram = new Intent();
	private Intent downloads = new Intent();
	
	/**
	 * Replaced with a new instance on every tap of textview24; the listener's onAdLoaded calls
	 * show on whichever instance the field holds at that moment.
	 */
	private InterstitialAd inter;
	private AdListener _inter_ad_listener;
	private Intent intent = new Intent();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.iiactivity);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	/**
	 * Binds every view field and attaches the listeners; nothing here loads ads or changes
	 * appearance.
	 */
	private void initialize(Bundle _savedInstanceState) {
		
		linear1main = (LinearLayout) findViewById(R.id.linear1main);
		linear1backtop = (LinearLayout) findViewById(R.id.linear1backtop);
		linear2content = (LinearLayout) findViewById(R.id.linear2content);
		linear3admobcontent = (LinearLayout) findViewById(R.id.linear3admobcontent);
		imageview2 = (ImageView) findViewById(R.id.imageview2);
		textview2 = (TextView) findViewById(R.id.textview2);
		vscroll1 = (ScrollView) findViewById(R.id.vscroll1);
		linear4 = (LinearLayout) findViewById(R.id.linear4);
		linear5 = (LinearLayout) findViewById(R.id.linear5);
		linear6texts = (LinearLayout) findViewById(R.id.linear6texts);
		linear6mainimage = (LinearLayout) findViewById(R.id.linear6mainimage);
		linearbeforafterbtn = (LinearLayout) findViewById(R.id.linearbeforafterbtn);
		imageview3 = (ImageView) findViewById(R.id.imageview3);
		textview1 = (TextView) findViewById(R.id.textview1);
		linear7paragraph = (LinearLayout) findViewById(R.id.linear7paragraph);
		paragraph = (LinearLayout) findViewById(R.id.paragraph);
		linear10 = (LinearLayout) findViewById(R.id.linear10);
		linear13 = (LinearLayout) findViewById(R.id.linear13);
		linear6image = (LinearLayout) findViewById(R.id.linear6image);
		textview3 = (TextView) findViewById(R.id.textview3);
		textview4 = (TextView) findViewById(R.id.textview4);
		linear20 = (LinearLayout) findViewById(R.id.linear20);
		imageview6 = (ImageView) findViewById(R.id.imageview6);
		adview1 = (AdView) findViewById(R.id.adview1);
		textview22 = (TextView) findViewById(R.id.textview22);
		textview8 = (TextView) findViewById(R.id.textview8);
		linear21 = (LinearLayout) findViewById(R.id.linear21);
		adview2 = (AdView) findViewById(R.id.adview2);
		textview23 = (TextView) findViewById(R.id.textview23);
		linear18 = (LinearLayout) findViewById(R.id.linear18);
		imageview7 = (ImageView) findViewById(R.id.imageview7);
		linear14 = (LinearLayout) findViewById(R.id.linear14);
		imageview8 = (ImageView) findViewById(R.id.imageview8);
		linear11 = (LinearLayout) findViewById(R.id.linear11);
		textview14 = (TextView) findViewById(R.id.textview14);
		textview10 = (TextView) findViewById(R.id.textview10);
		imageview5 = (ImageView) findViewById(R.id.imageview5);
		linear7 = (LinearLayout) findViewById(R.id.linear7);
		imageview10 = (ImageView) findViewById(R.id.imageview10);
		adview3 = (AdView) findViewById(R.id.adview3);
		textview19 = (TextView) findViewById(R.id.textview19);
		imageview11 = (ImageView) findViewById(R.id.imageview11);
		linear19 = (LinearLayout) findViewById(R.id.linear19);
		linear22 = (LinearLayout) findViewById(R.id.linear22);
		textview6 = (TextView) findViewById(R.id.textview6);
		textview24 = (TextView) findViewById(R.id.textview24);
		adview4 = (AdView) findViewById(R.id.adview4);
		
		// Both the back icon and the text beside it simply close this activity and return to
		// whatever screen launched it.
		imageview2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				finish();
			}
		});
		
		textview2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				finish();
			}
		});
		
		// Toggles the picture and the label on each tap: from preview 0 the increment gives 1, so
		// beforefull is shown with the label "after"; the next tap gives 2, so the else branch
		// shows steplinework with "before" and resets preview to 0.
		linearbeforafterbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				preview++;
				if (preview == 1) {
					imageview3.setImageResource(R.drawable.beforefull);
					textview1.setText("after");
				}
				else {
					imageview3.setImageResource(R.drawable.steplinework);
					textview1.setText("before");
					preview = 0;
				}
			}
		});
		
		imageview11.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// imageview11Preview cycles 0, 1, 0 in the same way as preview.
				imageview11Preview++;
				if (imageview11Preview == 1) {
					imageview11.setImageResource(R.drawable.default_image);
				}
				else {
					imageview11.setImageResource(R.drawable.default_image);
					imageview11Preview = 0;
				}
			}
		});
		
		// Each tap builds a fresh interstitial and starts loading it; nothing is shown yet, since
		// display is left to onAdLoaded in the listener below.
		textview24.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				inter = new InterstitialAd(getApplicationContext());
				// _inter_ad_listener is only assigned further down in initialize, but this handler
				// cannot run until initialize has finished, so the field is set by the time it is
				// read here.
				inter.setAdListener(_inter_ad_listener);
				inter.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
				AdRequest inter_request = new AdRequest.Builder()
						.addTestDevice("YOUR_TEST_DEVICE_ID")
						.build();
				inter.loadAd(inter_request);
			}
		});
		
		// Both outcomes of an interstitial lead to the same place: the next screen opens only
		// after the ad is closed or has failed to load, never while it is on screen.
		_inter_ad_listener = new AdListener() {
			@Override
			public void onAdLoaded() {
				inter.show();
			}
			
			@Override
			public void onAdFailedToLoad(int _errorCode) {
				// Shows the numeric AdMob error code as a toast, then continues to the next screen
				// as if the ad had been closed.
				SketchwareUtil.showMessage(getApplicationContext(), "" + _errorCode);
				intent.setClass(getApplicationContext(), VactivityActivity.class);
				startActivity(intent);
				// finish removes this screen from the back stack, so pressing back on
				// VactivityActivity does not return here.
				finish();
			}
			
			@Override
			public void onAdOpened() {
			}
			
			@Override
			public void onAdClosed() {
				intent.setClass(getApplicationContext(), VactivityActivity.class);
				startActivity(intent);
				finish();
			}
		};
	}
	
	private void initializeLogic() {
		// The eight values are x/y radius pairs for top-left, top-right, bottom-right and
		// bottom-left, so only the top two corners are rounded by 60 px.
		float[] topRadii = new float[]{60,60,60,60, 0,0,0,0};
		ShapeDrawable textsBackground = new ShapeDrawable(new RoundRectShape(topRadii, new RectF(0,0,0,0), topRadii));
		// ShapeDrawable paints in its default colour; SRC_IN keeps only the shape's coverage and
		// fills it with the given colour.
		textsBackground.setColorFilter(Color.parseColor("#efecec"), PorterDuff.Mode.SRC_IN);
		linear6texts.setBackground(textsBackground);
		// All four corners rounded by 30 px, giving the before/after button a pill-like outline.
		float[] allRadii = new float[]{30,30,30,30,30,30,30,30};
		ShapeDrawable buttonBackground = new ShapeDrawable(new RoundRectShape(allRadii, new RectF(0,0,0,0), allRadii));
		buttonBackground.setColorFilter(Color.parseColor("#fffc6f6f"), PorterDuff.Mode.SRC_IN);
		linearbeforafterbtn.setBackground(buttonBackground);
		vscroll1.setVerticalScrollBarEnabled(false);
		// The arguments are extra pixels and multiplier, so each line is twice the normal height
		// plus 1 px.
		textview8.setLineSpacing(1, 2);
		textview4.setLineSpacing(1, 2);
		textview6.setLineSpacing(1, 2);
		textview14.setLineSpacing(1, 2);
		textview10.setLineSpacing(1, 2);
		textview19.setLineSpacing(1, 2);
		textview22.setLineSpacing(1, 2);
		textview23.setLineSpacing(1, 2);
		textview24.setLineSpacing(1, 2);
		linearbeforafterbtn.setElevation(18);
		// Each banner gets its own request built the same way; the four loads start independently
		// and none waits on another.
		AdRequest adview1_request = new AdRequest.Builder()
				.addTestDevice("YOUR_TEST_DEVICE_ID")
				.build();
		adview1.loadAd(adview1_request);
		AdRequest adview2_request = new AdRequest.Builder()
				.addTestDevice("YOUR_TEST_DEVICE_ID")
				.build();
		adview2.loadAd(adview2_request);
		AdRequest adview3_request = new AdRequest.Builder()
				.addTestDevice("YOUR_TEST_DEVICE_ID")
				.build();
		adview3.loadAd(adview3_request);
		AdRequest adview4_request = new AdRequest.Builder()
				.addTestDevice("YOUR_TEST_DEVICE_ID")
				.build();
		adview4.loadAd(adview4_request);
		// Sets the regular font on every text view first; the explicit setTypeface calls after it
		// must stay after, or this recursive pass would overwrite them.
		_changeAppFont();
		textview3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/nunitoblack.ttf"), Typeface.NORMAL);
		textview4.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/nunitoregular.ttf"), Typeface.NORMAL);
		imageview2.setColorFilter(0xFFEFECEC, PorterDuff.Mode.MULTIPLY);
		textview1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/nunitosemibold.ttf"), Typeface.NORMAL);
		textview2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/nunitoextrabold.ttf"), Typeface.NORMAL);
		textview3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/nunitoextrabold.ttf"), Typeface.NORMAL);
		textview8.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/nunitoregular.ttf"), Typeface.NORMAL);
		// textview1 was already set to semibold two lines up; this later call wins, so textview1
		// ends up extrabold.
		textview1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/nunitoextrabold.ttf"), Typeface.NORMAL);
		// Instruction copy is set from code and replaces whatever text the layout defines for
		// these views.
		textview22.setText("✔️ Push button \"B\" for brush tool and then choose black color from color picker. \n\nYour lines should look something similar as shown in screenshot below. For line work, Ii am using 0.5 pt brush size, but You can use bigger or smaller brush by pressing \"[\" or \"]\".");
		textview8.setText("✔️ Select layer \"Line work\" and start to draw lines. For beginners, i suggests to take time and if line is not perfect, just hit \"ctrl+z\" and draw the new one :)\n\nFor face features like eyes, nose, lips use 0.5 pt brush and for outside lines 1 pt brush. Try to experiment and look how it goes.");
		textview23.setText("For beard hair (it is tricky :)) use different brush sizes 0.25 pt - 1 pt, just experiment and try to get naturally looking beard. You need to draw beard hair only ant the edges of  the beard line, inside beard I am filing with black color only. (Later we will also draw inside beard hair).\n\n❗ IMPORTANT: your art work will be as good as you do your line work, just take your time and don't be afraid to do line crosses. We will fix that in a moment :)");
		textview10.setText("With active selection go to:\n\n- Object > Expand Appearance\n\nthen \n\n- Object > Live Paint > Make\n\nthen\n\n- Object > Live Paint > Expand\n\nAfter these three steps you can hit with pointer in any place to deselect lines. \n\nNow we are able to select and delete even smallest parts of lines. Select them and delete \"bad\" lines like in image below.");
		textview6.setText("After all those lines are deleted and your work is clean, you should have something like this (part with lines is almost done, just few more steps).\n\nYou can hide background photo of the person and look how your line work looks without it, just hit small eye icon on layer.");
		textview19.setText("✔️ Last step.  One more time select all lines with \"Direct Selection Tool\" (shortcut \"A\"). \n\nWith active selection go to Object > Expand Appearance.\n\nNext we need to merge all these lines together to have one solid line work, for that, with active selection hit \"Merge\" button couple of times (I am always hiting 3 times :)).");
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	/**
	 * Starts the recursive font pass at the window's decor view, so it reaches every view in the
	 * window, not only the inflated layout.
	 */
	private void _changeAppFont () {
		
		overrideFonts(this, getWindow().getDecorView());
	}
	
	
	/**
	 * Walks the view tree depth-first: a ViewGroup recurses into each child, and a leaf that is a
	 * TextView gets the regular font. Each call has its own try, so an exception in a child's call
	 * is caught and toasted there and the parent's loop goes on with the next sibling.
	 */
	private void overrideFonts(final Context _context, final View _v) {
		
		try {
			
			// The typeface is loaded from assets again on every call, including each recursive
			// one; a missing asset throws here and is reported by the catch below.
			Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/nunitoregular.ttf");
			if ( _v instanceof ViewGroup) {
				
				ViewGroup vg = (ViewGroup) _v;
				for (int i = 0; i < vg.getChildCount(); i++) {
					
					View child = vg.getChildAt(i);
					overrideFonts(_context, child);
				}
			}
			else {
				
				if ( _v instanceof TextView) {
					
					((TextView) _v).setTypeface(typeface);
				}
				else {
					
					if ( _v instanceof EditText) {
						
						((EditText) _v).setTypeface(typeface);
					}
					else {
						
						if ( _v instanceof Button) {
							
							((Button) _v).setTypeface(typeface);
						}
						
					}
				}
			}
			
		}
		catch (Exception e) {
			
			fontError = "Error loading app font";
			SketchwareUtil.showMessage(getApplicationContext(), fontError);
		}
	}
	
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		// getLocationInWindow fills the array with x then y, measured from the window's top-left
		// corner rather than the screen's.
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		// nextInt(bound) returns 0 to bound-1, so min 3 and max 5 give nextInt(3) of 0..2, plus 3,
		// i.e. 3..5 inclusive; max must not be less than min, since nextInt throws for a bound of
		// zero or below.
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		// The list must have a choice mode set, since getCheckedItemPositions returns null
		// otherwise; the array can also hold false entries for positions that were checked and
		// then unchecked.
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			// Only positions whose value is true are kept, converted to double; for entries
			// {2:true, 5:false, 7:true} the result is [2.0, 7.0].
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		// Converts density-independent pixels to pixels for this display, e.g. 16 at a density of
		// 2.0 gives 32.0.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
	
}
