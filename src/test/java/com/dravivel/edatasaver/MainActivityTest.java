/*
 * Drives MainActivity over apps and byte counts simulated by Phone. It checks which apps are
 * listed, how usage is shown, the Wi-Fi-only checkbox and its stored mark, sorting by tapping a
 * column title, crash-handler chaining, and the buttons that open the info and disclaimer screens.
 * The rows helper turns each list row into a "label usage [on]" string, so each assertion compares
 * the whole visible list.
 */
package com.dravivel.edatasaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.dravivel.edatasaver.util.ExceptionHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Phone.class)
public class MainActivityTest
{
	/**
	 * Bytes in one megabyte (1024 × 1024). The tests give byte counts in this unit, and the list
	 * shows them with two decimals.
	 */
	private static final long MB = 1048576;

	/**
	 * Each row is built from a fresh view (convertView is null), so the text reflects the
	 * adapter's data. " on" is added only when the row's box is checked.
	 */
	private static List<String> rows(MainActivity main)
	{
		List<String> rows = new ArrayList<String>();
		ListView lv = main.lv;
		for (int i = 0; i < lv.getAdapter().getCount(); i++)
		{
			View row = lv.getAdapter().getView(i, null, lv);
			rows.add(((TextView) row.findViewById(R.id.app_name)).getText() + " "
					+ ((TextView) row.findViewById(R.id.app_data)).getText()
					+ (((CheckBox) row.findViewById(R.id.check_box)).isChecked() ? " on" : ""));
		}
		return rows;
	}

	@Test
	public void listsUserAppsWithInternetByNameAndKeepsMarksOnRestart() throws Exception
	{
		Phone.install("com.a.video", "video", 200 * MB, 10 * MB, 0);
		Phone.install("com.b.mail", "Mail", 10 * MB, MB / 2, 0);
		// The system app, the app without a granted INTERNET permission and the app labelled
		// eDataSaver are all expected to be left out of the list and the database.
		Phone.install("com.c.system", "System", MB, 0, ApplicationInfo.FLAG_SYSTEM);
		Phone.install("com.d.offline", "Offline", MB, 0, 0);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo("com.d.offline").requestedPermissionsFlags[0] = 0;
		Phone.install("com.e.self", "eDataSaver", MB, 0, 0);
		final List<Throwable> crashes = new ArrayList<Throwable>();
		// Records crashes, so the test can see that the activity's ExceptionHandler passes them on
		// to the handler it replaced.
		Thread.setDefaultUncaughtExceptionHandler((thread, error) -> crashes.add(error));

		ActivityController<MainActivity> main = Phone.startMain();
		// Received and sent bytes add up: Mail's 10 MB + 0.5 MB shows as 10.50 MB, and video's 200
		// MB + 10 MB shows as 210.00 MB.
		assertEquals(Arrays.asList("Mail 10.50 MB", "video 210.00 MB"), rows(main.get()));
		assertEquals("the rows are laid out on screen", 2, main.get().lv.getChildCount());
		assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler);
		RuntimeException crash = new RuntimeException();
		// Calling the installed handler must reach the recorder set above, so this exact throwable
		// is recorded once.
		Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
		assertEquals(Arrays.asList(crash), crashes);
		// Tapping the row itself only shows a refusal toast. Marking goes through the checkbox.
		main.get().lv.performItemClick(null, 0, 0);
		assertEquals("Sorry Cant do That", ShadowToast.getTextOfLatestToast());

		DatabaseHelper db = new DatabaseHelper(main.get());
		// 3 is what a package with no row reads, so these three apps were never stored.
		assertEquals(3, db.getRadioIdFromLockApp("com.c.system"));
		assertEquals(3, db.getRadioIdFromLockApp("com.d.offline"));
		assertEquals(3, db.getRadioIdFromLockApp("com.e.self"));
		// Marks Mail directly in the database, then destroys the activity, so the next start
		// rereads marks and usage.
		db.updateLockTable(1, "com.b.mail");
		main.destroy();

		// Raises Mail's sent bytes from 0.5 MB to 2 MB. After the restart it should show 10 + 2 =
		// 12.00 MB with its mark on.
		Phone.bytes.get(main.get().getPackageManager().getApplicationInfo("com.b.mail", 0).uid)[1] = 2 * MB;
		assertEquals(Arrays.asList("Mail 12.00 MB on", "video 210.00 MB"), rows(Phone.startMain().get()));
	}

	@Test
	public void wifiOnlyToggleStoresTheMark() throws Exception
	{
		Phone.install("com.b.mail", "Mail", MB, 0, 0);
		MainActivity main = Phone.startMain().get();
		// The checkbox comes from a fresh view of row 0, Mail's row, since Mail is the only app
		// installed.
		CheckBox box = (CheckBox) main.lv.getAdapter().getView(0, null, main.lv).findViewById(R.id.check_box);
		DatabaseHelper db = new DatabaseHelper(main);

		// The first click stores 1, shows the "set" toast and uses icon_on. The second click
		// reverses all three.
		box.performClick();
		assertEquals(1, db.getRadioIdFromLockApp("com.b.mail"));
		assertEquals("Mail has been set to run in Wi-Fi only.", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.icon_on, shadowOf(box.getBackground()).getCreatedFromResId());

		box.performClick();
		assertEquals(0, db.getRadioIdFromLockApp("com.b.mail"));
		assertEquals("Mail has been removed to run in Wi-Fi only.", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.icon_off, shadowOf(box.getBackground()).getCreatedFromResId());
	}

	/**
	 * Three apps whose case-insensitive name order (alpha, Beta, Gamma) differs from both their
	 * install order and their size order (Beta 5, Gamma 20, alpha 300).
	 */
	private static MainActivity startWithThreeApps() throws Exception
	{
		Phone.install("com.a.beta", "Beta", 5 * MB, 0, 0);
		Phone.install("com.b.alpha", "alpha", 300 * MB, 0, 0);
		Phone.install("com.c.gamma", "Gamma", 20 * MB, 0, 0);
		return Phone.startMain().get();
	}

	@Test
	public void titleTapReversesThenSortsByName() throws Exception
	{
		MainActivity main = startWithThreeApps();
		// The first title tap is expected to give names from Z to A, ignoring case. The second
		// gives A to Z.
		main.findViewById(R.id.textTitle).performClick();
		assertEquals(Arrays.asList("Gamma 20.00 MB", "Beta 5.00 MB", "alpha 300.00 MB"), rows(main));
		main.findViewById(R.id.textTitle).performClick();
		assertEquals(Arrays.asList("alpha 300.00 MB", "Beta 5.00 MB", "Gamma 20.00 MB"), rows(main));
	}

	@Test
	public void dataTapSortsLargestFirstThenSmallestFirst() throws Exception
	{
		// The German locale writes decimals with a comma, yet the expected text still reads
		// "300.00 MB", so the usage format must not follow the locale.
		Locale.setDefault(Locale.GERMANY);
		MainActivity main = startWithThreeApps();
		// The first data tap puts the largest usage first. The second puts the smallest first.
		main.findViewById(R.id.textData).performClick();
		assertEquals(Arrays.asList("alpha 300.00 MB", "Gamma 20.00 MB", "Beta 5.00 MB"), rows(main));
		main.findViewById(R.id.textData).performClick();
		assertEquals(Arrays.asList("Beta 5.00 MB", "Gamma 20.00 MB", "alpha 300.00 MB"), rows(main));
	}

	@Test
	public void infoScreenAndDisclaimerOpenFromTheTitleButtons() throws Exception
	{
		MainActivity main = Phone.startMain().get();
		main.getWindow().findViewById(R.id.btn_right).performClick();
		Intent info = shadowOf(main).getNextStartedActivity();
		assertEquals(new ComponentName(main, ApplicationDetails.class), info.getComponent());

		// Started from the captured intent, the same way the app would start it.
		ApplicationDetails details = Robolectric.buildActivity(ApplicationDetails.class, info).setup().get();
		String detail = ((TextView) details.findViewById(R.id.app_detail)).getText().toString();
		assertTrue(detail.contains("run these apps over Wifi only"));
		details.getWindow().findViewById(R.id.btn_right).performClick();
		Intent terms = shadowOf(details).getNextStartedActivity();
		assertEquals(new ComponentName(main, TermAndCondition.class), terms.getComponent());

		ActivityController<TermAndCondition> disclaimer = Robolectric.buildActivity(TermAndCondition.class, terms).setup();
		String points = ((TextView) disclaimer.get().findViewById(R.id.tv_term_and_condition_description)).getText().toString();
		// Each point from 1 to 5 must start either the text or a new line.
		for (int i = 1; i <= 5; i++)
		{
			assertTrue(points.contains("\n" + i + ". ") || points.startsWith(i + ". "));
		}
		disclaimer.get().getWindow().findViewById(R.id.btn_left).performClick();
		assertTrue(disclaimer.get().isFinishing());
		// A disclaimer that is only paused is expected to finish as well.
		assertTrue(Robolectric.buildActivity(TermAndCondition.class, terms).setup().pause().get().isFinishing());

		// The left button on the info screen closes it.
		details.getWindow().findViewById(R.id.btn_left).performClick();
		assertTrue(details.isFinishing());
	}
}
