// Stand-in for Google Play's billing service (the market app is not here). It answers unpaid:
// billing supported, restores with no orders, every purchase canceled by the user. Only a test's
// own call to payNextPurchase makes it answer one purchase as paid.
package com.android.vending.billing;

import java.security.PrivateKey;
import java.security.Signature;

import org.json.JSONArray;
import org.json.JSONObject;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

public class MarketBillingService extends IMarketBillingService.Stub
{
	private static final int RESULT_OK = 0;
	private static final int RESULT_USER_CANCELED = 1;

	private final Context context;
	private PrivateKey paidOrderKey;

	public MarketBillingService(Context context)
	{
		this.context = context;
	}

	/** The next purchase is paid, its order signed with the key. */
	public void payNextPurchase(PrivateKey key)
	{
		paidOrderKey = key;
	}

	public Bundle sendBillingRequest(Bundle request)
	{
		String method = request.getString("BILLING_REQUEST");
		Log.i("Market", request.containsKey("ITEM_ID") ? method + " " + request.getString("ITEM_ID") : method);
		int code = RESULT_OK;
		if ("REQUEST_PURCHASE".equals(method))
		{
			code = paidOrderKey == null ? RESULT_USER_CANCELED : sendPaidOrder(request);
			paidOrderKey = null;
		}
		Bundle response = new Bundle();
		response.putInt("RESPONSE_CODE", code);
		return response;
	}

	private int sendPaidOrder(Bundle request)
	{
		try
		{
			JSONObject order = new JSONObject().put("productId", request.getString("ITEM_ID"))
					.put("purchaseState", 0).put("purchaseTime", System.currentTimeMillis())
					.put("developerPayload", request.getString("DEVELOPER_PAYLOAD"));
			String signedData = new JSONObject().put("orders", new JSONArray().put(order)).toString();
			Signature signature = Signature.getInstance("SHA1withRSA");
			signature.initSign(paidOrderKey);
			signature.update(signedData.getBytes("UTF-8"));
			context.sendBroadcast(new Intent("com.android.vending.billing.PURCHASE_STATE_CHANGED")
					.setPackage(request.getString("PACKAGE_NAME"))
					.putExtra("inapp_signed_data", signedData)
					.putExtra("inapp_signature", Base64.encodeToString(signature.sign(), Base64.NO_WRAP)));
			return RESULT_OK;
		}
		catch (Exception e)
		{
			throw new IllegalStateException(e);
		}
	}
}
