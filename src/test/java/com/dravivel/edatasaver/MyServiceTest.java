/*
 * Tests the watch loop in MyService, its binding from MainActivity, AlertDialogActivity,
 * BootBroadcastReceiver and the service's error logging. Robolectric shadows simulate the Wi-Fi
 * state, the foreground processes and the top task. The service works on timer threads, so the
 * tests sleep and then check what it started, stopped or killed.
 */
package com.dravivel.edatasaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;

import com.dravivel.edatasaver.util.ExceptionHandler;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Phone.class)
public class MyServiceTest
{
	private final Application app = RuntimeEnvironment.getApplication();
	private final ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);

	/**
	 * Sets whether Wi-Fi is connected. The other arguments fix the network type as Wi-Fi and mark
	 * it available.
	 */
	private void onWifi(boolean connected)
	{
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
				ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
						ConnectivityManager.TYPE_WIFI, 0, true, connected));
	}

	/**
	 * Each package gets a foreground process with pid 100 plus its index.
	 */
	private void foreground(String... packages)
	{
		ActivityManager.RunningAppProcessInfo[] processes = new ActivityManager.RunningAppProcessInfo[packages.length];
		for (int i = 0; i < packages.length; i++)
		{
			processes[i] = new ActivityManager.RunningAppProcessInfo(packages[i], 100 + i, new String[] {packages[i]});
			processes[i].importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
		}
		shadowOf(am).setProcesses(Arrays.asList(processes));
	}

	/**
	 * Makes the given package's activity the top of the only running task.
	 */
	private void topTask(String packageName)
	{
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName(packageName, packageName + ".Main");
		shadowOf(am).setTasks(Collections.singletonList(task));
	}

	/**
	 * Counts live threads named "Timer-…", the default name of java.util.Timer threads, to see how
	 * many timers the service started.
	 */
	private static long timerThreads()
	{
		return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
	}

	@Test
	public void watchSendsMarkedTopAppHomeOrKillsItOffWifi() throws Exception
	{
		Phone.install("com.b.mail", "Mail", 0, 0, 0);
		Phone.install("com.a.video", "Video", 0, 0, 0);
		DatabaseHelper db = new DatabaseHelper(app);
		db.insertIntoPackage(Phone.icon(), "Mail", "com.b.mail", "0.00 MB");
		db.updateLockTable(1, "com.b.mail");
		// Both apps are in the foreground, but only Mail is marked and only Mail is on top.
		foreground("com.b.mail", "com.a.video");
		topTask("com.b.mail");
		onWifi(true);
		long timers = timerThreads();
		// Two start commands must add just one timer thread, which is checked about two seconds
		// later.
		Robolectric.buildService(MyService.class).create().startCommand(0, 1).startCommand(0, 2);
		Thread.sleep(2200);
		assertEquals(timers + 1, timerThreads());
		// While on Wi-Fi, nothing is started and nothing is killed.
		assertNull(shadowOf(app).getNextStartedActivity());
		assertNull(shadowOf(am).getBackgroundPackage());

		// Once Wi-Fi drops, the next tick should open the alert naming Mail and then the home
		// screen, without killing anything.
		onWifi(false);
		Thread.sleep(1500);
		Intent alert = shadowOf(app).getNextStartedActivity();
		assertEquals(new ComponentName(app, AlertDialogActivity.class), alert.getComponent());
		assertEquals("Mail", alert.getStringExtra("connection"));
		assertTrue(shadowOf(app).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
		assertNull(shadowOf(am).getBackgroundPackage());

		// Once Mail leaves the top while still marked and off Wi-Fi, its background processes are
		// expected to be killed.
		topTask("com.a.video");
		Thread.sleep(1500);
		assertEquals("com.b.mail", shadowOf(am).getBackgroundPackage());
	}

	@Test
	public void mainActivityStartsBindsAndUnbindsTheWatch() throws Exception
	{
		ActivityController<MainActivity> main = Phone.startMain();
		assertEquals(new ComponentName(app, MyService.class), shadowOf(app).getNextStartedService().getComponent());
		assertTrue(main.get().mService != null);
		main.destroy();
		// Destroying the activity must unbind exactly one connection.
		assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
	}

	@Test
	public void alertNamesTheAppAndClosesWithItsDialog()
	{
		Intent intent = new Intent(app, AlertDialogActivity.class).putExtra("connection", "Mail");
		AlertDialogActivity activity = Robolectric.buildActivity(AlertDialogActivity.class, intent).setup().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Mail is set to run on Wi-Fi only"));
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs the dialog's queued click handling before isFinishing is
		// checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());

		activity = Robolectric.buildActivity(AlertDialogActivity.class, intent).setup().get();
		// The second instance covers the cancel path instead of OK.
		ShadowAlertDialog.getLatestAlertDialog().cancel();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void phoneEventsStartStopTheWatchAndForgetRemovedApps() throws Exception
	{
		BootBroadcastReceiver receiver = new BootBroadcastReceiver();
		receiver.onReceive(app, new Intent("android.intent.action.BOOT_COMPLETED"));
		Intent started = null;
		// Waits up to 60 × 50 ms, since the receiver may start the service after returning.
		for (int i = 0; i < 60 && started == null; i++)
		{
			Thread.sleep(50);
			started = shadowOf(app).getNextStartedService();
		}
		assertEquals(new ComponentName(app, MyService.class), started.getComponent());
		// Shutdown is expected to stop the service right away.
		receiver.onReceive(app, new Intent("android.intent.action.ACTION_SHUTDOWN"));
		assertEquals(new ComponentName(app, MyService.class), shadowOf(app).getNextStoppedService().getComponent());

		DatabaseHelper db = new DatabaseHelper(app);
		db.insertIntoPackage(Phone.icon(), "Mail", "com.b.mail", "0.00 MB");
		db.insertIntoPackage(Phone.icon(), "Video", "com.a.video", "0.00 MB");
		// Removing Mail deletes its row, so it reads 3 again, and Video's row stays.
		receiver.onReceive(app, new Intent("android.intent.action.PACKAGE_REMOVED", Uri.parse("package:com.b.mail")));
		assertEquals(3, db.getRadioIdFromLockApp("com.b.mail"));
		assertEquals(0, db.getRadioIdFromLockApp("com.a.video"));
		// A removal flagged as replacing keeps the row.
		receiver.onReceive(app, new Intent("android.intent.action.PACKAGE_REMOVED", Uri.parse("package:com.a.video")).putExtra(Intent.EXTRA_REPLACING, true));
		assertEquals(0, db.getRadioIdFromLockApp("com.a.video"));
	}

	@Test
	public void watchLogsItsErrors() throws Exception
	{
		// A foreground package that is not installed, so looking it up throws
		// NameNotFoundException. The test expects that exception to be logged under the app's
		// package name.
		foreground("com.gone.app");
		onWifi(false);
		Robolectric.buildService(MyService.class).create().startCommand(0, 1);
		// Starting the service is expected to install ExceptionHandler as the default handler.
		assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler);
		boolean logged = false;
		for (int i = 0; i < 60 && !logged; i++)
		{
			Thread.sleep(50);
			for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(app.getPackageName()))
			{
				logged |= item.throwable instanceof PackageManager.NameNotFoundException;
			}
		}
		assertTrue(logged);
	}
}
