/*
 * Delivers billing answers to one registered PurchaseObserver by posting a Runnable on that
 * observer's Handler. The observer is read once, when each answer is created, so an answer already
 * posted still reaches it after unregister. When no observer is registered, the answer is dropped.
 */
package com.alvolia.plugin.android_billing;

/**
 * Hands what BillingService learns from the market to the registered PurchaseObserver.
 */
public class ResponseHandler {

	private static volatile PurchaseObserver sPurchaseObserver;

	public static synchronized void register(PurchaseObserver observer) {
		sPurchaseObserver = observer;
	}

	public static synchronized void unregister(PurchaseObserver observer) {
		// Only the current observer is cleared, so unregistering an observer that has been
		// replaced leaves its successor in place.
		if (sPurchaseObserver == observer) {
			sPurchaseObserver = null;
		}
	}

	/** An answer for the observer registered when it arrives, run on the observer's Handler. */
	private static abstract class Answer implements Runnable {
		/**
		 * This initializer runs when each static method creates its anonymous subclass, so the
		 * observer is captured before post.
		 */
		final PurchaseObserver observer = sPurchaseObserver;

		void post() {
			if (observer != null) {
				observer.mHandler.post(this);
			}
		}
	}

	static void checkBillingSupportedResponse(final boolean supported) {
		new Answer() {
			public void run() {
				observer.onBillingSupported(supported);
			}
		}.post();
	}

	static void responseCodeReceived(final BillingService.RequestPurchase request,
			final Consts.ResponseCode responseCode) {
		new Answer() {
			public void run() {
				observer.onRequestPurchaseResponse(request, responseCode);
			}
		}.post();
	}

	static void responseCodeReceived(final BillingService.RestoreTransactions request,
			final Consts.ResponseCode responseCode) {
		new Answer() {
			public void run() {
				observer.onRestoreTransactionsResponse(request, responseCode);
			}
		}.post();
	}

	static void purchaseResponse(final Consts.PurchaseState purchaseState, final String itemId,
			final int quantity, final long purchaseTime, final String developerPayload) {
		new Answer() {
			public void run() {
				observer.onPurchaseStateChange(purchaseState, itemId, quantity, purchaseTime, developerPayload);
			}
		}.post();
	}
}
