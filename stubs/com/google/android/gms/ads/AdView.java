// Stand-in for Google Mobile Ads (ad service): a plain view in place of the banner.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	public AdView(Context pContext) { super(pContext); }

	public void setAdUnitId(String pAdUnitId) {}
	public void setAdSize(AdSize pAdSize) {}
	public void setAdListener(AdListener pListener) {}
	public void loadAd(AdRequest pRequest) {}
}
