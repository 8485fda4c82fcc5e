/*
 * Stores one SQLite table, package, with a row per app: an integer id, a checkbox flag, a PNG
 * icon, the app name, the package name and a data text. Most methods open the database, run one
 * statement and close it again. Rows are found by package name for updates, deletes and lookups.
 * The flag that CustomList sets to 1 is what checkAppSetForWifiOnly tests and what getAllAppData
 * maps to the selected state.
 */
package com.dravivel.edatasaver;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper 
		extends 
		SQLiteOpenHelper
{
	// Database Version
	public static final int DATABASE_VERSION = 1;
	// Database Name
	public static final String DATABASE_NAME = "AppTrackerDb";	
	
	public static final String TABLE_APPPACKAGE = "package";
	public static final String KEY_PACKAGE_CHECKBOX = "checkbox";
	public static final String KEY_PACKAGE_ID = "packageid";
    public static final String KEY_PACKAGE_IMAGE = "packageimage";
    public static final String KEY_PACKAGE_APPNAME = "appname";
    public static final String KEY_PACKAGE_NAME = "packagename";
    public static final String KEY_PACKAGE_APPDATA = "appdata";
    
	public DatabaseHelper(Context context)
	{
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) 
	{
		// An INTEGER primary key aliases the rowid, so inserts that leave packageid out get the
		// next id automatically.
		String create_table=	"CREATE TABLE " + TABLE_APPPACKAGE 
								+ "("+KEY_PACKAGE_ID + " INTEGER primary key,"
				        		+ KEY_PACKAGE_CHECKBOX +" INTEGER ,"
				        		+KEY_PACKAGE_IMAGE +" BLOB ,"
				        		+KEY_PACKAGE_APPNAME +" TEXT ,"
				        		+KEY_PACKAGE_NAME +" TEXT ,"
				        		+KEY_PACKAGE_APPDATA +" TEXT " 
				        		+ ");"; 
		
		db.execSQL(create_table);
	}
	/**
	 * Always inserts a new row with the flag cleared, even when a row for the same package already
	 * exists. The image must be a BitmapDrawable or the cast throws ClassCastException. It is
	 * stored as PNG, for which the quality argument of 100 has no effect.
	 */
	public void insertIntoPackage( Drawable image,String appname,
    		String packagename, String appdata) 
	{
		SQLiteDatabase db=this.getWritableDatabase();
		ContentValues cv= new ContentValues();
		Bitmap bitmap=((BitmapDrawable)image).getBitmap();
		ByteArrayOutputStream out=new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		cv.put(KEY_PACKAGE_CHECKBOX,0);
		cv.put(KEY_PACKAGE_IMAGE, out.toByteArray());
		cv.put(KEY_PACKAGE_APPNAME,appname);
		cv.put(KEY_PACKAGE_NAME,packagename);
		cv.put(KEY_PACKAGE_APPDATA,appdata);	
		db.insert(TABLE_APPPACKAGE,null,cv);
		db.close();
		
	}
	/**
	 * Changes only the data text of rows whose package name matches; nothing changes if no row
	 * matches.
	 */
	public void updateTable(String pakg_name,String data)
	{	
		SQLiteDatabase db=this.getWritableDatabase();		
		ContentValues cv=new ContentValues();
		cv.put(KEY_PACKAGE_APPDATA, data);		
		db.update(TABLE_APPPACKAGE,cv,KEY_PACKAGE_NAME+" = ?",new String[]{String.valueOf(pakg_name)});
		db.close();		
	}
	
	/**
	 * Overwrites every column of the matching rows and resets the checkbox flag to 0, so calling
	 * it clears any Wi-Fi-only choice for that package.
	 */
	public void updateAllTableData(Drawable image,String appname,String packagename, String appdata)
	{
		SQLiteDatabase db=this.getWritableDatabase();
		ContentValues cv= new ContentValues();
		Bitmap bitmap=((BitmapDrawable)image).getBitmap();
		ByteArrayOutputStream out=new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		cv.put(KEY_PACKAGE_CHECKBOX,0);
		cv.put(KEY_PACKAGE_IMAGE, out.toByteArray());
		cv.put(KEY_PACKAGE_APPNAME,appname);
		cv.put(KEY_PACKAGE_NAME,packagename);
		cv.put(KEY_PACKAGE_APPDATA,appdata);	
		db.update(TABLE_APPPACKAGE,cv,KEY_PACKAGE_NAME+" = ?",new String[]{String.valueOf(packagename)});
		db.close();	
	}
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		//On upgrade drop older tables
		db.execSQL("DROP TABLE IF EXISTS "+TABLE_APPPACKAGE);
		// The table is recreated empty after the drop, so every stored row and flag is lost on a
		// version change.
		onCreate(db);
		db.close();
	}
	
	/**
	 * Returns the stored checkbox flag for the package, 0 or 1. If several rows match, the loop
	 * leaves the last one's value, and 3 marks that no row exists.
	 */
	public int getRadioIdFromLockApp(String packname)
	{
		SQLiteDatabase db=this.getReadableDatabase();
		int dbRid=0;
		Cursor cur=db.rawQuery("SELECT checkbox FROM "+TABLE_APPPACKAGE+" WHERE packagename=?;", new String[]{String.valueOf(packname)});
			if(cur!=null && cur.moveToFirst())
			{
				do{
					dbRid=cur.getInt(cur.getColumnIndex(KEY_PACKAGE_CHECKBOX));
				}while(cur.moveToNext());
			}
			else
			{
				// no row for this package
				dbRid=3;
			}
			cur.close();
			db.close();
			return dbRid;
	}
	
	public void updateLockTable(int ckboxid,String packagename)
	{
		SQLiteDatabase db=this.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put(KEY_PACKAGE_CHECKBOX, ckboxid);
		db.update(TABLE_APPPACKAGE, cv,KEY_PACKAGE_NAME+" = ?",new String[]{String.valueOf(packagename)});
		db.close();
	}
	
	/**
	 * Builds one item per row in query order: a nonzero flag means selected, and the icon blob is
	 * decoded back from PNG into a BitmapDrawable. Any exception is printed and the rows gathered
	 * so far are returned, so a failed query gives the caller an empty list rather than an error.
	 */
	public List<MainActivity_get_set> getAllAppData()
	{
		 List<MainActivity_get_set> lstpackages = new ArrayList<MainActivity_get_set>();
		try
		{
			// Select All Query
			SQLiteDatabase  db=this.getReadableDatabase();	
			String selectQuery = "SELECT  *  FROM " + TABLE_APPPACKAGE;
			 Cursor cursor = db.rawQuery(selectQuery, null);
		 // Looping through all rows and adding to list
			 if (cursor.moveToFirst()) 
			 {
				 do 
				 {
					 MainActivity_get_set packages = new MainActivity_get_set();
					 int flag=cursor.getInt(cursor.getColumnIndex(KEY_PACKAGE_CHECKBOX));
					 if(flag==0)
					 {
						 packages.setSelected(false);
					 }
					 else
					 {
						 packages.setSelected(true);
					 }
				 
				 	packages.setAppName(cursor.getString(cursor.getColumnIndex(KEY_PACKAGE_APPNAME)));
				 	packages.setAppData(cursor.getString(cursor.getColumnIndex(KEY_PACKAGE_APPDATA)));
				 	packages.setPackName(cursor.getString(cursor.getColumnIndex(KEY_PACKAGE_NAME)));
		         
				 //image retrieved
				 byte[] appicon=cursor.getBlob(cursor.getColumnIndex(KEY_PACKAGE_IMAGE));
				 ByteArrayInputStream imageStream = new ByteArrayInputStream(appicon);
				 Bitmap theappicon = BitmapFactory.decodeStream(imageStream);
				 Drawable draw= new BitmapDrawable(theappicon);
		         packages.setIcon(draw);
		         
				 // Adding package to list
				 lstpackages.add(packages);				 
		            } 
		            while (cursor.moveToNext());
		        }
			 	cursor.close();
			 	db.close();
		 }
		 catch(Exception e)
			{
				e.printStackTrace();
			}		
		 	return lstpackages;
	}
	/**
	 * Returns 1 when at least one row has this package name and a flag of 1, and 0 otherwise; a
	 * package with no row also gives 0.
	 */
	public int checkAppSetForWifiOnly(String packagename)
	{
		String selectQuery = "SELECT * FROM " + TABLE_APPPACKAGE + " WHERE " +KEY_PACKAGE_NAME+ "=? and "+KEY_PACKAGE_CHECKBOX +" = 1";
		SQLiteDatabase db=this.getWritableDatabase();
		Cursor cursor=db.rawQuery(selectQuery, new String[]{String.valueOf(packagename)});
		int value=0;
		if(cursor.getCount() > 0)
		{
			value=1;
		}
		cursor.close();		
		db.close();
		
		return value;
		
	}
	
	/**
	 * Counts rows by fetching all of them and taking the cursor's count.
	 */
	public int getSizeOfTable()
	{
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor c = db.rawQuery("SELECT * FROM " + TABLE_APPPACKAGE, null);
		return c.getCount();
	}
	
	/**
	 * Returns the package name for the given id, or the four-letter string "null", not a null
	 * reference, when no row has that id.
	 */
	public String getPackageName(int packageid)
	{
		String packname="null";
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery("SELECT "+KEY_PACKAGE_NAME+ " FROM " +TABLE_APPPACKAGE + " WHERE " +KEY_PACKAGE_ID+ "=" + packageid +";", null);
		
		if (cursor.moveToFirst()) 
		{
			packname = cursor.getString(cursor.getColumnIndex(KEY_PACKAGE_NAME));       	
		}

		cursor.close();
		return packname;
	}
	
	/**
	 * Deletes every row with this package name; nothing happens if no row matches.
	 */
	public void deleteTableRow(String packagename)
	{
		SQLiteDatabase db=this.getWritableDatabase();
		String strQuery1="delete from "+TABLE_APPPACKAGE+" WHERE "+KEY_PACKAGE_NAME+"= ?";
		db.execSQL(strQuery1, new Object[]{String.valueOf(packagename)});
		db.close();
	}
}
