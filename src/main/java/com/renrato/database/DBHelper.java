/*
 * Stores workouts, device names and daily goal records in a local SQLite database, and derives
 * totals, Fitbit upload batches and merged time buckets from the raw workout rows. One shared
 * instance comes from getInstance; the framework creates the four tables on first open and calls
 * onUpgrade for older files. Each raw workout row carries three 0/1 flags, is_sync, fitbit_sync
 * and is_merge, which the upload, Fitbit and merge paths set to 1 as they consume the row. Cleanup
 * removes only rows with both is_sync and fitbit_sync at 1. Time ranges are compared as text in
 * the "yyyy-MM-ddTHH:mm:ssZ" layout, so stored times must keep that exact zero-padded form for the
 * range filters to select the right rows.
 */
package com.renrato.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.annotation.NonNull;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.renrato.rest.model.RenratoDevice;
import com.renrato.rest.model.Fitbit;
import com.renrato.rest.model.Workout;
import com.renrato.utils.Logger;
import com.renrato.utils.SessionManager;
import com.renrato.utils.UIUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Because the class extends SQLiteOpenHelper, the first getWritableDatabase or getReadableDatabase
 * call opens the file and triggers onCreate or onUpgrade as the stored version requires.
 */
@SuppressWarnings("ALL")
public class DBHelper extends SQLiteOpenHelper {

	private String TAG = "DBHelper";
	/**
	 * Created lazily by getInstance and then reused, so every caller of getInstance shares one
	 * helper and one cached database connection.
	 */
	private static DBHelper sInstance;
	private static final String DB_NAME = "renrato.db";
	/**
	 * The framework calls onUpgrade when the file's stored version is lower than this value, and
	 * onUpgrade picks its steps by the exact new version number, from 2 through 6.
	 */
	private static final int DB_VERSION = 6;

	/**
	 * Device table: each row ties a Bluetooth MAC address and a user id to a display name and a
	 * hex name.
	 */
	private static final String TABLE_NAME = "renrato_name";
	private static final String RENRATO_NAME = "renrato_hex";
	private static final String NAME = "name_renrato";
	private static final String MAC_ADDRESS = "mac_address";
	private static final String USER_ID = "user_id";

	/**
	 * Every table uses this autoincrement key, and the sync and merge code marks or selects raw
	 * rows by ranges of it.
	 */
	private static final String ID = "_id";
	private static final String ROTATIONS = "rotations";
	private static final String CALORIES = "calories";
	private static final String DISTANCE = "distance";
	private static final String START_TIME = "start_time";
	private static final String END_TIME = "end_time";
	private static final String DURATION = "duration";
	private static final String RESISTANCE = "resistance";
	private static final String USER = "user";
	/**
	 * 0 while a row still has to be uploaded; updateSyncFlag and mergeWorkout set it to 1.
	 */
	private static final String IS_SYNC = "is_sync";
	/**
	 * 0 while a row is pending for Fitbit; insertWorkout stores 0 only when the session reports a
	 * Fitbit login, otherwise 1, so unlinked users never queue rows.
	 */
	private static final String FITBIT_SYNC = "fitbit_sync";
	/**
	 * 0 until the row has been summed into merge_workout or uploaded through the non-bulk path.
	 */
	private static final String IS_MERGE = "is_merge";

	/**
	 * Table of summed buckets written by mergeWorkout; start_id and end_id record the raw _id
	 * range that fed each bucket.
	 */
	private static final String MERGE_WORKOUT = "merge_workout";
	private static final String START_ID = "start_id";
	private static final String END_ID = "end_id";




	// Achieved Goal
	private static final String TABLE_GOAL_ACHIEVED = "table_goal_achieved";
	/**
	 * Goal dates are stored as dd-MM-yyyy text, a different layout from the workout times.
	 */
	private static final String DATE = "goal_date";
	private static final String ISACHIEVED = "is_achieved";
	private static final String GOAL = "goal";


	private static final String WORKOUT = "workout";


	private SessionManager session;
	/**
	 * Appended to a yyyy-MM-dd date to make the first and last second of that day; the trailing Z
	 * is literal text, no time zone conversion happens.
	 */
	private String STIME = "T00:00:00Z";
	private String ETIME = "T23:59:59Z";
	/**
	 * Rounds totals to one decimal with English symbols so Double.parseDouble can read the result
	 * back, e.g. 7.26 formats as "7.3".
	 */
	private DecimalFormat df;



	/**
	 * Besides opening the helper, this replaces the process-wide default locale with English,
	 * which also changes how later SimpleDateFormat and String formatting without an explicit
	 * locale render digits and names.
	 */
	public DBHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
		session = new SessionManager(context);

		Locale locale = new Locale("en");
		Locale.setDefault(locale);

		DecimalFormatSymbols dfs = new DecimalFormatSymbols(locale);
		// Grouping is turned off so a large total such as 1234.5 never gets a separator that
		// parseDouble would reject.
		df = new DecimalFormat("##.#", dfs);
		df.setGroupingUsed(false);
	}

	/**
	 * Synchronized so two threads racing here cannot build two helpers; the application context
	 * keeps the singleton from holding on to an Activity.
	 */
	public static synchronized DBHelper getInstance(Context context){
		if (sInstance == null){
			// The context's application context is used because the instance lives for the whole
			// process.
			sInstance = new DBHelper(context.getApplicationContext());
		}
		return sInstance;
	}


	// Create table
	@Override
	public void onCreate(SQLiteDatabase db) {

		// Runs only when the database file does not exist yet, so a fresh install gets all four
		// tables in one go and onUpgrade is never called for it.
		QueryBuilder builder = new QueryBuilder();

		// Renrato Workout Table
		String createWorkoutTable = builder
				.createTable(WORKOUT)
				.addPrimaryKeyAutoincrementColumn(ID)
				.addIntegerColumn(ROTATIONS)
				.addIntegerColumn(CALORIES)
				.addRealColumn(DISTANCE)
				.addDateTimeColumn(START_TIME)
				.addDateTimeColumn(END_TIME)
				.addIntegerColumn(DURATION)
				.addIntegerColumn(RESISTANCE)
				.addIntegerColumn(USER)
				.addIntegerColumn(IS_SYNC)
				.addIntegerColumn(FITBIT_SYNC)
				.addIntegerColumn(IS_MERGE)
				.addEndParentheses()
				.build();
		db.execSQL(createWorkoutTable);


		// Merge Workout...
		String createMergeWorkoutTable = builder
				.createTable(MERGE_WORKOUT)
				.addPrimaryKeyAutoincrementColumn(ID)
				.addIntegerColumn(ROTATIONS)
				.addIntegerColumn(CALORIES)
				.addRealColumn(DISTANCE)
				.addDateTimeColumn(START_TIME)
				.addDateTimeColumn(END_TIME)
				.addIntegerColumn(DURATION)
				.addIntegerColumn(RESISTANCE)
				.addIntegerColumn(USER)
				.addIntegerColumn(IS_SYNC)
				.addIntegerColumn(START_ID)
				.addIntegerColumn(END_ID)
				.addEndParentheses()
				.build();
		db.execSQL(createMergeWorkoutTable);

		// Renrato Name Table
		String createNameTable = builder
				.createTable(TABLE_NAME)
				.addPrimaryKeyAutoincrementColumn(ID)
				.addTextColumn(MAC_ADDRESS)
				.addTextColumn(NAME)
				.addTextColumn(RENRATO_NAME)
				.addIntegerColumn(USER_ID)
				.addEndParentheses()
				.build();
		db.execSQL(createNameTable);


		// Achieved Goal
		String createTableGoalAchieved = builder
				.createTable(TABLE_GOAL_ACHIEVED)
				.addPrimaryKeyAutoincrementColumn(ID)
				.addTextColumn(DATE)
				.addIntegerColumn(USER_ID)
				.addRealColumn(GOAL)
				.addIntegerColumn(ISACHIEVED)
				.addDefault(0)
				.addEndParentheses()
				.build();
		db.execSQL(createTableGoalAchieved);



	}


	/**
	 * Steps are chosen by the exact newVersion, and within versions 5 and 6 by oldVersion, so each
	 * block replays what skipped releases would have added. Example: going from 3 to 6 runs only
	 * the version 6 block, whose oldVersion 3 branch adds user_id and goal to the goal table
	 * before the shared merge steps.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		Logger.e(TAG, "onUpgrade: newVersion: "+newVersion);
		Logger.e(TAG, "onUpgrade: oldVersion: "+oldVersion);

		try {
			// The new Fitbit column defaults to 1 so rows recorded before the upgrade count as
			// already sent and are never queued for Fitbit.
			if (newVersion == 2) {
				// Add the Fitbit sync column
				String query = new QueryBuilder()
						.alterTable(WORKOUT)
						.addColumn()
						.addIntegerColumn(FITBIT_SYNC)
						.addDefault(1)
						.build();
				db.execSQL(query);
			}

			// Adds the hex name column to the device table for databases created before it
			// existed.
			if(newVersion == 3){
				String query = new QueryBuilder()
						.alterTable(TABLE_NAME)
						.addColumn()
						.addTextColumn(RENRATO_NAME)
						.removeLastEntry()
						.build();
				db.execSQL(query);
			}


			// Adds user_id and then goal to the goal table as two separate ALTER statements, since
			// SQLite adds one column per ALTER TABLE.
			if(newVersion == 4){

				QueryBuilder builder = new QueryBuilder();

				String query = builder
						.alterTable(TABLE_GOAL_ACHIEVED)
						.addColumn()
						.addIntegerColumn(USER_ID)
						.removeLastEntry()
						.build();
				db.execSQL(query);

				query = builder
						.alterTable(TABLE_GOAL_ACHIEVED)
						.addColumn()
						.addRealColumn(GOAL)
						.removeLastEntry()
						.build();
				db.execSQL(query);

			}

			// SQLite cannot change a column's declared type in place, so this block renames
			// workout, recreates it with REAL calories and copies the rows across.
			if(newVersion == 5){

				QueryBuilder builder = new QueryBuilder();

				// A database still at version 2 also lacks the version 3 and version 4 columns, so
				// they are added first.
				if(oldVersion == 2){
					db.execSQL(builder
							.alterTable(TABLE_NAME)
							.addColumn()
							.addTextColumn(RENRATO_NAME)
							.removeLastEntry()
							.build());


					db.execSQL(builder
							.alterTable(TABLE_GOAL_ACHIEVED)
							.addColumn()
							.addIntegerColumn(USER_ID)
							.removeLastEntry()
							.build());

					db.execSQL(builder
							.alterTable(TABLE_GOAL_ACHIEVED)
							.addColumn()
							.addRealColumn(GOAL)
							.removeLastEntry()
							.build());

				}

				// A database at version 3 lacks only the two goal table columns from version 4.
				if(oldVersion == 3){
					db.execSQL(builder
							.alterTable(TABLE_GOAL_ACHIEVED)
							.addColumn()
							.addIntegerColumn(USER_ID)
							.removeLastEntry()
							.build());

					db.execSQL(builder
							.alterTable(TABLE_GOAL_ACHIEVED)
							.addColumn()
							.addRealColumn(GOAL)
							.removeLastEntry()
							.build());
				}


				// Recreate the workout table with real calories
				db.execSQL(builder
						.alterTable(WORKOUT)
						.renameTable(WORKOUT + "_old")
						.build());


				// Column order here must line up with the renamed table, because the copy below
				// selects every column by position; fitbit_sync was appended by the version 2
				// ALTER, so it is last in both.
				String createWorkoutTable = builder
						.createTable(WORKOUT)
						.addPrimaryKeyAutoincrementColumn(ID)
						.addIntegerColumn(ROTATIONS)
						.addRealColumn(CALORIES)
						.addRealColumn(DISTANCE)
						.addDateTimeColumn(START_TIME)
						.addDateTimeColumn(END_TIME)
						.addIntegerColumn(DURATION)
						.addIntegerColumn(RESISTANCE)
						.addIntegerColumn(USER)
						.addIntegerColumn(IS_SYNC)
						.addIntegerColumn(FITBIT_SYNC)
						.addEndParentheses()
						.build();
				db.execSQL(createWorkoutTable);


				// Rows keep their original _id values, so id-based sync ranges stay valid after
				// the rebuild.
				db.execSQL("insert into " + WORKOUT + " select * from " + WORKOUT + "_old");
				db.execSQL("DROP TABLE IF EXISTS " + WORKOUT + "_old");

				Logger.e(TAG, "Done <<---------------------<<<<<<");


			}


			// Version 6 adds merging: the is_merge column, the merge_workout table and a flag pass
			// over existing rows, after first replaying the steps older files missed.
			if(newVersion == 6){

				QueryBuilder builder = new QueryBuilder();

				if(oldVersion == 2){
					db.execSQL(builder
							.alterTable(TABLE_NAME)
							.addColumn()
							.addTextColumn(RENRATO_NAME)
							.removeLastEntry()
							.build());


					db.execSQL(builder
							.alterTable(TABLE_GOAL_ACHIEVED)
							.addColumn()
							.addIntegerColumn(USER_ID)
							.removeLastEntry()
							.build());

					db.execSQL(builder
							.alterTable(TABLE_GOAL_ACHIEVED)
							.addColumn()
							.addRealColumn(GOAL)
							.removeLastEntry()
							.build());

				}

				if(oldVersion == 3){
					db.execSQL(builder
							.alterTable(TABLE_GOAL_ACHIEVED)
							.addColumn()
							.addIntegerColumn(USER_ID)
							.removeLastEntry()
							.build());

					db.execSQL(builder
							.alterTable(TABLE_GOAL_ACHIEVED)
							.addColumn()
							.addRealColumn(GOAL)
							.removeLastEntry()
							.build());
				}

				// Only a version 4 file still has integer calories, so only it gets the rename,
				// recreate and copy sequence from version 5.
				if(oldVersion == 4)
				{
					db.execSQL(builder
							.alterTable(WORKOUT)
							.renameTable(WORKOUT + "_old")
							.build());

					String createWorkoutTable = builder
							.createTable(WORKOUT)
							.addPrimaryKeyAutoincrementColumn(ID)
							.addIntegerColumn(ROTATIONS)
							.addRealColumn(CALORIES)
							.addRealColumn(DISTANCE)
							.addDateTimeColumn(START_TIME)
							.addDateTimeColumn(END_TIME)
							.addIntegerColumn(DURATION)
							.addIntegerColumn(RESISTANCE)
							.addIntegerColumn(USER)
							.addIntegerColumn(IS_SYNC)
							.addIntegerColumn(FITBIT_SYNC)
							.addEndParentheses()
							.build();
					db.execSQL(createWorkoutTable);


					// Copies every column by position from the renamed table, so the new table
					// must have the same column count and order.
					db.execSQL(builder
									.insertInto(WORKOUT)
									.select()
									.from(WORKOUT+"_old")
									.build()
					);

					db.execSQL("DROP TABLE IF EXISTS " + WORKOUT + "_old");
				}


				// Add Column for Merge
				db.execSQL(builder
						.alterTable(WORKOUT)
						.addColumn()
						.addIntegerColumn(IS_MERGE)
						.removeLastEntry()
						.build());


				// Merge Workout...
				String createMergeWorkoutTable = builder
						.createTable(MERGE_WORKOUT)
						.addPrimaryKeyAutoincrementColumn(ID)
						.addIntegerColumn(ROTATIONS)
						.addRealColumn(CALORIES)
						.addRealColumn(DISTANCE)
						.addDateTimeColumn(START_TIME)
						.addDateTimeColumn(END_TIME)
						.addIntegerColumn(DURATION)
						.addIntegerColumn(USER)
						.addIntegerColumn(IS_SYNC)
						.addIntegerColumn(START_ID)
						.addIntegerColumn(END_ID)
						.addEndParentheses()
						.build();
				db.execSQL(createMergeWorkoutTable);


				// Set Merge Flag
				db.execSQL("UPDATE " + WORKOUT + " SET " + IS_MERGE + " = " + IS_SYNC);


				// Move the merge time past the install time so the merge task runs again
				session.setAppInstallTimeMerge(session.getAppInstallTime()+1);

				// If Renrato name column was missing then add..
				Cursor res = db.rawQuery("PRAGMA table_info(" + TABLE_NAME + ")", null);
				if (res.moveToFirst()) {
					boolean hasColumn = false;
					do {
						// SQLite column names are case-insensitive, hence the case-insensitive
						// comparison.
						if (RENRATO_NAME.equalsIgnoreCase(res.getString(1))) {
							hasColumn = true;
						}
						Logger.e(TAG, "name: " + res.getString(1) + " type: " + res.getString(2));
					} while (res.moveToNext());

					if (!hasColumn) {
						db.execSQL(builder
								.alterTable(TABLE_NAME)
								.addColumn()
								.addTextColumn(RENRATO_NAME)
								.removeLastEntry()
								.build());
					}
				}
				res.close();

				Logger.e(TAG, "Done <<---------------------<<<<<<");

			}
		}
		catch (Exception e){
			// The failure is recorded locally and reported to Crashlytics before it propagates.
			Logger.dump(e);
			Crashlytics.logException(e);
			// Rethrown so the upgrade's transaction is rolled back and the version stays as it was.
			throw e;
		}
	}



	/*---------------- Renrato Achieved Goal Table- Start ---------------*/

	// Insert entry
	public void insertGoalAchieved(int userId, double goal){

		// Rounding the goal with UIUtils.formatDouble keeps the stored value comparable with the
		// rounded goal that isTodayGoalAchieved checks against. The method then updates today's
		// row for this user, or inserts one when none exists.
		goal = UIUtils.formatDouble(goal);

		SQLiteDatabase db = this.getWritableDatabase();
		QueryBuilder builder = new QueryBuilder();
		// The goal methods all build today's key with this same pattern; a different pattern in
		// one of them would miss the rows written by the others.
		SimpleDateFormat s = new SimpleDateFormat("dd-MM-yyyy");
		String today = s.format(new Date());

		String q = builder
				.select()
				.from(TABLE_GOAL_ACHIEVED)
				.where(DATE)
				.eq(today)
				.and(USER_ID)
				.eq(userId)
				.build();
		Cursor c = db.rawQuery(q, null);
		c.moveToFirst();
		// When a row for today and this user exists, the update below rewrites achieved, user and
		// goal on every matching row rather than adding another.
		if (c.getCount() > 0) {

			ContentValues values = new ContentValues();
			values.put(ISACHIEVED, 1);
			values.put(USER_ID, userId);
			values.put(GOAL, goal);
			db.update(TABLE_GOAL_ACHIEVED, values, builder.condition(DATE).eq(today).and(USER_ID).eq(userId).build(), null);
			c.close();
			Logger.i(TAG, "Renrato Goal Achieved update");

		} else {

			ContentValues values1 = new ContentValues();
			values1.put(DATE, today);
			values1.put(ISACHIEVED, 1);
			values1.put(USER_ID, userId);
			values1.put(GOAL, goal);

			long id1 = db.insert(TABLE_GOAL_ACHIEVED, null, values1);
			c.close();
			Logger.i(TAG, "Renrato Goal Achieved insert id: " + id1);

		}
	}

	/**
	 * Returns true only when today's row exists, its achieved flag is 1 and the new goal is not
	 * above the stored one; no row gives false.
	 */
	public boolean isTodayGoalAchieved(int userId, double newGoal){

		SimpleDateFormat s = new SimpleDateFormat("dd-MM-yyyy");
		String today = s.format(new Date());

		boolean archived = false;
		QueryBuilder builder = new QueryBuilder();

		newGoal = UIUtils.formatDouble(newGoal);

		String q = builder
				.select()
				.from(TABLE_GOAL_ACHIEVED)
				.where(DATE)
				.eq(today)
				.and(USER_ID)
				.eq(userId)
				.build();
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = db.rawQuery(q, null);
		c.moveToFirst();
		if (c.getCount() > 0) {
			int archie = c.getInt(c.getColumnIndex(ISACHIEVED));
			double goal = c.getDouble(c.getColumnIndex(GOAL));

			// A raised goal cancels the earlier achievement: stored 5.0 achieved with newGoal 6.0
			// yields false, while newGoal 4.0 yields true.
			if(newGoal > goal) archie = 0;

			c.close();
			if (archie == 1) archived = true;
		}
		else
			c.close();


		return archived;
	}


	/**
	 * Resets today's achieved flag to 0 and stores the new goal, but only when today's row already
	 * exists; with no row nothing is written.
	 */
	public void updateTodayGoalAchieved(int userId, double goal){

		SimpleDateFormat s = new SimpleDateFormat("dd-MM-yyyy");
		String today = s.format(new Date());

		QueryBuilder builder = new QueryBuilder();
		String q = builder.select().from(TABLE_GOAL_ACHIEVED)
				.where(DATE).eq(today).and(USER_ID).eq(userId).build();
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = db.rawQuery(q, null);
		c.moveToFirst();
		if (c.getCount() > 0) {

			ContentValues values1 = new ContentValues();
			values1.put(ISACHIEVED, 0);
			values1.put(USER_ID, userId);
			values1.put(GOAL, goal);
			db.update(TABLE_GOAL_ACHIEVED, values1, builder.condition(DATE).eq(today).and(USER_ID).eq(userId).build(), null);

			Logger.i(TAG, "Renrato Goal Achieved update");

		}
		c.close();
	}



	/*---------------- Renrato Achieved Goal Table- End ---------------*/

	// Insert Renrato
	public void insertRenratoName(String name, String renratoHex, String macAddress, int userID){

		// Each call inserts a new row without looking for an existing MAC and user pair;
		// getRenratoName returns the first matching row.
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(MAC_ADDRESS, macAddress);
		values.put(NAME, name);
		values.put(RENRATO_NAME, renratoHex);
		values.put(USER_ID, userID);

		// SQLiteDatabase.insert returns the new row id, or -1 when the insert fails; the result is
		// only logged.
		long id = db.insert(TABLE_NAME, null, values);
		Logger.i(TAG, "Renrato name insert id: " + id);
	}




	// Renrato Name update..
	public void updateRenratoName(String name, String macAddress, int userID) {

		// Changes only the display name, on every row matching both the MAC address and the user;
		// with no match nothing is updated and no row is created.
		SQLiteDatabase db = this.getWritableDatabase();
		QueryBuilder builder = new QueryBuilder();

		// New value for one column
		ContentValues values = new ContentValues();
		values.put(NAME, name);


		// Which row to update, based on the MAC address and user
		db.update(TABLE_NAME,
				values,
				builder.condition(MAC_ADDRESS).eq(macAddress).and(USER_ID).eq(userID).build(),
				null);

		Logger.i(TAG, "Renrato name updated.");
	}

	public String[] getRenratoName(int userID, String macAddress) {

		// Returns a two-element array: index 0 is the display name and index 1 the hex name; both
		// stay null when no row matches.
		SQLiteDatabase db = this.getWritableDatabase();
		QueryBuilder builder = new QueryBuilder();

		String query = builder
				.select()
				.from(TABLE_NAME)
				.where(MAC_ADDRESS)
				.eq(macAddress)
				.and(USER_ID)
				.eq(userID)
				.build();
		Logger.i(TAG, "Renrato name: " + query);

		Cursor cursor = db.rawQuery(query, null);

		String hex[] = new String[2];

		if (cursor.getCount() > 0) {
			cursor.moveToFirst();

			hex[0] = cursor.getString(cursor.getColumnIndex(NAME));

			// getColumnIndex returns -1 when the table has no hex column, as in a file from before
			// version 3, and an empty string is returned in that case.
			if(cursor.getColumnIndex(RENRATO_NAME) != -1){
				hex[1] = cursor.getString(cursor.getColumnIndex(RENRATO_NAME));
			}
			else hex[1] = "";
		}
		cursor.close();
		return hex;
	}

	public ArrayList<RenratoDevice> getRenratoDevice(int userID) {
		// Builds one RenratoDevice per row for the user, in the cursor's order; with no rows the
		// list is empty.
		SQLiteDatabase db = this.getWritableDatabase();
		ArrayList<RenratoDevice> renratoDevices = new ArrayList<>();

		QueryBuilder builder = new QueryBuilder();

		String query = builder
				.select()
				.from(TABLE_NAME)
				.where(USER_ID)
				.eq(userID)
				.build();

		Log.e(TAG, "Query: " + query);

		Cursor cursor = db.rawQuery(query, null);
		int count = cursor.getCount();
		if (count > 0) {
			cursor.moveToFirst();
			// The loop runs exactly getCount times from the first row, so each row is read once.
			for (int i = 0; i < count; i++) {
				RenratoDevice device = new RenratoDevice();
				device.setId(cursor.getInt(cursor.getColumnIndex(ID)));
				device.setName(cursor.getString(cursor.getColumnIndex(NAME)));
				device.setRenratoName(cursor.getString(cursor.getColumnIndex(RENRATO_NAME)));
				device.setMacAddress(cursor.getString(cursor.getColumnIndex(MAC_ADDRESS)));
				device.setUserID(cursor.getInt(cursor.getColumnIndex(USER_ID)));

				renratoDevices.add(device);
				cursor.moveToNext();
			}
		}
		cursor.close();

		return renratoDevices;
	}

	public void updateRenratoHexName(String renratoHex, String macAddress, int userID) {

		SQLiteDatabase db = this.getWritableDatabase();
		QueryBuilder builder = new QueryBuilder();

		// New value for one column
		ContentValues values = new ContentValues();
		values.put(RENRATO_NAME, renratoHex);


		// Which row to update, based on the MAC address and user
		db.update(TABLE_NAME,
				values,
				builder.condition(MAC_ADDRESS).eq(macAddress).and(USER_ID).eq(userID).build(),
				null);

		Logger.i(TAG, "Renrato name updated.");
	}

	/**
	 * Splits rows still pending for Fitbit into 30-minute windows, starting at the half hour at or
	 * before the oldest pending start and ending before now, and asks getFitbitTotal for each
	 * window's sums. Windows too small to send are carried forward so their rows join a later
	 * window. Example: oldest pending start 10:47:12 and now 12:05 give 10:30 as the base, 95
	 * minutes, and three windows 10:30 to 11:00, 11:00 to 11:30 and 11:30 to 12:00.
	 */
	public synchronized ArrayList<Fitbit> getLocalFitbitObjects(int userId) {

		ArrayList<Fitbit> fitnessData = new ArrayList<>();
		SQLiteDatabase db = this.getReadableDatabase();

		QueryBuilder builder = new QueryBuilder();
		String query = builder
				.select()
				.from(WORKOUT)
				.where(USER)
				.eq(userId)
				.and(FITBIT_SYNC)
				.eq(0)
				.orderByAsc(ID)
				.build();

		Logger.e(TAG, "Fitbit Query1: " + query);

		Cursor cursor = null;
		try {

			cursor = db.rawQuery(query, null);


			if (cursor.getCount() > 0) {

				cursor.moveToFirst();
				// Only the first row's start decides where the windows begin; rows come back in
				// ascending id order.
				String startTime = cursor.getString(cursor.getColumnIndex(START_TIME));

				cursor.moveToLast();
				String endTime = cursor.getString(cursor.getColumnIndex(START_TIME));
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");

				try {

					Date startDate = sdf.parse(startTime);
					// The last start time is parsed only so a malformed value throws here and
					// skips all windows; the parsed result is not kept.
					sdf.parse(endTime);


					Calendar cal = Calendar.getInstance();
					cal.setTime(startDate);

					// Remove the seconds
					cal.set(Calendar.SECOND, 0);


					// Minute check and setup the Date
					int min = cal.get(Calendar.MINUTE);
					// Rounds down to the half hour, e.g. 10:47 becomes 10:30 and 10:12 becomes
					// 10:00.
					if (min < 30)
						cal.set(Calendar.MINUTE, 0);
					else
						cal.set(Calendar.MINUTE, 30);


					Calendar calCurrent = Calendar.getInstance();


					Date d1 = calCurrent.getTime();
					Date d2 = cal.getTime();
					long diffInMsec = d1.getTime() - d2.getTime();
					long diffInMinutes = diffInMsec / (60 * 1000);
					// Despite the name, this counts whole 30-minute windows between the base and
					// now.
					int days = (int) (diffInMinutes / 30);

					// At least one window is tried, but the end check below still skips a window
					// that ends after now, so rows from the current half hour wait for a later
					// call.
					if (days == 0) days = 1;
					Fitbit fitbitObject = null;
					for (int i = 0; i < days; i++) {
						String start = sdf.format(cal.getTime());
						cal.add(Calendar.MILLISECOND, 30 * 60 * 1000);
						String end = sdf.format(cal.getTime());
						// Stops before any window whose end lies in the future, so a partly
						// elapsed half hour is never sent.
						if (cal.getTime().getTime() > calCurrent.getTime().getTime()) break;
						Fitbit[] obj = getFitbitTotal(userId, start, end, fitbitObject);
						// The carry-over object from one window is passed into the next call,
						// which widens that window back to the carried start.
						fitbitObject = obj[1];
						if (obj[0] != null) fitnessData.add(obj[0]);
					}
				} catch (Exception e) {
					Logger.dump(e);
				}
			}

		} finally {
			// The connection is closed here only when a cursor was opened; the next
			// getReadableDatabase call reopens it.
			if (cursor != null) {
				cursor.close();
				db.close();
			}

		}
		return fitnessData;
	}

	/**
	 * Returns a two-element array: index 0 holds a finished window's totals, index 1 a window kept
	 * for carry-over, and each is null when not used; both are null when no pending rows fall in
	 * the range.
	 */
	private Fitbit[] getFitbitTotal(int userId, String start, String end, Fitbit fitbitObject) {

		Fitbit arr[] = new Fitbit[2];
		SQLiteDatabase db = this.getReadableDatabase();

		String query;
		String startDate = start;

		// With a carried window, the query starts at that window's own start, so its low-total
		// rows are summed again together with the new ones.
		if (fitbitObject != null) startDate = fitbitObject.getPreviousStart();

		QueryBuilder builder = new QueryBuilder();
		query = builder
				.select()
				.from(WORKOUT)
				.where(USER)
				.eq(userId)
				.and(START_TIME)
				.greaterOrEquals(startDate)
				.and(END_TIME)
				.lessOrEquals(end)
				.and(FITBIT_SYNC)
				.eq(0)
				.orderByAsc(ID)
				.build();

		Logger.e(TAG, "Fitbit Query2: " + query);
		Cursor cursor = null;

		try {

			cursor = db.rawQuery(query, null);
			float totalCal = 0;
			float totalMile = 0;
			int totalRotation = 0;

			int length = cursor.getCount();

			if (length > 0) {

				Fitbit object = new Fitbit();

				cursor.moveToFirst();
				// The first row in id order supplies the lowest id; the last, read after the loop,
				// supplies the highest id and the end time.
				int minId = cursor.getInt(cursor.getColumnIndex(ID));
				String startTime = cursor.getString(cursor.getColumnIndex(START_TIME));
				for (int i = 0; i < length; i++) {
					totalCal += cursor.getFloat(cursor.getColumnIndex(CALORIES));
					totalMile += cursor.getFloat(cursor.getColumnIndex(DISTANCE));
					totalRotation += cursor.getInt(cursor.getColumnIndex(ROTATIONS));
					cursor.moveToNext();
				}
				// The loop leaves the cursor one past the last row, so stepping back lands on that
				// last row.
				cursor.moveToPrevious();
				int maxId = cursor.getInt(cursor.getColumnIndex(ID));
				String endTime = cursor.getString(cursor.getColumnIndex(END_TIME));

				cursor.close();

				// Duration is the row count times 2 times 1000, e.g. 45 rows give 90000.
				object.setDuration(length * 2 * 1000);
				object.setTotalCal(totalCal);
				object.setTotalMile(totalMile);
				object.setRotation(totalRotation);

				// The start date is set from the window's end string and the end date from the
				// last row's end_time.
				object.setStartDate(end);
				object.setEndDate(endTime);

				object.setMinID(minId);
				object.setMaxID(maxId);
				// Remembering the start used for this query lets a carried window restart from the
				// same point on the next call.
				object.setPreviousStart(startDate);

				// If workout is less than 1 calorie or has no distance, carry it over to the next interval
				if (totalCal < 1 || totalMile == 0) {
					// With arr[0] left null the caller adds nothing for this window, and only the
					// carry-over is returned.
					arr[1] = object;
					object = null;
				}

				arr[0] = object;
			}

		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return arr;
	}


	// Fitbit Sync Flag
	public void updateFitbitSyncFlag(Fitbit fitbit) {

		// With a null argument every row still pending for Fitbit is marked sent; otherwise every
		// row whose _id lies between the batch's min and max, inclusive, is marked. Example: minID
		// 12 and maxID 40 mark rows 12 through 40. The update runs in its own transaction and the
		// connection is closed afterwards.
		SQLiteDatabase db = this.getWritableDatabase();
		QueryBuilder builder = new QueryBuilder();
		db.beginTransaction();

		ContentValues values = new ContentValues();
		values.put(FITBIT_SYNC, 1);

		if (fitbit == null) {
			// Update all rows not yet synced to Fitbit
			db.update(WORKOUT,
					values,
					builder
							.condition(FITBIT_SYNC)
							.eq(0)
							.build(),
					null);
		} else {
			// Which rows to update, based on the ID range
			db.update(WORKOUT,
					values,
					builder
							.condition(ID)
							.greaterOrEquals(fitbit.getMinID())
							.and(ID)
							.lessOrEquals(fitbit.getMaxID())
							.build(),
					null);
		}


		db.setTransactionSuccessful();
		db.endTransaction();
		db.close();

		Logger.e(TAG, "Updated Fitbit Sync flag: ");
	}


	/**
	 * Sums today's calories from the stored Fitbit login time when one parses, otherwise from
	 * local midnight, up to the end of today, and rounds the sum to one decimal. SUM over no rows
	 * gives NULL, which the cursor reads as 0.
	 */
	public double getCaloriesAfterFitbit(int userId) {

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
		QueryBuilder builder = new QueryBuilder();

		String startDate = getTodayDate() + STIME;

		try {
			// A login time that fails to parse is caught and logged, and startDate stays at
			// midnight because it is only replaced after a successful parse.
			String loginTime = session.getFitbitLoginTime();

			if (!loginTime.equalsIgnoreCase("")) {

				Date sDate = sdf.parse(loginTime);
				Calendar cal = Calendar.getInstance();
				cal.setTime(sDate);

				startDate = loginTime;

				Date d1 = new Date();
				// Once the login time lies in the past it is cleared, so it bounds only this call
				// and later calls count from midnight.
				if (d1.after(cal.getTime())) {
					session.setFitbitLoginTime("");
				}
			}


		} catch (Exception e) {
			Logger.dump(e);
		}

		String totalWhereQuery = builder
				.condition(USER).eq(userId)
				.and(START_TIME)
				.greaterOrEquals(startDate)
				.and(END_TIME)
				.lessOrEquals(getTodayDate().concat(ETIME))
				.build();

		Cursor curCalories = getTotalCalories(totalWhereQuery);
		curCalories.moveToFirst();
		double calories = curCalories.getDouble(0);

		// Formatting then parsing back rounds to one decimal, e.g. 18.46 becomes 18.5.
		calories = Double.parseDouble(df.format(calories));
		curCalories.close();

		return calories;

	}


	// Add Workout Entry
	public void insertWorkout(Workout workout) {

		// Stores the workout as a raw row with is_merge 0, so mergeWorkout will pick it up.
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(ROTATIONS, workout.getRotations());
		values.put(CALORIES, workout.getCalories());
		values.put(DISTANCE, workout.getDistance());
		values.put(START_TIME, workout.getStart_time());
		values.put(END_TIME, workout.getEnd_time());
		values.put(DURATION, workout.getDuration());
		values.put(RESISTANCE, workout.getResistance());
		values.put(USER, workout.getUser());
		values.put(IS_SYNC, workout.getIsSync());

		values.put(IS_MERGE, 0); // If this is syncing then we need to update to 1

		// Rows are queued for Fitbit only while a Fitbit login exists; otherwise they are stored
		// as already sent.
		if(session.isFitbitLogin()) values.put(FITBIT_SYNC, 0);
		else values.put(FITBIT_SYNC, 1);


		long id = db.insert(WORKOUT, null, values);
		Logger.i(TAG, "Workout insert id: " + id);
	}



	/**
	 * Counts only raw workout rows still pending upload for this user; merged rows are not
	 * counted.
	 */
	public int getLocalWOrkoutCount(int userID) {

		SQLiteDatabase db = this.getReadableDatabase();
		QueryBuilder builder = new QueryBuilder();
		String query = builder
				.select()
				.from(WORKOUT)
				.where(USER)
				.eq(userID)
				.and(IS_SYNC)
				.eq(0)
				.build();

		Cursor cursor = db.rawQuery(query, null);
		int count = cursor.getCount();
		cursor.close();
		return count;

	}


	public ArrayList<Workout> getLocalWorkout(int userId) {

		ArrayList<Workout> workouts = new ArrayList<>();

		QueryBuilder builder = new QueryBuilder();
		SQLiteDatabase db = this.getReadableDatabase();
		// The read runs inside a transaction that is always marked successful, since nothing is
		// written.
		db.beginTransaction();
		Cursor cursor = null;

		try {

			// The session's merge setting decides whether uploads read summed buckets or raw rows;
			// updateSyncFlag's isBulk argument has to match this choice to mark the same table.
			if (session.isMerge()) {
				String query = builder
						.select()
						.from(MERGE_WORKOUT)
						.where(USER)
						.eq(userId)
						.and(IS_SYNC)
						.eq(0)
						.build();
				Logger.i(TAG, "Qurey: " + query);
				cursor = db.rawQuery(query, null);
			} else {

				String query = builder
						.select()
						.from(WORKOUT)
						.where(USER)
						.eq(userId)
						.and(IS_SYNC)
						.eq(0)
						.build();
				Logger.i(TAG, "Qurey: " + query);
				cursor = db.rawQuery(query, null);
			}

			int count = cursor.getCount();
			if (count > 0) {
				cursor.moveToFirst();

				// At most 100 rows are returned per call; with 250 pending, 100 come back now and
				// the rest after these are marked synced.
				if (count > 100) count = 100;
				for (int i = 0; i < count; i++) {
					Workout workout = new Workout();
					workout.setLocalID(cursor.getInt(cursor.getColumnIndex(ID)));
					workout.setRotations(cursor.getInt(cursor.getColumnIndex(ROTATIONS)));
					workout.setCalories(cursor.getDouble(cursor.getColumnIndex(CALORIES)));
					workout.setDistance(cursor.getDouble(cursor.getColumnIndex(DISTANCE)));
					workout.setStart_time(cursor.getString(cursor.getColumnIndex(START_TIME)));
					workout.setEnd_time(cursor.getString(cursor.getColumnIndex(END_TIME)));
					workout.setDuration(cursor.getInt(cursor.getColumnIndex(DURATION)));
					workout.setUser(cursor.getInt(cursor.getColumnIndex(USER)));
					// The device's current zone id is attached at read time and is not stored with
					// the row.
					TimeZone tz = TimeZone.getDefault();
					workout.setTimezone(tz.getID());

					workouts.add(workout);
					cursor.moveToNext();
				}
			}
		} catch (Exception e) {
			Logger.dump(e);
		} finally {
			if (cursor != null)
				cursor.close();
		}

		db.setTransactionSuccessful();
		db.endTransaction();

		return workouts;

	}


	/**
	 * Reads from the table opposite to the one getLocalWorkout would choose, and only when the
	 * session's handle flag is set; otherwise the list is empty. The same 100-row cap applies.
	 */
	public ArrayList<Workout> getLocalWorkoutWhenChangeMerge(int userId) {

		ArrayList<Workout> workouts = new ArrayList<>();
		SQLiteDatabase db = this.getReadableDatabase();
		QueryBuilder builder = new QueryBuilder();

		// Without the handle flag no query runs at all.
		if(session.isHandle()){

			Cursor cursor;
			if(!session.isMerge()){
				String query = builder
						.select()
						.from(MERGE_WORKOUT)
						.where(USER)
						.eq(userId)
						.and(IS_SYNC)
						.eq(0)
						.build();
				Logger.i(TAG, "Qurey: " + query);
				cursor = db.rawQuery(query, null);
			}
			else{
				String query = builder
						.select()
						.from(WORKOUT)
						.where(USER)
						.eq(userId)
						.and(IS_SYNC)
						.eq(0)
						.build();
				Logger.i(TAG, "Qurey: " + query);
				cursor = db.rawQuery(query, null);
			}

			int count = cursor.getCount();
			if (count > 0) {
				cursor.moveToFirst();

				if (count > 100) count = 100;
				for (int i = 0; i < count; i++) {
					Workout workout = new Workout();
					workout.setLocalID(cursor.getInt(cursor.getColumnIndex(ID)));
					workout.setRotations(cursor.getInt(cursor.getColumnIndex(ROTATIONS)));
					workout.setCalories(cursor.getDouble(cursor.getColumnIndex(CALORIES)));
					workout.setDistance(cursor.getDouble(cursor.getColumnIndex(DISTANCE)));
					workout.setStart_time(cursor.getString(cursor.getColumnIndex(START_TIME)));
					workout.setEnd_time(cursor.getString(cursor.getColumnIndex(END_TIME)));
					workout.setDuration(cursor.getInt(cursor.getColumnIndex(DURATION)));
					workout.setUser(cursor.getInt(cursor.getColumnIndex(USER)));
					TimeZone tz = TimeZone.getDefault();
					workout.setTimezone(tz.getID());

					workouts.add(workout);
					cursor.moveToNext();
				}
			}
		}

		return workouts;
	}




	/**
	 * Marks each listed workout as uploaded in one transaction; isBulk true targets merge_workout,
	 * false targets raw rows. An empty list does nothing.
	 */
	public void updateSyncFlag(ArrayList<Workout> workouts, boolean isBulk) {

		int size = workouts.size();
		if (size > 0) {

			SQLiteDatabase db = this.getWritableDatabase();
			QueryBuilder builder = new QueryBuilder();
			db.beginTransaction();

			for (Workout workout : workouts) {

				// Set Sync flag to 1
				ContentValues values = new ContentValues();
				// A raw row uploaded directly is also marked merged so mergeWorkout does not sum
				// and send it a second time.
				values.put(IS_SYNC, 1);

				// For Normal sync need to set the is merge flag to 1
				if(!isBulk) values.put(IS_MERGE, 1);

				// Which row to update, based on the ID
				db.update(isBulk?MERGE_WORKOUT:WORKOUT,
						values,
						builder
								.condition(ID)
								.eq(workout.getLocalID())
								.build(),
						null);
			}


			db.setTransactionSuccessful();
			db.endTransaction();

			Logger.e(TAG, "Updated Sync flag: " + size);
		}
	}


	/**
	 * Marks every still-pending row with _id up to lastID in one statement, without a user filter;
	 * e.g. lastID 57 marks each pending row from 1 to 57. The affected count is logged.
	 */
	public void updateSyncFlag(int lastID, boolean isBulk) {

		Logger.e(TAG, "DB updateSyncFlag ID: " + lastID);
		SQLiteDatabase db = this.getWritableDatabase();
		QueryBuilder builder = new QueryBuilder();

		// The same isBulk rule applies: bulk targets merge_workout, otherwise raw rows also get
		// is_merge 1.
		ContentValues values = new ContentValues();
		values.put(IS_SYNC, 1);

		// For Normal sync need to set the is merge flag to 1
		if(!isBulk) values.put(IS_MERGE, 1);

		// Which rows to update, based on the ID
		int i = db.update(isBulk?MERGE_WORKOUT:WORKOUT,
				values,
				builder
						.condition(ID)
						.lessOrEquals(lastID)
						.and(IS_SYNC)
						.eq(0)
						.build(),
				null);

		Logger.e(TAG, "DB updateSyncFlag update: " + i);

	}

	// End of Workout Entry

	// Calculate Total
	public synchronized Workout getTotalWorkout(int userId, int type) {

		// Type picks the range by start time: 1 today up to now, 2 the Monday to Sunday week, 3
		// the calendar month, 4 the calendar year, 5 the 6 AM to 6 AM day. Four SUM queries then
		// share that filter.
		Workout workout = new Workout();

		QueryBuilder builder = new QueryBuilder();
		String totalWhereQuery = "";
		switch (type) {

			case 1: // Today

				Calendar c = Calendar.getInstance();
				SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
				String formattedDate = sdf.format(c.getTime());
				// Uses the current clock time as the upper bound, so today's total includes only
				// rows started so far.
				String endTime = "T" + formattedDate + "Z";
				totalWhereQuery = builder
						.condition(USER).eq(userId)
						.and(START_TIME)
						.greaterOrEquals(getTodayDate().concat(STIME))
						.and(START_TIME)
						.lessOrEquals(getTodayDate().concat(endTime))
						.build();

				break;
			case 2: // Weekly

				totalWhereQuery = builder
						.condition(USER).eq(userId)
						.and(START_TIME)
						.greaterOrEquals(getWeekStartDate().concat(STIME))
						.and(START_TIME)
						.lessOrEquals(getWeekEndDate().concat(ETIME))
						.build();

				break;

			case 3: // Monthly

				totalWhereQuery = builder
						.condition(USER).eq(userId)
						.and(START_TIME)
						.greaterOrEquals(getMonthStartDate().concat(STIME))
						.and(START_TIME)
						.lessOrEquals(getMonthEndDate().concat(ETIME))
						.build();

				break;
			case 4: // Yearly

				Calendar cal = Calendar.getInstance();
				String currentDate;
				// The year alone is enough because the bounds become YYYY-01-01 at midnight and
				// YYYY-12-31 at the last second.
				currentDate = String.valueOf(cal.get(Calendar.YEAR));


				totalWhereQuery = builder
						.condition(USER).eq(userId)
						.and(START_TIME)
						.greaterOrEquals(currentDate.concat("-01-01").concat(STIME))
						.and(START_TIME)
						.lessOrEquals(currentDate.concat("-12-31").concat(ETIME))
						.build();

				Logger.i(TAG, "QueryBuilder: " + totalWhereQuery);

				break;
			case 5: // Day starting at 6 AM

				// At 03:00 this covers yesterday 06:00 to today 05:59:59; at 14:00 it covers today
				// 06:00 to tomorrow 05:59:59.
				totalWhereQuery = builder
						.condition(USER).eq(userId)
						.and(START_TIME)
						.greaterOrEquals(getStartDate().concat("T06:00:00Z"))
						.and(START_TIME)
						.lessOrEquals(getEndDate().concat("T05:59:59Z"))
						.build();

				break;

			default:
				break;
		}


		// Each getTotal helper returns an open cursor that the caller has to close, which is done
		// right after reading the single value.
		Cursor curRotations = getTotalRotations(totalWhereQuery);
		curRotations.moveToFirst();
		int rotations = curRotations.getInt(0);
		curRotations.close();

		workout.setRotations(rotations);


		Cursor curCalories = getTotalCalories(totalWhereQuery);
		curCalories.moveToFirst();
		double calories = curCalories.getDouble(0);

		Logger.e(TAG, "calories: " + calories + " Formatted: " + df.format(calories));
		// Calories are rounded to one decimal, e.g. 42.37 becomes 42.4.
		calories = Double.parseDouble(df.format(calories));
		curCalories.close();

		workout.setCalories(calories);


		Cursor curDistance = getTotalDistance(totalWhereQuery);
		curDistance.moveToFirst();
		double miles = curDistance.getDouble(0);
		curDistance.close();
		workout.setDistance(miles);

		Cursor curTime = getTotalDurations(totalWhereQuery);
		curTime.moveToFirst();
		int seconds = curTime.getInt(0);
		curTime.close();
		// Stored durations are summed in seconds and reduced to whole minutes by integer division,
		// e.g. 150 seconds becomes 2.
		workout.setDuration(seconds / 60);
		workout.setUser(userId);

		return workout;
	}


	// Get Daily Workout..
	public HashMap<String, Workout> getDailyData(int userId) {

		// Builds 24 hourly buckets for today, starting at local midnight, each keyed "HH:00" from
		// "00:00" to "23:00", with four SUM queries per hour for 96 in all.
		HashMap<String, Workout> map = new HashMap<>();
		QueryBuilder builder = new QueryBuilder();

		Calendar mCalendar = new GregorianCalendar();
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
		mCalendar.set(Calendar.HOUR_OF_DAY, 0);
		mCalendar.set(Calendar.MINUTE, 0);
		mCalendar.set(Calendar.SECOND, 0);

		String where;
		String key;
		for(int i=0; i<24; i++){

			// Pads single-digit hours with a zero, e.g. 7 becomes "07:00", so keys keep a fixed
			// two-digit form.
			if(i<10){
				key = "0"+i+":00";
			}else{
				key = i+":00";
			}

			// Milliseconds are not cleared on the calendar, but the format drops them, so bounds
			// read like 10:00:00 to 11:00:00.
			String start = dateFormat.format(mCalendar.getTime());
			mCalendar.add(Calendar.HOUR_OF_DAY, 1);
			String end = dateFormat.format(mCalendar.getTime());

			where = builder
					.condition(USER)
					.eq(userId)
					.and(START_TIME)
					.greaterOrEquals(start)
					.and(START_TIME)
					.lessOrEquals(end)
					.build();

			Logger.i(TAG, "WHERE----->>: "+where);
			Workout workout = new Workout();

			Cursor curRotations = getTotalRotations(where);
			curRotations.moveToFirst();
			int rotations = curRotations.getInt(0);
			curRotations.close();
			workout.setRotations(rotations);


			Cursor curCalories = getTotalCalories(where);
			curCalories.moveToFirst();
			double calories = curCalories.getDouble(0);


			calories = Double.parseDouble(df.format(calories));
			curCalories.close();
			workout.setCalories(calories);


			Logger.i(TAG, "Calories: " + calories+" Time: "+i);

			Cursor curDistance = getTotalDistance(where);
			curDistance.moveToFirst();
			double miles = curDistance.getDouble(0);
			curDistance.close();
			workout.setDistance(miles);

			Cursor curTime = getTotalDurations(where);
			curTime.moveToFirst();
			int seconds = curTime.getInt(0);
			Logger.i(TAG, "DailyGraph: "+key+" Value: "+seconds+" V_M:"+seconds/60);
			curTime.close();
			workout.setDuration(seconds / 60);
			workout.setUser(userId);

			map.put(key, workout);
		}
		return map;
	}




	// Total rotations..
	private Cursor getTotalRotations(String where) {

		// Runs SUM of rotations over raw workout rows using a condition string built by the
		// caller; the returned cursor stays open for the caller to close.
		SQLiteDatabase db = this.getWritableDatabase();

		QueryBuilder builder = new QueryBuilder();
		String query = builder.selectSum(ROTATIONS).from(WORKOUT).where(where).build();
		Logger.i(TAG, "Where:1111111 " + query);
		return db.rawQuery(query, null);
	}


	// Total Calories..
	private Cursor getTotalCalories(String where) {

		// Same pattern as the rotation total, summing calories.
		SQLiteDatabase db = this.getWritableDatabase();

		QueryBuilder builder = new QueryBuilder();
		String query = builder.selectSum(CALORIES).from(WORKOUT).where(where).build();
		return db.rawQuery(query, null);
	}


	// Total Distance..
	private Cursor getTotalDistance(String where) {

		// Same pattern, summing distance.
		SQLiteDatabase db = this.getWritableDatabase();
		QueryBuilder builder = new QueryBuilder();

		String query = builder
				.selectSum(DISTANCE)
				.from(WORKOUT)
				.where(where)
				.build();
		return db.rawQuery(query, null);
	}


	// Duration Time..
	private Cursor getTotalDurations(String where) {

		// Same pattern, summing duration in stored seconds.
		SQLiteDatabase db = this.getWritableDatabase();
		QueryBuilder builder = new QueryBuilder();
		String query = builder
				.selectSum(DURATION)
				.from(WORKOUT)
				.where(where)
				.build();

		return db.rawQuery(query, null);
	}


	// Today date
	@NonNull
	private String getTodayDate() {
		// Local date of the device clock in yyyy-MM-dd, the prefix the day bounds are built from.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		Date date = new Date();
		return dateFormat.format(date);
	}



	/**
	 * Before 6 AM the day counts as the previous one, e.g. 04:30 gives yesterday's date.
	 */
	private String getStartDate() {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		Calendar mCalendar = Calendar.getInstance();
		int hour = mCalendar.get(Calendar.HOUR_OF_DAY);
		if (hour < 6)
			mCalendar.add(Calendar.DATE, -1);
		return dateFormat.format(mCalendar.getTime());
	}

	/**
	 * From 6 AM onward the end falls on the next day, otherwise on today.
	 */
	private String getEndDate() {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		Calendar mCalendar = Calendar.getInstance();
		int hour = mCalendar.get(Calendar.HOUR_OF_DAY);
		if (hour >= 6)
			mCalendar.add(Calendar.DATE, 1);
		return dateFormat.format(mCalendar.getTime());
	}


	// Week start date
	private String getWeekStartDate() {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		Calendar c = Calendar.getInstance(); // this takes current date
		// Moves to Monday within the current Monday-first week, whatever the locale's first day,
		// so on a Sunday this lands on the past Monday.
		c.setFirstDayOfWeek(Calendar.MONDAY);
		c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
		return dateFormat.format(c.getTime());
	}


	// Week End date
	private String getWeekEndDate() {
		// Six days after the Monday of the current week gives its Sunday.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		Calendar c = Calendar.getInstance();
		c.setFirstDayOfWeek(Calendar.MONDAY);
		c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
		c.add(Calendar.DATE, 6);
		return dateFormat.format(c.getTime());

	}

	private String getMonthStartDate() {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		Calendar calendar = Calendar.getInstance();
		// The first day of the current month.
		calendar.set(Calendar.DATE, calendar.getActualMinimum(Calendar.DATE));
		return dateFormat.format(calendar.getTime());
	}

	private String getMonthEndDate() {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		Calendar calendar = Calendar.getInstance();
		// The month's actual last day, e.g. 29 for February in a leap year.
		calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));
		return dateFormat.format(calendar.getTime());
	}

	// End of Calculate Total



	// Delete synced workouts older than two days
	public synchronized void deleteOldWorkout(int userId) {

		// Deletes old rows that are already uploaded and sent to Fitbit, at most 500 per call, so
		// a large backlog needs repeated calls. The cutoff is midnight two days before today.
		SQLiteDatabase db = null;
		try {
			db = this.getWritableDatabase();
			QueryBuilder builder = new QueryBuilder();
			// The candidates are sorted newest id first, so the first row holds the highest
			// matching id.
			String q = builder
					.select(ID)
					.from(WORKOUT)
					.where(IS_SYNC)
					.eq(1)
					.and(FITBIT_SYNC)
					.eq(1)
					.and(USER)
					.eq(userId)
					.and(START_TIME)
					.lessOrEquals(getBeforeTwoDayDate().concat(STIME))
					.orderByDesc(ID)
					.build();

			Logger.e(TAG, "q1: " + q);
			Logger.e(TAG, "db.isOpen(): " + db.isOpen());
			Cursor c = db.rawQuery(q, null);
			int count = c.getCount();
			Logger.e(TAG, "c.getCount(): " + count);

			String query;

			// With no candidates the cursor is closed and nothing is deleted.
			if (count == 0) {
				c.close();
				if (db != null){
					db.close();
				}
			}else if(count > 500){
				c.close();
				Logger.e(TAG, "c.close()");
				query = builder
						.delete()
						.from(WORKOUT)
						.where(ID)
						.in()
						.addStartParentheses()
						.select(ID)
						.from(WORKOUT)
						.where(IS_SYNC)
						.eq(1)
						.and(FITBIT_SYNC)
						.eq(1)
						.and(USER)
						.eq(userId)
						.and(START_TIME)
						.lessOrEquals(getBeforeTwoDayDate().concat(STIME))
						.limit(500)
						.addEndParentheses()
						.build();

				Logger.e(TAG, "query1: " + query);
				db.execSQL(query);
			}
			else{
				// With 1 to 500 candidates the highest id is excluded by the id-below condition,
				// so that row stays; e.g. candidates 3, 8 and 15 leave only 15.
				c.moveToFirst();
				int id = c.getInt(c.getColumnIndex(ID));
				c.close();

				query = builder
						.delete()
						.from(WORKOUT)
						.where(ID)
						.in()
						.addStartParentheses()
						.select(ID)
						.from(WORKOUT)
						.where(IS_SYNC)
						.eq(1)
						.and(FITBIT_SYNC)
						.eq(1)
						.and(USER)
						.eq(userId)
						.and(ID)
						.less(id)
						.and(START_TIME)
						.lessOrEquals(getBeforeTwoDayDate().concat(STIME))
						.limit(500)
						.addEndParentheses()
						.build();


				Logger.e(TAG, "query1: " + query);
				db.execSQL(query);
			}

		}
		catch (Exception e){
			Logger.dump(e);
		}
		finally {
			// The connection is closed in every case, including after a failure that was logged.
			if (db != null){
				db.close();
			}
		}
	}


	/**
	 * Two calendar days back from now in local time, formatted as a date only.
	 */
	private String getBeforeTwoDayDate() {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_YEAR, -2);
		return dateFormat.format(c.getTime());

	}

	/**
	 * Uses tomorrow's midnight as the cutoff, so rows from today are included; the same up-to-500
	 * limit and highest-id exclusion as deleteOldWorkout apply.
	 */
	public void deleteAllWorkout(int userId) {

		SQLiteDatabase db = this.getWritableDatabase();
		Date dt;
		Calendar c1;
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		dt = new Date();
		c1 = Calendar.getInstance();
		c1.setTime(dt);
		// One day ahead of today gives the next day's date, to which the midnight suffix is
		// appended.
		c1.add(Calendar.DATE, 1);
		dt = c1.getTime();
		String da = dateFormat.format(dt);


		String query;
		String q = "SELECT " + ID + " FROM " + WORKOUT +
				" WHERE " + IS_SYNC + " = " + 1 +
				" AND " + FITBIT_SYNC + " = " + 1 +
				" AND " + USER + " = " + userId +
				" AND " + START_TIME + " <= '" + da + STIME + "' "
				+ " ORDER BY " + ID + " DESC";
		Cursor c = db.rawQuery(q, null);
		c.moveToFirst();
		if (c.getCount() != 0) {

			int id = c.getInt(c.getColumnIndex(ID));
			c.close();
			query = "DELETE FROM " + WORKOUT +
					" WHERE " + ID + " IN " +
					"(SELECT " + ID + " FROM " + WORKOUT +
					" WHERE " + IS_SYNC + " = " + 1 +
					" AND " + FITBIT_SYNC + " = " + 1 +
					" AND " + USER + " = " + userId +
					" AND " + ID + " < " + id +
					" AND " + START_TIME + " <= '" + da + STIME + "' LIMIT 500)";
			Logger.e(TAG, "query1: " + query);
			db.execSQL(query);
		}
	}


	/**
	 * Empties the raw workout table for every user regardless of sync flags; merge_workout is not
	 * touched.
	 */
	public void deleteAllWorkout() {

		SQLiteDatabase db = this.getWritableDatabase();
		String query = "DELETE FROM workout";
		Log.e(TAG, "query1: " + query);
		db.execSQL(query);

	}

	// Merge Workout

	public void mergeWorkout() {

		// Sums unmerged raw rows of the session user into buckets of the session's merge interval
		// in minutes, starting from the earliest row. Each bucket that has data is added to
		// merge_workout, and its raw rows get is_sync and is_merge set to 1, inside a transaction
		// per bucket.
		Cursor cursor = null;

		try {

			QueryBuilder builder = new QueryBuilder();
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());

			Calendar cal = Calendar.getInstance();
			// Cutting to the whole minute makes the bound below exclude rows started in the
			// current minute, which wait for a later run.
			cal.set(Calendar.SECOND, 0);
			cal.set(Calendar.MILLISECOND, 0);

			String query = null;

			// DISTINCT applies to the minute text and the full start time together, so each
			// distinct start time yields one row, with its "yyyy-MM-ddTHH:mm" prefix in st.
			query = builder
					.select("distinct strftime('%Y-%m-%dT%H:%M',"
									.concat(START_TIME).concat(") as st"),
							START_TIME)
					.from(WORKOUT)
					.where(IS_MERGE)
					.eq(0)
					.and(USER)
					.eq(session.getUserID())
					.and(START_TIME)
					.less(dateFormat.format(cal.getTime()))
					.orderByAsc(ID)
					.build();

			Log.e(TAG, "Merge Query: " + query);
			SQLiteDatabase showst = this.getWritableDatabase();

			cursor = showst.rawQuery(query, null);

			int count = cursor.getCount();


			if (count > 0) {

				cursor.moveToFirst();
				// The first row in id order sets the start of the first bucket and the last row
				// sets the end, so bucket coverage follows ids rising together with start times.
				String start = cursor.getString(cursor.getColumnIndex(START_TIME));
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.getDefault());


				Calendar startCal = Calendar.getInstance();
				Date sDate = dateFormat.parse(start);
				startCal.setTime(sDate);
				startCal.set(Calendar.SECOND, 0);

				ArrayList<String> dates = new ArrayList<>();
				for (int i = 0; i < count; i++) {
					// Only the minute strings are kept for the per-bucket presence check.
					dates.add(cursor.getString(cursor.getColumnIndex("st")));
					cursor.moveToNext();
				}


				cursor.moveToLast();
				String end = cursor.getString(cursor.getColumnIndex(START_TIME));

				Calendar endCal = Calendar.getInstance();
				Date eDate = dateFormat.parse(end);
				endCal.setTime(eDate);
				// Setting the end to second 59 makes the last row's whole minute part of the span.
				endCal.set(Calendar.SECOND, 59);

				// Calulate interval in seconds
				int interval = session.getMergeWorkoutInterval() * 60;
				long diff = endCal.getTime().getTime() - startCal.getTime().getTime();
				// With a 5-minute interval, a start at 10:00:00 and an end at 10:12:59 give 779
				// seconds, 2 as the count, and buckets 10:00:00 to 10:04:59, 10:05:00 to 10:09:59
				// and 10:10:00 to 10:14:59. An interval of 0 throws ArithmeticException, which the
				// outer catch logs, so nothing is merged.
				int intrevalCount = (int) (TimeUnit.MILLISECONDS.toSeconds(diff) / interval);

				String strStart = dateFormat.format(startCal.getTime());
				String strEnd;
				for (int i = 0; i <= intrevalCount; i++) {

					// Each bucket ends one second before the next one starts, so a boundary second
					// belongs to a single bucket.
					startCal.add(Calendar.SECOND, interval - 1);
					strEnd = dateFormat.format(startCal.getTime());


					// Every minute of the bucket is checked against the list, so only a bucket
					// with no data in any of its minutes is passed over.
					String temp = sdf.format(startCal.getTime());
					if (hasMinuteBetween(dates, strStart.substring(0, 16), temp)) {


						// Sums calories, rotations, distance and duration for the bucket and
						// records its lowest and highest raw _id.
						String finalQuery = builder
								.selectSumAs(CALORIES, ROTATIONS, DISTANCE, DURATION)
								.min(ID, "min_id")
								.max(ID, "max_id")
								.from(WORKOUT)
								.where(START_TIME)
								.greaterOrEquals(strStart)
								.and(START_TIME)
								.lessOrEquals(strEnd)
								.and(USER)
								.eq(session.getUserID())
								.and(IS_MERGE)
								.eq(0)
								.build();

						Logger.e(TAG, "Merge: finalQuery" + finalQuery);


						Cursor mergeCursor = null;

						try {

							// Set transaction for the normal merge
							showst.beginTransaction();
							mergeCursor = showst.rawQuery(finalQuery, null);

							mergeCursor.moveToFirst();

							// A zero duration sum, as with no rows or only zero-duration rows,
							// skips the write, and the transaction ends without being marked
							// successful.
							int duration = mergeCursor.getInt(mergeCursor.getColumnIndex(DURATION));
							if (duration != 0) {

								int minID = mergeCursor.getInt(mergeCursor.getColumnIndex("min_id"));
								int maxID = mergeCursor.getInt(mergeCursor.getColumnIndex("max_id"));

								ContentValues values1 = new ContentValues();
								values1.put(ROTATIONS, mergeCursor.getInt(mergeCursor.getColumnIndex(ROTATIONS)));
								values1.put(CALORIES, mergeCursor.getDouble(mergeCursor.getColumnIndex(CALORIES)));
								values1.put(DISTANCE, mergeCursor.getDouble(mergeCursor.getColumnIndex(DISTANCE)));
								values1.put(DURATION, duration);
								values1.put(START_TIME, strStart);
								values1.put(END_TIME, strEnd);
								values1.put(USER, session.getUserID());
								values1.put(IS_SYNC, 0); // Actual sync flag for multi merge sync
								values1.put(START_ID, minID);
								values1.put(END_ID, maxID);
								// insertOrUpdateMerge uses the helper's cached connection, the
								// same one that holds this transaction, so its write commits or
								// rolls back together with the flag update.
								insertOrUpdateMerge(values1);

								// Merge worklout flag set 1
								ContentValues values = new ContentValues();
								values.put(IS_SYNC, 1);
								values.put(IS_MERGE, 1);


								// Which rows to update, based on the ID range
								int ii = showst.update(WORKOUT,
										values,
										builder
												.condition(ID)
												.greaterOrEquals(minID)
												.and(ID)
												.lessOrEquals(maxID)
												.build(),
										null);

								Logger.e(TAG, "Merge: update flag: "+ii);

								showst.setTransactionSuccessful();
							}
						} catch (Exception e) {
							Logger.dump(e);
						} finally {
							if (mergeCursor != null) {
								mergeCursor.close();
							}
							showst.endTransaction();
						}
					}
					// Moving one second past the bucket end gives the next bucket's start.
					startCal.add(Calendar.SECOND, 1);
					strStart = dateFormat.format(startCal.getTime());
				}
			}
		} catch (Exception e) {
			Logger.dump(e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/**
	 * Returns true when any minute string lies between from and to inclusive; text comparison
	 * works because both sides are fixed-width and zero-padded. Example: "...T10:03" lies between
	 * "...T10:00" and "...T10:04". Null entries are skipped.
	 */
	private boolean hasMinuteBetween(ArrayList<String> dates, String from, String to) {
		for (String d : dates) {
			if (d != null && d.compareTo(from) >= 0 && d.compareTo(to) <= 0) return true;
		}
		return false;
	}

	/**
	 * Looks for a merge_workout row with exactly the same start and end strings; if one exists its
	 * sums are added to the new values and written back, otherwise the values are inserted as a
	 * new row.
	 */
	private void insertOrUpdateMerge(ContentValues values) {

		QueryBuilder builder = new QueryBuilder();
		SQLiteDatabase database = this.getWritableDatabase();

		String checkQuery = builder
				.select()
				.from(MERGE_WORKOUT)
				.where(START_TIME)
				.eq(values.getAsString(START_TIME))
				.and(END_TIME)
				.eq(values.getAsString(END_TIME))
				.build();

		Cursor cr = database.rawQuery(checkQuery, null);
		if (cr.getCount() > 0) {

			cr.moveToFirst();
			int id = cr.getInt(cr.getColumnIndex(ID));

			// The stored sums are read as doubles, so rotations and duration are written back as
			// double values, e.g. 120 plus 30 becomes 150.0.
			values.put(ROTATIONS, values.getAsInteger(ROTATIONS) + cr.getDouble(cr.getColumnIndex(ROTATIONS)));
			values.put(CALORIES, values.getAsDouble(CALORIES) + cr.getDouble(cr.getColumnIndex(CALORIES)));
			values.put(DISTANCE, values.getAsDouble(DISTANCE) + cr.getDouble(cr.getColumnIndex(DISTANCE)));
			values.put(DURATION, values.getAsInteger(DURATION) + cr.getDouble(cr.getColumnIndex(DURATION)));
			// Removing the start id keeps the first range start on the existing row, while end_id
			// takes the newest bucket's max id.
			values.remove(START_ID);

			Logger.e(TAG, "Merge: values: " + values.toString());
			database.update(MERGE_WORKOUT,
					values,
					builder.condition(ID).eq(id)
							.build(),
					null);

		} else {
			// Without a matching row the bucket is inserted as is, including both id bounds and an
			// is_sync of 0.
			database.insert(MERGE_WORKOUT, null, values);
		}
		cr.close();
	}

}
