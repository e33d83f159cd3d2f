// Stand-in for Facebook SDK 4.x (sign-in service): the fields a content hands to its screen.
package com.facebook.share.model;

import android.os.Bundle;

public abstract class ShareModel {
	final Bundle m_extras = new Bundle();

	public Bundle getExtras() { return m_extras; }
}
