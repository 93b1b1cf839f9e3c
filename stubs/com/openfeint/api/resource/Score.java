// Stand-in for the OpenFeint social service: a score, kept in memory by its leaderboard.
package com.openfeint.api.resource;

import java.util.List;

public class Score
{
	public long score;
	public String displayText;

	public Score(long score)
	{
		this.score = score;
	}

	public void submitTo(Leaderboard leaderboard, SubmitToCB cb)
	{
		if (cb.failsBeforeInit())
		{
			return;
		}
		List<Score> scores = leaderboard.stored();
		boolean newHighScore = true;
		for (Score s : scores)
		{
			newHighScore &= score > s.score;
		}
		scores.add(this);
		cb.onSuccess(newHighScore);
	}

	public static abstract class SubmitToCB extends Callback
	{
		public abstract void onSuccess(boolean newHighScore);
	}
}
