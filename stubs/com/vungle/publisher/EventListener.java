// Stand-in for Vungle SDK (ad service).
package com.vungle.publisher;

/**
 * Callbacks reporting an ad's playback.
 */
public interface EventListener {
	void onAdEnd(boolean pWasSuccessfulView);
	void onAdPlayableChanged(boolean isPlayable);
	void onAdStart();
	void onAdUnavailable(String pReason);
	void onVideoView(boolean isCompletedView, int pWatchedMillis, int pVideoDurationMillis);
}
