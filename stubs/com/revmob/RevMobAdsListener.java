// Stand-in for RevMob SDK (ad service).
package com.revmob;

/**
 * All callbacks do nothing unless overridden.
 */
public class RevMobAdsListener {
	public void onRevMobSessionIsStarted() {}
	public void onRevMobSessionNotStarted(String pMessage) {}
	public void onRevMobAdClicked() {}
	public void onRevMobAdDismissed() {}
	public void onRevMobAdDisplayed() {}
	public void onRevMobAdNotReceived(String pMessage) {}
	public void onRevMobAdReceived() {}
}
