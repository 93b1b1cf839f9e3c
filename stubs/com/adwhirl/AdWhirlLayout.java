// Stand-in for the AdWhirl ad service: an empty banner layout for a key.
package com.adwhirl;

import android.app.Activity;
import android.util.Log;
import android.widget.RelativeLayout;

public class AdWhirlLayout extends RelativeLayout
{
	public AdWhirlLayout(Activity context, String key)
	{
		super(context);
		Log.i("AdWhirl", "banner for " + key);
	}

	public void setVisible(boolean visible)
	{
		setVisibility(visible ? VISIBLE : GONE);
	}
}
