/*
 * Adapts a list of MainActivity_get_set items to rows that show an icon, a name, a data text and a
 * checkbox. The adapter keeps the caller's own list, so the selected flag written on a tap is what
 * later rebinding reads. Each tap also shows a toast and stores 1 or 0 in that package's checkbox
 * column through DatabaseHelper.updateLockTable.
 */
package com.dravivel.edatasaver;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dravivel.edatasaver.util.ExceptionHandler;

import java.util.List;

public class CustomList 
		extends
		ArrayAdapter<MainActivity_get_set>
{

	private Context context;
	private List<MainActivity_get_set> items;
	DatabaseHelper dbhelper;
	static class ViewHolder 
	{
		public ImageView image; 
		public TextView appname;
		public TextView appdata;
		public CheckBox SELECT_ALL; 
		public CheckBox cb;
	}
	
	public CustomList(MainActivity mainActivity,
			List<MainActivity_get_set> listItems) 
	{
		super(mainActivity, R.layout.app_list, listItems);
		this.context=mainActivity;
		items=listItems;
		System.out.println(items.size());
		// Replaces the default uncaught exception handler for every thread in the process, each
		// time an adapter is built.
		Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this.context));
		dbhelper=new DatabaseHelper(getContext());
	}

	public View getView(final int position, View convertView, ViewGroup parent) 
	{
		
		View rowView= convertView;
		final ViewHolder holder;

		if(rowView == null)
		{
				LayoutInflater inflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				// Passing parent with false takes layout params from the list without attaching
				// the row, since the ListView attaches it itself.
				rowView = inflater.inflate(R.layout.app_list,parent, false);
				holder=new ViewHolder();
				holder.image=(ImageView) rowView.findViewById(R.id.app_image);
				holder.appname=(TextView) rowView.findViewById(R.id.app_name);
				holder.appdata=(TextView) rowView.findViewById(R.id.app_data);
				holder.cb =(CheckBox) rowView.findViewById(R.id.check_box);
				rowView.setTag(R.id.app_image, holder.image);
				rowView.setTag(R.id.app_name, holder.appname);
				rowView.setTag(R.id.app_data, holder.appdata);
				rowView.setTag(R.id.check_box, holder.cb);	
				// The holder is also kept as the plain tag, which is what the recycled-view branch
				// reads back.
				rowView.setTag(holder);
		}
		else
		{
			holder=(ViewHolder) rowView.getTag();
		}
		
		holder.image.setBackgroundDrawable(items.get(position).getIcon());
		holder.appname.setText(items.get(position).getAppName());
		holder.appdata.setText(items.get(position).getAppData());
		// Rows are recycled, so the current position is stored on the checkbox and read when it is
		// clicked, rather than captured once per row.
		holder.cb.setTag(position);
		// Both the checked state and the drawable are set on every bind; otherwise a recycled row
		// would show the previous item's state.
		if(items.get(position).isSelected()) 
		{
			holder.cb.setChecked(true);
			holder.cb.setBackgroundResource(R.drawable.icon_on);
		} 
		else 
		{
			holder.cb.setChecked(false);
			holder.cb.setBackgroundResource(R.drawable.icon_off);

		}

		holder.cb.setOnClickListener(new OnClickListener() 
		{
			public void onClick(View v)
			{
				CheckBox checkbox = (CheckBox) v;
				int getPosition = (Integer) checkbox.getTag();
				// The model is updated so that rebinding after a scroll shows the new state, since
				// getView reads isSelected and not the database.
				items.get(getPosition).setSelected(checkbox.isChecked());
				String app =items.get(getPosition).getAppName();
				String pack = items.get(getPosition).getPackName();
				if(checkbox.isChecked())
				{
					holder.cb.setBackgroundResource(R.drawable.icon_on);
					Toast.makeText(getContext(),app+" has been set to run in Wi-Fi only.", Toast.LENGTH_SHORT).show();
					// A flag of 1 is the value that checkAppSetForWifiOnly looks for; 0 clears it.
					dbhelper.updateLockTable(1,pack);
				}
				else
				{
					holder.cb.setBackgroundResource(R.drawable.icon_off);
					Toast.makeText(getContext(),app+" has been removed to run in Wi-Fi only.", Toast.LENGTH_SHORT).show();
					dbhelper.updateLockTable(0,pack);	
				}
			}
		});
		dbhelper.close();
		return rowView;
		
	}
}
