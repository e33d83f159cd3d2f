/*
 * Forwards static calls to the one CocoEx instance and Activity stored by init, so that ad, fb,
 * tweet, sharing and alert actions run on the Activity's UI thread. Commands post a Runnable with
 * runOnUiThread and return at once. Queries that need an answer work differently: they reset a
 * static result field, start a HandlerThread that posts the lookup to the UI thread, and block on
 * a CountDownLatch until the lookup stores its result and counts down. getDeviceId and
 * getPackageName skip the UI thread and call the instance on the caller's own thread.
 */
package com.plugin.cocoex;

import android.app.Activity;
import android.os.HandlerThread;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

public class CocoExJNI
{
	/**
	 * Each method other than init dereferences m_coco or m_ctx, so init must run before any of
	 * them.
	 */
	static CocoEx m_coco = null;
	static Activity m_ctx = null;
	/**
	 * These are result slots for the blocking queries. The posted Runnable writes them on the UI
	 * thread before countDown, and the caller reads them after latch.await returns, so the latch
	 * orders the write before the read.
	 */
	static boolean m_isAdmobInterstitial = false;
	static boolean m_isVungleAdReady = false;
	static boolean m_fbIsLogin = false;
	static HashMap<String, String> m_profileData = null;
	static String m_jsonResponse = null;
	private static String m_deviceID = "";
	private static String m_packageName = "";

	/**
	 * Stores the instance and Activity that all later calls use; calling it again replaces both
	 * for subsequent calls.
	 */
	public static void init(CocoEx pCocoEx, Activity pCtx) {
		m_coco = pCocoEx;
		m_ctx = pCtx;
	}
	
	/**
	 * Same as showAdmobBanner: both forward the captured flag to m_coco.showAdmobBanner.
	 */
	public static void showAdView(final boolean isShow) {
		// runOnUiThread runs the Runnable at once when already on the UI thread and queues it
		// otherwise, so a call from another thread returns before the banner changes.
		m_ctx.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				m_coco.showAdmobBanner(isShow);
			}
		});
	}
	
	public static void showAdmobBanner(final boolean isShow) {
		m_ctx.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				m_coco.showAdmobBanner(isShow);
			}
		});
	}
	
	public static void showAdmobInterstitialAd() {
		m_ctx.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				m_coco.showAdmobInterstitialAd();
			}
		});
	}
	
	/**
	 * Must not be called on the UI thread, because that thread would sit in await and the posted
	 * lookup could never run to count the latch down.
	 */
	public static boolean isAdmobInterstitialReady() {
		// The reset keeps an answer from an earlier call from leaking through. If the wait is
		// interrupted before the lookup runs, this false is what gets returned.
		m_isAdmobInterstitial = false;
		// Query on the UI thread and block the caller until the answer is in
		final CountDownLatch latch = new CountDownLatch(1);
		// run is overridden, so this HandlerThread never prepares a Looper; it only posts the
		// lookup and then ends.
		Thread uiThread = new HandlerThread("UIHandler") {
			public void run() {
				m_ctx.runOnUiThread(new Runnable() {
					public void run() {
						m_isAdmobInterstitial = m_coco.isAdmobInterstitialReady();
						latch.countDown();
					}
				});
			}
		};
		uiThread.start();
	    try {
			latch.await();
		} catch (InterruptedException e) {
			// On interruption the trace is printed and execution falls through to return whatever
			// the field holds at that moment, e.g. still false if the UI lookup hadn't run.
			e.printStackTrace();
		} 
	    return m_isAdmobInterstitial;
	}
	
	public static void showRevMobFullScreen() {
		m_ctx.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				m_coco.showRevMobFullScreen();
			}
		});
	}

	public static void showVungleAd() {
		m_ctx.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				m_coco.showVungleAd();
			}
		});
	}

	/**
	 * Uses the same blocking pattern as isAdmobInterstitialReady, returning false when interrupted
	 * before the UI thread answers.
	 */
	public static boolean isVungleAdReady() {
		m_isVungleAdReady = false;
		final CountDownLatch latch = new CountDownLatch(1);
		Thread uiThread = new HandlerThread("UIHandler") {
			public void run() {
				m_ctx.runOnUiThread(new Runnable() {
					public void run() {
						m_isVungleAdReady = m_coco.isVungleAdReady();
						latch.countDown();
					}
				});
			}
		};
		uiThread.start();
		try {
			latch.await();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return m_isVungleAdReady;
	}

	public static void fbLogin() {
		m_ctx.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				m_coco.fbLogin();
			}
		});
	}

	/**
	 * Uses the same blocking pattern, returning the login state read on the UI thread, or false if
	 * the wait is interrupted first.
	 */
	public static boolean fbIsLogin() {
		m_fbIsLogin = false;
		final CountDownLatch latch = new CountDownLatch(1);
		Thread uiThread = new HandlerThread("UIHandler") {
			public void run() {
				m_ctx.runOnUiThread(new Runnable() {
					public void run() {
						m_fbIsLogin = m_coco.fbIsLogin();
						latch.countDown();
					}
				});
			}
		};
		uiThread.start();
		try {
			latch.await();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return m_fbIsLogin;
	}

	public static void fbValidateProfileData() {
		m_ctx.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				m_coco.fbValidateProfileData();
			}
		});
	}
	
	/**
	 * Callers must handle null, which comes back when the wait is interrupted first and whenever
	 * m_coco.fbGetProfileData itself returns null.
	 */
	public static HashMap<String, String> fbGetProfileData() {
		m_profileData = null;
		final CountDownLatch latch = new CountDownLatch(1);
		Thread uiThread = new HandlerThread("UIHandler") {
			public void run() {
				m_ctx.runOnUiThread(new Runnable() {
					public void run() {
						m_profileData = m_coco.fbGetProfileData();
						latch.countDown();
					}
				});
			}
		};
		uiThread.start();
		try {
			latch.await();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return m_profileData;
	}

	public static void fbPost(final String pTitle, final String pDescription, final String pRedirectUrl, final String pImageUrl) {
		m_ctx.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				m_coco.fbPost(pTitle, pDescription, pRedirectUrl, pImageUrl);
			}
		});
	}
	
	public static void fbSendInviteViaSDK(final String pAppLinkUrl) {
		m_ctx.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				m_coco.fbSendInviteViaSDK(pAppLinkUrl);
			}
		});
	}
	
	public static void fbFetchPlayersInfo() {
		m_ctx.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				m_coco.fbFetchPlayersInfo();
			}
		});
	}

	public static void fbSendObject (final String friendIds, final String pTitle, final String pMessage, final String pObjectID) {
		m_ctx.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				m_coco.fbSendObject(friendIds, pTitle, pMessage, pObjectID);
			}
		});
	}

	/**
	 * Resets to the empty string rather than null, so an interrupted wait returns "" unless the UI
	 * lookup already stored its answer.
	 */
	public static String fbGetResponseDataString() {
		m_jsonResponse = "";
		final CountDownLatch latch = new CountDownLatch(1);
		Thread uiThread = new HandlerThread("UIHandler") {
			public void run() {
				m_ctx.runOnUiThread(new Runnable() {
					public void run() {
						m_jsonResponse = m_coco.fbGetResponseDataString();
						latch.countDown();
					}
				});
			}
		};
		uiThread.start();
		try {
			latch.await();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return m_jsonResponse;
	}

	/**
	 * Forwards to m_coco.fbRemoveResponseDataByRequestID, whose name differs from this one only in
	 * the case of its last letter.
	 */
	public static void fbRemoveResponseDataByRequestId(final String reqID) {
		m_ctx.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				m_coco.fbRemoveResponseDataByRequestID(reqID);
			}
		});
	}
	
	public static void fbClearResponseData() {
		m_ctx.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				m_coco.fbClearResponseData();
			}
		});
	}

	public static void fbEnableErrorAlert(final boolean isEnableAlert) {
		m_ctx.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				m_coco.fbEnableErrorAlert(isEnableAlert);
			}
		});
	}

	public static void sendTweet(final String pMessage) {
		m_ctx.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				m_coco.sendTweet(pMessage);
			}
		});
	}

	public static void showRateMe(final String appUrl) {
		m_ctx.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				m_coco.showRateMe(appUrl);
			}
		});
	}

	public static void shareDialog(final String appName, final String longUrl) {
		m_ctx.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				m_coco.shareDialog(appName, longUrl);
			}
		});
	}

	public static void showExitAlert() {
		m_ctx.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				m_coco.showExitAlert();
			}
		});
	}

	public static void showErrorAlert(final String message, final String appName) {
		m_ctx.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				m_coco.showErrorAlert(message, appName);
			}
		});
	}

	public static void showAlert(final String title, final String message) {
		m_ctx.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				m_coco.showAlert(title, message);
			}
		});
	}

	public static void showPrivacy() {
		m_ctx.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				m_coco.showPrivacy();
			}
		});
	} 

	/**
	 * Runs synchronously on the caller's thread with no UI-thread hop and returns m_coco's value
	 * directly.
	 */
	public static String getDeviceId() {
		m_deviceID = "";
		return m_coco.getDeviceId();
	}
	
	/**
	 * Also runs directly on the caller's thread; the string comes from m_coco, not from m_ctx.
	 */
	public static String getPackageName() {
		m_packageName = "";
		return m_coco.getPackageName();
	}
}
