/*
 * Declares static native callbacks whose bodies come from native code through JNI. Java code
 * invokes them to report login and profile results as a JHashMap, send success, ad show and
 * dismiss events, and fetched friends as one string.
 */
package com.plugin.cocoex;

import com.plugin.cocoex.jclass.JHashMap;

public class CocoExNatives {

    public static native void fbLoginCallback(boolean isLogin, JHashMap dic);
	public static native void fbValidateProfileDataCallback(JHashMap dic);
	public static native void fbSendObjectSuccessCallback(boolean success);
    public static native void admobWillShowInterstitialCallback();
    public static native void admobDidDismissInterstitialCallback();
    public static native void revMobDidShowAdCallback();
    public static native void revMobDidCloseAdCallback();
    public static native void vungleWillLoadAdCallback();
    public static native void vungleWillDismissAdCallback();
    public static native void fBFetchPlayersInfoCallback(String arrFriends);
}
