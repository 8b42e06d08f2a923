package com.chartboost.sdk.unity;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for Chartboost's Unity plug-in, which no registry serves. onCreate only logs the
 * activity that it is handed.
 */
public class CBPlugin {
	/**
	 * Logs once per onCreate, tag CBPlugin.
	 */
	public static void onCreate(Activity activity) {
		Log.d("CBPlugin", "onCreate: " + activity);
	}
}
