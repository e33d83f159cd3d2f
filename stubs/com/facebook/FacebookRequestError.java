// Stand-in for Facebook SDK 4.x (sign-in service).
package com.facebook;

public class FacebookRequestError {
	private final String m_message;

	public FacebookRequestError(String pMessage) { m_message = pMessage; }
	public String getErrorMessage() { return m_message; }
}
