// Stand-in for the cocos2d-x engine's activity: keeps the package name the game hands it.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
	private String mPackageName;

	protected void setPackageName(String packageName) {
		mPackageName = packageName;
	}
}
