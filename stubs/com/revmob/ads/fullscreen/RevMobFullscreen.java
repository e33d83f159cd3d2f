// Stand-in for RevMob SDK (ad service): show reports display, then dismissal.
package com.revmob.ads.fullscreen;

import com.revmob.RevMobAdsListener;

public class RevMobFullscreen {
	private final RevMobAdsListener m_listener;

	public RevMobFullscreen(RevMobAdsListener pListener) { m_listener = pListener; }

	public void show() {
		m_listener.onRevMobAdDisplayed();
		m_listener.onRevMobAdDismissed();
	}
}
