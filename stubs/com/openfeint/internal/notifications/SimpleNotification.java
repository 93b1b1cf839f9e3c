// Stand-in for the OpenFeint social service: notifications are logged, tag "Notification".
package com.openfeint.internal.notifications;

import android.util.Log;

import com.openfeint.api.Notification;

public class SimpleNotification
{
	public static void show(String text, Notification.Category category, Notification.Type type)
	{
		Log.i("Notification", category + " " + type + ": " + text);
	}

	public static void show(String text, String imageUrl, Notification.Category category, Notification.Type type)
	{
		Log.i("Notification", category + " " + type + ": " + text + " [" + imageUrl + "]");
	}
}
