/*
 * Writes debug lines under one shared tag. EnterFunction and ExitFunction name their caller by
 * reading the stack at a fixed depth, so they must be called directly from the function being
 * traced.
 */
package shared.MobileVoip;

import android.util.Log;

/**
 * Writes function entry and exit, and formatted traces, to the Android log.
 */
public class Debug
{
	public static final String TAG = "mobilevoip";

	public static void EnterFunction()
	{
		Log.d(TAG, "enter " + caller());
	}

	public static void ExitFunction()
	{
		Log.d(TAG, "exit " + caller());
	}

	public static void Trace(Object object, String format, Object... args)
	{
		// The object must not be null, because its class names the line, and String.format throws
		// if the format does not match args.
		Log.d(TAG, object.getClass().getSimpleName() + ": " + String.format(format, args));
	}

	// Index 0 is this method and 1 is EnterFunction or ExitFunction, so 2 is the function they name.
	private static String caller()
	{
		StackTraceElement element = new Throwable().getStackTrace()[2];
		return element.getClassName() + "." + element.getMethodName();
	}
}
