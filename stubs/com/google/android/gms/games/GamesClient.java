// Stand-in for the games service's client: connecting signs the local player in; scores and
// achievement steps are reported through the log; the screens are intents that name themselves.
package com.google.android.gms.games;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class GamesClient {
	public static final String TAG = "GamesClient";
	public static final String ACTION_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
	public static final String ACTION_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";
	public static final String EXTRA_LEADERBOARD_ID = "leaderboardId";
	private boolean mConnected;

	public GamesClient(Context context) {
	}

	public void connect() {
		mConnected = true;
	}

	public boolean isConnected() {
		return mConnected;
	}

	public void submitScore(String leaderboardId, long score) {
		Log.d(TAG, "submitScore " + leaderboardId + " " + score);
	}

	public void incrementAchievement(String achievementId, int numSteps) {
		Log.d(TAG, "incrementAchievement " + achievementId + " " + numSteps);
	}

	public Intent getLeaderboardIntent(String leaderboardId) {
		return new Intent(ACTION_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
	}

	public Intent getAchievementsIntent() {
		return new Intent(ACTION_ACHIEVEMENTS);
	}
}
