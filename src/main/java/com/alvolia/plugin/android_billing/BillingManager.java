/*
 * Bridges in-app billing to a Unity scene through one static instance that owns a BillingService
 * and a purchase observer registered with ResponseHandler. The static methods act on that
 * instance. Init builds it once and the constructor stores the support check's result. The
 * observer turns purchase callbacks into UnitySendMessage calls to BillingFacadeObject, and
 * restores managed purchases once when billing is reported supported. stopService tears the
 * instance down, so Init must run again before the other static methods.
 */
package com.alvolia.plugin.android_billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;

import com.alvolia.plugins.Invoker;
import com.unity3d.player.UnityPlayer;

public class BillingManager{

	/**
	 * Set only from checkBillingSupported's return in the constructor; requestPurchase refuses
	 * every request while it is false.
	 */
	private boolean mIsBillingSupported;
	
	private BillingService mBillingService;
	private PurchaseObserverEX mPurchaseObserver;
	private Handler mHandler;
	private Activity mActivity;

	private static final String TAG = "BillingManager";
	
	private static BillingManager _instance = null;


	/**
	 * @param key Chave LVL repassada ao Security.
	 */
	public static void Init(String key)
	{
		// A second Init while an instance exists is ignored, so a different key has no effect
		// until stopService clears the instance.
		if (_instance == null)
		{
			_instance = new BillingManager(key);
		}
	}


	public BillingManager(String key) {
		mIsBillingSupported = false;
		mActivity = Invoker.getInvoker();
		mHandler = Invoker.getInvoker().getHandler();
		// mActivity must already be assigned here, because the observer's constructor passes the
		// outer mActivity to its superclass.
		mPurchaseObserver = new PurchaseObserverEX(mHandler);
		mBillingService = new BillingService();

		mBillingService.setContext(mActivity);
		Security.setLVL(key);
		ResponseHandler.register(mPurchaseObserver);

		//Pede para o Google se está dando suporte à compra/assinatura de produtos
		mIsBillingSupported = mBillingService.checkBillingSupported();
	}

	/**
	 * Obter se Google Play está dando suporte na sua compra ou assinatura
	 * @return Retorna "true" em caso afirmativo
	 */
	public static boolean isBillingSupported() {
		// Dereferences the static instance, so calling this before Init or after stopService
		// throws NullPointerException.
		return _instance.mIsBillingSupported;
	}




	private class PurchaseObserverEX extends PurchaseObserver {

		public PurchaseObserverEX(Handler handler) {
			super(mActivity, handler);
		}

		@Override
		public void onBillingSupported(boolean supported) {
			// Only a positive answer starts the one-time restore; a negative one does nothing.
			if(supported){
				restoreManagedItems();
			}
		}

		@Override
		public void onPurchaseStateChange(Consts.PurchaseState purchaseState, String itemId,
				int quantity, long purchaseTime, String developerPayload) {
			if(purchaseState == Consts.PurchaseState.PURCHASED)
			{
				Log.d(TAG, "PURCHASED");

				UnityPlayer.UnitySendMessage("BillingFacadeObject", "purchaseSuccess", itemId);
			}
			if(purchaseState == Consts.PurchaseState.CANCELED)
			{
				Log.d(TAG, "CANCELED");

				UnityPlayer.UnitySendMessage("BillingFacadeObject", "purchaseCanceled", itemId);
			}
		}

		@Override
		public void onRequestPurchaseResponse(BillingService.RequestPurchase request, Consts.ResponseCode responseCode) {
			// RESULT_OK sends nothing here, since success reaches Unity through
			// onPurchaseStateChange; every other code, user cancel included, sends
			// purchaseCanceled with an empty item id.
			if (responseCode != Consts.ResponseCode.RESULT_OK)
			{
				if (responseCode == Consts.ResponseCode.RESULT_USER_CANCELED)
				{
					UnityPlayer.UnitySendMessage("BillingFacadeObject", "purchaseCanceled", "");
				}
				else
				{
					UnityPlayer.UnitySendMessage("BillingFacadeObject", "purchaseCanceled", "");
				}
			}
		}

		@Override
		public void onRestoreTransactionsResponse(BillingService.RestoreTransactions request,
				Consts.ResponseCode responseCode) {
			if(responseCode == Consts.ResponseCode.RESULT_OK)
			{
				// Update the shared preferences so that we don't perform
				// a RestoreTransactions again.
				SharedPreferences prefs = mActivity.getPreferences(Context.MODE_PRIVATE);
				SharedPreferences.Editor edit = prefs.edit();
				edit.putBoolean("In-App Managed Done", true);
				edit.commit();
			}
		}
	}
	
	private void restoreManagedItems() {
		
		// The flag is written only after a RESULT_OK restore response, so a failed restore is
		// tried again the next time billing is reported supported.
		boolean restored = mActivity.getPreferences(Context.MODE_PRIVATE).getBoolean("In-App Managed Done", false);
		if(!restored){
			mBillingService.restoreTransactions();
		}
	}
	

	public static boolean requestPurchase(String productID) {
		// Returns false without contacting the service when billing is unsupported; otherwise
		// returns whatever the service's requestPurchase returns.
		if (!_instance.mIsBillingSupported) {
			return false;
		}

		return _instance.mBillingService.requestPurchase(productID, null);
	}

	public static void stopService() {
		if (_instance != null) {
			ResponseHandler.unregister(_instance.mPurchaseObserver);
			_instance.mBillingService.unbind();
			
			Intent billingServiceIntent = new Intent(Invoker.getInvoker(), BillingService.class);
			Invoker.getInvoker().stopService(billingServiceIntent);
		}
		// Cleared even when no instance existed, so the static methods need a fresh Init
		// afterwards.
		_instance = null;
		Log.d(TAG, "stopping service");
	}
}
