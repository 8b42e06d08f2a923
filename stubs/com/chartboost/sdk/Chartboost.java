/*
 * Each call logs under tag Chartboost; the activity test checks their order.
 */
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the Chartboost ad SDK, which no registry serves. It shows no ads; each call only
 * logs what reached the ad service.
 */
public class Chartboost {
	private static final Chartboost s_sharedChartboost = new Chartboost();

	public static Chartboost sharedChartboost() {
		return s_sharedChartboost;
	}

	public void onStart(Activity activity) {
		Log.d("Chartboost", "onStart: " + activity);
	}

	public void startSession() {
		Log.d("Chartboost", "startSession");
	}

	public void onStop(Activity activity) {
		Log.d("Chartboost", "onStop: " + activity);
	}

	public void onDestroy(Activity activity) {
		Log.d("Chartboost", "onDestroy: " + activity);
	}
}
