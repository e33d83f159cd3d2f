// Stand-in for RevMob SDK (ad service): a session starts at once; a fullscreen ad is received on the main looper.
package com.revmob;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.revmob.ads.fullscreen.RevMobFullscreen;

public class RevMob {
	public static RevMob startWithListenerForWrapper(Activity pActivity, String pAppId, RevMobAdsListener pListener) {
		pListener.onRevMobSessionIsStarted();
		return new RevMob();
	}

	public RevMobFullscreen createFullscreen(Activity pActivity, final RevMobAdsListener pListener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() { pListener.onRevMobAdReceived(); }
		});
		return new RevMobFullscreen(pListener);
	}
}
