// Stand-in for Facebook SDK 4.x (sign-in service): login is a screen started for a result;
// its reply's expires_in (seconds) sets the current AccessToken.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

public class LoginManager implements CallbackManager.Reply<LoginResult> {
	private static final int REQUEST_CODE = 0xface;
	private static final LoginManager INSTANCE = new LoginManager();

	public static LoginManager getInstance() { return INSTANCE; }

	public void registerCallback(CallbackManager pCallbackManager, FacebookCallback<LoginResult> pCallback) {
		pCallbackManager.register(REQUEST_CODE, this, pCallback);
	}

	public void logInWithReadPermissions(Activity pActivity, Collection<String> pPermissions) {
		pActivity.startActivityForResult(new Intent("com.facebook.LOGIN").putStringArrayListExtra("permissions", new ArrayList<String>(pPermissions)), REQUEST_CODE);
	}

	@Override
	public LoginResult result(Intent pData) {
		AccessToken.setCurrentAccessToken(new AccessToken(new Date(System.currentTimeMillis() + 1000 * pData.getLongExtra("expires_in", 0))));
		// This LoginResult carries nothing, unlike the SDK's, which holds the new access token and
		// granted permissions.
		return new LoginResult();
	}
}
