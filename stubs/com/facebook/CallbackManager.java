// Stand-in for Facebook SDK 4.x (sign-in service): a reply goes to the callback of its request code.
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;

public class CallbackManager {
	public static class Factory {
		public static CallbackManager create() { return new CallbackManager(); }
	}

	/** Turns a screen's successful reply into its result. */
	public interface Reply<RESULT> {
		RESULT result(Intent pData);
	}

	private final HashMap<Integer, Object[]> m_callbacks = new HashMap<Integer, Object[]>();

	public <RESULT> void register(int pRequestCode, Reply<RESULT> pReply, FacebookCallback<RESULT> pCallback) {
		m_callbacks.put(pRequestCode, new Object[] {pReply, pCallback});
	}

	@SuppressWarnings("unchecked")
	public boolean onActivityResult(int pRequestCode, int pResultCode, Intent pData) {
		Object[] entry = m_callbacks.get(pRequestCode);
		if (entry == null) {
			return false;
		}
		FacebookCallback<Object> callback = (FacebookCallback<Object>) entry[1];
		if (pResultCode == Activity.RESULT_OK) {
			callback.onSuccess(((Reply<Object>) entry[0]).result(pData));
		} else {
			callback.onCancel();
		}
		return true;
	}
}
