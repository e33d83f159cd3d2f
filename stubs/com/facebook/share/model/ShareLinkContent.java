// Stand-in for Facebook SDK 4.x (sign-in service).
package com.facebook.share.model;

import android.net.Uri;

public class ShareLinkContent extends ShareModel {
	public static class Builder {
		private final ShareLinkContent m_content = new ShareLinkContent();

		public Builder setContentTitle(String pTitle) { m_content.m_extras.putString("title", pTitle); return this; }
		public Builder setContentDescription(String pDescription) { m_content.m_extras.putString("description", pDescription); return this; }
		public Builder setContentUrl(Uri pUrl) { m_content.m_extras.putString("url", pUrl.toString()); return this; }
		public Builder setImageUrl(Uri pUrl) { m_content.m_extras.putString("image", pUrl.toString()); return this; }
		/**
		 * build returns the builder's own object, where the SDK builds a new one.
		 */
		public ShareLinkContent build() { return m_content; }
	}
}
