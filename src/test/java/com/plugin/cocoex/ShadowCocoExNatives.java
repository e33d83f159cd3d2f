/*
 * Takes the place of CocoExNatives' static methods under Robolectric, turning each callback into
 * one text line in CALLS that CocoExJNITest compares and clears.
 */
package com.plugin.cocoex;

import com.plugin.cocoex.jclass.JHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's native code: records each callback CocoExNatives hands to it, with its arguments.
 */
@Implements(CocoExNatives.class)
public class ShadowCocoExNatives {
	/**
	 * Static and shared by all tests, so CocoExJNITest clears it in setUp.
	 */
	static final List<String> CALLS = new ArrayList<String>();

	/**
	 * The map prints with HashMap's toString, for example "fbLogin true {name=Ann}".
	 */
	@Implementation protected static void fbLoginCallback(boolean isLogin, JHashMap dic) { CALLS.add("fbLogin " + isLogin + " " + dic); }
	@Implementation protected static void fbValidateProfileDataCallback(JHashMap dic) { CALLS.add("fbValidateProfileData " + dic); }
	@Implementation protected static void fbSendObjectSuccessCallback(boolean success) { CALLS.add("fbSendObjectSuccess " + success); }
	@Implementation protected static void admobWillShowInterstitialCallback() { CALLS.add("admobWillShowInterstitial"); }
	@Implementation protected static void admobDidDismissInterstitialCallback() { CALLS.add("admobDidDismissInterstitial"); }
	@Implementation protected static void revMobDidShowAdCallback() { CALLS.add("revMobDidShowAd"); }
	@Implementation protected static void revMobDidCloseAdCallback() { CALLS.add("revMobDidCloseAd"); }
	@Implementation protected static void vungleWillLoadAdCallback() { CALLS.add("vungleWillLoadAd"); }
	@Implementation protected static void vungleWillDismissAdCallback() { CALLS.add("vungleWillDismissAd"); }
	/**
	 * Friends arrive as JSON array text, for example [{"id":"7"}].
	 */
	@Implementation protected static void fBFetchPlayersInfoCallback(String arrFriends) { CALLS.add("fBFetchPlayersInfo " + arrFriends); }
}
