/*
 * Holds the shared VunglePub instance in a lazily created singleton and forwards ad start and end
 * events to CocoExNatives. init must run before showAd or isAdReady, since m_vungle is only set
 * there.
 */
package com.plugin.cocoex.ads;

import android.app.Activity;

import com.plugin.cocoex.CocoExNatives;
import com.plugin.cocoex.utils.Utils;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

public class VungleUtils {
	//Singleton
	private static VungleUtils INSTANCE = null;
	private VunglePub m_vungle = null;

	public static VungleUtils getInstance(){
		if(INSTANCE==null){
			INSTANCE = new VungleUtils();
		}
		return INSTANCE;
	}
	
	public void init(Activity pCtx, String pAppID){
		m_vungle = VunglePub.getInstance();
		m_vungle.init(pCtx, pAppID);
		m_vungle.setEventListeners(m_adListener);
	}
	
	public VunglePub getVungle(){return m_vungle;}
	
	public void showAd(){
		// Plays only when the SDK reports a playable ad; otherwise the call does nothing and
		// nothing is queued.
		if(isAdReady()){
			m_vungle.playAd();
		}
	}
	
	public boolean isAdReady(){return m_vungle.isAdPlayable();}
	
	private final EventListener m_adListener = new EventListener() {

	    @Override
	    public void onAdEnd(boolean wasSuccessfulView) {
	    	Utils.DEBUG("Vungle onAdEnd");
	    	// Runs after every ad end, whether or not the view counted as successful, since the
	    	// flag is not checked.
	    	CocoExNatives.vungleWillDismissAdCallback();
	    }

		@Override
		public void onAdPlayableChanged(boolean isPlayable) {
			Utils.DEBUG("Vungle onAdPlayableChanged " + isPlayable);
		}

		@Override
		public void onAdStart() {
			Utils.DEBUG("Vungle onAdStart");
			CocoExNatives.vungleWillLoadAdCallback();
		}

		@Override
		public void onAdUnavailable(String reason) {
			Utils.DEBUG("Vungle onAdUnavailable");
		}

		@Override
		public void onVideoView(boolean isCompletedView,
				int watchedMillis, int videoDurationMillis) {
		}
		
	};
}
