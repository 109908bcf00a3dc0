// Stand-in for the ad SDK's AdListener (the real SDK is not rebuilt here): callbacks that do nothing unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener {
	
	public void onAdLoaded() {
	}
	
	public void onAdFailedToLoad(int _errorCode) {
	}
	
	public void onAdOpened() {
	}
	
	public void onAdClosed() {
	}
	
}
