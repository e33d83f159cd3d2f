// Stand-in for Facebook SDK 4.x (sign-in service): a dialog is a screen started for a result,
// the content's fields in its Intent's extras.
package com.facebook.internal;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.model.ShareModel;

public abstract class FacebookDialogBase<CONTENT extends ShareModel, RESULT> implements CallbackManager.Reply<RESULT> {
	private final Activity m_activity;
	private final String m_action;
	private final int m_requestCode;

	protected FacebookDialogBase(Activity pActivity, String pAction, int pRequestCode) {
		m_activity = pActivity;
		m_action = pAction;
		m_requestCode = pRequestCode;
	}

	public void registerCallback(CallbackManager pCallbackManager, FacebookCallback<RESULT> pCallback) {
		pCallbackManager.register(m_requestCode, this, pCallback);
	}

	public void show(CONTENT pContent) {
		m_activity.startActivityForResult(new Intent(m_action).putExtras(pContent.getExtras()), m_requestCode);
	}

	@Override
	public RESULT result(Intent pData) { return null; }
}
