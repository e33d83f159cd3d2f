// Stand-in for Facebook SDK 4.x (sign-in service): the token that a login reply sets.
package com.facebook;

import java.util.Date;

public class AccessToken {
	private static AccessToken s_current = null;
	private final Date m_expires;

	public AccessToken(Date pExpires) { m_expires = pExpires; }
	public static AccessToken getCurrentAccessToken() { return s_current; }
	public static void setCurrentAccessToken(AccessToken pToken) { s_current = pToken; }
	public boolean isExpired() { return !new Date().before(m_expires); }
}
