package com.alvolia.plushninja;

import static org.robolectric.Shadows.shadowOf;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import android.content.ComponentName;
import android.os.Looper;

import com.alvolia.plugin.android_billing.BillingManager;
import com.android.vending.billing.MarketBillingService;
import com.openfeint.api.OpenFeintSettings;
import com.openfeint.api.resource.Score;

/**
 * Plays the game's scripts, since Unity is not here: launches the activity as Android does and
 * calls the plug-in as the game would. Run with: mvn -q test -Dtest=UnityHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample
{
	@Test
	public void play()
	{
		ShadowLog.stream = System.out;
		// Android's part: the market's billing service, bound when the plug-in asks for it.
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
				new ComponentName("com.android.vending", "MarketBillingService"),
				new MarketBillingService(RuntimeEnvironment.getApplication()));

		PlushNinjaActivity activity = Robolectric.buildActivity(PlushNinjaActivity.class).setup().get();
		activity.displayInterstitial();
		activity.getAdWhirlLayout().setVisible(true);

		OpenFeintFacade.Init(activity, new OpenFeintSettings("Plush Ninja", "key", "secret", "id"), 1);
		OpenFeintFacade.SubmitHighScore(300, "300 pts", "board", false);
		List<Score> scores = OpenFeintFacade.GetHighScoresFromLeaderBoardId("board");
		System.out.println("game: " + scores.size() + " score(s), best " + scores.get(0).score);
		OpenFeintFacade.UnlockAchievement(7);

		BillingManager.Init("the game's public key");
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("game: billing supported " + BillingManager.isBillingSupported());
		BillingManager.requestPurchase("sword");
		shadowOf(Looper.getMainLooper()).idle();
		BillingManager.stopService();
	}
}
