/*
 * Manages one AdMob banner and one interstitial through a lazily created singleton that keeps both
 * views between calls. initBanner builds the banner, adds it to the activity's content and hides
 * it, so it appears only when showBannerAd(true) is called. initInterstitial creates the
 * interstitial and starts loading it. showInterstitialAd shows it only once it has loaded. The
 * interstitial listener starts a new load after each dismissal and forwards open and dismiss
 * events to CocoExNatives. Each load request adds a test device when its debug flag is set.
 */
package com.plugin.cocoex.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.plugin.cocoex.CocoExNatives;
import com.plugin.cocoex.utils.Utils;

public class AdmobUtils extends AdListener {
	//Singleton
	private static AdmobUtils INSTANCE = null;
	
	private AdView m_bannerView = null;
	private InterstitialAd m_interstitialView = null;
	/**
	 * Saved by initInterstitial so that later reloads started from the listener use the same debug
	 * setting.
	 */
	private boolean isInterstitialDebug = false;
	
	public static AdmobUtils getInstance(){
		if(INSTANCE==null){
			INSTANCE = new AdmobUtils();
		}
		return INSTANCE;
	}
	
	public void initBanner(Activity pCtx, String pAdmobId, boolean isAlignTop, boolean isDebug){
		try {
			float adScale = pCtx.getResources().getDisplayMetrics().density;
			float height = pCtx.getResources().getDisplayMetrics().heightPixels;

			// Converts the 50dp banner height to pixels, rounding by adding 0.5 before the int
			// cast; with density 2.0 this gives 100.5 and a height of 100.
			float adHeight = 50 * adScale + 0.5f;
			int heightParams = (int)adHeight;
			// For a bottom banner the layout height becomes twice the screen height minus the
			// banner height; with 1920 pixels and density 2.0 that is 3840 - 100.5, cast to 3739.
			if(isAlignTop==false){
				heightParams = (int) (height*2 - adHeight);
			}
			
			RelativeLayout.LayoutParams adLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,  heightParams);
	        m_bannerView = new AdView(pCtx);
	        m_bannerView.setAdUnitId(pAdmobId);
	        m_bannerView.setAdSize(AdSize.BANNER);
	        m_bannerView.refreshDrawableState();
	        
	        m_bannerView.setBackgroundColor(Color.TRANSPARENT);
	        
	        AdRequest.Builder request = new AdRequest.Builder();
	        if(isDebug){
	        	request.addTestDevice("9C7803E5CB4C24E0503DFF9BA07B77AD");
	        }
	        
	        m_bannerView.loadAd(request.build());
	        m_bannerView.setAdListener(m_bannerAdLisner);
	        pCtx.addContentView(m_bannerView, adLayout);
	        // The banner is added hidden. If an exception is thrown after the AdView is created,
	        // it is only logged, and m_bannerView may already hold the new view.
	        showBannerAd(false);
		}catch(Exception e){
			Utils.DEBUG("error: " + e);
		}
	        
	}
	
	public AdView getBannerAdView(){return m_bannerView;}
	
	public void showBannerAd(boolean isShow){
		if(m_bannerView==null){
			Utils.DEBUG("Admob Banner is not initialized");
		}else{
			if(isShow){
				m_bannerView.setVisibility(View.VISIBLE);
			}else{
				// GONE rather than INVISIBLE, so the hidden banner takes no layout space.
				m_bannerView.setVisibility(View.GONE);
			}
		}
	}
	
	AdListener m_bannerAdLisner = new AdListener(){
		@Override
		public void onAdClosed() {
			super.onAdClosed();
		}

		@Override
		public void onAdFailedToLoad(int errorCode) {
			super.onAdFailedToLoad(errorCode);
		}

		@Override
		public void onAdLeftApplication() {
			super.onAdLeftApplication();
		}

		@Override
		public void onAdLoaded() {
			super.onAdLoaded();
		}

		@Override
		public void onAdOpened() {
			super.onAdOpened();
		}		
	};
	
	//--INTERSTITIAL
	public void initInterstitial(Activity pCtx, String pAdmobId, boolean isDebug){
		isInterstitialDebug = isDebug;
		m_interstitialView = new InterstitialAd(pCtx);
		m_interstitialView.setAdUnitId(pAdmobId);
		m_interstitialView.setAdListener(m_interstitialListener);
		requestNewInterstitial();
	}
	
	/**
	 * Requires m_interstitialView to be set by initInterstitial first.
	 */
	private void requestNewInterstitial(){
		 AdRequest.Builder request = new AdRequest.Builder();
	     if(isInterstitialDebug){
	        request.addTestDevice("9C7803E5CB4C24E0503DFF9BA07B77AD");
	     }
	     m_interstitialView.loadAd(request.build());
	}
	
	public void showInterstitialAd(){
		if(m_interstitialView==null){
			Utils.DEBUG("Admob Interstitial is not initialized");
		}else{
			// If the ad has not loaded yet, the call does nothing and starts no request. Readiness
			// depends on the load begun by init or by the last dismissal.
			if(isInterstitialReady()){
				m_interstitialView.show();
			}
		}
	}
	
	/**
	 * Must only be called after initInterstitial, since m_interstitialView is null until then.
	 */
	public boolean isInterstitialReady(){
		return m_interstitialView.isLoaded();
	}
	
	AdListener m_interstitialListener = new AdListener(){
		@Override
		public void onAdClosed() {
			super.onAdClosed();
			// preload the next interstitial once this one is dismissed
			requestNewInterstitial();
			// The next load begins before the native dismiss callback runs.
			CocoExNatives.admobDidDismissInterstitialCallback();
		}

		@Override
		public void onAdFailedToLoad(int errorCode) {
			super.onAdFailedToLoad(errorCode);
		}

		@Override
		public void onAdLeftApplication() {
			super.onAdLeftApplication();
		}

		@Override
		public void onAdLoaded() {
			super.onAdLoaded();
		}

		@Override
		public void onAdOpened() {
			super.onAdOpened();
			// Tells CocoExNatives that the interstitial is about to cover the screen.
			CocoExNatives.admobWillShowInterstitialCallback();
		}		
	};
}
