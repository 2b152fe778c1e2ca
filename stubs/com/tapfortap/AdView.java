// Stand-in for the Tap for Tap banner: a plain view shown as a solid orange banner; loads no ad.
package com.tapfortap;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
	public AdView(Context context) {
		super(context);
		setBackgroundColor(Color.rgb(0xFB, 0x8C, 0x00));
	}
}
