/*
 * Logs each event at info level under the Debug tag; nothing is stored, and the single instance
 * holds no state.
 */
package shared.MobileVoip;

import android.util.Log;

/**
 * Records application events, with their type, in the Android log.
 */
public class EventDbs
{
	public static final EventDbs instance = new EventDbs();

	public enum EventType
	{
		Application
	}

	public void Add(EventType eventType, String text)
	{
		Log.i(Debug.TAG, "event " + eventType + ": " + text);
	}
}
