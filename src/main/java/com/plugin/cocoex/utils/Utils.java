/*
 * Writes debug messages to Logcat under the tag "CocoEx".
 */
package com.plugin.cocoex.utils;

import android.util.Log;

public class Utils {
	public static void DEBUG(String pMessage) {
		Log.d("CocoEx", pMessage);
	}
}
