package com.alvolia.plugins;

import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.adwhirl.AdWhirlLayout;
import com.tapjoy.TapjoyConnect;
import com.unity3d.player.UnityPlayerActivity;

/**
 * Base activity of the game: the Unity player plus the ad helpers that the plug-ins call.
 */
public class Invoker extends UnityPlayerActivity
{
	private static Invoker invoker;

	private Handler handler;
	private AdWhirlLayout adWhirlLayout;

	public static Invoker getInvoker()
	{
		return invoker;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		invoker = this;
		handler = new Handler(getMainLooper());
	}

	public Handler getHandler()
	{
		return handler;
	}

	/**
	 * Adds an AdWhirl banner for the key to the activity, its top left corner at x, y.
	 */
	public void adWhirlInit(String key, int x, int y)
	{
		adWhirlLayout = new AdWhirlLayout(this, key);

		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.leftMargin = x;
		params.topMargin = y;
		addContentView(adWhirlLayout, params);
	}

	public AdWhirlLayout getAdWhirlLayout()
	{
		return adWhirlLayout;
	}

	public void tapJoyInit(String appId, String secretKey)
	{
		TapjoyConnect.requestTapjoyConnect(this, appId, secretKey);
	}
}
