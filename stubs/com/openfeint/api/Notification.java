// Stand-in for the OpenFeint social service: kinds of notification.
package com.openfeint.api;

public class Notification
{
	public enum Category
	{
		Foreground, HighScore
	}

	public enum Type
	{
		NewMessage, Success
	}
}
