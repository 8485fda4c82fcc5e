/*
 * Holds one row of the app list: label, usage text, package name, icon and the Wi-Fi-only mark. It
 * only stores and returns values.
 */
package com.dravivel.edatasaver;

import android.graphics.drawable.Drawable;

public class MainActivity_get_set 
{
	String appName;
	/**
	 * Usage as display text, such as "10.50 MB", not a number.
	 */
	String appData;
	private String packName;
	private Drawable icon;
	/**
	 * True when the app is marked to run on Wi-Fi only.
	 */
	private boolean selected;

	public String getAppName() 
	{
		return appName;
	}

	public void setAppName(String appName) 
	{
		this.appName = appName;
	}

	public String getAppData() 
	{
		return appData;
	}

	public void setAppData(String appData) 
	{
		this.appData = appData;
	}

	public String getPackName() 
	{
		return packName;
	}

	public void setPackName(String packName) 
	{
		this.packName = packName;
	}

	public Drawable getIcon() 
	{
		return icon;
	}

	public void setIcon(Drawable icon) 
	{
		this.icon = icon;
	}

	public boolean isSelected() 
	{
		return selected;
	}

	public void setSelected(boolean selected) 
	{
		this.selected = selected;
	}
}
