// Stand-in for Facebook SDK 4.x (sign-in service).
package com.facebook;

public class GraphResponse {
	private final FacebookRequestError m_error;

	public GraphResponse(FacebookRequestError pError) { m_error = pError; }
	public FacebookRequestError getError() { return m_error; }
}
