/*
 * Wraps OpenFeint leaderboards, achievements, dashboards and notifications in static methods. Init
 * puts the requested orientation into the settings and initializes OpenFeint on the UI thread, so
 * it returns before initialization completes. Submit and unlock calls start asynchronous requests
 * whose callbacks only log. The three Get methods block the caller by spinning on a volatile flag
 * until a success or failure callback sets it to 1, then return what the callback captured.
 */
package com.alvolia.plushninja;

import android.app.Activity;
import android.util.Log;

import com.openfeint.api.Notification;
import com.openfeint.api.OpenFeint;
import com.openfeint.api.OpenFeintDelegate;
import com.openfeint.api.OpenFeintSettings;
import com.openfeint.api.resource.Achievement;
import com.openfeint.api.resource.Leaderboard;
import com.openfeint.api.resource.Score;
import com.openfeint.api.ui.Dashboard;
import com.openfeint.internal.notifications.SimpleNotification;

import java.util.ArrayList;
import java.util.List;

public class OpenFeintFacade 
{
    public static void Init(final Activity currentActivity, final OpenFeintSettings settings, int orientation)
    {
        Log.d("OpenFeintFacade", "Init() called with orientation " + orientation);

        // Pass the requested orientation on to OpenFeint
        settings.settings.put("RequestedOrientation", orientation);

        // Initialization is posted to the UI thread, and the orientation is already in the
        // settings map when the Runnable runs.
        currentActivity.runOnUiThread(new Runnable()
        {
            public void run()
            {
                // An empty anonymous delegate is passed, so no OpenFeint delegate events are
                // handled here.
                OpenFeintDelegate dg = new OpenFeintDelegate() {};
                
                OpenFeint.initialize(currentActivity, settings, dg);
            }
        });
    }
    
    public static void LaunchDashboard()
    {
		Dashboard.open();
    }
    
    public static void LaunchLeaderboards() 
    {
        Dashboard.openLeaderboards();
	}
    
    public static void LaunchAchievements() 
    {
        Dashboard.openAchievements();
	}
    
    public static void LaunchDashboardWithLeaderboardID(String leaderboardId)
    {
        Dashboard.openLeaderboard(leaderboardId);
    }
    
    public static void SubmitScore(final String leaderboardId, int score)
    {
        Log.d("OpenFeintFacade", "SubmitScore(" + score + ") on " + leaderboardId);

        // Only the numeric score is sent; unlike SubmitHighScore, no display text is attached and
        // no notification is shown.
        Score s = new Score(score); 
        Leaderboard l = new Leaderboard(leaderboardId);
        
        s.submitTo(l, new Score.SubmitToCB()
        {
            @Override
            public void onSuccess(boolean newHighScore)
            {
                Log.d("OpenFeintFacade", "Leaderboard submit score: success!");
            }

            @Override
            public void onFailure(String exceptionMessage)
            {
                Log.d("OpenFeintFacade", "Leaderboard submit score: fail.");
            }
        });
    }
    
    public static void SubmitHighScore(long highscore,final String displayText,final String leaderBoardId,final boolean silent)
    {
        Log.d("OpenFeintFacade", "SubmitScore(" + highscore + ") on " + leaderBoardId);
        
        Score s = new Score(highscore); 
        
        // A null or empty displayText leaves the score's displayText field unset.
        if(displayText != null && displayText.length() > 0)
        {
        	s.displayText = displayText;
        }
        
        Leaderboard l = new Leaderboard(leaderBoardId);
        
        s.submitTo(l, new Score.SubmitToCB()
        {
            @Override
            public void onSuccess(boolean newHighScore)
            {
                Log.d("OpenFeintFacade", "Leaderboard submit score: success!");
                
                // When not silent, the notification shows displayText even if it was null or empty
                // and so never set on the score.
                if(!silent)
                {
                	SimpleNotification.show(displayText, Notification.Category.HighScore, Notification.Type.Success);
                }
                
            }

            @Override
            public void onFailure(String exceptionMessage)
            {
                Log.d("OpenFeintFacade", "Leaderboard submit score: fail.");
            }
        });
    }
    
    public static void UnlockAchievement(int achievementID)
    {
        // The int id is turned into its decimal string, so 42 becomes the achievement id "42".
        new Achievement(Integer.toString(achievementID)).unlock(new Achievement.UnlockCB() {
            @Override
            public void onSuccess(boolean newUnlock)
            {
                Log.d("OpenFeintFacade", "Achievement submit: success!");
            }

            @Override
            public void onFailure(String exceptionMessage)
            {
                Log.d("OpenFeintFacade", "Achievement submit: fail.");
            }
        });
    }
    
    public static void UpdateAchievement(int achievementID, float percentage, boolean showNotification)
    {
        // The percentage is passed through unchanged, and only a successful update is logged.
        new Achievement(Integer.toString(achievementID)).updateProgression(percentage, new Achievement.UpdateProgressionCB() {
            @Override
            public void onSuccess(boolean newUpdate)
            {
                Log.d("OpenFeintFacade", "Achievement update: success!");
            }
        });
    }
    
    public static void InGameNotification(String msg, String imageURL)
    {
        // An empty imageURL picks the text-only overload; any other string is passed on as the
        // image location.
        if (imageURL.equals(""))
        {
            SimpleNotification.show(msg, Notification.Category.Foreground, Notification.Type.NewMessage);
        }
        else
        {
            SimpleNotification.show(msg, imageURL, Notification.Category.Foreground, Notification.Type.NewMessage);
        }
    }
    
    
    
    /**
     * Set to 0 before each request and to 1 by either callback; volatile so the spinning thread
     * sees the callback's write.
     */
    private static volatile int high_expect = 0;
    public static List<Score> GetHighScoresFromLeaderBoardId (final String leaderBoardId)
    {
		Leaderboard leaderboard = new Leaderboard(leaderBoardId);

		high_expect = 0;
		
		
		// A list of lists serves as a holder the anonymous callback can fill, because the local
		// reference it captures must be final.
		final List<List<Score>> result = new ArrayList<List<Score>>();
		
		Leaderboard.GetScoresCB callback = new Leaderboard.GetScoresCB ()
		{
    		@Override
            public void onSuccess(List<Score> scores)
    		{
                Log.d("OpenFeintFacade", "GetHighScoresFromLeaderBoardId: success!");
                
                result.add(scores);
                
                high_expect = 1;
            }

            @Override
            public void onFailure(String exceptionMessage)
            {
                Log.d("OpenFeintFacade", "GetHighScoresFromLeaderBoardId: failed! " + exceptionMessage);
                
                high_expect = 1;
                
                // Something went wrong
            }
        };
        
        leaderboard.getScores(callback);
		
		// Busy-wait until one of the callbacks has run
		while(high_expect != 1){};
		
		// An empty holder means onFailure ran, so null is returned instead of a list.
		if(result.size() > 0)
		{
			return result.get(0);
		}
		
		return null;
	}
    
    private static volatile int list_achi_expect = 0;
	public static List<Achievement> GetAchievements ()
	{
		final List<List<Achievement>> result = new ArrayList<List<Achievement>>();
		
		list_achi_expect = 0;
		
		Achievement.list (new Achievement.ListCB ()
		{
		    @Override
		    public void onSuccess (List<Achievement> achievements)
		    {
		        // success!
		    	result.add (achievements);
		    	
		    	list_achi_expect = 1;
		    }
		
		    @Override
		    public void onFailure (String exceptionMessage)
		    {
		        // Failure ends the wait without adding a list, so GetAchievements then returns
		        // null.
		        list_achi_expect = 1;
		    }
		});
		
		while(list_achi_expect != 1){};
		
		if(result.size() > 0)
		{
			return result.get(0);
		}
		
		return null;
	}
	
	private static volatile int achi_expect = 0;
	public static Achievement GetAchievementById (final String achievementId)
	{
	    // The same Achievement object is returned after load finishes, whether it succeeded or
	    // failed, so the return value does not show which callback ran.
	    Achievement achi = new Achievement (achievementId);
	    achi_expect = 0;
	
	    achi.load (new Achievement.LoadCB ()
	    {
	        @Override
	        public void onSuccess ()
	        {
	        	achi_expect = 1;
	        }
	
	        @Override
	        public void onFailure (String exceptionMessage)
	        {
	        	achi_expect = 1;
	        }
	    });
	    
	    while(achi_expect != 1){};
	    
	    return achi;
	}
	
	
}
