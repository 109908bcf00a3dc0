// Stand-in for the ad SDK's AdRequest (the real SDK is not rebuilt here): a request carries nothing.
package com.google.android.gms.ads;

public class AdRequest {
	
	public static class Builder {
		
		/**
		 * Ignores the id; the SDK's builder records it as a test device.
		 */
		public Builder addTestDevice(String _deviceId) {
			return this;
		}
		
		public AdRequest build() {
			return new AdRequest();
		}
	}
	
}
