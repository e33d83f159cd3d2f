// Stand-in for Facebook SDK 4.x (sign-in service).
package com.facebook.share.model;

public class AppInviteContent extends ShareModel {
	public static class Builder {
		private final AppInviteContent m_content = new AppInviteContent();

		public Builder setApplinkUrl(String pUrl) { m_content.m_extras.putString("app_link_url", pUrl); return this; }
		/**
		 * Returns the builder's own object; the SDK builds a new one.
		 */
		public AppInviteContent build() { return m_content; }
	}
}
