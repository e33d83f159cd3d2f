/*
 * Wraps a RevMob session and a single fullscreen ad in a lazily created singleton. init must run
 * first, since it stores the activity, id and session that the other methods use. One listener
 * serves both the session and the ad. After a click or a dismissal it recreates the fullscreen ad
 * so the next showFullScreen has a fresh one, and it forwards show and close events to
 * CocoExNatives.
 */
package com.plugin.cocoex.ads;

import android.app.Activity;

import com.plugin.cocoex.CocoExNatives;
import com.plugin.cocoex.utils.Utils;
import com.revmob.RevMob;
import com.revmob.RevMobAdsListener;
import com.revmob.ads.fullscreen.RevMobFullscreen;

/**
 * Singleton around a RevMob session and one fullscreen ad that is kept once received and
 * recreated after each click or dismissal.
 */
public class RevMobUtils {

	//Singleton
	private static RevMobUtils INSTANCE = null;
	private Activity m_ctx = null;
	private RevMob m_revMob = null;
	private RevMobFullscreen m_fullScreen = null;
	private String m_adID = "";
	
	public static RevMobUtils getInstance(){
		if(INSTANCE==null){
			INSTANCE = new RevMobUtils();
		}
		return INSTANCE;
	}
	
	public void init(Activity pCtx, String pAdId){
		m_ctx = pCtx;
		m_adID = pAdId;
		m_revMob = RevMob.startWithListenerForWrapper(pCtx, pAdId, m_adListener);
		m_fullScreen = m_revMob.createFullscreen(pCtx, m_adListener);
	}
	
	/**
	 * Starts the session again with the activity and id saved by init, using the same listener.
	 */
	public void onResume(){RevMob.startWithListenerForWrapper(m_ctx, m_adID, m_adListener);} 
	
	public void showFullScreen(){
		if(m_fullScreen!=null){
			m_fullScreen.show();
		}else{
			// Creates the ad on demand when none is held, then shows it straight away.
			m_fullScreen = m_revMob.createFullscreen(m_ctx, m_adListener);
			m_fullScreen.show();
		}
	}
	
	public void reloadFullScreen(){
		m_fullScreen = null;
		m_fullScreen = m_revMob.createFullscreen(m_ctx, m_adListener);
	}
	
	private RevMobAdsListener m_adListener = new RevMobAdsListener(){
		@Override
		public void onRevMobSessionIsStarted() {
			super.onRevMobSessionIsStarted();
			Utils.DEBUG("onRevMobSessionIsStarted");
		}

		@Override
		public void onRevMobSessionNotStarted(String message) {
			super.onRevMobSessionNotStarted(message);
			Utils.DEBUG("onRevMobSessionNotStarted " + message);
		}

		@Override
		public void onRevMobAdClicked() {
			super.onRevMobAdClicked();
			Utils.DEBUG("onRevMobAdClicked");
			// Replacing the ad after a click means the clicked instance is never shown again.
			reloadFullScreen();
		}

		@Override
		public void onRevMobAdDismissed() {
			super.onRevMobAdDismissed();
			Utils.DEBUG("onRevMobAdDismissed");
			// The ad is recreated before the native close callback runs.
			reloadFullScreen();
			CocoExNatives.revMobDidCloseAdCallback();
		}

		@Override
		public void onRevMobAdDisplayed() {
			super.onRevMobAdDisplayed();
			Utils.DEBUG("onRevMobAdDisplayed");
			CocoExNatives.revMobDidShowAdCallback();
		}

		@Override
		public void onRevMobAdNotReceived(String message) {
			super.onRevMobAdNotReceived(message);
			Utils.DEBUG("onRevMobAdNotReceived");
		}

		@Override
		public void onRevMobAdReceived() {
			super.onRevMobAdReceived();
			Utils.DEBUG("onRevMobAdReceived");
		}
	};
}
