// Stand-in for the Tap for Tap ad SDK's setup: no ad service is reached; it only logs the call.
package com.tapfortap;

import android.content.Context;
import android.util.Log;

public class TapForTap {
	public static void initialize(Context context, String apiKey) {
		Log.d("TapForTap", "initialize");
	}
}
