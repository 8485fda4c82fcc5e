/*
 * Runs MainActivity against apps listed in the "apps" system property, then prints the list's
 * title and each row's label, usage and Wi-Fi-only box. Entries are installed through Phone before
 * the activity starts, so the list reads them as installed apps.
 */
package com.dravivel.edatasaver;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Starts the app in its host: mvn -q test -Dtest=Launch -Dapps=package:label:MB,... */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Phone.class)
public class Launch
{
	@Test
	public void start() throws InterruptedException
	{
		for (String app : System.getProperty("apps", "").split(","))
		{
			// Only entries of exactly package:label:MB are used. Any other entry is skipped,
			// including the single empty one that an unset property gives.
			String[] part = app.split(":");
			if (part.length == 3)
			{
				// The MB value counts as received bytes, with none sent. For example, "2.5" gives
				// 2.5 × 1048576 = 2621440 bytes.
				Phone.install(part[0], part[1], (long) (Double.parseDouble(part[2]) * 1048576), 0, 0);
			}
		}
		MainActivity main = Phone.startMain().get();
		TextView title = (TextView) main.getWindow().findViewById(R.id.headerTitleTxtVw);
		System.out.println("== " + title.getText() + " ==");
		ListView lv = main.lv;
		// The null check lets an empty or unloaded list print only the title.
		for (int i = 0; lv.getAdapter() != null && i < lv.getAdapter().getCount(); i++)
		{
			View row = lv.getAdapter().getView(i, null, lv);
			System.out.printf("%-24s %12s   Wi-Fi only [%s]%n",
					((TextView) row.findViewById(R.id.app_name)).getText(),
					((TextView) row.findViewById(R.id.app_data)).getText(),
					((CheckBox) row.findViewById(R.id.check_box)).isChecked() ? "x" : " ");
		}
	}
}
