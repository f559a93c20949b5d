/*
 * Stores workout rows in the local database, condenses them into MergeWorkout rows and exchanges
 * them with the server. mergeWorkout groups raw rows into windows of prefs.mergeWorkoutInterval
 * minutes and marks the summed raw ids as synced. postWorkout then uploads whichever table
 * prefs.isMergeWorkout selects, with timestamps converted to UTC and a header row carrying the
 * install time in front. Manual entries are written to both tables before the upload and are
 * deleted again when the request fails. Edits go to the server first and only then touch local
 * rows; the database, user id and interval come from the shared AppDatabase and
 * PreferenceProvider.
 */
package com.renrato.data.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.renrato.data.core.Resource
import com.renrato.ui.manulEntry.ManualEntry
import com.renrato.util.formatDateTimeToLocalDateTime
import com.renrato.util.convertDateFormatStringToDate
import com.renrato.data.db.AppDatabase
import com.renrato.data.db.entities.MergeWorkout
import com.renrato.data.db.entities.Workout
import com.renrato.data.network.RenratoService
import com.renrato.data.network.SafeApiRequest
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.ui.home.progress.ActivityLogModel
import com.renrato.ui.manulEntry.EditManualWorkoutParamsModel
import com.renrato.ui.manulEntry.models.ManualEntryResponseHolder
import com.renrato.util.ApiException
import com.renrato.util.Coroutines
import com.renrato.util.Logger
import com.renrato.util.NoInternetException
import com.renrato.util.formatDateStringToUTCServerDateTime
import org.json.JSONObject
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Extends SafeApiRequest so that saveManualData and editManualWorkoutEntry can wrap service calls
 * in apiRequest and receive typed responses or ApiException.
 */
class WorkoutRepository(
    internal val renratoService: RenratoService,
    private val db: AppDatabase,
    internal val prefs: PreferenceProvider
) : SafeApiRequest() {

    private val TAG = "WorkoutRepository"

    /**
     * saveManualData and editManualWorkoutEntry take the returned value as the new row's local id
     * and store it as app_local_id and as the merge row's id bounds.
     */
    suspend fun insertWorkout(workout: Workout) = db.getWorkoutDao().insertOrUpdate(workout)

    /**
     * Today's totals are bounded by 00:00:00 and 23:59:59 of the current local day, in the same
     * "'Z'"-suffixed local format the rows are stored in.
     */
    fun getTotalWorkoutOfToday(): LiveData<Workout> =
        db.getWorkoutDao().getTotal(prefs.userID, getStartDateTime(), getEndDateTime())

    fun getRPM(): LiveData<Workout> =
        db.getWorkoutDao().getRPM(prefs.userID)

    suspend fun updateRPMInLastRow(rpm: Int) {
        db.getWorkoutDao().updateRPMInLastRow(rpm)
    }

    /**
     * Splits the span from the first to the last listed raw row into fixed windows. For each
     * window it sums the per-minute aggregates, inserts one MergeWorkout and flags the covered raw
     * id range as synced.
     */
    suspend fun mergeWorkout() {
        // Both formats use the default time zone, so "Z" is only a literal suffix on local times;
        // format1 yields minute keys that must match the "st" column for a minute to be counted.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
        val format1 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.getDefault())

        // The cutoff passed to the query is the current time truncated to the start of the current
        // minute.
        val calendarEnd = Calendar.getInstance()
        calendarEnd.set(Calendar.SECOND, 0)
        calendarEnd.set(Calendar.MILLISECOND, 0)

        val mCursor = db.getWorkoutDao().getDistinctRowWorkout(prefs.userID, format.format(calendarEnd.time))

        val size = mCursor.count

        // With no rows the cursor is closed and nothing is merged.
        if (size <= 0) {
            mCursor.close()
            return
        }

        mCursor.moveToFirst()

        // The first row's start_time is the origin of every window; zeroing its seconds aligns
        // windows to whole minutes.
        val startTime = mCursor.getString(mCursor.getColumnIndex("start_time"))

        val startTimeC = Calendar.getInstance()

        val startTimeD = format.parse(startTime)
        startTimeC.time = startTimeD
        startTimeC.set(Calendar.SECOND, 0)

        val list = ArrayList<String>()

        // Collects every row's minute key so that the per-minute loop below can skip minutes with
        // no raw data.
        for (i in 0 until size) {
            val startTimeRows = mCursor.getString(mCursor.getColumnIndex("st"))
            list.add(startTimeRows)
            mCursor.moveToNext()
        }

        mCursor.moveToLast()

        val endTime = mCursor.getString(mCursor.getColumnIndex("start_time"))

        val endTimeCF = Calendar.getInstance()

        val endTimeDF = format.parse(endTime)
        endTimeCF.time = endTimeDF
        // Setting seconds to 59 makes the span include the whole last minute, so that minute falls
        // inside the final window.
        endTimeCF.set(Calendar.SECOND, 59)

        // Window length in seconds; an interval of 5 minutes gives 300.
        val interval = prefs.mergeWorkoutInterval*60

        val timeDiff = endTimeCF.time.time - startTimeC.time.time

        val sec = TimeUnit.MILLISECONDS.toSeconds(timeDiff)

        var from = format.format(startTimeC.time)

        // The loop runs diff + 1 windows. For example, a first row at 10:00:00 and a last row at
        // 10:07:xx give an end of 10:07:59 and 479 s, so 479/300 = 1, which produces the windows
        // 10:00:00–10:04:59 and 10:05:00–10:09:59. A negative value only arises if the last row's
        // time is earlier than the first row's.
        val diff = (sec/interval).toInt()
        if (diff < 0) {
            mCursor.close()
            return
        }

        for (i in 0..diff) {

            val keyTime = format1.format(startTimeC.time)
            // A copy is used for stepping minute by minute so that startTimeC still marks the
            // window start when the window end is computed.
            val minuteC = startTimeC.clone() as Calendar

            // Moves startTimeC to the last second of the window (interval − 1 seconds later),
            // which becomes "to".
            calendarFirstAdd@ run { startTimeC.add(Calendar.SECOND, interval - 1) }

            val to = format.format(startTimeC.time)

            // Each minute of the window is queried only when it is listed under "st", and the
            // minutes are summed into one merge row.
            var duration = 0
            // minId starts at Int.MAX_VALUE so that the first counted minute's min_id replaces it;
            // maxId starts at 0 for the same reason.
            var minId = Int.MAX_VALUE
            var maxId = 0
            var rotation = 0
            var calories = 0.0
            var distance = 0.0
            for (m in 0 until prefs.mergeWorkoutInterval) {
                if (list.contains(format1.format(minuteC.time))) {
                    val cursor = db.getWorkoutDao().getRawWorkoutForMinute(prefs.userID, format.format(minuteC.time))
                    cursor.moveToFirst()
                    val minuteDuration = cursor.getInt(cursor.getColumnIndex("duration"))
                    // Minutes whose summed duration is zero add nothing, not even their ids, to
                    // the merge row.
                    if (minuteDuration != 0) {
                        duration += minuteDuration
                        minId = minOf(minId, cursor.getInt(cursor.getColumnIndex("min_id")))
                        maxId = maxOf(maxId, cursor.getInt(cursor.getColumnIndex("max_id")))
                        rotation += cursor.getInt(cursor.getColumnIndex("rotations"))
                        calories += cursor.getDouble(cursor.getColumnIndex("calories"))
                        distance += cursor.getDouble(cursor.getColumnIndex("distance"))
                    }
                    cursor.close()
                }
                minuteC.add(Calendar.MINUTE, 1)
            }

            // A window with no counted duration produces no merge row and flags no raw rows.
            if (duration != 0) {

                    val mergeWorkout = MergeWorkout(
                        rotation, calories, distance, from, to, duration,
                        prefs.resistance,
                        prefs.userID, 0,
                        minId, maxId
                    )

                    try {
                        // Insert and flag update share one try block: a failure in either is only
                        // logged, and the loop continues with the next window.
                        val mergeId = db.getWorkoutDao().insertMergeWorkout(mergeWorkout)
                        Logger.i(TAG, "Merge workout inserted: $mergeId")

                        // Flags every raw row with an id between the smallest and the largest id
                        // summed into this window.
                        val updateFlag = db.getWorkoutDao().updateSyncFlagOfRow(minId, maxId)
                        Logger.i(TAG, "updateSyncFlagOfRow: $updateFlag")
                    } catch (e: Exception) {
                        Logger.dump(e)
                    }
            }

            // Steps from the window's last second to the first second of the next window, which
            // becomes the next "from".
            startTimeC.add(Calendar.SECOND, 1)

            from = format.format(startTimeC.time)
        }

        mCursor.close()
    }

    /**
     * Local midnight of today in the stored format; the milliseconds left in the Calendar are not
     * part of the output.
     */
    private fun getStartDateTime() : String {
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())

        val calendar = Calendar.getInstance()
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.HOUR_OF_DAY, 0)

        return format.format(calendar.time)
    }

    private fun getEndDateTime() : String {
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())

        val calendar = Calendar.getInstance()
        calendar.set(Calendar.SECOND, 59)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.HOUR_OF_DAY, 23)

        return format.format(calendar.time)
    }

    /**
     * Uploads every unsynced row from either the merge table or the raw table, chosen by
     * prefs.isMergeWorkout. When the server reports the rows as already stored, it flags them up
     * to the server's app_local_id and calls itself again for the rows that remain.
     */
    suspend fun postWorkout() {
        // Every uploaded row carries the device's time zone id so that its UTC times can be
        // related back to local time.
        val systemTimeZone = TimeZone.getDefault().id
        val postWorkout = ArrayList<Workout>()

        val rowCount: Int
        // Both lists are read on every call; only the one selected by prefs.isMergeWorkout is sent
        // and then flagged.
        val activityLogListActivity = db.getWorkoutDao().getUnsyncMergeWorkout(prefs.userID)
        val activityLogListRaw = db.getWorkoutDao().getUnsyncRowWorkout(prefs.userID)
        if (prefs.isMergeWorkout) {
            rowCount = activityLogListActivity.size
            Logger.e(TAG, "interval: size $rowCount")
            if (rowCount == 0) {
                return
            }
            for (i in 0 until rowCount) {
                val logListActivity = activityLogListActivity[i]

                // The row's times are replaced with UTC strings; getUTCTime returns an empty
                // string for a time it cannot parse.
                logListActivity.start_time = getUTCTime(logListActivity.start_time)
                logListActivity.end_time = getUTCTime(logListActivity.end_time)

                postWorkout.add(
                    Workout(
                        logListActivity.rotations, logListActivity.calories, logListActivity.distance,
                        logListActivity.start_time, logListActivity.end_time, logListActivity.duration,
                        0, logListActivity.user, null, null, null, null, logListActivity._id, systemTimeZone
                    )
                )
            }
        } else {
            rowCount = activityLogListRaw.size
            Logger.e(TAG, "interval: size $rowCount")
            if (rowCount == 0) {
                return
            }
            for (i in 0 until rowCount) {
                val logListRaw = activityLogListRaw[i]

                logListRaw.start_time = logListRaw.start_time?.let { getUTCTime(it) }
                logListRaw.end_time = logListRaw.end_time?.let { getUTCTime(it) }

                postWorkout.add(
                    Workout(
                        logListRaw.rotations, logListRaw.calories, logListRaw.distance,
                        logListRaw.start_time, logListRaw.end_time, logListRaw.duration,
                        0, logListRaw.user, null, null, null, null, logListRaw._id, systemTimeZone
                    )
                )
            }
        }

        // Merge mode sends appInstallTimeMerge + 1, while raw mode sends appInstallTime unchanged.
        val installTime = if (prefs.isMergeWorkout) (prefs.appInstallTimeMerge + 1)  else prefs.appInstallTime

        // A header element with only the install time set is placed at index 0, so the list sent
        // to the server always begins with it.
        val workout = Workout(null, null, null, null, null, null, null,
            null, null, installTime, null, null, null, null, null, null, null)

        postWorkout.add(0, workout)

        try {
            val response = renratoService.postWorkout(prefs.userID, postWorkout)
            val responseServer = response.string()

            val jsonObject = JSONObject(responseServer)
            val message = jsonObject.getString("message")

            when {
                message.equals("Workouts already stored", true) -> {
                    // optInt yields 0 when the reply has no app_local_id, and that 0 is then used
                    // as the upper id bound.
                    val id = jsonObject.optInt("app_local_id")

                    if (!prefs.isMergeWorkout) {
                        db.getWorkoutDao().updateSyncFlagOfRow(activityLogListRaw[0]._id, id)
                    } else {
                        db.getWorkoutDao().updateSyncFlag(activityLogListActivity[0]._id, id)
                    }
                    // Repeats the upload for rows that are still unsynced. The recursion ends when
                    // none remain or when the reply carries neither known message.
                    postWorkout()
                }
                message.equals("Workouts stored successfully", true) -> {
                    if (prefs.isMergeWorkout) {
                        // Flags the id range from the first to the last uploaded row, which covers
                        // all sent rows only if the unsynced list is ordered by id.
                        db.getWorkoutDao().updateSyncFlag(activityLogListActivity[0]._id, activityLogListActivity[rowCount-1]._id)
                    } else {
                        db.getWorkoutDao().updateSyncFlagOfRow(activityLogListRaw[0]._id, activityLogListRaw[rowCount-1]._id)
                    }
                }
            }

            // Set after any parsed reply, whatever its message; it is not set when an exception is
            // thrown.
            prefs.lastSyncTime = Date().time
        } catch (e: ApiException) {
            Logger.dump(e)
        } catch (e: NoInternetException) {
            Logger.dump(e)
        } catch (e: Exception) {
            Logger.dump(e)
        }
    }

    /**
     * Reads the string as a default-zone time and writes it again in UTC, keeping the literal "Z".
     * For example, 10:00:00 on a device at UTC+02:00 becomes 08:00:00.
     */
    private fun getUTCTime(date: String) : String {
        val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
        return try {
            val currentDate = df.parse(date)

            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
            format.timeZone = TimeZone.getTimeZone("UTC")
            val dateAsString = format.format(currentDate)

            Logger.i(TAG, "UTC Date: $dateAsString Current Date: $date")
            dateAsString
        } catch (e: ParseException) {
            Logger.dump(e)
            ""
        }
    }

    /**
     * Stores a manual workout as one raw row and one merge row, then uploads it after a header
     * element. On success the matching row is flagged as synced. On connection or API errors both
     * local rows are deleted and a failed ManualEntryResponseHolder is returned.
     */
    suspend fun saveManualData(
        strides: Int, resistance: Int,
        startTime: String, endTime: String, duration: Int) : ManualEntryResponseHolder {
        val list = ArrayList<Workout>()

        // -1 marks "not inserted"; delete() passes these values unchanged when an insert never
        // happened.
        var localId = -1L
        var mergeId = -1L

        // Removes both local rows written for this entry when the upload fails
        suspend fun delete() {
            db.getWorkoutDao().deleteWorkout(localId.toInt())
            db.getWorkoutDao().deleteMergeWorkout(mergeId.toInt())
        }

        try {
            val systemTimeZone = TimeZone.getDefault().id

            // -1 is used when no setting is stored.
            val myRenrato = prefs.getSetting()?.myRenrato ?: -1

            val workout = Workout(strides, getCalories(strides, resistance), getDistance(strides), startTime, endTime, duration, null, prefs.userID, if (prefs.isMergeWorkout) 1 else 0, prefs.appInstallTime, 1, 1, null, systemTimeZone, myRenrato, resistance, "server")
            localId = insertWorkout(workout)
            // The uploaded row first refers to its raw row id; in merge mode this is replaced
            // further down.
            workout.app_local_id = localId.toInt()

            // The merge row covers only the new raw row, so localId is both its lower and its
            // upper id bound.
            val mergeWorkout = MergeWorkout(strides, getCalories(strides, resistance), getDistance(strides),
                startTime, endTime, duration, resistance, prefs.userID, if (prefs.isMergeWorkout) 0 else 1, localId.toInt(), localId.toInt(), prefs.getSetting()?.myRenrato ?: -1)
            mergeId = db.getWorkoutDao().insertMergeWorkout(mergeWorkout)

            // In merge mode the server receives the merge row's id, which matches the
            // updateSyncFlag on mergeId after a successful upload.
            if (prefs.isMergeWorkout) {
                workout.app_local_id = mergeId.toInt()
                workout.synced = 0
            }

            // Only the object being uploaded gets UTC server times; both local rows were inserted
            // before this step and keep local times.
            workout.start_time = workout.start_time?.let { formatDateStringToUTCServerDateTime(it) }
            workout.end_time = workout.end_time?.let { formatDateStringToUTCServerDateTime(it) }

            list.add(workout)
        } catch (e: Exception) {
            // If a local insert or conversion fails, the list holds only the header below and that
            // header is still uploaded.
            Logger.dump(e)
        }

        // Unlike postWorkout, merge mode here sends appInstallTimeMerge without adding 1.
        val installTime = if (prefs.isMergeWorkout) prefs.appInstallTimeMerge else prefs.appInstallTime

        val workoutDate = Workout(null, null, null, null, null, null,
            null, null, null, installTime, null, null, null, null, null, null, null)

        list.add(0, workoutDate)

        try {
            val response = apiRequest { saveManualData(list) }

            // A response that is not a success leaves both local rows unflagged and in place and
            // is returned unchanged.
            if (response.success) {
                if (prefs.isMergeWorkout) {
                    db.getWorkoutDao().updateSyncFlag(mergeId.toInt(), mergeId.toInt())
                } else {
                    db.getWorkoutDao().updateSyncFlagOfRow(localId.toInt(), localId.toInt())
                }
            }

            // Recorded whenever a response arrives, whether or not it reports success.
            prefs.lastSyncTimeManual = Date().time
            return response

        } catch (e: ConnectException) {
            delete()
            return ManualEntryResponseHolder(false, "Please enable Data/WiFi connection", 0)
        } catch (e: NoInternetException) {
            delete()
            return ManualEntryResponseHolder(false, "Please enable Data/WiFi connection", 0)
        } catch (e: ApiException) {
            delete()
            return ManualEntryResponseHolder(false, e.message!!, e.errorCode ?: 0)
        }
    }

    /**
     * Saves a manual entry as ManualEntryViewModel builds it: strides, resistance, start time and
     * duration go through saveManualData (which posts for prefs.userID, the same user as userId);
     * the result is emitted as a Resource.
     */
    fun saveManualEntry(userId: Int, manualEntry: ManualEntry): LiveData<Resource<ManualEntryResponseHolder>> = liveData {
        // Observers first receive a loading state, and the single success or error state follows
        // after the upload finishes.
        emit(Resource.loading(null))
        // Duration is in seconds: 1 h 30 min gives (60 + 30) × 60 = 5400.
        val duration = (manualEntry.durationHours * 60 + manualEntry.durationMinutes) * 60
        val end = Calendar.getInstance().apply {
            time = manualEntry.entryDate
            add(Calendar.SECOND, duration)
        }
        val result = saveManualData(
            manualEntry.strides, manualEntry.resistance,
            manualEntry.entryDate.formatDateTimeToLocalDateTime(), end.time.formatDateTimeToLocalDateTime(), duration
        )
        // The entry's resistance is remembered in preferences only after a successful upload.
        if (result.success) {
            prefs.saveManualWorkoutResistance(manualEntry.resistance)
            emit(Resource.success(result))
        } else {
            emit(Resource.error(result.message, result))
        }
    }

    /**
     * Sends an edited manual entry (the activity-log row it replaces plus the new values) through
     * editManualWorkoutEntry. On success the returned params carry the local start and end times
     * ("yyyy-MM-dd'T'HH:mm:ss'Z'"), as the progress screen reads them. The request is authorised
     * by the interceptor with the stored token, the same one the caller passes.
     */
    suspend fun editManualEntry(
        token: String?, activityLogModel: ActivityLogModel, manualEntry: ManualEntry
    ): Resource<EditManualWorkoutParamsModel> {
        // Seconds, computed as in saveManualEntry; the end time is the entry date plus this
        // duration.
        val duration = (manualEntry.durationHours * 60 + manualEntry.durationMinutes) * 60
        val start = manualEntry.entryDate
        val end = Calendar.getInstance().apply {
            time = start
            add(Calendar.SECOND, duration)
        }.time
        val startLocal = start.formatDateTimeToLocalDateTime()
        val endLocal = end.formatDateTimeToLocalDateTime()
        // A missing workoutId is sent as 0; the start and end times are converted to UTC server
        // format for the request.
        val params = EditManualWorkoutParamsModel(
            activityLogModel.workoutId?.toInt() ?: 0,
            getCalories(manualEntry.strides, manualEntry.resistance),
            getDistance(manualEntry.strides),
            duration,
            manualEntry.strides,
            prefs.userID,
            manualEntry.resistance,
            formatDateStringToUTCServerDateTime(startLocal),
            formatDateStringToUTCServerDateTime(endLocal)
        )
        // The old start time is reformatted into the local DB format used to find the stored row.
        // It becomes "" when startTime is null or the conversion gives null.
        val oldStartLocal = activityLogModel.startTime
            ?.let { convertDateFormatStringToDate(it, "yyyy-MM-dd'T'HH:mm:ss") }
            ?.formatDateTimeToLocalDateTime() ?: ""
        val today = Calendar.getInstance()
        val startDay = Calendar.getInstance().apply { time = start }
        // "Today" means the same year and day of year in the default calendar and time zone.
        val isToday = today.get(Calendar.YEAR) == startDay.get(Calendar.YEAR) &&
                today.get(Calendar.DAY_OF_YEAR) == startDay.get(Calendar.DAY_OF_YEAR)

        val response = editManualWorkoutEntry(params, activityLogModel, startLocal, endLocal, oldStartLocal, isToday)
        return if (response.success) {
            // After success the params' UTC times are replaced with the local strings before they
            // are returned.
            params.start_time = startLocal
            params.end_time = endLocal
            Resource.success(params)
        } else {
            Resource.error(response.message, null)
        }
    }

    /**
     * Sends the edit to the server first and changes local rows only if the server reports
     * success. The local row is looked up by user, old start time and model type. If it is found,
     * the raw and merge rows are both updated; if not, new ones are inserted, but only for
     * workouts dated today. Local database errors are logged and do not change the returned
     * response.
     */
    suspend fun editManualWorkoutEntry(
        editManualWorkoutParamsModel: EditManualWorkoutParamsModel, activityLogModel: ActivityLogModel,
        localDbFormatStartTime: String, localDbFormatEndTime: String,
        oldStartTimeToCheckLocalDb: String, isDateOfWorkoutSelectedToday: Boolean
    ) : ManualEntryResponseHolder {
        try {

            val response = apiRequest { renratoService.editManualWorkout(prefs.userID, editManualWorkoutParamsModel) }

            if (response.success) {
                Logger.d(TAG, "Edit Workout API Successful => Updating Local DB Now")
                try {
                    Logger.d(TAG, "Old Start Time to check -> $oldStartTimeToCheckLocalDb")

                    // Without a userId on the log entry, the current user's id is used.
                    val userId = activityLogModel.userId ?: prefs.userID
                    // A null modelType throws here, and the inner catch then skips the local
                    // update while the successful response is still returned.
                    val modelType = activityLogModel.modelType!!

                    val workout = db.getWorkoutDao().getWorkoutEntry(userId, oldStartTimeToCheckLocalDb, modelType)
                    Logger.d(TAG, "WorkoutEntry Found => $workout")

                    if (workout != null) {
                        db.getWorkoutDao().updateWorkoutEntry(
                            editManualWorkoutParamsModel.rotations, editManualWorkoutParamsModel.calories,
                            editManualWorkoutParamsModel.distance, editManualWorkoutParamsModel.duration,
                            localDbFormatStartTime, localDbFormatEndTime, editManualWorkoutParamsModel.resistance,
                            userId, oldStartTimeToCheckLocalDb, modelType)
                        Logger.d(TAG, "Workout entry successfully updated")

                        db.getWorkoutDao().updateMergeWorkoutEntry(
                            editManualWorkoutParamsModel.rotations, editManualWorkoutParamsModel.calories,
                            editManualWorkoutParamsModel.distance, editManualWorkoutParamsModel.duration,
                            localDbFormatStartTime, localDbFormatEndTime, editManualWorkoutParamsModel.resistance,
                            userId, oldStartTimeToCheckLocalDb, modelType)
                        Logger.d(TAG, "MergeWorkout entry successfully updated")
                    }
                    else {
                        Logger.d(TAG, "isDateOfWorkoutSelectedToday => $isDateOfWorkoutSelectedToday")
                        // A missing local row is recreated only for a workout dated today; for
                        // other days the server change alone stands.
                        if (isDateOfWorkoutSelectedToday) {
                            val systemTimeZone = TimeZone.getDefault().id

                            val workoutInstance = Workout(
                                editManualWorkoutParamsModel.rotations, editManualWorkoutParamsModel.calories, editManualWorkoutParamsModel.distance,
                                localDbFormatStartTime, localDbFormatEndTime, editManualWorkoutParamsModel.duration,
                                null, userId, 1, activityLogModel.appInstallTime, 1, 1, null, systemTimeZone, modelType, editManualWorkoutParamsModel.resistance)
                            // The new raw row's id becomes the merge row's lower and upper id
                            // bound, as in saveManualData.
                            val localId = insertWorkout(workoutInstance).toInt()
                            workoutInstance.app_local_id = localId

                            val mergeWorkout = MergeWorkout(
                                editManualWorkoutParamsModel.rotations, editManualWorkoutParamsModel.calories, editManualWorkoutParamsModel.distance,
                                localDbFormatStartTime, localDbFormatEndTime, editManualWorkoutParamsModel.duration, editManualWorkoutParamsModel.resistance,
                                userId, 1, localId, localId, modelType)
                            db.getWorkoutDao().insertMergeWorkout(mergeWorkout)
                        }
                    }
                } catch (e: Exception) {
                    Logger.d(TAG, "Updating Local DB - Exception -> $e")
                }
            }
            return response

        } catch (e: ConnectException) {
            return ManualEntryResponseHolder(false, "Please enable Data/WiFi connection", 0)
        } catch (e: NoInternetException) {
            return ManualEntryResponseHolder(false, "Please enable Data/WiFi connection", 0)
        } catch (e: SocketTimeoutException) {
            return ManualEntryResponseHolder(false, "Please enable Data/WiFi connection", 0)
        } catch (e: ApiException) {
            return ManualEntryResponseHolder(false, e.message ?: "", e.errorCode ?: 0)
        }
    }

    /**
     * Removes raw and merge rows older than the cutoff; getDateTime is evaluated separately for
     * each of the two deletions.
     */
    suspend fun deleteOlderWorkout(){
        db.getWorkoutDao().deleteOlderRawWorkout(getDateTime())
        db.getWorkoutDao().deleteOlderMergeWorkout(getDateTime())
    }

    /**
     * The cutoff is local midnight prefs.deleteAfter days before today; for example, 7 gives
     * midnight seven days ago.
     */
    private fun getDateTime(): String {
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, -prefs.deleteAfter)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        val dateTime = format.format(calendar.time)
        Logger.i(TAG, "Delete Workout: $dateTime")
        return dateTime
    }

    /**
     * Generates random workout rows for every day from start to end, each day's stride total first
     * exceeding value. Each row is inserted inside its own Coroutines.main block. Afterwards it
     * merges the rows (in merge mode) and uploads.
     */
    fun addDummyWorkout(value: Double, start: Date, end: Date) {

        val diff = end.time - start.time
        // Whole days, truncated; the loop runs dayDiff + 1 times.
        val dayDiff = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS)

        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())

        val calendarStart = Calendar.getInstance()
        calendarStart.time = start
        // Stepping back one day lets the loop's first +1 day land on the start date itself.
        calendarStart.set(Calendar.HOUR_OF_DAY, 6)
        calendarStart.add(Calendar.DAY_OF_YEAR, -1)

        var i: Long = 0
        while (i <= dayDiff) {
            calendarStart.add(Calendar.DAY_OF_YEAR, 1)
            // Only the hour is reset, so minutes and seconds carry over from the start time or
            // from the previous day's last row, and 2 minutes are added on top.
            calendarStart.set(Calendar.HOUR_OF_DAY, 8)
            calendarStart.add(Calendar.MINUTE, 2)

            val s = Random()

            var strideX = 0
            // The loop stops only once strideX exceeds value, so even a value of 0 produces one
            // row.
            while (value >= strideX) {
                val rotation = s.nextInt(10) + 1
                val duration = s.nextInt(7) + 1
                val calories = getCalories(rotation, duration)
                val distance = getDistance(rotation)

                strideX+= rotation

                // from is two seconds before the cursor and to is the cursor; the cursor then
                // moves forward 2 s, so consecutive rows cover back-to-back 2-second spans.
                calendarStart.add(Calendar.SECOND, -2)
                val from = format.format(calendarStart.time)
                calendarStart.add(Calendar.SECOND, 2)
                val to = format.format(calendarStart.time)
                calendarStart.add(Calendar.SECOND, 2)

                val workout = Workout(rotation, calories, distance, from, to, 2, null,
                    prefs.userID, 0, prefs.appInstallTime, if (prefs.isFitbitLogin) 0 else 1,
                    if (prefs.isMergeWorkout) 0 else 1, prefs.resistance)
                Logger.i(TAG, "Workout: $workout")

                Coroutines.main {
                    val id = insertWorkout(workout)
                    Logger.i(TAG, "Workout inserted id: $id")
                }

            }
            i++
        }
        Coroutines.main {
            if (prefs.isMergeWorkout) {
                mergeWorkout()
            }

            postWorkout()
        }
    }

    /**
     * Resistance levels 2–8 choose a factor; any other level keeps 0.717. For example, 100
     * rotations at level 4 give 100 × 0.03 × 0.833 = 2.499.
     */
    fun getCalories(rotations: Int, resistance: Int) : Double {
        var calories = .717
        when (resistance) {
            2 -> calories = .733
            3 -> calories = .767
            4 -> calories = .833
            5 -> calories = .900
            6 -> calories = 1.033
            7 -> calories = 1.267
            8 -> calories = 1.483
        }
        return (rotations * .03 * calories)
    }

    /**
     * Linear in rotations: 1000 rotations give 0.193.
     */
    fun getDistance(rotations: Int) : Double {
        return rotations * .000193
    }

}
