/*
 * Reacts to system broadcasts. After boot it starts MyService, and on shutdown it stops it. When a
 * package is removed for good rather than replaced by an update, it deletes that package's row
 * through DatabaseHelper.deleteTableRow.
 */
package com.dravivel.edatasaver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootBroadcastReceiver extends BroadcastReceiver 
{

	DatabaseHelper dbhelper;
	@Override
	public void onReceive(final Context context, Intent intent)
	{
		String action=intent.getAction();
		dbhelper=new DatabaseHelper(context);
		System.out.println("Broadcast Receiver====="+action);
		if (action.equals("android.intent.action.BOOT_COMPLETED")) 
		{
			Thread t=new Thread(){
				public void run()
				{
					Intent intent=new Intent(context, MyService.class);
					context.startService(intent);
				}
			};
				t.start();
				} else if (action.equals("android.intent.action.ACTION_SHUTDOWN")) 
				{
					Intent intent_stop=new Intent(context, MyService.class);
					context.stopService(intent_stop);
				}else if(action.equals("android.intent.action.PACKAGE_REMOVED") && !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false))
				{
					// Data URI looks like "package:<name>"; keep the part after the last colon
					String []pkgarray=intent.getData().toString().split(":");
					// For "package:com.example.app" the split gives ["package",
					// "com.example.app"], and the last element is the package name.
					String strPkgName=pkgarray[pkgarray.length-1];
					dbhelper.deleteTableRow(strPkgName);	
				}
			}
	}
