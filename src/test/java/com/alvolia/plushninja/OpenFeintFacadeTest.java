/*
 * Checks OpenFeintFacade against the OpenFeint classes: dashboard pages, settings, notifications,
 * scores and achievements. Each result is read back through the facade or through the messages
 * logged under one tag. Robolectric clears the log between tests, so each assertion sees only its
 * own test's messages.
 */
package com.alvolia.plushninja;

import static com.alvolia.plushninja.PlushNinjaActivityTest.log;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.openfeint.api.OpenFeintSettings;
import com.openfeint.api.resource.Achievement;
import com.openfeint.api.resource.Score;

/**
 * OpenFeint stays initialized once a test has called Init, so the test before Init runs first.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class OpenFeintFacadeTest
{
	/**
	 * Builds a fresh activity and passes orientation 2; the settings are returned so a test can
	 * look at what Init stored in them.
	 */
	private static OpenFeintSettings init()
	{
		OpenFeintSettings settings = new OpenFeintSettings("Plush Ninja", "key", "secret", "id");
		OpenFeintFacade.Init(Robolectric.buildActivity(PlushNinjaActivity.class).setup().get(), settings, 2);
		return settings;
	}

	@Test
	public void beforeInitTheCallsFailAndTheReadsAnswerNull()
	{
		// Sorted by name, this test runs ahead of dashboardCallsOpenTheirPages, the first test to
		// call Init.
		OpenFeintFacade.SubmitScore("early", 10);
		assertEquals(List.of("SubmitScore(10) on early", "Leaderboard submit score: fail."), log("OpenFeintFacade"));
		assertNull(OpenFeintFacade.GetHighScoresFromLeaderBoardId("early"));
		assertNull(OpenFeintFacade.GetAchievements());
	}

	@Test
	public void dashboardCallsOpenTheirPages()
	{
		init();
		OpenFeintFacade.LaunchDashboard();
		OpenFeintFacade.LaunchLeaderboards();
		OpenFeintFacade.LaunchAchievements();
		OpenFeintFacade.LaunchDashboardWithLeaderboardID("board");
		assertEquals(List.of("home", "leaderboards", "achievements", "leaderboard board"), log("Dashboard"));
	}

	@Test
	public void initStoresTheOrientationThenInitializesOpenFeint()
	{
		OpenFeintSettings settings = init();
		// The orientation is already in the settings map when OpenFeint logs its initialization,
		// so Init stores it first.
		assertEquals(2, settings.settings.get("RequestedOrientation"));
		assertEquals(List.of("initialized with {RequestedOrientation=2}"), log("OpenFeint"));
	}

	@Test
	public void inGameNotificationShowsWithAndWithoutAnImage()
	{
		// An empty image URL gives the plain message; a URL is appended in brackets.
		OpenFeintFacade.InGameNotification("hello", "");
		OpenFeintFacade.InGameNotification("hello", "http://localhost/ninja.png");
		assertEquals(List.of("Foreground NewMessage: hello", "Foreground NewMessage: hello [http://localhost/ninja.png]"),
				log("Notification"));
	}

	@Test
	public void submittedScoresAreReadBackHighestFirst()
	{
		init();
		OpenFeintFacade.SubmitScore("scores", 120);
		OpenFeintFacade.SubmitHighScore(300, "300 pts", "scores", false);
		// Three submissions to one board come back highest first: 300, 200, 120. The empty display
		// text reads back as null, and only the 300 submission logs a notification.
		OpenFeintFacade.SubmitHighScore(200, "", "scores", true);

		List<Score> scores = OpenFeintFacade.GetHighScoresFromLeaderBoardId("scores");
		assertEquals(3, scores.size());
		assertEquals(300, scores.get(0).score);
		assertEquals("300 pts", scores.get(0).displayText);
		assertEquals(200, scores.get(1).score);
		assertNull(scores.get(1).displayText);
		assertEquals(120, scores.get(2).score);
		assertEquals(List.of("HighScore Success: 300 pts"), log("Notification"));
	}

	@Test
	public void unlockedAndUpdatedAchievementsAreListedAndLoaded()
	{
		init();
		OpenFeintFacade.UnlockAchievement(1);
		// The list keeps the order of the calls; achievement 2 at 50 percent stays locked, and
		// GetAchievementById takes the id as a string.
		OpenFeintFacade.UpdateAchievement(2, 50f, true);

		List<Achievement> achievements = OpenFeintFacade.GetAchievements();
		assertEquals(2, achievements.size());
		assertEquals(true, achievements.get(0).isUnlocked);
		assertEquals(50f, achievements.get(1).percentComplete, 0f);
		Achievement updated = OpenFeintFacade.GetAchievementById("2");
		assertEquals(false, updated.isUnlocked);
		assertEquals(50f, updated.percentComplete, 0f);
	}
}
