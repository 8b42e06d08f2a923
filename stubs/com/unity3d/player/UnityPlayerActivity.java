package com.unity3d.player;

import android.app.Activity;

/**
 * Stand-in for the Unity engine's activity, which no registry serves. The real one hosts the
 * engine's view; here it is a plain Activity so that ObsaVikActivity can start without the engine.
 */
public class UnityPlayerActivity extends Activity {
}
