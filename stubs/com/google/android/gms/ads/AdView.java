/*
 * Stand-in for Google's ad banner (Google Mobile Ads), which is not rebuilt here:
 * a plain View that the layouts inflate by its class name; it fetches and shows nothing, so it takes no height.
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

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), 0);
	}

	/**
	 * Does nothing here; the real AdView requests and shows an ad.
	 */
	public void loadAd(AdRequest adRequest)
	{
	}
}
