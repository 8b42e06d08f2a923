package com.unity3d.player;

import android.util.Log;

/**
 * Stand-in for the Unity engine's player, which no registry serves. UnitySendMessage only logs
 * what would reach the named game object's script.
 */
public class UnityPlayer {
	/**
	 * Tests read this UnityPlayer-tagged log as the Unity callback.
	 */
	public static void UnitySendMessage(String gameObject, String methodName, String message) {
		Log.d("UnityPlayer", "UnitySendMessage: " + gameObject + "." + methodName + "(" + message + ")");
	}
}
