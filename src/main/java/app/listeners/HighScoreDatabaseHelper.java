/*
 * Creates and upgrades the local SQLite high-score store. On first creation it builds the
 * high_score table and seeds it with ten default entries, from 100000 points at level 18 down to
 * 10000 at level 9, each paired with a rank title. A version change drops the table and runs
 * creation again, so every stored score is replaced by these defaults.
 */
package app.listeners;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class HighScoreDatabaseHelper extends SQLiteOpenHelper {

	/**
	 * Assigned only inside onCreate, from the database passed to that callback. It stays null
	 * whenever the database already existed and onCreate was not called.
	 */
	public SQLiteDatabase database;
	
	public HighScoreDatabaseHelper(Context context) {
		// Database version 1. Raising this number makes the helper call onUpgrade on the next
		// open.
		super(context, "highscore.db", null, 1);
	}
	
	@Override
    public void onCreate(SQLiteDatabase db) {
        this.database = db;
		// _id is filled in automatically. rank is plain text stored exactly as given.
		database.execSQL("CREATE TABLE high_score ( _id INTEGER PRIMARY KEY AUTOINCREMENT, "
					   + "score INTEGER, " + "level INTEGER, " + "rank TEXT )");

		// Default high score entries
		ContentValues row;

		row = new ContentValues();
		row.put("score", 100000);
		row.put("level", 18);
		row.put("rank", "Admiral of the Fleet");
		database.insert("high_score", null, row);
		
		row = new ContentValues();
		row.put("score", 90000);
		row.put("level", 17);
		row.put("rank", "Admiral");
		database.insert("high_score", null, row);
		
		row = new ContentValues();
		row.put("score", 80000);
		row.put("level", 16);
		row.put("rank", "Vice-Admiral");
		database.insert("high_score", null, row);
		
		row = new ContentValues();
		row.put("score", 70000);
		row.put("level", 15);
		row.put("rank", "Rear Admiral");
		database.insert("high_score", null, row);
		
		row = new ContentValues();
		row.put("score", 60000);
		row.put("level", 14);
		row.put("rank", "Commodore");
		database.insert("high_score", null, row);
		
		row = new ContentValues();
		row.put("score", 50000);
		row.put("level", 13);
		row.put("rank", "Captain");
		database.insert("high_score", null, row);
		
		row = new ContentValues();
		row.put("score", 40000);
		row.put("level", 12);
		row.put("rank", "Commander");
		database.insert("high_score", null, row);
		
		row = new ContentValues();
		row.put("score", 30000);
		row.put("level", 11);
		// This rank holds a line break, so the stored text spans two lines.
		row.put("rank", "Lieutenant-\nCommander");
		database.insert("high_score", null, row);
		
		row = new ContentValues();
		row.put("score", 20000);
		row.put("level", 10);
		row.put("rank", "Lieutenant");
		database.insert("high_score", null, row);

        row = new ContentValues();
        row.put("score", 10000);
        row.put("level", 9);
        row.put("rank", "Sub-Lieutenant");
        database.insert("high_score", null, row);
	}

	@Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Dropping the table first keeps the CREATE TABLE in onCreate from failing on a table that
		// already exists.
		db.execSQL("DROP TABLE IF EXISTS high_score");
	    onCreate(db);
	}
	
}
