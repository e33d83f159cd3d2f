// Stand-in for Vungle SDK (ad service): an ad is playable after init; play starts and ends it.
package com.vungle.publisher;

import android.content.Context;

public class VunglePub {
	private static final VunglePub INSTANCE = new VunglePub();
	private EventListener[] m_listeners = new EventListener[0];
	private boolean m_isInit = false;

	public static VunglePub getInstance() { return INSTANCE; }
	public void init(Context pContext, String pAppId) { m_isInit = true; }
	public void setEventListeners(EventListener... pListeners) { m_listeners = pListeners; }
	public boolean isAdPlayable() { return m_isInit; }

	public void playAd() {
		for (EventListener listener : m_listeners) {
			listener.onAdStart();
			listener.onAdEnd(true);
		}
	}
}
