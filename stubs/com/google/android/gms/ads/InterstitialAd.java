// Stand-in for Google Mobile Ads (ad service): a load succeeds at once; show opens and closes.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private AdListener m_listener = null;
	private boolean m_isLoaded = false;

	public InterstitialAd(Context pContext) {}

	public void setAdUnitId(String pAdUnitId) {}

	public void setAdListener(AdListener pListener) { m_listener = pListener; }
	public void loadAd(AdRequest pRequest) { m_isLoaded = true; }
	public boolean isLoaded() { return m_isLoaded; }

	public void show() {
		m_isLoaded = false;
		m_listener.onAdOpened();
		m_listener.onAdClosed();
	}
}
