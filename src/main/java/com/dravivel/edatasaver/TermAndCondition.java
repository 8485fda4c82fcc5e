/*
 * Shows a disclaimer screen. onCreate requests a custom title bar before setting the content view,
 * fills that title with "Disclaimer" and a back button that closes the screen, renders a numbered
 * HTML list into a text view and loads a banner ad. The screen is held in portrait, and it
 * finishes itself whenever it is paused, so leaving it never returns to it.
 */
package com.dravivel.edatasaver;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class TermAndCondition extends Activity {
	private	AdView mAdView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, because Android throws if a
		// window feature is requested after content has been added.
		requestCustomTitle();
		setContentView(R.layout.activity_term_and_condition);
		// This must follow setContentView, since setFeatureInt installs the title layout on the
		// window that setContentView has just built.
		setCustomTitle("Disclaimer");
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		TextView tv_detail = (TextView) findViewById(R.id.tv_term_and_condition_description);
		// Items are joined with <br><br> because Html.fromHtml treats plain newlines as
		// whitespace; each pair of breaks leaves a blank line between entries.
		String text_array = "1. We do not recommend in particular the use of any internet related services and your use of Internet Services is carried out entirely at your own risk.<br><br>"
				+ "2. We assumes no responsibility, and shall not be liable for, any damage to, or viruses that may infect your computer or mobile device or other property on account of your access to or use of the app.<br><br>"
				+ "3. We do not guarantee that the app will be compatible with all your devices having different version of OS.<br><br>"
				+ "4. We do not warrant that any information, software or other material accessible through the app is free of viruses, worms, Trojan horses or other harmful components.<br><br>"
				+ "5. While we take all due care in ensuring the privacy and integrity of the information you provide, the possibility exists that this information could be unlawfully observed by a third party while in transit over the internet or while stored on our systems. We disclaim all liability to you to the greatest extent possible pursuant to law should this occur.";
		tv_detail.setText(Html.fromHtml(text_array));
	mAdView = (AdView) findViewById(R.id.adView);
    AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	}
	
	/**
	 * Show Custom Title
	 */
	protected void requestCustomTitle() {
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
	}
	
	/**
	 * set Title 
	 *
	 * @param title
	 */
	protected void setCustomTitle(String title) {
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_title);
		TextView tv = (TextView) getWindow().findViewById(R.id.headerTitleTxtVw);
		tv.setText(title);
				ImageButton btn_left = (ImageButton) getWindow().findViewById(R.id.btn_left);
		btn_left.setVisibility(View.VISIBLE);
		btn_left.setBackgroundResource(R.drawable.back_btn);
		btn_left.setContentDescription("Back");
		btn_left.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Portrait is set again after every configuration change.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Finishing in onPause drops this screen from the back stack whenever another activity or
		// the home screen covers it.
		finish();
	}
}
