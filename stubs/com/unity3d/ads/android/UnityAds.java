// Stand-in for the Unity Ads SDK: plays no video; showing one reports it shown, started,
// completed unskipped and hidden, in that order, to the listener given at init.
package com.unity3d.ads.android;

import android.app.Activity;

public class UnityAds {
	public static final String REWARD_ITEM_KEY = "default";
	private static IUnityAdsListener sListener;
	private static Activity sActivity;

	public static void init(Activity activity, String gameId, IUnityAdsListener listener) {
		sActivity = activity;
		sListener = listener;
		listener.onFetchCompleted();
	}

	public static boolean show() {
		sListener.onShow();
		sListener.onVideoStarted();
		sListener.onVideoCompleted(REWARD_ITEM_KEY, false);
		sListener.onHide();
		return true;
	}

	public static void changeActivity(Activity activity) {
		sActivity = activity;
	}
}
