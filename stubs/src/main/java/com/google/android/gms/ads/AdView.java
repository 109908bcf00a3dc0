// Stand-in for the ad SDK's banner view (the real SDK is not rebuilt here): no network, a loaded
// banner is a plain "Test ad" placeholder in its slot.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
	
	public AdView(Context _context, AttributeSet _attrs) {
		super(_context, _attrs);
	}
	
	/**
	 * Shows fixed text; the SDK's loadAd fetches a banner.
	 */
	public void loadAd(AdRequest _request) {
		setText("Test ad");
		setGravity(Gravity.CENTER);
		setTextColor(0xFF333333);
		setBackgroundColor(0xFFFFE9A8);
	}
	
}
