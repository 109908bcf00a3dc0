package com.valberex.photo.guide.free;

import android.app.Activity;

/**
 * The tutorial's next step, opened from IiactivityActivity's textview24.
 */
public class VactivityActivity extends Activity {
	
}
