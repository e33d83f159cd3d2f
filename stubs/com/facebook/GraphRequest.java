// Stand-in for Facebook SDK 4.x (sign-in service): answers on the main looper from GRAPH,
// the stand-in graph (path to object or array) that whoever plays the server fills.
package com.facebook;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

public class GraphRequest {
	public static JSONObject GRAPH = new JSONObject();

	public interface GraphJSONObjectCallback {
		void onCompleted(JSONObject pObject, GraphResponse pResponse);
	}

	public interface GraphJSONArrayCallback {
		void onCompleted(JSONArray pObjects, GraphResponse pResponse);
	}

	private final String m_path;
	private final Object m_callback;

	private GraphRequest(String pPath, Object pCallback) {
		m_path = pPath;
		m_callback = pCallback;
	}

	/**
	 * The token is ignored in this stub, which looks the path up in GRAPH; the SDK sends the token
	 * with a Graph API request.
	 */
	public static GraphRequest newMeRequest(AccessToken pToken, GraphJSONObjectCallback pCallback) { return new GraphRequest("me", pCallback); }
	public static GraphRequest newMyFriendsRequest(AccessToken pToken, GraphJSONArrayCallback pCallback) { return new GraphRequest("me/friends", pCallback); }

	public void executeAsync() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Object value = GRAPH.opt(m_path);
				GraphResponse response = new GraphResponse(value == null ? new FacebookRequestError("no " + m_path + " in the graph") : null);
				if (m_callback instanceof GraphJSONObjectCallback) {
					((GraphJSONObjectCallback) m_callback).onCompleted((JSONObject) value, response);
				} else {
					((GraphJSONArrayCallback) m_callback).onCompleted((JSONArray) value, response);
				}
			}
		});
	}
}
