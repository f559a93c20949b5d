/*
 * Backs a manual workout entry form: it holds the date, time, duration, strides and resistance as
 * LiveData, derives calories and distance from strides and resistance, and checks the input before
 * sending it to WorkoutRepository. validate() runs the checks in order and stops at the first
 * failure, reporting it through errorResourceId or errorMessage. On success it builds manualEntry.
 * A new entry is saved by setting saveManualEntryTrigger, whose switchMap rebuilds the start and
 * end times from liveDate and liveTime. An edit instead goes through apiCallEditWorkout. Edit mode
 * needs setValuesInLiveDataForEditMode to run before validate, because that call sets isEditMode,
 * activityLogModelClickedToEdit and the form values that the edit request reads.
 */
package com.renrato.ui.manulEntry

import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.renrato.R
import com.renrato.data.core.Resource
import com.renrato.data.network.responses.SettingsData
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.WorkoutRepository
import com.renrato.ui.home.progress.ActivityLogModel
import com.renrato.ui.manulEntry.models.ManualEntryResponseHolder
import com.renrato.util.Const
import com.renrato.util.Constants
import com.renrato.util.Logger
import com.renrato.util.convertDateFormatDateToString
import com.renrato.util.convertDateFormatStringToDate
import com.renrato.util.formatMMDDYYYY
import com.renrato.util.formatTime
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ManualEntryViewModel(
    internal val workoutRepository: WorkoutRepository,
    internal val prefs: PreferenceProvider
) : ViewModel() {

    // region Properties
    val liveDate: MutableLiveData<String>
    val liveTime: MutableLiveData<String>
    var liveDuration: MutableLiveData<String> = MutableLiveData()
    /**
     * The value -1 in either duration field is treated as unset by validate().
     */
    var durationHours: Int = 1 // 1 hr default
    var durationMinutes: Int = 0

    //  region live input values
    val liveStrides: MutableLiveData<String> = MutableLiveData()
    /**
     * init replaces this 4 with prefs.manualWorkoutResistance, but only after the starting
     * calories were computed, so those calories use 4; strides are null at that point, which makes
     * them 0 anyway.
     */
    val liveResistance: MutableLiveData<Float> = MutableLiveData(4f) // 4 default
    val liveCalories: MutableLiveData<Double?> = MutableLiveData()
    val liveDistance: MutableLiveData<Double?> = MutableLiveData()
    // endregion

    internal val errorResourceId: MutableLiveData<Int?> = MutableLiveData()
    val errorMessage: MutableLiveData<String?> = MutableLiveData()
    private var settings: SettingsData? = null
    /**
     * Holds false when no settings are stored, because the nullable equals compares null with
     * "miles".
     */
    var isDistanceUnitMile: MutableLiveData<Boolean>
    private var isEditMode: Boolean = false
    internal var startDateTime: Calendar? = null
    internal var endDateTime: Calendar? = null
    var manualEntry: ManualEntry? = null
    private val saveManualEntryTrigger: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Posted from a Default-dispatcher coroutine, so observers receive it on the main thread
     * later.
     */
    internal val _editManualEntryApiParamsOnApiCallDone: MutableLiveData<Resource<EditManualWorkoutParamsModel>?> =
        MutableLiveData()
    val editManualEntryApiParamsOnApiCallDone: LiveData<Resource<EditManualWorkoutParamsModel>?>
        get() = _editManualEntryApiParamsOnApiCallDone
    internal var activityLogModelClickedToEdit: ActivityLogModel? = null
    // endregion
    
    init {
        settings = prefs.getSetting()
        isDistanceUnitMile = MutableLiveData(
            settings?.distance_type.equals("miles", ignoreCase = true)
        )

        val calendar = Calendar.getInstance()
        liveDate = MutableLiveData(calendar.time.formatMMDDYYYY())
        liveTime = MutableLiveData(calendar.time.formatTime())
        liveDuration = MutableLiveData("01:00")

        // region initial card values
        liveCalories.value = getCalories(
            liveStrides.value?.toIntOrNull() ?: 0,
            liveResistance.value?.toInt() ?: DEFAULT_RESISTANCE
        )
        liveDistance.value = getDistance(liveStrides.value?.toIntOrNull() ?: 0)
        // Set after the calorie and distance values above, so changing the order would change
        // which resistance they use.
        liveResistance.value = prefs.manualWorkoutResistance.toFloat()
        // endregion
    }

    // runs the save whenever validate() fires the trigger
    val saveManualEntryLive: LiveData<Resource<ManualEntryResponseHolder>> =
        saveManualEntryTrigger.switchMap {
            //Creating start date and time on formatting the selected date
            val date = Calendar.getInstance()
            val formatter: DateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())
            date.time = formatter.parse(liveDate.value!!)
            val time = Calendar.getInstance()
            val sdf = SimpleDateFormat("hh:mm a")
            time.time = sdf.parse(liveTime.value!!)
            // Takes the day from liveDate and the clock time from liveTime; for example "07:30 PM"
            // gives HOUR_OF_DAY 19 and MINUTE 30.
            date[Calendar.HOUR_OF_DAY] = time[Calendar.HOUR_OF_DAY]
            date[Calendar.MINUTE] = time[Calendar.MINUTE]

            startDateTime = Calendar.getInstance()
            startDateTime!!.time = date.time
            startDateTime!![Calendar.SECOND] = 0
            //set end date time on formatting start date time
            date.add(Calendar.HOUR_OF_DAY, durationHours)
            date.add(Calendar.MINUTE, durationMinutes)
            date[Calendar.SECOND] = 0
            endDateTime = Calendar.getInstance()
            endDateTime!!.time = date.time

            manualEntry = ManualEntry(
                startDateTime!!.time, durationHours, durationMinutes,
                liveStrides.value?.toIntOrNull() ?: 0,
                liveResistance.value?.toInt() ?: DEFAULT_RESISTANCE,
                liveCalories.value ?: 1.0,
                liveDistance.value ?: 1.0,
                isDistanceUnitMile.value ?: false
            )

            // In edit mode an empty LiveData that never emits is returned, so saveManualEntryLive
            // stays silent.
            when {
                !isEditMode -> workoutRepository.saveManualEntry(
                    prefs[Const.PreferenceKeys.USER_ID], manualEntry!!
                )
                else -> liveData<Resource<ManualEntryResponseHolder>> {} // edit mode goes through apiCallEditWorkout
            }
        }

    fun validate(view: View) {
        when {
            liveTime.value == null -> {
                errorResourceId.value = R.string.res_select_start_time
                return
            }

            // Rejects an unset duration (-1) and a zero-length one (00:00).
            durationHours == -1 || durationMinutes == -1
                    || (durationHours == 0 && durationMinutes == 0) -> {
                errorResourceId.value = R.string.res_add_duration
                return
            }
        }

        //Creating start date and time on formatting the selected date
        val date = Calendar.getInstance()
        val formatter: DateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())
        date.time = formatter.parse(liveDate.value!!)
        val time = Calendar.getInstance()
        val sdf = SimpleDateFormat("hh:mm a")
        time.time = sdf.parse(liveTime.value!!)
        date[Calendar.HOUR_OF_DAY] = time[Calendar.HOUR_OF_DAY]
        date[Calendar.MINUTE] = time[Calendar.MINUTE]

        startDateTime = Calendar.getInstance()
        startDateTime!!.time = date.time
        startDateTime!![Calendar.SECOND] = 0
        //set end date time on formatting start date time
        date.add(Calendar.HOUR_OF_DAY, durationHours)
        date.add(Calendar.MINUTE, durationMinutes)
        date[Calendar.SECOND] = 0
        endDateTime = Calendar.getInstance()
        endDateTime!!.time = date.time

        // At this point date holds the end time, so an entry is rejected if it would finish after
        // the current moment.
        if (durationHours == -1 || durationMinutes == -1
            || date > Calendar.getInstance()
        ) {  //mean end time is future time return error
            errorResourceId.value = R.string.res_valid_future_entry
            return
        }

        // The lower bound is now minus 13 days at the current time of day, and it is compared
        // against the end time, not the start time.
        val d = Calendar.getInstance()
        d.add(Calendar.DAY_OF_MONTH, -13)
        if (date < d) {
            errorResourceId.value = R.string.res_start_date_older_than_14
            return
        }

        // Only the day-of-month is compared, which catches an end time that rolled past midnight.
        if (endDateTime!![Calendar.DAY_OF_MONTH] != startDateTime!![Calendar.DAY_OF_MONTH]) {
            val midnight = Calendar.getInstance()
            midnight.time = startDateTime!!.time
            midnight[Calendar.HOUR_OF_DAY] = 23
            midnight[Calendar.MINUTE] = 59
            // Milliseconds from the start to 23:59 on the same day. A 22:15 start gives 1 h 44
            // min, shown as "1:44"; minutes below 10 are not zero-padded.
            val totalMilliSec = midnight.time.time - startDateTime!!.time.time

            val hours = totalMilliSec / (60 * 60 * 1000) % 24
            val mins = totalMilliSec / (60 * 1000) % 60

            errorMessage.value = "You can select maximum duration %s:%s".format(hours, mins)
            return
        }
        val strides: Int
        try {
            // toInt throws on non-numeric text, and the catch below reports that as invalid
            // strides.
            strides = (liveStrides.value ?: "0").toInt()
            if (liveStrides.value == null || strides == 0) {
                errorResourceId.value = R.string.res_add_valid_strides
                return
            }
            // The cap scales with the duration; 1 h 30 min allows 1.5 × MAX_STRIDES_PER_HOUR.
            val maxStrides = (durationHours + durationMinutes / 60.0) * Constants.MAX_STRIDES_PER_HOUR
            if (strides > maxStrides) {
                errorResourceId.value = R.string.res_add_valid_max_strides
                return
            }
        } catch (e: Exception) {
            errorResourceId.value = R.string.res_add_valid_strides
            return
        }

        // Only an exact 0 is rejected; a null resistance passes and falls back to
        // DEFAULT_RESISTANCE when the entry is built.
        if (liveResistance.value == 0F) {
            errorResourceId.value = R.string.res_add_valid_resistance
            return
        }

        // Already checked above, so this parse cannot throw here.
        val strides2: Int = (liveStrides.value ?: "0").toInt()

        @SuppressLint("SimpleDateFormat") val sdf2 = SimpleDateFormat("MMM dd, YYYY, EEEE")
        sdf2.format((startDateTime as GregorianCalendar).time)

        // region create object for Manual Entry API
        manualEntry = ManualEntry(
            startDateTime!!.time,
            durationHours,
            durationMinutes,
            strides2,
            liveResistance.value?.toInt() ?: DEFAULT_RESISTANCE,
            liveCalories.value ?: 1.0,
            liveDistance.value ?: 1.0,
            isDistanceUnitMile.value ?: false
        )
        // endregion

        when {
            // setValue dispatches even when the value is already true, so each successful validate
            // starts another switchMap run.
            !isEditMode -> saveManualEntryTrigger.value = true
            else -> { // edit mode
                // Edit mode skips the trigger and goes straight to the edit request.
                apiCallEditWorkout()
            }
        }
    }

    /**
     * Re-reads the stored settings so the unit flag follows changes made after construction.
     */
    fun updateDistanceUnit() {
        isDistanceUnitMile.value =
            prefs.getSetting()?.distance_type.equals("miles", ignoreCase = true)
    }

    /**
     * Pads each part to two digits, e.g. (1, 5) becomes "01:05" and (12, 30) stays "12:30".
     */
    fun setDuration(hours: Int, minutes: Int) {
        durationHours = hours
        durationMinutes = minutes
        var duration = ""
        if (hours <= 9) duration += "0$hours"
        else duration += hours
        duration += ":"

        if (minutes <= 9) duration += "0$minutes"
        else duration += minutes

        liveDuration.value = duration

    }

    fun validationErrors(): LiveData<Int?> = errorResourceId

    // region Functions
    fun updateCardValues() {
        // Reads the current inputs off the main thread and posts the results. For example, 1000
        // strides at resistance 4 gives 1000 × 0.03 × 0.833 = 24.99 calories and a distance of
        // 0.193.
        viewModelScope.launch(Dispatchers.Default) {
            //  calculate values to display based on input
            val strides = liveStrides.value?.toIntOrNull() ?: 0
            val resistance = liveResistance.value?.toInt() ?: DEFAULT_RESISTANCE
            liveCalories.postValue(getCalories(strides, resistance))
            liveDistance.postValue(getDistance(liveStrides.value?.toIntOrNull() ?: 0))
        }
    }

    fun setValuesInLiveDataForEditMode(activityLogModel: ActivityLogModel) {
        // Runs on Main so the setValue calls below are allowed.
        viewModelScope.launch(Dispatchers.Main) {
            isEditMode = true
            activityLogModelClickedToEdit = activityLogModel

            // A log entry without a resistance becomes 0, which validate() will reject.
            liveResistance.value = activityLogModel.resistance?.toFloat() ?: 0f
            liveStrides.value = activityLogModel.rotationsStrides?.toString() ?: "0"
            liveCalories.value = getCalories(
                liveStrides.value?.toIntOrNull() ?: 0,
                liveResistance.value?.toInt() ?: 0
            )
            liveDistance.value = getDistance(
                activityLogModel.rotationsStrides?.toInt() ?: 0
            )

            activityLogModel.startTime?.let { date ->
                val endTime = Calendar.getInstance()
                // Parses the logged start time and falls back to the current time if it cannot be
                // parsed.
                var endDateTime = convertDateFormatStringToDate(
                    date, "yyyy-MM-dd'T'HH:mm:ss"
                )
                if (endDateTime == null)
                    endDateTime = endTime.time
                endTime.time = endDateTime

                // startDateTime and the date and time fields are all set from this same parsed
                // start moment.
                startDateTime = endTime
                liveDate.value = endDateTime.formatMMDDYYYY()
                liveTime.value = endDateTime.formatTime()
                Logger.d("ManualEntryViewModel", "liveDate: ${liveDate.value}")
                Logger.d("ManualEntryViewModel", "liveTime: ${liveTime.value}")

                // Splits seconds into hours and minutes; 5400 gives 1 and 30.
                activityLogModel.durationInSeconds?.let { duration ->
                    val hours = duration.toInt() / 3600
                    val minutes = (duration.toInt() / 60) % 60
                    // Formatting with "%02d" and parsing back yields the same integers, so the
                    // padding shown to the user comes from setDuration.
                    setDuration(
                        "%02d".format(hours).toIntOrNull() ?: 0,
                        "%02d".format(minutes).toIntOrNull() ?: 0
                    )
                    Logger.d("ManualEntryViewModel", "liveDuration: ${liveDuration.value}")
                }
            }
        }
    }

    private fun apiCallEditWorkout() {
        viewModelScope.launch(Dispatchers.Default) {
            // Each guard quietly abandons the request when edit state, the built entry or the
            // clicked log is missing.
            if (!isEditMode) return@launch
            val entry = manualEntry ?: return@launch
            val logModel = activityLogModelClickedToEdit ?: return@launch
            endDateTime = Calendar.getInstance().apply {
                // If startDateTime is null, the launch block ends here and nothing is posted; this
                // exit works because apply is inline.
                time = startDateTime?.time ?: return@launch
                add(Calendar.HOUR_OF_DAY, durationHours)
                add(Calendar.MINUTE, durationMinutes)
                set(Calendar.SECOND, 0)
            }
            val token = prefs[Const.PreferenceKeys.TOKEN]
            // Whatever editManualEntry returns is posted to observers unchanged.
            _editManualEntryApiParamsOnApiCallDone.postValue(
                workoutRepository.editManualEntry(token, logModel, entry)
            )
        }
    }

    internal fun isDateSelectedEditWorkoutToday(dateFromEditWorkout: String, dateFormat: String) : Boolean {
        val calendar: Calendar = Calendar.getInstance()
        val timeEditWorkout = convertDateFormatStringToDate(
            dateFromEditWorkout,
            dateFormat
        )
        // Compares the two days as "MMM d, yyyy" strings; an unparsable input yields null and so
        // returns false.
        return (timeEditWorkout?.let { convertDateFormatDateToString(it, "MMM d, yyyy") } ==
                convertDateFormatDateToString(calendar.time,
                    "MMM d, yyyy"))
    }

    // region cards values
    internal fun getCalories(strides: Int, resistance: Int): Double {
        // calories = strides * 0.03 * resistance factor
        var resistanceCalories = 0.717
        // Levels 2 to 8 have their own factor, and every other level, including 1 and 0, uses
        // 0.717.
        when (resistance) {
            2 -> resistanceCalories = 0.733
            3 -> resistanceCalories = 0.767
            4 -> resistanceCalories = 0.833
            5 -> resistanceCalories = 0.9
            6 -> resistanceCalories = 1.033
            7 -> resistanceCalories = 1.267
            8 -> resistanceCalories = 1.483
        }
        // For example, 500 strides at resistance 8 gives 500 × 0.03 × 1.483 = 22.245.
        val calories = strides * 0.03 * resistanceCalories
        return calories
    }

    internal fun getDistance(strides: Int): Double {   // strides to distance
        // A linear scale, so 10000 strides gives 1.93.
        val distance = strides * 0.000193
        return distance
    }
    // endregion
    // endregion
}
