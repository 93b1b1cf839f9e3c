// Stand-in for the OpenFeint social service: a leaderboard whose scores live in memory.
package com.openfeint.api.resource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Scores live only in this stub's static in-memory map, unlike OpenFeint, which kept them on its
 * server.
 */
public class Leaderboard
{
	private static final Map<String, List<Score>> boards = new HashMap<String, List<Score>>();

	private final String id;

	public Leaderboard(String id)
	{
		this.id = id;
	}

	List<Score> stored()
	{
		if (!boards.containsKey(id))
		{
			boards.put(id, new ArrayList<Score>());
		}
		return boards.get(id);
	}

	public void getScores(GetScoresCB cb)
	{
		if (cb.failsBeforeInit())
		{
			return;
		}
		List<Score> scores = new ArrayList<Score>(stored());
		Collections.sort(scores, new Comparator<Score>()
		{
			public int compare(Score a, Score b)
			{
				return Long.compare(b.score, a.score);
			}
		});
		cb.onSuccess(scores);
	}

	public static abstract class GetScoresCB extends Callback
	{
		public abstract void onSuccess(List<Score> scores);
	}
}
