package org.cocos2dx.application;

import android.os.Bundle;

import com.google.android.gms.games.GamesClient;

import org.cocos2dx.lib.Cocos2dxActivity;

/** The game's activity with its games client: signs in when the player asks and reports how it went. */
public abstract class BaseGameActivity extends Cocos2dxActivity implements GamesClient.ConnectionCallbacks {
	private GamesClient mGamesClient;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mGamesClient = new GamesClient(this, this);
	}

	public GamesClient getGamesClient() {
		return mGamesClient;
	}

	public boolean isSignedIn() {
		return mGamesClient.isConnected();
	}

	public void beginUserInitiatedSignIn() {
		mGamesClient.connect();
	}

	@Override
	public void onConnected() {
		onSignInSucceeded();
	}

	@Override
	public void onConnectionFailed() {
		onSignInFailed();
	}

	public abstract void onSignInFailed();

	public abstract void onSignInSucceeded();
}
