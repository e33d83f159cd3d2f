// Stand-in for Facebook SDK 4.x (sign-in service): a sent request's reply carries
// its request id and its comma-separated "to" recipients.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.internal.FacebookDialogBase;
import com.facebook.share.model.GameRequestContent;

import java.util.Arrays;
import java.util.List;

public class GameRequestDialog extends FacebookDialogBase<GameRequestContent, GameRequestDialog.Result> {
	public static class Result {
		private final String m_requestId;
		private final List<String> m_recipients;

		Result(Intent pData) {
			m_requestId = pData.getStringExtra("request");
			m_recipients = Arrays.asList(pData.getStringExtra("to").split(","));
		}

		public String getRequestId() { return m_requestId; }
		public List<String> getRequestRecipients() { return m_recipients; }
	}

	public GameRequestDialog(Activity pActivity) { super(pActivity, "com.facebook.GAME_REQUEST", 0xface + 3); }

	@Override
	public Result result(Intent pData) { return new Result(pData); }
}
