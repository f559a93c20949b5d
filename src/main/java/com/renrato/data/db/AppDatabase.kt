/*
 * Defines the Room database over six entity tables at schema version 10 and hands out one shared
 * instance. Callers invoke AppDatabase(context); the first call builds the database under a lock,
 * and later calls return the cached instance. The builder registers the migrations from version 6
 * up to 10, which Room runs in sequence when it opens an older file. It also allows queries on the
 * main thread. DAOs are reached through the abstract getters, which Room implements.
 */
package com.renrato.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.renrato.data.db.entities.Renrato
import com.renrato.data.db.entities.Goal
import com.renrato.data.db.entities.MergeWorkout
import com.renrato.data.db.entities.User
import com.renrato.data.db.entities.Workout
import com.renrato.data.db.entities.FitbitActivity

/**
 * Raising version needs a matching Migration added in buildDatabase. No destructive fallback is
 * set, so Room refuses to open a stored file that has no migration path to this version.
 */
@Database(entities = [User::class, Renrato::class , Workout::class  ,  MergeWorkout::class, Goal::class , FitbitActivity::class], version = 10)
abstract class AppDatabase : RoomDatabase() {

	/**
	 * Room generates each DAO implementation, and callers obtain them from the shared instance.
	 */
	abstract fun getUserDao(): UserDao
	abstract fun getRenratoDao(): RenratoDao
	abstract fun getWorkoutDao(): WorkoutDao
	abstract fun getGoalDao(): GoalDao
	/**
	 * Kotlin property view of getGoalDao. The JvmName keeps its JVM getter from clashing with the
	 * abstract getGoalDao method, which would otherwise have the same JVM signature.
	 */
	@get:JvmName("goalDaoProperty") val goalDao: GoalDao get() = getGoalDao()

	companion object {

		// Volatile so a thread reading instance outside the lock sees a fully built database
		// published by another thread.
		@Volatile
		private var instance: AppDatabase? = null

		// Private monitor that guards only the build step in invoke.
		private val LOCK = Any()

		// Double-checked lookup. The outer null check skips locking once the database is built.
		// The inner check, inside the lock, stops two threads that both saw null from building two
		// databases.
		operator fun invoke(context: Context) = instance ?: synchronized(LOCK) {
			instance ?: buildDatabase(context).also { instance = it }
		}

		// Upgrades 6 to 7. It adds columns to workout and merge_workout, recreates renrato_name
		// empty, and replaces goal_achieved with an empty goal table. It then creates users and
		// rebuilds workout and merge_workout by copying through *_old tables.
		private val migration = object : Migration(6, 7) {
			override fun migrate(database: SupportSQLiteDatabase) {

//				Add new column in existing table
				database.execSQL("ALTER TABLE workout ADD COLUMN rpm INTEGER  DEFAULT 0")
				// Existing workout rows get model_type 1 and app_install_time 1 from these
				// defaults, and merge_workout rows likewise get model_type 1 below.
				database.execSQL("ALTER TABLE workout ADD COLUMN model_type INTEGER DEFAULT 1")
				database.execSQL("ALTER TABLE workout ADD COLUMN app_install_time INTEGER DEFAULT 1")

				database.execSQL("ALTER TABLE merge_workout ADD COLUMN model_type INTEGER DEFAULT 1")

//				alter cubi_name table
				database.execSQL("DROP TABLE IF EXISTS renrato_name")
				// renrato_name is dropped and recreated, so every stored device row is lost on this
				// upgrade. The unique index lets REPLACE inserts swap the row for the same
				// mac_address and user_id.
				database.execSQL("CREATE TABLE IF NOT EXISTS `renrato_name` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mac_address` TEXT, `user_id` INTEGER, `renrato_hex` TEXT, `name_renrato` TEXT, `software_version` TEXT, `hardware_version` TEXT, `connected` INTEGER)")
				database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_renrato_name_mac_address_user_id` ON `renrato_name` (`mac_address`, `user_id`)")

//				alter goal_achieved table
				database.execSQL("DROP TABLE IF EXISTS goal_achieved")
				// Rows from goal_achieved are not carried over. The unique (user, goal_type) index
				// lets GoalDao.insert with REPLACE swap the single goal of a given type for a
				// user.
				database.execSQL("CREATE TABLE IF NOT EXISTS `goal` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverId` INTEGER, `user` INTEGER, `goal_type` INTEGER, `goal_value` REAL, `deleted` INTEGER, `achieved` INTEGER, `goal_achieved_date` TEXT)")
				database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_goal_user_goal_type` ON `goal` (`user`, `goal_type`)")

//				create user table
				database.execSQL("CREATE TABLE IF NOT EXISTS `users` (`uid` INTEGER NOT NULL, `id` INTEGER, `email` TEXT, `date_of_birth` TEXT, `company` TEXT, `height` REAL, `weight` REAL, `gender` TEXT, `first_name` TEXT, `last_name` TEXT, `country` TEXT, `message` TEXT, `token` TEXT, `user_type` TEXT, `searchable` INTEGER, `city` TEXT, `state` TEXT, `postal_code` TEXT, `industry` TEXT, `height_unit` TEXT, `weight_unit` TEXT, `add_in_public_group` TEXT, `dashboard_version` TEXT, `distance_type` TEXT, `reminder_start_time` TEXT, `reminder_end_time` TEXT, `fitbit_pull` TEXT, `fitbit_scope` TEXT, `age_group_id` INTEGER, `my_renrato` INTEGER, PRIMARY KEY(`uid`))")

//				alter workout table
				database.execSQL("ALTER TABLE workout RENAME TO workout_old")
				// workout is recreated rather than altered so its columns can be redeclared. The
				// rows come back through the copy on the next line.
				database.execSQL("CREATE TABLE IF NOT EXISTS `workout` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `rotations` INTEGER, `calories` REAL, `distance` REAL, `start_time` TEXT, `end_time` TEXT, `duration` INTEGER, `resistance` INTEGER, `user` INTEGER, `is_sync` INTEGER, `fitbit_sync` INTEGER, `is_merge` INTEGER, `rpm` INTEGER, `model_type` INTEGER, `app_install_time` INTEGER)")
				// The copy keeps each _id, so ids stay stable. workout_old is left in place and is
				// dropped at the start of migration_7_8.
				database.execSQL("INSERT INTO workout(_id, rotations, calories, distance, start_time, end_time, duration, resistance, user, is_sync, fitbit_sync, is_merge, rpm, model_type, app_install_time) SELECT _id, rotations, calories, distance, start_time, end_time, duration, resistance, user, is_sync, fitbit_sync, is_merge, rpm, model_type, app_install_time FROM workout_old")

//				alter merge_workout table
				database.execSQL("ALTER TABLE merge_workout RENAME TO merge_workout_old")
				// start_time, end_time and model_type are declared NOT NULL here. A
				// merge_workout_old row holding null in any of them makes the INSERT ... SELECT
				// below fail, and the migration fails with it.
				database.execSQL("CREATE TABLE IF NOT EXISTS `merge_workout` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `rotations` INTEGER, `calories` REAL, `distance` REAL, `start_time` TEXT NOT NULL, `end_time` TEXT NOT NULL, `duration` INTEGER, `resistance` INTEGER, `user` INTEGER, `is_sync` INTEGER, `start_id` INTEGER, `end_id` INTEGER, `model_type` INTEGER NOT NULL)")
				database.execSQL("INSERT INTO merge_workout(_id, rotations, calories, distance, start_time, end_time, duration, resistance, user, is_sync, start_id, end_id, model_type) SELECT _id, rotations, calories, distance, start_time, end_time, duration, resistance, user, is_sync, start_id, end_id, model_type FROM merge_workout_old")



			}
		}

		// Upgrades 7 to 8. It clears the *_old tables left by the previous step, then rebuilds
		// workout and merge_workout again, each with a unique (start_time, end_time, user) index.
		private val migration_7_8 = object : Migration(7, 8) {
			override fun migrate(database: SupportSQLiteDatabase) {

				//				alter workout table
				database.execSQL("DROP TABLE IF EXISTS workout_old")
				// Dropping first lets the RENAME statements below reuse the names workout_old and
				// merge_workout_old, which would otherwise already exist.
				database.execSQL("DROP TABLE IF EXISTS merge_workout_old")
				// The new workout table is created and rows are copied from workout_old; rows
				// clashing on the unique start_time, end_time, user index are skipped.
				database.execSQL("ALTER TABLE workout RENAME TO workout_old")
				database.execSQL("CREATE TABLE IF NOT EXISTS `workout` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `rotations` INTEGER, `calories` REAL, `distance` REAL, `start_time` TEXT, `end_time` TEXT, `duration` INTEGER, `resistance` INTEGER, `user` INTEGER, `is_sync` INTEGER, `fitbit_sync` INTEGER, `is_merge` INTEGER, `rpm` INTEGER, `model_type` INTEGER, `app_install_time` INTEGER)")
				// The index is created before the copy so duplicates are filtered during it. In
				// SQLite a NULL in an indexed column never clashes, so rows with a null
				// start_time, end_time or user are all kept.
				database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_workout_start_time_end_time_user` ON `workout` (`start_time`, `end_time`, `user`)")
				// The _id values come from workout_old's primary key and are already distinct, so
				// only the new unique index can cause a row to be skipped.
				database.execSQL("INSERT OR IGNORE INTO workout(_id, rotations, calories, distance, start_time, end_time, duration, resistance, user, is_sync, fitbit_sync, is_merge, rpm, model_type, app_install_time) SELECT _id, rotations, calories, distance, start_time, end_time, duration, resistance, user, is_sync, fitbit_sync, is_merge, rpm, model_type, app_install_time FROM workout_old")

//				alter merge_workout table
				database.execSQL("ALTER TABLE merge_workout RENAME TO merge_workout_old")
				// As with workout, rows are copied from merge_workout_old; rows clashing on the
				// unique start_time, end_time, user index are skipped.
				database.execSQL("CREATE TABLE IF NOT EXISTS `merge_workout` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `rotations` INTEGER, `calories` REAL, `distance` REAL, `start_time` TEXT NOT NULL, `end_time` TEXT NOT NULL, `duration` INTEGER, `resistance` INTEGER, `user` INTEGER, `is_sync` INTEGER, `start_id` INTEGER, `end_id` INTEGER, `model_type` INTEGER NOT NULL)")
				database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_merge_workout_start_time_end_time_user` ON `merge_workout` (`start_time`, `end_time`, `user`)")
				database.execSQL("INSERT OR IGNORE INTO merge_workout(_id, rotations, calories, distance, start_time, end_time, duration, resistance, user, is_sync, start_id, end_id, model_type) SELECT _id, rotations, calories, distance, start_time, end_time, duration, resistance, user, is_sync, start_id, end_id, model_type FROM merge_workout_old")

			}
		}

		// Upgrades 8 to 9. Existing devices get a null disconnected_on, so RenratoDao's ORDER BY
		// disconnected_on DESC lists them last.
		private val migration_8_9 = object : Migration(8, 9){

			override fun migrate(database: SupportSQLiteDatabase) {
				database.execSQL("ALTER TABLE renrato_name ADD COLUMN disconnected_on INTEGER")
			}
		}

		// Upgrades 9 to 10 by adding five nullable avatar and profile columns to users. Existing
		// rows get null in each of them.
		private val migration_9_10 = object : Migration(9, 10){

			override fun migrate(database: SupportSQLiteDatabase) {
				database.execSQL("ALTER TABLE users ADD COLUMN avatarGender TEXT")
				database.execSQL("ALTER TABLE users ADD COLUMN avatarSkinToneId INTEGER")
				database.execSQL("ALTER TABLE users ADD COLUMN skinToneColor TEXT")
				database.execSQL("ALTER TABLE users ADD COLUMN profilePicture TEXT")
				database.execSQL("ALTER TABLE users ADD COLUMN userImageType TEXT")
			}
		}

		// Uses the application context so the singleton holds no Activity. The migrations chain
		// 6→7→8→9→10 for any stored version from 6 on. allowMainThreadQueries lets the non-suspend
		// DAO methods run on the UI thread without Room throwing.
		private fun buildDatabase(context: Context) =
				Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "renrato.db")
						.allowMainThreadQueries().addMigrations(migration , migration_7_8, migration_8_9 , migration_9_10).build()
	}

}
