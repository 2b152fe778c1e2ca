// Stand-in for the games service's client: connecting signs the local player in later on the main
// thread, or fails when the device is offline, and tells the callbacks; scores and achievement
// steps are reported through the log; the screens are intents that name themselves.
package com.google.android.gms.games;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class GamesClient {
	public static final String TAG = "GamesClient";
	public static final String ACTION_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
	public static final String ACTION_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";
	public static final String EXTRA_LEADERBOARD_ID = "leaderboardId";
	private final Context mContext;
	private final ConnectionCallbacks mCallbacks;
	private boolean mConnected;

	public interface ConnectionCallbacks {
		void onConnected();

		void onConnectionFailed();
	}

	public GamesClient(Context context, ConnectionCallbacks callbacks) {
		mContext = context;
		mCallbacks = callbacks;
	}

	public void connect() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				NetworkInfo network = ((ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE))
						.getActiveNetworkInfo();
				mConnected = network != null && network.isConnected();
				if (mConnected) {
					mCallbacks.onConnected();
				} else {
					mCallbacks.onConnectionFailed();
				}
			}
		});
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
