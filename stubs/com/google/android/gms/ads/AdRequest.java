// Stand-in for Google Mobile Ads (ad service).
package com.google.android.gms.ads;

public class AdRequest {
	public static class Builder {
		public Builder addTestDevice(String pDeviceId) { return this; }
		public AdRequest build() { return new AdRequest(); }
	}
}
