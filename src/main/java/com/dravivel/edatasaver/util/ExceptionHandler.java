package com.dravivel.edatasaver.util;

import android.content.Context;
import android.util.Log;

/**
 * Logs first, then hands the error to the handler it replaced, so the platform's own crash
 * handling still runs.
 */
public class ExceptionHandler implements Thread.UncaughtExceptionHandler 
{
	private final Context context;
	private final Thread.UncaughtExceptionHandler next;

	public ExceptionHandler(Context context) 
	{
		this.context = context;
		// the handler it replaces, past any ExceptionHandler set before it
		Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
		// Without this skip, installing a second handler would log each error twice.
		this.next = current instanceof ExceptionHandler ? ((ExceptionHandler) current).next : current;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable exception) 
	{
		caughtException(thread, exception);
		if (next != null)
		{
			next.uncaughtException(thread, exception);
		}
	}

	// Logs the error with its stack trace; the app goes on
	public void caughtException(Thread thread, Throwable exception) 
	{
		// The package name is the log tag, and the service test looks up logs by that tag.
		Log.e(context.getPackageName(), "Error in thread " + thread, exception);
	}
}
