/*
 * Stand-in for Google's ad request (Google Mobile Ads), which is not rebuilt here:
 * it carries nothing, since the stand-in AdView fetches no ads.
 */
package com.google.android.gms.ads;

public class AdRequest
{
	public static class Builder
	{
		public AdRequest build()
		{
			return new AdRequest();
		}
	}
}
