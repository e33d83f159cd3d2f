// Stand-in for Facebook SDK 4.x (sign-in service).
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.internal.FacebookDialogBase;
import com.facebook.share.model.AppInviteContent;

/**
 * Replies come back as a null Object here, not the SDK's AppInviteDialog.Result.
 */
public class AppInviteDialog extends FacebookDialogBase<AppInviteContent, Object> {
	public AppInviteDialog(Activity pActivity) { super(pActivity, "com.facebook.APP_INVITE", 0xface + 2); }
}
