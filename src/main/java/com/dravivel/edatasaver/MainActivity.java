/*
 * Lists the user-installed apps that hold the INTERNET permission, with each app's total traffic
 * in megabytes, and lets the user sort that list by name or by usage. During onCreate a background
 * thread reads the received and sent byte counts for each package and inserts or updates one row
 * per package through DatabaseHelper. It then switches to the UI thread, reads all rows back,
 * sorts them by name and gives them to a CustomList adapter. The two header labels reorder the
 * shared listItems list, and onStart starts and binds MyService.
 */
package com.dravivel.edatasaver;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.TrafficStats;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dravivel.edatasaver.util.ExceptionHandler;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

@SuppressLint("DefaultLocale")
public class MainActivity extends Activity{
	
	
	/**
	 * These parallel lists are filled by the loader thread at the same index per qualifying
	 * package, but the list on screen is built from the database rows instead.
	 */
	public ArrayList<String> appname = new ArrayList<String>();
	public ArrayList<String> appDataUse = new ArrayList<String>();
	public ArrayList<String> pname = new ArrayList<String>();
	public ArrayList<String> versionName = new ArrayList<String>();
	public ArrayList<Integer> versionCode = new ArrayList<Integer>();
	public ArrayList<Drawable> icon = new ArrayList<Drawable>();
	public ArrayList<String> appli_name=new ArrayList<String>(); 
	public ArrayList<Integer> r_id = new ArrayList<Integer>();
	
	DatabaseHelper dbhelper ;
	
	public ListView lv;
	public MainActivity_get_set model;
	public ProgressDialog progress;
	private ImageView wifi_icon;
	private TextView textTitle;
	private TextView textRadioTitle,textData;
	/**
	 * Rows shown on screen. fillData replaces this list with the database read, and the header
	 * click handlers then reorder it in place before building a new adapter each time.
	 */
	List<MainActivity_get_set> listItems = new ArrayList<MainActivity_get_set>();
	
	
	boolean mBound = false;
	MyService mService;
	
	
	String flag;
	/**
	 * Sort toggles are kept as the strings "false"/"true", and each header click flips its own
	 * one. isReverse starts as "false" to match the initial ascending-by-name order.
	 */
	private String isReverse ="false";
	private String isReverseData ="false";
	private String isReverseWifi ="false";
	
	private AdView mAdView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must run before setContentView, because a window feature can only be requested
		// before content is set. setCustomTitle then fills the title bar afterwards.
		requestCustomTitle();
		setContentView(R.layout.activity_main); // du layout ka call dega
		setCustomTitle("Application");
		
		// This replaces the process-wide default handler, so an uncaught exception in any thread,
		// including the loader thread below, goes to ExceptionHandler.
		Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(MainActivity.this));
		
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	 				
		
		dbhelper = new DatabaseHelper(getApplicationContext());
		wifi_icon = (ImageView)findViewById(R.id.wifi_icon);
		textTitle = (TextView)findViewById(R.id.textTitle);
		textData = (TextView)findViewById(R.id.textData);
		textRadioTitle = (TextView)findViewById(R.id.textRadioTitle);

		lv=(ListView)findViewById(R.id.app_list);
		// The indeterminate dialog stays up until the UI-thread callback has built the list.
		progress = ProgressDialog.show(this, "Please Wait...", "Loading",true);
		progress.setIcon(R.drawable.alertbox_icon);
		//Load installed apps and their data usage in background
		
		new Thread(new Runnable() 
		{
			@Override
			public void run() 
			{
				final PackageManager pm = getPackageManager();
				List<PackageInfo> apps = pm.getInstalledPackages(0);
				for (PackageInfo pi : apps) 
				{
					try
					{
						// A package is kept only when it lacks FLAG_SYSTEM and has been granted
						// INTERNET. FLAG_SYSTEM is a static constant, even though it is reached
						// through the instance.
						if (((pi.applicationInfo.flags & pi.applicationInfo.FLAG_SYSTEM) == 0)&&(pm.checkPermission(android.Manifest.permission.INTERNET, pi.packageName) == PackageManager.PERMISSION_GRANTED)) 
						{
							int UID = pi.applicationInfo.uid;
							
							//Data usage in MB
							double received= (double)TrafficStats.getUidRxBytes(UID) / 1048576;
							double send    = (double)TrafficStats.getUidTxBytes(UID) / 1048576;
							double total   = received + send;
							
							// Locale.US fixes the decimal point as ".", and the usage comparators
							// rely on it when they split on the space and call Double.parseDouble
							// on "4.00".
							String data    = String.format(Locale.US, "%.2f", total)+" MB";
				            
							appname.add(pi.applicationInfo.loadLabel(getPackageManager()).toString());
							appDataUse.add(data);
							pname.add(pi.packageName);
							versionName.add(pi.versionName);
							versionCode.add(pi.versionCode);
							icon.add(pi.applicationInfo.loadIcon(getPackageManager()));
				            
							Drawable dr = pi.applicationInfo.loadIcon(getPackageManager());
							// This local variable shadows the appname list field for the rest of
							// the block, so the name checks below compare a single label.
							String appname = pi.applicationInfo.loadLabel(getPackageManager()).toString();
							String packagename = pi.packageName;
				            
							// A result of 3 inserts a new row with icon, label, package name and
							// usage. Any other result only updates the stored usage for that
							// package. Both branches skip the label "eDataSaver".
							int result = dbhelper.getRadioIdFromLockApp(packagename);
							if(result == 3)
							{
								if(!appname.equals("eDataSaver"))
								{
									dbhelper.insertIntoPackage(dr, appname, packagename, data);
								}
							}
							else
							{
								if(!appname.equals("eDataSaver"))
								{
									dbhelper.updateTable(packagename, data);
								}
							}
						}
					}
					catch(Exception e)
					{
						// A failure for one package is reported and the loop moves on to the next
						// package, so one bad entry does not stop the scan.
						ExceptionHandler ec = new ExceptionHandler(getApplicationContext());
						ec.caughtException(null, e);
					}
				}
				
				dbhelper.close();
				// Views may only be touched on the main thread, so building the list and
				// dismissing the dialog are posted there once the scan has finished.
				runOnUiThread(new Runnable() 
				{
				    public void run() 
				    {
				    	fillData();
					    progress.dismiss();	
				    }
					
					private void fillData() 
					{
						try
						{
							// The adapter data comes from the database rows, not from the
							// in-memory lists filled above.
							listItems = dbhelper.getAllAppData();
						    dbhelper.close();
						    
							  // The initial order is ascending by appName, ignoring case, which is
							  // the state isReverse "false" stands for.
							  Collections.sort(listItems, new Comparator<MainActivity_get_set>()
							    {
							        public int compare(final MainActivity_get_set apname1,final MainActivity_get_set apname2)
							        {
							        	return apname1.appName.compareToIgnoreCase(apname2.appName);
							        }
							    });
							    
							  
							  CustomList adapter = new CustomList(MainActivity.this, listItems) ;
				              lv.setDividerHeight(1);
				              lv.setAdapter(adapter);
						}
						catch(Exception e)
						{}
						
					}
				});
			}
		}).start();
		
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
        
        @Override
        public void onItemClick(AdapterView<?> parent, final View view, final int position, long id)
          {
        	// Tapping a row does nothing beyond showing this toast.
        	Toast.makeText(getApplicationContext(), "Sorry Cant do That", Toast.LENGTH_SHORT).show();
          }
          });
		
		textTitle.setOnClickListener(new View.OnClickListener() 
	    {
	      public void onClick(View v) 
	      {
	    	  try
              {
          	  
             
                  // The first click reverses the current order, turning name-ascending into
                  // name-descending. The next click sorts by name ascending again. Because reverse
                  // acts on whatever order the list has, a click here after a usage sort reverses
                  // the usage order.
                  if(isReverse.equals("false"))
                  {
                  	Collections.reverse(listItems);
                  	isReverse = "true";
                  	 // A fresh adapter is set after every reorder so the ListView redraws with the
                  	 // new order.
                  	 CustomList adapter = new CustomList(MainActivity.this, listItems) ;
                  	 lv.setDividerHeight(1);
                       lv.setAdapter(adapter);
                  	
                  }
                  else if(isReverse.equals("true"))
                  {
                  	Collections.sort(listItems, new Comparator<MainActivity_get_set>()
      		    	    {
      		    	        public int compare(final MainActivity_get_set apname1,final MainActivity_get_set apname2)
      		    	        {
      		    	        	return apname1.appName.compareToIgnoreCase(apname2.appName);
      		    	        	
      		    	        }
      		    	    });    
                  	isReverse = "false";
                  	CustomList adapter = new CustomList(MainActivity.this, listItems) ;
                  	lv.setDividerHeight(1);
                	lv.setAdapter(adapter);		    	    
                  }  
          	
              
	    	  }catch(Exception e)
              {e.printStackTrace();}
	      }
	    });
		
		
		
		textData.setOnClickListener(new View.OnClickListener() 
	    {
	      public void onClick(View v) 
	      {
	    	  try
              {
	            // The first click sorts by usage, largest first. The number before the space is
	            // parsed, so "12.50 MB" becomes 12.5. compare(valNext, val) then puts 12.5 ahead
	            // of 3.0.
	            if(isReverseData.equals("false"))
            	{
		    		Collections.sort(listItems, new Comparator<MainActivity_get_set>()
		    		{
		    		  public int compare(final MainActivity_get_set apname1,final MainActivity_get_set apname2)
		    		  {
		    			String[] arr = apname1.appData.split(" ");
		    			String[] arrNext = apname2.appData.split(" ");
		    			double val = Double.parseDouble(arr[0]);
		    			double valNext = Double.parseDouble(arrNext[0]);
		    		
		    			return Double.compare(valNext, val);
		    		  }
		    	    });  
		    		
		    		isReverseData = "true";
		    		 CustomList adapter = new CustomList(MainActivity.this, listItems) ;
		           	 lv.setDividerHeight(1);
		             lv.setAdapter(adapter);
	            	
            	}
            	else if(isReverseData.equals("true"))
            	{
            		// Arguments are in the normal order here, giving smallest usage first.
            		Collections.sort(listItems, new Comparator<MainActivity_get_set>()
  		    		{
  		    		  public int compare(final MainActivity_get_set apname1,final MainActivity_get_set apname2)
  		    		  {
  		    			String[] arr = apname1.appData.split(" ");
  		    			String[] arrNext = apname2.appData.split(" ");
  		    			double val = Double.parseDouble(arr[0]);
  		    			double valNext = Double.parseDouble(arrNext[0]);
  		    		
  		    			return Double.compare(val, valNext);
  		    		  }
  		    		    
                  });  
	    		
	    		isReverseData = "false";
	    		CustomList adapter = new CustomList(MainActivity.this, listItems) ;
	           	 lv.setDividerHeight(1);
	             lv.setAdapter(adapter);
            	}
	    	  }catch(Exception e)
              {e.printStackTrace();}
	      }
	    });
		
		
		
		/*ads banner configuration*/  
        mAdView= (AdView) findViewById(R.id.adView);
        // Loads the banner ad into the AdView from the layout.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
	}
	

	
	protected void requestCustomTitle() 
	{
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
	}
	
	@SuppressLint("NewApi") 
	protected void setCustomTitle(String title) 
	{
		// setFeatureInt inflates window_title into the title bar, so its views are looked up
		// through the window rather than the activity content.
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_title);	
		TextView tv = (TextView) getWindow().findViewById(R.id.headerTitleTxtVw);
		
	
		tv.setText(title);
		
		// The right-hand title button becomes an information icon that opens ApplicationDetails.
		ImageButton btn_right = (ImageButton) getWindow().findViewById(R.id.btn_right);
		btn_right.setVisibility(View.VISIBLE);
		btn_right.setBackgroundResource(R.drawable.icon_information);
		btn_right.setContentDescription("Information");
		btn_right.setOnClickListener(new View.OnClickListener() 
		{
		    public void onClick(View view) 
		    {
		    	Intent intent = new Intent(getApplicationContext(),ApplicationDetails.class);
		    	startActivity(intent);
		    }
		});
		
		
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) 
	{
		super.onConfigurationChanged(newConfig);
		 // Portrait is requested again after every configuration change, matching the lock set in
		 // onCreate.
		 setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}
	

	
	
	@Override
	protected void onStart()
	{
		super.onStart();
		// The service is both started and bound. Starting it keeps it alive after unbind, and
		// BIND_AUTO_CREATE creates it if needed. Both calls are made from a new thread.
		Thread t = new Thread() 
  	    {
  	    	@Override
  	    	public void run() 
  	    	{
  	    		Intent intent = new Intent(getApplicationContext(), MyService.class);
  	  		    startService(intent);
  	  	        bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
  	    	}
  	  	};
  	  	t.start();
	
	}

 
	 /** Defines callbacks for service binding, passed to bindService() */
	 private ServiceConnection mConnection = new ServiceConnection() 
	 {
		 @Override
		 public void onServiceConnected(ComponentName className, IBinder service) 
		 {
			 // Bound to MyService, cast the IBinder and get the MyService instance
			 MyService.MyLocalBinder binder = (MyService.MyLocalBinder) service;
			 mService = binder.getService();
			 mBound = true;
		 }
		
		 @Override
		 public void onServiceDisconnected(ComponentName arg0) 
		 {
			 mBound = false;
		 }
	 };
	
	 @Override
	 protected void onResume() 
	 {
		 super.onResume();
	 }

	 @Override
	 protected void onPause() 
	 {
		 super.onPause();
	 }
	 
	 @Override
	protected void onDestroy()
	{
		 super.onDestroy();
		 // Unbinding happens only while bound. The service was also started with startService, so
		 // unbinding alone does not stop it.
		 if(mBound)
		 {
			unbindService(mConnection);
		 mBound = false;
		 }
	
	}

	@Override
	public void onBackPressed()
	{
			// Back simply finishes this activity.
			finish();
	    }
	
}
