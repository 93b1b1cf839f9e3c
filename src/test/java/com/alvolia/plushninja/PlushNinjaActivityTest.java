/*
 * Starts PlushNinjaActivity under Robolectric and checks its banner, its Tapjoy connection and its
 * AdMob interstitials through the messages logged under each tag. setNetwork controls whether a
 * network is active, and the interstitial tests trace which unit id is loaded and shown.
 */
package com.alvolia.plushninja;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

@RunWith(RobolectricTestRunner.class)
public class PlushNinjaActivityTest
{
	private static final String ID_1 = "YOUR_INTERSTITIAL_UNIT_ID_1";
	private static final String ID_2 = "YOUR_INTERSTITIAL_UNIT_ID_2";

	/**
	 * Gives the messages logged under the tag, oldest first; the other test classes import it for
	 * their own tags.
	 */
	public static List<String> log(String tag)
	{
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
		{
			messages.add(item.msg);
		}
		return messages;
	}

	private static ConnectivityManager connectivity()
	{
		return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	private static void setNetwork(NetworkInfo network)
	{
		// Passing null leaves no active network, which the activity treats as offline.
		shadowOf(connectivity()).setActiveNetworkInfo(network);
	}

	private static PlushNinjaActivity start()
	{
		return Robolectric.buildActivity(PlushNinjaActivity.class).setup().get();
	}

	@Test
	public void startHidesTheBannerConnectsTapjoyAndLoadsTheFirstInterstitial()
	{
		PlushNinjaActivity activity = start();

		// The banner starts hidden but attached to the window, and each SDK is set up once with
		// the keys from AdKeys.
		assertEquals(View.GONE, activity.getAdWhirlLayout().getVisibility());
		assertEquals(activity.getWindow().getDecorView(), activity.getAdWhirlLayout().getRootView());
		assertEquals(List.of("banner for " + AdKeys.ADWHIRL_KEY), log("AdWhirl"));
		assertEquals(List.of("connect " + AdKeys.TAPJOY_APP_ID + " " + AdKeys.TAPJOY_APP_SECRET_KEY), log("Tapjoy"));
		assertEquals(List.of("loaded " + ID_1), log("AdMob"));
	}

	@Test
	public void offlineStartLoadsNoInterstitialAndTheFirstRequestOnlineBuildsOne() throws Exception
	{
		// Kept so the test can go online again after starting offline.
		NetworkInfo online = connectivity().getActiveNetworkInfo();
		setNetwork(null);
		PlushNinjaActivity activity = start();
		activity.displayInterstitial();
		assertEquals(List.of(), log("AdMob"));

		setNetwork(online);
		// Unity calls from its own thread, so both requests come before the UI thread builds the ad.
		FutureTask<Void> unity = new FutureTask<Void>(() -> { activity.displayInterstitial(); activity.displayInterstitial(); }, null);
		new Thread(unity).start();
		// get waits for the thread and rethrows what it threw; the UI work it posted runs only at
		// idle.
		unity.get();
		shadowOf(Looper.getMainLooper()).idle();
		// The two requests lead to one load, of the second unit id.
		assertEquals(List.of("loaded " + ID_2), log("AdMob"));
	}

	@Test
	public void displayInterstitialShowsAReadyAdRequestsANewOneOtherwiseAndDoesNothingOffline()
	{
		PlushNinjaActivity activity = start();
		activity.displayInterstitial();
		activity.displayInterstitial();
		setNetwork(null);
		activity.displayInterstitial();
		// Trace: start loads ID_1 and the first display shows it, the second display finds none
		// ready and loads ID_2, and offline the third does nothing.
		assertEquals(List.of("loaded " + ID_1, "shown " + ID_1, "loaded " + ID_2), log("AdMob"));
	}

	@Test
	public void criaSolicitacaoDeAnuncioAlternatesTheUnitIdsWhenNoAdIsReady()
	{
		PlushNinjaActivity activity = start();
		activity.criaSolicitacaoDeAnuncio();
		activity.displayInterstitial();
		activity.criaSolicitacaoDeAnuncio();
		activity.displayInterstitial();
		activity.criaSolicitacaoDeAnuncio();
		// criaSolicitacaoDeAnuncio loads only when no ad is ready, alternating ID_1 and ID_2; its
		// first call finds ID_1 ready and logs nothing.
		assertEquals(List.of("loaded " + ID_1, "shown " + ID_1, "loaded " + ID_2, "shown " + ID_2, "loaded " + ID_1), log("AdMob"));
	}

	@Test
	public void setVisibleShowsAndHidesTheBanner()
	{
		PlushNinjaActivity activity = start();
		activity.getAdWhirlLayout().setVisible(true);
		assertEquals(View.VISIBLE, activity.getAdWhirlLayout().getVisibility());
		activity.getAdWhirlLayout().setVisible(false);
		assertEquals(View.GONE, activity.getAdWhirlLayout().getVisibility());
	}
}
