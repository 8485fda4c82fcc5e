/*
 * Shows a fixed description of the app on a portrait-only screen, under a custom title bar, and
 * loads a banner ad. onCreate requests the custom title feature, sets the content layout, and then
 * calls setCustomTitle to fill the title bar. The title bar's left button closes the screen and
 * its right button opens TermAndCondition.
 */
package com.dravivel.edatasaver;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ApplicationDetails extends Activity 
{
	private AdView mAdView;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The custom title feature has to be requested before setContentView, because Android
		// throws if a window feature is requested after content has been added.
		requestCustomTitle();		
		setContentView(R.layout.activity_application_details);
		// Called after setContentView, so the steps run in the order the custom title needs:
		// request the feature, set the content, then install the title layout.
		setCustomTitle("eDataSaver");
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		TextView tv_detail = (TextView) findViewById(R.id.app_detail);
		// Html.fromHtml turns the <br> tags into line breaks, so the text shows as three
		// paragraphs.
		tv_detail.setText(Html.fromHtml("Do you have limited mobile data plan and worry if any of your app consumes a lot of amount of your data. <br><br>e-Data Saver helps you to run these apps over Wifi only and not over your mobile carrier data plan. You just need to enable tracking for one or more such apps which you want to run over Wifi only. The app will take care of rest. It will check and analyze if you are running your selected app accidently without Wifi availability. Its just simple!!! <br><br>You can update your preferences regarding your apps anytime by reverting the action."));

		mAdView = (AdView) findViewById(R.id.adView);
	    // A default AdRequest with no targeting is loaded into the AdView that the layout
	    // declares.
	    AdRequest adRequest = new AdRequest.Builder().build();
	    mAdView.loadAd(adRequest);
	}

	protected void requestCustomTitle()
	{
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
	}

	/**
	 * Installs window_title as the title bar and makes both of its buttons visible, whatever
	 * visibility the layout gives them.
	 */
	protected void setCustomTitle(String title)
	{
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,R.layout.window_title);
		TextView tv = (TextView) getWindow().findViewById(R.id.headerTitleTxtVw);
		tv.setText(title);
		ImageButton btn_left =  (ImageButton) getWindow().findViewById(R.id.btn_left);
		btn_left.setVisibility(View.VISIBLE);
		btn_left.setBackgroundResource(R.drawable.back_btn);
		btn_left.setContentDescription("Back");
		btn_left.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				// Ends this activity and returns to whichever screen started it.
				finish();
			}
		});
		ImageButton btn_right =  (ImageButton) getWindow().findViewById(R.id.btn_right);
		btn_right.setVisibility(View.VISIBLE);
		btn_right.setBackgroundResource(R.drawable.terms_conditions);
		btn_right.setContentDescription("Terms and conditions");
	
		btn_right.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View arg0)
			{
				Intent intent = new Intent(getApplicationContext(), TermAndCondition.class);
				startActivity(intent);
			}
		});
	}
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		// Re-applies the portrait lock each time a configuration change is delivered to this
		// activity.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); 
	}
	@Override
	protected void onPause() 
	{
		super.onPause();
	}
}
