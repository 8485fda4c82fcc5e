package com.dravivel.edatasaver.util;

import android.content.Context;
import android.util.Log;

public class ExceptionHandler implements Thread.UncaughtExceptionHandler 
{
	private final Context context;

	public ExceptionHandler(Context context) 
	{
		this.context = context;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable exception) 
	{
		caughtException(thread, exception);
	}

	// Logs the error with its stack trace; the app goes on
	public void caughtException(Thread thread, Throwable exception) 
	{
		Log.e(context.getPackageName(), "Error in thread " + thread, exception);
	}
}
