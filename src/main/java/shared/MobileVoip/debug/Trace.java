/*
 * Keeps one eagerly created instance whose methods each write a fixed info-level line under the
 * Debug tag.
 */
package shared.MobileVoip.debug;

import android.util.Log;

import shared.MobileVoip.Debug;

/**
 * Traces milestones of the app to the Android log.
 */
public class Trace
{
	private static final Trace instance = new Trace();

	public static Trace getInstance()
	{
		return instance;
	}

	public void VccbInitialized()
	{
		Log.i(Debug.TAG, "Voip base initialized");
	}
}
