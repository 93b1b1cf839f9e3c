package com.alvolia.plugin.android_billing;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;

import android.util.Base64;
import android.util.Log;

/**
 * Checks that purchase state changes were signed by the market with the application's key.
 */
public class Security {

	private static final String TAG = "Security";

	private static String sLVL;

	/**
	 * @param key the application's base64 RSA public key
	 */
	public static void setLVL(String key) {
		sLVL = key;
	}

	/**
	 * @return the orders of the signed data, none when its signature does not verify with the key
	 */
	public static JSONArray verifyPurchase(String signedData, String signature) {
		try {
			PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
					new X509EncodedKeySpec(Base64.decode(sLVL, Base64.DEFAULT)));
			Signature sig = Signature.getInstance("SHA1withRSA");
			sig.initVerify(key);
			sig.update(signedData.getBytes("UTF-8"));
			if (sig.verify(Base64.decode(signature, Base64.DEFAULT))) {
				return new JSONObject(signedData).getJSONArray("orders");
			}
			Log.w(TAG, "signature does not match the data");
		} catch (Exception e) {
			Log.w(TAG, "purchase not verified", e);
		}
		return new JSONArray();
	}
}
