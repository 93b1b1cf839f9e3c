// Stand-in for the OpenFeint social service: what every answer's callback has.
package com.openfeint.api.resource;

import com.openfeint.api.OpenFeint;

public abstract class Callback
{
	public void onFailure(String exceptionMessage)
	{
	}

	/** Calls fail, as the service refuses them, until OpenFeint.initialize. */
	boolean failsBeforeInit()
	{
		if (!OpenFeint.isInitialized())
		{
			onFailure("OpenFeint is not initialized");
			return true;
		}
		return false;
	}
}
