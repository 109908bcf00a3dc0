// Stand-in for the ad SDK's interstitial (the real SDK is not rebuilt here): no network and no
// full-screen ad; a load always succeeds, and show() opens and closes at once.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	
	private AdListener listener = new AdListener() {};
	
	public InterstitialAd(Context _context) {
	}
	
	public void setAdListener(AdListener _listener) {
		listener = _listener;
	}
	
	public void setAdUnitId(String _adUnitId) {
	}
	
	/**
	 * Reports success synchronously; the SDK loads asynchronously and may fail.
	 */
	public void loadAd(AdRequest _request) {
		listener.onAdLoaded();
	}
	
	public void show() {
		listener.onAdOpened();
		listener.onAdClosed();
	}
	
}
