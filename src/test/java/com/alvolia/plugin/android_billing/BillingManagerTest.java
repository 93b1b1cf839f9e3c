/*
 * Runs BillingManager under Robolectric against a MarketBillingService bound in-process. It checks
 * what reaches the market, the game and Security through the messages logged under "Market",
 * "Unity" and "Security". Each keyPair call makes a fresh RSA pair, so only orders signed with the
 * pair given to Init verify.
 */
package com.alvolia.plugin.android_billing;

import static com.alvolia.plushninja.PlushNinjaActivityTest.log;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;

import com.alvolia.plushninja.PlushNinjaActivity;
import com.android.vending.billing.MarketBillingService;

@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest
{
	private final MarketBillingService market = new MarketBillingService(RuntimeEnvironment.getApplication());
	private final Activity activity = Robolectric.buildActivity(PlushNinjaActivity.class).setup().get();

	private static KeyPair keyPair() throws Exception
	{
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(1024);
		return generator.generateKeyPair();
	}

	private static String publicKey(KeyPair keyPair)
	{
		// X.509-encoded public key in standard base64, the form Security decodes before verifying.
		return Base64.getEncoder().encodeToString(keyPair.getPublic().getEncoded());
	}

	private static void idle()
	{
		// Connections and posted answers are delivered on the main looper, so the tests idle
		// before asserting.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void initWithMarket(String key)
	{
		// Binds from the application get this name and the market binder, which asInterface
		// accepts because it lives in this process.
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
				new ComponentName("com.android.vending", "MarketBillingService"), market);
		BillingManager.Init(key);
		idle();
	}

	@After
	public void stop()
	{
		BillingManager.stopService();
	}

	@Test
	public void initChecksSupportAndRestoresManagedItemsOnce() throws Exception
	{
		initWithMarket(publicKey(keyPair()));
		assertTrue(BillingManager.isBillingSupported());
		assertTrue(activity.getPreferences(Context.MODE_PRIVATE).getBoolean("In-App Managed Done", false));

		BillingManager.stopService();
		initWithMarket(publicKey(keyPair()));
		// The second Init, after stopService, checks support again but does not restore, because
		// the preference set by the first run is still there.
		assertEquals(List.of("CHECK_BILLING_SUPPORTED", "RESTORE_TRANSACTIONS", "CHECK_BILLING_SUPPORTED"), log("Market"));
	}

	@Test
	public void anUnpaidPurchaseReachesTheGameAsCanceled() throws Exception
	{
		initWithMarket(publicKey(keyPair()));
		assertTrue(BillingManager.requestPurchase("sword"));
		idle();
		// Without payNextPurchase the market answers user canceled, and the game hears
		// purchaseCanceled.
		assertEquals(List.of("BillingFacadeObject.purchaseCanceled()"), log("Unity"));
	}

	@Test
	public void aPaidPurchaseSignedWithTheKeyReachesTheGameAsSuccess() throws Exception
	{
		KeyPair keyPair = keyPair();
		initWithMarket(publicKey(keyPair));
		// Signed with the private half of the pair given to Init, so the order verifies and the
		// game hears purchaseSuccess.
		market.payNextPurchase(keyPair.getPrivate());
		BillingManager.requestPurchase("sword");
		idle();
		assertEquals(List.of("BillingFacadeObject.purchaseSuccess(sword)"), log("Unity"));
	}

	@Test
	public void aPaidPurchaseSignedWithAnotherKeyDoesNotReachTheGame() throws Exception
	{
		initWithMarket(publicKey(keyPair()));
		// A private key from a second pair: verification fails, Security logs the mismatch and
		// gives no orders, so the game hears nothing.
		market.payNextPurchase(keyPair().getPrivate());
		BillingManager.requestPurchase("sword");
		idle();
		assertEquals(List.of(), log("Unity"));
		assertEquals(List.of("signature does not match the data"), log("Security"));
	}

	@Test
	public void withoutABillingServiceToBindNoPurchaseIsRequested() throws Exception
	{
		// Binding fails, so each request is refused without queueing and the market logs no
		// method.
		shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable(Consts.MARKET_BILLING_SERVICE_ACTION);
		BillingManager.Init(publicKey(keyPair()));
		idle();
		assertFalse(BillingManager.isBillingSupported());
		assertFalse(BillingManager.requestPurchase("sword"));
		assertEquals(List.of(), log("Market"));
	}

	@Test
	public void stopServiceUnbindsAndStopsTheServiceAndCanBeCalledTwice() throws Exception
	{
		initWithMarket(publicKey(keyPair()));
		BillingManager.stopService();
		BillingManager.stopService();

		// Two stops unbind only once, and the stopped service is BillingService.
		assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().size());
		assertEquals(BillingService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
		initWithMarket(publicKey(keyPair()));
		assertTrue(BillingManager.isBillingSupported());
	}
}
