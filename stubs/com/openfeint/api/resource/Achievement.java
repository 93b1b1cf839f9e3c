// Stand-in for the OpenFeint social service: an achievement whose state lives in memory.
package com.openfeint.api.resource;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Achievement states live only in this stub's static in-memory map and callbacks run at once,
 * unlike OpenFeint, which kept them on its server.
 */
public class Achievement
{
	private static final Map<String, Achievement> states = new LinkedHashMap<String, Achievement>();

	private final String id;
	public boolean isUnlocked;
	public float percentComplete;

	public Achievement(String id)
	{
		this.id = id;
	}

	private Achievement stored()
	{
		if (!states.containsKey(id))
		{
			states.put(id, new Achievement(id));
		}
		return states.get(id);
	}

	private void copy(Achievement from)
	{
		isUnlocked = from.isUnlocked;
		percentComplete = from.percentComplete;
	}

	public void unlock(UnlockCB cb)
	{
		if (cb.failsBeforeInit())
		{
			return;
		}
		Achievement s = stored();
		boolean newUnlock = !s.isUnlocked;
		s.isUnlocked = true;
		s.percentComplete = 100f;
		copy(s);
		cb.onSuccess(newUnlock);
	}

	public void updateProgression(float percent, UpdateProgressionCB cb)
	{
		if (cb.failsBeforeInit())
		{
			return;
		}
		Achievement s = stored();
		boolean newUpdate = percent > s.percentComplete;
		s.percentComplete = Math.max(s.percentComplete, Math.min(percent, 100f));
		s.isUnlocked = s.percentComplete >= 100f;
		copy(s);
		cb.onSuccess(newUpdate);
	}

	public void load(LoadCB cb)
	{
		if (cb.failsBeforeInit())
		{
			return;
		}
		copy(stored());
		cb.onSuccess();
	}

	public static void list(ListCB cb)
	{
		if (cb.failsBeforeInit())
		{
			return;
		}
		List<Achievement> achievements = new ArrayList<Achievement>();
		for (Achievement s : states.values())
		{
			Achievement a = new Achievement(s.id);
			a.copy(s);
			achievements.add(a);
		}
		cb.onSuccess(achievements);
	}

	public static abstract class UnlockCB extends Callback
	{
		public abstract void onSuccess(boolean newUnlock);
	}

	public static abstract class UpdateProgressionCB extends Callback
	{
		public abstract void onSuccess(boolean newUpdate);
	}

	public static abstract class LoadCB extends Callback
	{
		public abstract void onSuccess();
	}

	public static abstract class ListCB extends Callback
	{
		public abstract void onSuccess(List<Achievement> achievements);
	}
}
