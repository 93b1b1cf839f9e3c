// Stand-in for the OpenFeint social service, which is gone: initialize starts an in-memory session.
package com.openfeint.api;

import android.content.Context;
import android.util.Log;

public class OpenFeint
{
	private static OpenFeintSettings session;

	public static void initialize(Context context, OpenFeintSettings settings, OpenFeintDelegate delegate)
	{
		Log.i("OpenFeint", "initialized with " + settings.settings);
		session = settings;
	}

	public static boolean isInitialized()
	{
		return session != null;
	}
}
