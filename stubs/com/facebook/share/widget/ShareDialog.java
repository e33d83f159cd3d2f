// Stand-in for Facebook SDK 4.x (sign-in service).
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.internal.FacebookDialogBase;
import com.facebook.share.model.ShareLinkContent;

/**
 * Replies come back as a null Object here, not the SDK's Sharer.Result.
 */
public class ShareDialog extends FacebookDialogBase<ShareLinkContent, Object> {
	public ShareDialog(Activity pActivity) { super(pActivity, "com.facebook.SHARE", 0xface + 1); }
}
