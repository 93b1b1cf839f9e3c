/*
 * Sends billing requests to the market's billing service and reports the answers through
 * ResponseHandler. runRequest sends a request at once when the service is connected; otherwise it
 * binds the service and queues the request in mPendingRequests, and onServiceConnected later sends
 * the queue in order. Purchase outcomes arrive separately as broadcasts, which
 * mPurchaseStateReceiver checks with Security before passing each order on. setContext must come
 * before any request, because binding needs the context it supplies.
 */
package com.alvolia.plugin.android_billing;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONObject;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.android.vending.billing.IMarketBillingService;

/**
 * Talks to the market billing service: binds it, sends each request as a Bundle (queued until
 * the service is connected), and hands the answers and the verified purchase state changes to
 * ResponseHandler.
 */
public class BillingService extends Service implements ServiceConnection {

	private static final String TAG = "BillingService";

	private IMarketBillingService mService;
	private boolean mBound;
	private final LinkedList<BillingRequest> mPendingRequests = new LinkedList<BillingRequest>();

	/**
	 * Security.verifyPurchase gives an empty array when the signature fails, so an unverified
	 * broadcast reports nothing. Each order goes on with quantity 1, a purchaseState outside 0..2
	 * becomes CANCELED, and a missing developerPayload is passed as null.
	 */
	private final BroadcastReceiver mPurchaseStateReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			JSONArray orders = Security.verifyPurchase(intent.getStringExtra(Consts.INAPP_SIGNED_DATA),
					intent.getStringExtra(Consts.INAPP_SIGNATURE));
			for (int i = 0; i < orders.length(); i++) {
				JSONObject order = orders.optJSONObject(i);
				ResponseHandler.purchaseResponse(Consts.PurchaseState.valueOf(order.optInt("purchaseState")),
						order.optString("productId"), 1, order.optLong("purchaseTime"),
						order.optString("developerPayload", null));
			}
		}
	};

	abstract class BillingRequest {
		private final String mMethod;

		BillingRequest(String method) {
			mMethod = method;
		}

		/**
		 * @return whether the request was sent, or queued for a service that is being bound
		 */
		boolean runRequest() {
			if (mService != null) {
				return send();
			}
			// mBound stays true while a bind is pending, so further requests only join the queue.
			if (!mBound) {
				Intent intent = new Intent(Consts.MARKET_BILLING_SERVICE_ACTION).setPackage(Consts.MARKET_PACKAGE);
				mBound = bindService(intent, BillingService.this, Context.BIND_AUTO_CREATE);
			}
			// A failed bind drops the request instead of queueing it.
			if (!mBound) {
				Log.w(TAG, "cannot bind to the market billing service");
				return false;
			}
			// Returning true here means the request is queued: its answer comes only once
			// onServiceConnected sends it.
			mPendingRequests.add(this);
			return true;
		}

		boolean send() {
			Bundle request = new Bundle();
			request.putString(Consts.BILLING_REQUEST_METHOD, mMethod);
			request.putInt(Consts.BILLING_REQUEST_API_VERSION, 1);
			request.putString(Consts.BILLING_REQUEST_PACKAGE_NAME, getPackageName());
			addParams(request);
			try {
				Bundle response = mService.sendBillingRequest(request);
				// A missing RESPONSE_CODE reads as 6, RESULT_ERROR's ordinal, and any code outside
				// 0..6 also maps to RESULT_ERROR.
				responseCodeReceived(Consts.ResponseCode.valueOf(response.getInt(
						Consts.BILLING_RESPONSE_RESPONSE_CODE, Consts.ResponseCode.RESULT_ERROR.ordinal())));
				return true;
			} catch (RemoteException e) {
				Log.w(TAG, mMethod + " not sent", e);
				// With mService cleared and mBound still true, later requests queue, and the drain
				// loop in onServiceConnected stops.
				mService = null;
				return false;
			}
		}

		/**
		 * Subclasses add their keys here, after the method, API version 1 and package name.
		 */
		void addParams(Bundle request) {
		}

		abstract void responseCodeReceived(Consts.ResponseCode responseCode);
	}

	class CheckBillingSupported extends BillingRequest {
		CheckBillingSupported() {
			super("CHECK_BILLING_SUPPORTED");
		}

		@Override
		void responseCodeReceived(Consts.ResponseCode responseCode) {
			ResponseHandler.checkBillingSupportedResponse(responseCode == Consts.ResponseCode.RESULT_OK);
		}
	}

	public class RequestPurchase extends BillingRequest {
		public final String mProductId;
		public final String mDeveloperPayload;

		RequestPurchase(String productId, String developerPayload) {
			super("REQUEST_PURCHASE");
			mProductId = productId;
			mDeveloperPayload = developerPayload;
		}

		@Override
		void addParams(Bundle request) {
			request.putString(Consts.BILLING_REQUEST_ITEM_ID, mProductId);
			// The payload key is left out entirely when there is no payload.
			if (mDeveloperPayload != null) {
				request.putString(Consts.BILLING_REQUEST_DEVELOPER_PAYLOAD, mDeveloperPayload);
			}
		}

		@Override
		void responseCodeReceived(Consts.ResponseCode responseCode) {
			ResponseHandler.responseCodeReceived(this, responseCode);
		}
	}

	public class RestoreTransactions extends BillingRequest {
		RestoreTransactions() {
			super("RESTORE_TRANSACTIONS");
		}

		@Override
		void responseCodeReceived(Consts.ResponseCode responseCode) {
			ResponseHandler.responseCodeReceived(this, responseCode);
		}
	}

	/**
	 * Gives the service its context and starts listening for the market's purchase state changes.
	 */
	public void setContext(Context context) {
		// bindService, registerReceiver and getPackageName all delegate to this base context;
		// ContextWrapper refuses a second base, so call this once per instance.
		attachBaseContext(context);
		registerReceiver(mPurchaseStateReceiver, new IntentFilter(Consts.ACTION_PURCHASE_STATE_CHANGED));
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	public boolean checkBillingSupported() {
		return new CheckBillingSupported().runRequest();
	}

	public boolean requestPurchase(String productId, String developerPayload) {
		return new RequestPurchase(productId, developerPayload).runRequest();
	}

	public boolean restoreTransactions() {
		return new RestoreTransactions().runRequest();
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		mService = IMarketBillingService.Stub.asInterface(service);
		// send clears mService when the remote call fails, which ends this loop and leaves the
		// remaining requests queued.
		while (mService != null && !mPendingRequests.isEmpty()) {
			mPendingRequests.removeFirst().send();
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		// mBound stays true, so new requests queue until Android reconnects the service and
		// onServiceConnected runs again.
		mService = null;
	}

	public void unbind() {
		// Requires the registration made by setContext; Android throws for a receiver that is not
		// registered.
		unregisterReceiver(mPurchaseStateReceiver);
		if (mBound) {
			unbindService(this);
			mBound = false;
		}
		mService = null;
	}
}
