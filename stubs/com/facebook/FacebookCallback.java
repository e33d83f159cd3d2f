// Stand-in for Facebook SDK 4.x (sign-in service).
package com.facebook;

public interface FacebookCallback<RESULT> {
	void onSuccess(RESULT pResult);
	void onCancel();
	void onError(FacebookException pError);
}
