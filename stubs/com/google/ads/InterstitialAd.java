// Stand-in for the AdMob ad service: an interstitial from a network that always fills; logs, tag "AdMob".
package com.google.ads;

import android.app.Activity;
import android.util.Log;

public class InterstitialAd implements Ad
{
	private final String unitId;
	private AdListener listener;
	private boolean ready;

	public InterstitialAd(Activity activity, String unitId)
	{
		this.unitId = unitId;
	}

	public void setAdListener(AdListener listener)
	{
		this.listener = listener;
	}

	public void loadAd(AdRequest request)
	{
		Log.i("AdMob", "loaded " + unitId);
		ready = true;
		if (listener != null)
		{
			listener.onReceiveAd(this);
		}
	}

	public boolean isReady()
	{
		return ready;
	}

	public void show()
	{
		Log.i("AdMob", "shown " + unitId);
		ready = false;
	}
}
