// Stand-in for the OpenFeint social service: the game's settings.
package com.openfeint.api;

import java.util.HashMap;
import java.util.Map;

public class OpenFeintSettings
{
	public Map<String, Object> settings = new HashMap<String, Object>();

	public OpenFeintSettings(String name, String key, String secret, String id)
	{
	}
}
