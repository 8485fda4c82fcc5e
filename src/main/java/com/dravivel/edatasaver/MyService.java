/*
 * Runs a one-second repeating check, while Wi-Fi is not connected, that matches foreground
 * processes against apps DatabaseHelper marks as Wi-Fi only. If a marked app owns the top
 * activity, the service sends the user to the home screen and opens AlertDialogActivity with the
 * app label. Otherwise it asks the system to kill that package's background processes. ApkInfo
 * turns a package name into label and package details, hasConnection names the network type, and
 * MyLocalBinder gives bound clients the service instance.
 */
package com.dravivel.edatasaver;

import android.app.ActivityManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import com.dravivel.edatasaver.util.ExceptionHandler;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MyService extends Service 
{

	/**
	 * getInfoFromPackageName returns a new ApkInfo filled from PackageManager. If the name is not
	 * found, it reports the error and returns an instance whose strings are still empty and whose
	 * app_pid is null.
	 */
	public class ApkInfo 
	{

	  String appname = new String();
	  String pname = new String();
	  String versionName = new String();
	  int flags;
	  Integer app_pid;
	  String setpack;
	  String getpack;
	  PackageInfo packageInfo;
	  public ApkInfo getInfoFromPackageName(String pkgName,int pid,Context context) 
	  {
	    ApkInfo newInfo = new ApkInfo();
	    try 
	    {
	      PackageInfo packageInfo = context.getPackageManager().getPackageInfo(pkgName,PackageManager.GET_PERMISSIONS);
	      
	      // This writes the label onto the receiver as well as onto the returned object.
	      appname = packageInfo.applicationInfo.loadLabel(getPackageManager()).toString();
	      newInfo.appname = packageInfo.applicationInfo.loadLabel(getPackageManager()).toString();
	      newInfo.pname = packageInfo.packageName;
	      newInfo.versionName = packageInfo.versionName;
	      newInfo.flags = packageInfo.applicationInfo.flags;
	      newInfo.app_pid = pid;
	      newInfo.setPackageInfo(packageInfo);
		} catch (PackageManager.NameNotFoundException e) 
	    	{
	    		ExceptionHandler ec = new ExceptionHandler(getApplicationContext());
	    		ec.caughtException(null, e);
			}
	    	return newInfo;
	    }

		public PackageInfo getPackageInfo() {
			return packageInfo;
		}

		private void setPackageInfo(PackageInfo packageInfo) {
			this.packageInfo = packageInfo;
		}
	}
	
   /**
    * dbhelper is created in onStart, which the default onStartCommand invokes at the end of this
    * class's override.
    */
   DatabaseHelper dbhelper;
   Timer timer;
   public Integer launchid;    
   private final IBinder myBinder = new MyLocalBinder();
    
    @Override
    public IBinder onBind(Intent intent)
    {
        return myBinder;
    }
    
    @Override
    public void onCreate()
    {
    	super.onCreate();  	
    	Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(MyService.this));
    }
    
    @Override
    public void onLowMemory()
    {
    	super.onLowMemory();
    	}
  
    @Override
    public void onStart(Intent intent, int startId)
    {
    	super.onStart(intent, startId);
        dbhelper = new DatabaseHelper(getApplicationContext());
     	
    }
    
    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId)
    {
    	// Cancelling the old timer means repeated start requests, such as every onStart of
    	// MainActivity, leave only one schedule running.
    	if(timer != null) timer.cancel();
    	timer = new Timer();
		// The task runs on the Timer's own thread, first at once and then every 1000 ms at a fixed
		// rate.
		timer.scheduleAtFixedRate(new TimerTask() 
		{
			public void run() 
			{
				// Every result other than "wi_fi" ("moblie", "active", "no") lets the check run.
				if(hasConnection() != "wi_fi")
				{
					//Retrieve Foreground application using activity manager
					ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
						
					List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
					for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) 
					{
						try
						{
							if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
							{
								// Only the first package listed for the process is checked.
								ApkInfo apkInfo = new ApkInfo().getInfoFromPackageName(appProcess.pkgList[0], appProcess.pid,getApplicationContext());
								String pack_name = apkInfo.pname;
								int result = dbhelper.checkAppSetForWifiOnly(pack_name);
								// A result of 1 marks the app as Wi-Fi only. Any other value
								// leaves the process alone.
								if(result == 1)
								{
									String app_name = apkInfo.appname;
									// Retrieve the top activity of the running task
									List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
									if (!tasks.isEmpty())
									{
										ComponentName topActivity = tasks.get(0).topActivity;
										// The foreground app is sent home only when it owns the
										// top activity of the most recent task. Otherwise
										// killBackgroundProcesses is called for the package.
										if (topActivity.getPackageName().equals(pack_name))
									    {
											//Call Home Intent to exit forground application
											Intent startMain = new Intent(Intent.ACTION_MAIN);
											startMain.addCategory(Intent.CATEGORY_HOME);
											startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
											startMain.putExtra("exit",true);
											startActivity(startMain);
											
											//call dialog activity to show user that internet connection set only for wifi
											Bundle b = new Bundle();
											final Intent dialogIntent = new Intent(getApplicationContext(),AlertDialogActivity.class);  
											b.putString("connection", app_name);
											dialogIntent.putExtras(b);
											// NEW_TASK is required to start an activity from a
											// service context, and CLEAR_TASK makes the dialog
											// begin in an empty task.
											dialogIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
											dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
											getApplication().startActivity(dialogIntent);
										}
										else
										{
											//Kill Background Process 
											am.killBackgroundProcesses(pack_name);
										}
									}
								}
							}
						}
						catch(Exception e)
						{
							// A failure for one process is reported, and the remaining processes
							// are still checked in this tick.
							ExceptionHandler ec = new ExceptionHandler(getApplicationContext());
							ec.caughtException(null, e);
							}
					}
				}
			}
			}, 0, 1000);
    return super.onStartCommand(intent, flags, startId);
    }
    
    
    
 // Method for getting the connection type using Connectivity Manager
    public String hasConnection() 
    {
		// Wi-Fi is checked first, then mobile, then any active network, returning "wi_fi",
		// "moblie", "active" or "no" in that order of preference.
		String connectionType = null;
		
   	    ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (wifiNetwork != null && wifiNetwork.isConnected()) 
		{
			connectionType ="wi_fi";
		} 
		else 
		{
			NetworkInfo mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			if (mobileNetwork != null && mobileNetwork.isConnected())
			{
				connectionType ="moblie";
			}
			else
			{
					NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
					if (activeNetwork != null && activeNetwork.isConnected()) 
				{
					connectionType ="active";
				}
				else
				{
					connectionType ="no";
				}
			}
		}
	
		return connectionType;
   }
    
    
  //Class for making service instance (Passed to Activity through onBind)
    public class MyLocalBinder extends Binder
    { 
        /**
         * Returns the outer service instance, which is usable only because clients bind within the
         * same process.
         */
        MyService getService() 
    	{
            return MyService.this;
        }
    }
     
    
    }
