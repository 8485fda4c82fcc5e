package com.dravivel.edatasaver;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.TrafficStats;
import android.os.Looper;
import android.widget.ListView;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/** Plays the phone under Robolectric: installed apps, the bytes each uid used (a TrafficStats shadow) and the host's part of MyService. */
@Implements(TrafficStats.class)
public class Phone
{
	/**
	 * Maps a uid to {received, sent}; reset() empties it between tests.
	 */
	static final Map<Integer, long[]> bytes = new HashMap<Integer, long[]>();

	@Implementation
	protected static long getUidRxBytes(int uid)
	{
		// A uid with no entry counts as 0 bytes.
		return bytes.containsKey(uid) ? bytes.get(uid)[0] : 0;
	}

	@Implementation
	protected static long getUidTxBytes(int uid)
	{
		return bytes.containsKey(uid) ? bytes.get(uid)[1] : 0;
	}

	/**
	 * Robolectric calls this between tests, so apps installed in one test do not carry over.
	 */
	@Resetter
	public static void reset()
	{
		bytes.clear();
	}

	/** Installs an app that holds INTERNET, with a bitmap icon, and gives its uid the bytes received and sent. */
	static void install(String packageName, String label, long received, long sent, int flags)
	{
		Application app = RuntimeEnvironment.getApplication();
		PackageInfo pi = new PackageInfo();
		pi.packageName = packageName;
		pi.applicationInfo = new ApplicationInfo();
		pi.applicationInfo.packageName = packageName;
		// Every install takes the next uid from 10100 up, so two installs never share a uid while
		// the map is only cleared by reset.
		pi.applicationInfo.uid = 10100 + bytes.size();
		pi.applicationInfo.nonLocalizedLabel = label;
		pi.applicationInfo.flags = flags;
		pi.requestedPermissions = new String[] {Manifest.permission.INTERNET};
		// A test clears this flag to make the permission requested but not granted.
		pi.requestedPermissionsFlags = new int[] {PackageInfo.REQUESTED_PERMISSION_GRANTED};
		shadowOf(app.getPackageManager()).installPackage(pi);
		shadowOf(app.getPackageManager()).setUnbadgedApplicationIcon(packageName, icon());
		bytes.put(pi.applicationInfo.uid, new long[] {received, sent});
	}

	/** A bitmap icon, as a phone of the app's day gave */
	static BitmapDrawable icon()
	{
		// A 4×4 bitmap is enough for an icon the list only draws.
		return new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
	}

	/** Creates MyService and hands its binder to MainActivity's bindService, as Android would; starts MainActivity and waits for its list. */
	static ActivityController<MainActivity> startMain() throws InterruptedException
	{
		Application app = RuntimeEnvironment.getApplication();
		MyService service = Robolectric.buildService(MyService.class).create().get();
		// Robolectric binds services only to what is registered here, so without this call
		// MainActivity's connection would never see the binder.
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MyService.class), service.onBind(null));
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		ListView lv = main.get().lv;
		// The list fills off the main thread, so this waits up to 200 × 20 ms = 4 s. Idling the
		// looper lets posted work set the adapter and the bound flag.
		for (int i = 0; i < 200 && (lv.getAdapter() == null || !main.get().mBound); i++)
		{
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return main;
	}
}
