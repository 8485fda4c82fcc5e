/*
 * Stand-in for Google's ad banner (Google Mobile Ads), which is not rebuilt here:
 * a plain View that the layouts inflate by its class name; it fetches and shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View
{
	public AdView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void loadAd(AdRequest adRequest)
	{
	}
}
