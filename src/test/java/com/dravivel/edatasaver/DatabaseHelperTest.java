/*
 * Checks DatabaseHelper's per-package rows: inserting them, marking them Wi-Fi only, updating
 * usage text, and the rows that getAllAppData returns.
 */
package com.dravivel.edatasaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest
{
	@Test
	public void marksAreReadKeptAndAskedPerPackage()
	{
		DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
		// A package with no row reads 3. A freshly inserted, unmarked one reads 0.
		assertEquals(3, db.getRadioIdFromLockApp("com.b.mail"));
		db.insertIntoPackage(Phone.icon(), "Mail", "com.b.mail", "1.00 MB");
		db.insertIntoPackage(Phone.icon(), "Video", "com.a.video", "2.00 MB");
		assertEquals(0, db.getRadioIdFromLockApp("com.b.mail"));
		assertEquals(0, db.checkAppSetForWifiOnly("com.b.mail"));

		db.updateLockTable(1, "com.b.mail");
		// The mark and the usage text are written separately, and the usage update must leave the
		// mark in place.
		db.updateTable("com.b.mail", "5.00 MB");
		assertEquals(1, db.getRadioIdFromLockApp("com.b.mail"));
		assertEquals(1, db.checkAppSetForWifiOnly("com.b.mail"));
		assertEquals(0, db.checkAppSetForWifiOnly("com.a.video"));
		// For a package never inserted, checkAppSetForWifiOnly gives 0, where
		// getRadioIdFromLockApp gives 3.
		assertEquals(0, db.checkAppSetForWifiOnly("com.c.unknown"));

		List<MainActivity_get_set> rows = db.getAllAppData();
		// Mail, inserted first, is row 0 and carries the updated usage.
		assertEquals("5.00 MB", rows.get(0).getAppData());
		assertTrue(rows.get(0).isSelected());
		assertEquals(false, rows.get(1).isSelected());

		db.updateLockTable(1, "com.a.video");
		// Rewriting Mail's whole row must leave Video's name and mark untouched.
		db.updateAllTableData(Phone.icon(), "Mail", "com.b.mail", "6.00 MB");
		assertEquals("Video", db.getAllAppData().get(1).getAppName());
		assertEquals(1, db.checkAppSetForWifiOnly("com.a.video"));
	}
}
