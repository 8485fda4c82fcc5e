/*
 * Shows a dialog saying the named app may only run on Wi-Fi, and finishes this activity when the
 * dialog is closed with OK or cancelled.
 */
package com.dravivel.edatasaver;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

public class AlertDialogActivity extends Activity 
{
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// The app label comes from the "connection" extra.
		String app_name = getIntent().getStringExtra("connection");
		new AlertDialog.Builder(this)
			.setIcon(R.drawable.alertbox_icon)
			.setTitle(R.string.app_name)
			.setMessage(app_name + " is set to run on Wi-Fi only. Connect to Wi-Fi to use it.")
			.setPositiveButton("OK", new DialogInterface.OnClickListener() 
			{
				public void onClick(DialogInterface dialog, int which) 
				{
					finish();
				}
			})
			.setOnCancelListener(new DialogInterface.OnCancelListener() 
			{
				// Cancelling also finishes, so the activity, which has no content view, does not
				// stay open behind a dismissed dialog.
				public void onCancel(DialogInterface dialog) 
				{
					finish();
				}
			})
			.show();
	}
}
