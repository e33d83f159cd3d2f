/*
 * Bridges the game to ad networks, Facebook and Android system screens: the constructor starts the
 * AdMob, RevMob and Vungle helpers and registers a login callback, and each public method either
 * forwards to one of those helpers or opens a dialog or Intent on the activity. Login, profile,
 * friends and game request results come back asynchronously through static CocoExNatives
 * callbacks. Two pieces of state outlive a single call: the last profile read from "me" and the
 * map of sent game requests. The host activity must forward onActivityResult here, because login
 * and game request replies reach their callbacks only through m_callbackManager.
 */
package com.plugin.cocoex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.model.AppInviteContent;
import com.facebook.share.model.GameRequestContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.AppInviteDialog;
import com.facebook.share.widget.GameRequestDialog;
import com.facebook.share.widget.ShareDialog;
import com.plugin.cocoex.ads.AdmobUtils;
import com.plugin.cocoex.ads.RevMobUtils;
import com.plugin.cocoex.ads.VungleUtils;
import com.plugin.cocoex.jclass.JHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Created by the game's activity; starts the ads and Facebook and runs CocoExJNI's calls on the UI thread.
 */
public class CocoEx {
	private Activity m_ctx = null;
	private String m_privacyUrl = "";
	private CallbackManager m_callbackManager = null;
	/**
	 * Replaced by a fresh map on every "me" read, so after a failed read it is empty rather than
	 * stale; fbGetProfileData hands out this same map object.
	 */
	private JHashMap m_profileData = new JHashMap();
	/**
	 * Request id to recipient ids, added by each successful game request and kept until
	 * fbRemoveResponseDataByRequestID or fbClearResponseData; a repeated request id overwrites its
	 * earlier recipients.
	 */
	private final HashMap<String, List<String>> m_responseData = new HashMap<String, List<String>>();
	/**
	 * Off by default; only showFbError reads it, so while it is off Facebook errors reach the game
	 * only as failed callbacks.
	 */
	private boolean m_isFbErrorAlert = false;

	public CocoEx(Activity pCtx, String pAdmobBannerId, boolean isBannerTop, String pAdmobInterstitialId, boolean isAdmobDebug, String pRevMobId, String pVungleId, String pPrivacyUrl) {
		m_ctx = pCtx;
		m_privacyUrl = pPrivacyUrl;
		AdmobUtils.getInstance().initBanner(pCtx, pAdmobBannerId, isBannerTop, isAdmobDebug);
		AdmobUtils.getInstance().initInterstitial(pCtx, pAdmobInterstitialId, isAdmobDebug);
		RevMobUtils.getInstance().init(pCtx, pRevMobId);
		VungleUtils.getInstance().init(pCtx, pVungleId);
		m_callbackManager = CallbackManager.Factory.create();
		// Login replies come back through onActivityResult into m_callbackManager, so this
		// callback fires only if the host forwards that call.
		LoginManager.getInstance().registerCallback(m_callbackManager, new FacebookCallback<LoginResult>() {
			@Override
			public void onSuccess(LoginResult pResult) { readProfile(true); }

			@Override
			public void onCancel() { CocoExNatives.fbLoginCallback(false, new JHashMap()); }

			@Override
			public void onError(FacebookException pError) {
				showFbError(pError.getMessage());
				// The error alert, when enabled, is shown before the game hears of the failure,
				// with an empty profile map.
				CocoExNatives.fbLoginCallback(false, new JHashMap());
			}
		});
	}

	public void onResume() { RevMobUtils.getInstance().onResume(); }

	/**
	 * Required for login and for fbSendObject: without it their FacebookCallbacks never run and
	 * the game gets no callback.
	 */
	public void onActivityResult(int pRequestCode, int pResultCode, Intent pData) {
		m_callbackManager.onActivityResult(pRequestCode, pResultCode, pData);
	}

	public void showAdmobBanner(boolean isShow) { AdmobUtils.getInstance().showBannerAd(isShow); }
	public void showAdmobInterstitialAd() { AdmobUtils.getInstance().showInterstitialAd(); }
	public boolean isAdmobInterstitialReady() { return AdmobUtils.getInstance().isInterstitialReady(); }
	public void showRevMobFullScreen() { RevMobUtils.getInstance().showFullScreen(); }
	public void showVungleAd() { VungleUtils.getInstance().showAd(); }
	public boolean isVungleAdReady() { return VungleUtils.getInstance().isAdReady(); }

	//--FACEBOOK
	public void fbLogin() {
		LoginManager.getInstance().logInWithReadPermissions(m_ctx, Arrays.asList("public_profile", "user_friends"));
	}

	public boolean fbIsLogin() {
		AccessToken token = AccessToken.getCurrentAccessToken();
		// False when nobody has logged in (null token) and when the token has expired.
		return token != null && !token.isExpired();
	}

	/**
	 * Always ends in exactly one fbValidateProfileDataCallback: an empty map at once when logged
	 * out, otherwise the map from a fresh "me" read.
	 */
	public void fbValidateProfileData() {
		if (fbIsLogin()) {
			readProfile(false);
		} else {
			CocoExNatives.fbValidateProfileDataCallback(new JHashMap());
		}
	}

	// Reads and keeps "me" for the login or validate callback.
	private void readProfile(final boolean isLogin) {
		// Copies every top-level key of the "me" object as a string via optString, so a nested
		// object arrives as its JSON text; for {"name":"Ann"} the map becomes {name=Ann}.
		GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
			@Override
			public void onCompleted(JSONObject pObject, GraphResponse pResponse) {
				m_profileData = new JHashMap();
				if (pResponse.getError() != null) {
					showFbError(pResponse.getError().getErrorMessage());
				} else {
					Iterator<String> keys = pObject.keys();
					while (keys.hasNext()) {
						String key = keys.next();
						m_profileData.put(key, pObject.optString(key));
					}
				}
				if (isLogin) {
					// Login counts as successful only when the Graph read had no error; a failed
					// read gives fbLoginCallback(false, {}).
					CocoExNatives.fbLoginCallback(pResponse.getError() == null, m_profileData);
				} else {
					CocoExNatives.fbValidateProfileDataCallback(m_profileData);
				}
			}
		}).executeAsync();
	}

	public JHashMap fbGetProfileData() { return m_profileData; }

	/**
	 * No callback is registered on this dialog, so the game receives no result for a post.
	 */
	public void fbPost(String pTitle, String pDescription, String pRedirectUrl, String pImageUrl) {
		new ShareDialog(m_ctx).show(new ShareLinkContent.Builder()
				.setContentTitle(pTitle)
				.setContentDescription(pDescription)
				.setContentUrl(Uri.parse(pRedirectUrl))
				.setImageUrl(Uri.parse(pImageUrl))
				.build());
	}

	public void fbSendInviteViaSDK(String pAppLinkUrl) {
		new AppInviteDialog(m_ctx).show(new AppInviteContent.Builder().setApplinkUrl(pAppLinkUrl).build());
	}

	public void fbFetchPlayersInfo() {
		GraphRequest.newMyFriendsRequest(AccessToken.getCurrentAccessToken(), new GraphRequest.GraphJSONArrayCallback() {
			@Override
			public void onCompleted(JSONArray pObjects, GraphResponse pResponse) {
				if (pResponse.getError() != null) {
					showFbError(pResponse.getError().getErrorMessage());
					// An empty array replaces the reply on error, so the native side always
					// receives JSON array text, "[]" on failure and, for example, [{"id":"7"}] on
					// success.
					pObjects = new JSONArray();
				}
				CocoExNatives.fBFetchPlayersInfoCallback(pObjects.toString());
			}
		}).executeAsync();
	}

	public void fbSendObject(String pFriendIds, String pTitle, String pMessage, String pObjectID) {
		GameRequestDialog dialog = new GameRequestDialog(m_ctx);
		// A new dialog and callback are registered on the shared callback manager for every call;
		// the reply arrives through onActivityResult.
		dialog.registerCallback(m_callbackManager, new FacebookCallback<GameRequestDialog.Result>() {
			@Override
			public void onSuccess(GameRequestDialog.Result pResult) {
				m_responseData.put(pResult.getRequestId(), pResult.getRequestRecipients());
				CocoExNatives.fbSendObjectSuccessCallback(true);
			}

			@Override
			public void onCancel() { CocoExNatives.fbSendObjectSuccessCallback(false); }

			@Override
			public void onError(FacebookException pError) {
				showFbError(pError.getMessage());
				CocoExNatives.fbSendObjectSuccessCallback(false);
			}
		});
		dialog.show(new GameRequestContent.Builder()
				.setTo(pFriendIds)
				.setTitle(pTitle)
				.setMessage(pMessage)
				.setActionType(GameRequestContent.ActionType.SEND)
				.setObjectId(pObjectID)
				.build());
	}

	/**
	 * Serialises the kept requests, for example {"r1":["1","2"]}; key order follows the HashMap's
	 * iteration order.
	 */
	public String fbGetResponseDataString() { return new JSONObject(m_responseData).toString(); }
	/**
	 * Removing an unknown request id changes nothing.
	 */
	public void fbRemoveResponseDataByRequestID(String pRequestID) { m_responseData.remove(pRequestID); }
	public void fbClearResponseData() { m_responseData.clear(); }
	public void fbEnableErrorAlert(boolean isEnable) { m_isFbErrorAlert = isEnable; }

	private void showFbError(String pMessage) {
		if (m_isFbErrorAlert) {
			// The alert's title is the app's label from the PackageManager and its text is the
			// SDK's error message.
			showErrorAlert(pMessage, m_ctx.getApplicationInfo().loadLabel(m_ctx.getPackageManager()).toString());
		}
	}

	//--SYSTEM
	public void sendTweet(String pMessage) { openUrl("https://twitter.com/intent/tweet?text=" + Uri.encode(pMessage)); }
	/**
	 * Shared by sendTweet, showRateMe and showPrivacy to open a URL with ACTION_VIEW.
	 */
	private void openUrl(String pUrl) { m_ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(pUrl))); }

	/**
	 * Only the OK button opens pAppUrl; Cancel just dismisses the dialog.
	 */
	public void showRateMe(final String pAppUrl) {
		new AlertDialog.Builder(m_ctx)
				.setMessage("Enjoying the game? Please rate it!")
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface pDialog, int pWhich) { openUrl(pAppUrl); }
				})
				.setNegativeButton(android.R.string.cancel, null)
				.show();
	}

	public void shareDialog(String pAppName, String pLongUrl) {
		// The app name serves as both the subject and the chooser title; the URL goes in as the
		// body text.
		Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
				.putExtra(Intent.EXTRA_SUBJECT, pAppName)
				.putExtra(Intent.EXTRA_TEXT, pLongUrl);
		m_ctx.startActivity(Intent.createChooser(intent, pAppName));
	}

	public void showExitAlert() {
		new AlertDialog.Builder(m_ctx)
				.setMessage("Do you want to exit?")
				.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface pDialog, int pWhich) { m_ctx.finish(); }
				})
				.setNegativeButton(android.R.string.no, null)
				.show();
	}

	/**
	 * Takes the message first and the app name second, and the app name becomes the dialog title.
	 */
	public void showErrorAlert(String pMessage, String pAppName) { showAlert(pAppName, pMessage); }

	public void showAlert(String pTitle, String pMessage) {
		new AlertDialog.Builder(m_ctx).setTitle(pTitle).setMessage(pMessage).setPositiveButton(android.R.string.ok, null).show();
	}

	public void showPrivacy() { openUrl(m_privacyUrl); }
	/**
	 * Reads ANDROID_ID from Settings.Secure through the activity's ContentResolver.
	 */
	public String getDeviceId() { return Settings.Secure.getString(m_ctx.getContentResolver(), Settings.Secure.ANDROID_ID); }
	public String getPackageName() { return m_ctx.getPackageName(); }
}
