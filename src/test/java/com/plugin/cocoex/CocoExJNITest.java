package com.plugin.cocoex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.plugin.cocoex.ads.AdmobUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCocoExNatives.class)
public class CocoExJNITest {
	private Activity m_activity;
	/**
	 * Written inside worker-thread lambdas and read after jni returns; jni only returns once
	 * isAlive has seen the worker end, which makes the write visible to the test thread.
	 */
	private Object m_result;

	@Before
	public void setUp() throws Exception {
		// CALLS, the current token and GRAPH are static, so they are reset before every test to
		// keep tests independent.
		ShadowCocoExNatives.CALLS.clear();
		AccessToken.setCurrentAccessToken(null);
		// The graph gives "me" the name Ann and one friend with id 7.
		GraphRequest.GRAPH = new JSONObject("{me: {name: Ann}, 'me/friends': [{id: '7'}]}");
		// setup() runs onCreate, so CocoEx exists and has been passed to CocoExJNI before any test
		// body runs.
		m_activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
	}

	/** Calls CocoExJNI from a worker thread, as the game's GL thread does, while the main looper runs. */
	private void jni(Runnable pCall) {
		Thread gl = new Thread(pCall);
		gl.start();
		// Keeps running work posted to the main looper while the worker is alive, so a call
		// waiting on main-thread work can finish; the last idle runs work posted on that final
		// pass, such as Graph answers.
		do {
			shadowOf(Looper.getMainLooper()).idle();
		} while (gl.isAlive());
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void calls(String... pExpected) {
		// Exact list match followed by a clear, so each check covers only the callbacks since the
		// previous check.
		assertEquals(Arrays.asList(pExpected), ShadowCocoExNatives.CALLS);
		ShadowCocoExNatives.CALLS.clear();
	}

	private Intent started() {
		// Pops the next started Intent, so each call consumes one.
		return shadowOf(m_activity).getNextStartedActivity();
	}

	private String extras(String... pKeys) {
		Intent intent = started();
		String all = intent.getAction();
		for (String key : pKeys) {
			all += " " + intent.getStringExtra(key);
		}
		return all;
	}

	private void reply(int pResultCode, Intent pReply) {
		// Answers the latest screen started for a result, then idles so any Graph request started
		// by that reply also completes.
		shadowOf(m_activity).receiveResult(shadowOf(m_activity).getNextStartedActivityForResult().intent, pResultCode, pReply);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * pExpiresIn is in seconds; 0 gives a token whose expiry equals the current time, which
	 * already counts as expired.
	 */
	private void login(long pExpiresIn) {
		jni(CocoExJNI::fbLogin);
		assertEquals("[public_profile, user_friends]", started().getStringArrayListExtra("permissions").toString());
		reply(Activity.RESULT_OK, new Intent().putExtra("expires_in", pExpiresIn));
	}

	private void dialog(String pTitle, String pMessage) {
		assertEquals(pTitle, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		assertEquals(pMessage, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	private void clickYes() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void bannerIsShownAndHidden() {
		View banner = AdmobUtils.getInstance().getBannerAdView();
		assertEquals(m_activity.findViewById(android.R.id.content), banner.getParent());
		assertEquals(View.GONE, banner.getVisibility());
		// showAdView and showAdmobBanner both toggle the same banner view.
		jni(() -> CocoExJNI.showAdView(true));
		assertEquals(View.VISIBLE, banner.getVisibility());
		jni(() -> CocoExJNI.showAdmobBanner(false));
		assertEquals(View.GONE, banner.getVisibility());
	}

	@Test
	public void admobInterstitialIsShownAndReloaded() {
		jni(() -> m_result = CocoExJNI.isAdmobInterstitialReady());
		assertEquals(true, m_result);
		jni(CocoExJNI::showAdmobInterstitialAd);
		// Showing the interstitial yields will-show then did-dismiss, and afterwards the ad is
		// ready again.
		calls("admobWillShowInterstitial", "admobDidDismissInterstitial");
		jni(() -> m_result = CocoExJNI.isAdmobInterstitialReady());
		assertEquals(true, m_result);
	}

	@Test
	public void revMobFullScreenIsShown() {
		jni(CocoExJNI::showRevMobFullScreen);
		calls("revMobDidShowAd", "revMobDidCloseAd");
	}

	@Test
	public void vungleAdIsPlayed() {
		jni(() -> m_result = CocoExJNI.isVungleAdReady());
		assertEquals(true, m_result);
		jni(CocoExJNI::showVungleAd);
		calls("vungleWillLoadAd", "vungleWillDismissAd");
	}

	@Test
	public void fbLoginReadsTheProfile() {
		login(3600);
		calls("fbLogin true {name=Ann}");
		jni(() -> m_result = CocoExJNI.fbIsLogin());
		assertEquals(true, m_result);
		jni(() -> m_result = CocoExJNI.fbGetProfileData());
		assertEquals("{name=Ann}", m_result.toString());
	}

	@Test
	public void fbLoginCancelledOrExpiredIsNotLogin() {
		jni(CocoExJNI::fbLogin);
		reply(Activity.RESULT_CANCELED, null);
		// A cancelled login yields (false, {}); the expired login that follows leaves fbIsLogin
		// false.
		calls("fbLogin false {}");
		login(0);
		jni(() -> m_result = CocoExJNI.fbIsLogin());
		assertEquals(false, m_result);
	}

	@Test
	public void fbValidateProfileDataRereadsMeOnlyWhenLoggedIn() throws Exception {
		jni(CocoExJNI::fbValidateProfileData);
		login(3600);
		GraphRequest.GRAPH.put("me", new JSONObject().put("name", "Bob"));
		jni(CocoExJNI::fbValidateProfileData);
		// The first validate, made before login, gives {}; after "me" changes to Bob, validate
		// reads the profile again instead of reusing Ann's.
		calls("fbValidateProfileData {}", "fbLogin true {name=Ann}", "fbValidateProfileData {name=Bob}");
	}

	@Test
	public void fbPostOpensTheShareDialog() {
		jni(() -> CocoExJNI.fbPost("T", "D", "https://r.example", "https://i.example"));
		assertEquals("com.facebook.SHARE T D https://r.example https://i.example", extras("title", "description", "url", "image"));
	}

	@Test
	public void fbSendInviteOpensTheAppInviteDialog() {
		jni(() -> CocoExJNI.fbSendInviteViaSDK("https://fb.me/app"));
		assertEquals("com.facebook.APP_INVITE https://fb.me/app", extras("app_link_url"));
	}

	@Test
	public void fbFetchPlayersInfoSendsTheFriends() {
		jni(CocoExJNI::fbFetchPlayersInfo);
		calls("fBFetchPlayersInfo [{\"id\":\"7\"}]");
	}

	@Test
	public void fbSendObjectKeepsTheRequestsUntilRemoved() throws Exception {
		jni(() -> CocoExJNI.fbSendObject("1,2", "T", "M", "obj"));
		assertEquals("com.facebook.GAME_REQUEST 1,2 T M SEND obj", extras("to", "title", "message", "action_type", "object_id"));
		// The reply's comma-separated "to" becomes the recipient list ["1","2"].
		reply(Activity.RESULT_OK, new Intent().putExtra("request", "r1").putExtra("to", "1,2"));
		jni(() -> CocoExJNI.fbSendObject("3", "T", "M", "obj"));
		reply(Activity.RESULT_OK, new Intent().putExtra("request", "r2").putExtra("to", "3"));
		jni(() -> CocoExJNI.fbSendObject("4", "T", "M", "obj"));
		// A cancelled request reports false and stores nothing.
		reply(Activity.RESULT_CANCELED, null);
		calls("fbSendObjectSuccess true", "fbSendObjectSuccess true", "fbSendObjectSuccess false");
		jni(() -> m_result = CocoExJNI.fbGetResponseDataString());
		// r2 comes first, matching HashMap's order for these keys: "r2" hashes to 3584, bucket 0
		// of 16, and "r1" to 3583, bucket 15.
		assertEquals("{\"r2\":[\"3\"],\"r1\":[\"1\",\"2\"]}", m_result);
		jni(() -> CocoExJNI.fbRemoveResponseDataByRequestId("r1"));
		jni(() -> m_result = CocoExJNI.fbGetResponseDataString());
		assertEquals("{\"r2\":[\"3\"]}", m_result);
		jni(CocoExJNI::fbClearResponseData);
		jni(() -> m_result = CocoExJNI.fbGetResponseDataString());
		assertEquals("{}", m_result);
	}

	@Test
	public void fbErrorsAreShownOnlyWhileTheAlertIsOn() {
		// With an empty graph the "me" read fails, so login reports false, and no alert appears
		// while alerts are off.
		GraphRequest.GRAPH = new JSONObject();
		login(3600);
		calls("fbLogin false {}");
		assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
		jni(() -> CocoExJNI.fbEnableErrorAlert(true));
		jni(CocoExJNI::fbFetchPlayersInfo);
		calls("fBFetchPlayersInfo []");
		// Once alerts are on, the failed friends read still sends "[]" and also shows a dialog
		// titled with the app label.
		dialog(m_activity.getApplicationInfo().loadLabel(m_activity.getPackageManager()).toString(), "no me/friends in the graph");
	}

	@Test
	public void sendTweetOpensTheTweetIntent() {
		jni(() -> CocoExJNI.sendTweet("a b&c"));
		// Uri.encode turns the space into %20 and & into %26.
		assertEquals("https://twitter.com/intent/tweet?text=a%20b%26c", started().getDataString());
	}

	@Test
	public void rateMeOpensTheAppUrl() {
		jni(() -> CocoExJNI.showRateMe("market://details?id=game"));
		clickYes();
		assertEquals("market://details?id=game", started().getDataString());
	}

	@Test
	public void shareDialogSendsTheUrl() {
		jni(() -> CocoExJNI.shareDialog("Game", "https://game.example"));
		// The chooser wraps the SEND intent in EXTRA_INTENT.
		Intent send = started().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND + " text/plain Game https://game.example", send.getAction() + " " + send.getType() + " "
				+ send.getStringExtra(Intent.EXTRA_SUBJECT) + " " + send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void exitAlertYesFinishes() {
		jni(CocoExJNI::showExitAlert);
		assertEquals(false, m_activity.isFinishing());
		clickYes();
		assertEquals(true, m_activity.isFinishing());
	}

	@Test
	public void alertsShowTitleAndMessage() {
		// showErrorAlert takes the message first and the title second.
		jni(() -> CocoExJNI.showErrorAlert("Failed", "Game"));
		dialog("Game", "Failed");
		jni(() -> CocoExJNI.showAlert("Title", "Message"));
		dialog("Title", "Message");
	}

	@Test
	public void showPrivacyOpensThePolicy() {
		jni(CocoExJNI::showPrivacy);
		// The URL comes from the constructor arguments in ExampleActivity.
		assertEquals("https://example.com/privacy", started().getDataString());
	}

	@Test
	public void deviceIdAndPackageName() {
		Settings.Secure.putString(m_activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
		// Called straight from the test thread, without jni.
		assertEquals("a1b2", CocoExJNI.getDeviceId());
		assertEquals(m_activity.getPackageName(), CocoExJNI.getPackageName());
	}
}
