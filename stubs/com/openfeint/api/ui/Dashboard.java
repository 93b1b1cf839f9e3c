// Stand-in for the OpenFeint social service: the dashboard pages are logged, tag "Dashboard".
package com.openfeint.api.ui;

import android.util.Log;

public class Dashboard
{
	public static void open()
	{
		Log.i("Dashboard", "home");
	}

	public static void openLeaderboards()
	{
		Log.i("Dashboard", "leaderboards");
	}

	public static void openAchievements()
	{
		Log.i("Dashboard", "achievements");
	}

	public static void openLeaderboard(String leaderboardId)
	{
		Log.i("Dashboard", "leaderboard " + leaderboardId);
	}
}
