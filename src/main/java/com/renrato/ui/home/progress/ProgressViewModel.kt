/*
 * Turns a selected period and metric into chart, total, goal and activity-log LiveData for the
 * progress screens. The period comes from calendarDate and the active tab, and changing either
 * runs updateTitle and then checkWhereToFetchDataLocalOrApiCall. That step builds today's hourly
 * data from local workouts when offline, and otherwise calls the chart endpoint and then the
 * activity log endpoint. Results pass through onProgressData into refreshBarEntriesValues, which
 * also fills the older screen's values. On the week tab, onProgressData only requests goal values
 * into arrayGoalValuesModel, and bars are rebuilt when refreshBarEntriesValues is called again
 * with those values.
 */
package com.renrato.ui.home.progress

import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renrato.R
import com.renrato.data.db.entities.Workout
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.GoalRepository
import com.renrato.data.repositories.UserRepository
import com.renrato.util.ApiException
import com.renrato.util.Logger
import com.renrato.util.NetworkLiveData
import com.renrato.util.NoInternetException
import com.renrato.util.ProgressUtils
import com.renrato.util.convertDateFormatStringToDate
import com.renrato.util.toKms
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch

const val DATA_EMPTY_ERROR_CODE = 5004

/**
 * Progress screens (NewProgressFragment and the older ProgressFragment): one selected period (a
 * day, week, month or year around calendarDate) and one selected metric. Chart data comes from
 * the progress endpoints, or, for today while offline, from the local workout tables. The bars
 * are stacked (automatic, manual); the week tab adds the daily goal line and goal icons.
 */
class ProgressViewModel(
    private val userRepository: UserRepository,
    private val goalRepository: GoalRepository,
    private val prefs: PreferenceProvider
) : ViewModel() {

    private val tag = "ProgressViewModel"
    /**
     * Pattern for the request date parameters; its length also cuts the day part off server
     * timestamps when bars are matched to goals.
     */
    private val apiDateFormat = "yyyy-MM-dd"

    /** The day the selected period is built around. */
    private val calendarDate: Calendar = Calendar.getInstance()
    /**
     * Shown as the day-tab title whenever the selected day is today.
     */
    private var strTodayTitle = "Today"

    /**
     * Read once when the view model is created; a missing setting or distance_type gives false,
     * which means kilometres.
     */
    val isMile: Boolean = prefs.getSetting()?.distance_type.equals("miles", ignoreCase = true)

    // region new progress screen
    val tabActive = MutableLiveData(Tabs.DAY)
    val title = MutableLiveData<String>()
    val selectedMetricsValue = MutableLiveData(SelectedMetricsValue.STRIDES)
    val progressDataModel = MutableLiveData<ProgressDataModel>()
    val totalProgressMetrics = MutableLiveData<TotalProgressMetricsDataModel>()
    val numberOfDaysGoalAchievedWeekTab = MutableLiveData(0)
    val arrayBarEntries = MutableLiveData<List<BarEntry>>()
    val arrayGoalLineEntries = MutableLiveData<List<Entry>>()
    val arrayGoalValuesModel = MutableLiveData<List<GoalValuesModel>?>()
    val arrayActivityLogItem = MutableLiveData<List<ActivityLogItem>?>()
    val isProgressChartLoading = MutableLiveData(false)
    val isProgressActivityLogLoading = MutableLiveData(false)
    val errorMessageApi = MutableLiveData<String?>()
    /**
     * Kept in step with tabActive by onTabChange.
     */
    val selectedMaxBarCountValues = MutableLiveData(MaxBarCountValues.DAY.value)

    /** True when the time bars are in minutes rather than seconds. */
    var isAnyWorkoutEntryInMinutes = false
        private set

    /**
     * The last activity log response, kept so a metric change can rebuild the items without a new
     * request.
     */
    private var activityLogModels: List<ActivityLogModel> = emptyList()
    /**
     * The defaults of refreshBarEntriesValues, so a call without arguments redraws the same goal
     * line and icons; cleared when non-week data arrive.
     */
    private var lastGoalValues: List<GoalValuesModel>? = null
    private var lastGoalIcon: Drawable? = null
    // endregion

    // region older progress screen
    val barData = MutableLiveData<GraphData>()
    val goalPercent = MutableLiveData(0)
    val goalTarget = MutableLiveData("")
    val goalLeft = MutableLiveData("")
    val total = MutableLiveData("")
    val totalStr = MutableLiveData("")
    val isHideGoal = MutableLiveData(true)
    // endregion

    val tabActivePropertyValueHeapAnalytics: String
        get() = when (tabActive.value) {
            Tabs.WEEK -> "Week"
            Tabs.MONTH -> "Month"
            Tabs.YEAR -> "Year"
            else -> "Day"
        }

    init {
        // Gives the title a value before any tab or date is chosen: today, day tab.
        updateTitle()
    }

    fun setStrTodayTitle(today: String) {
        strTodayTitle = today
        // Applied at once, so a title already showing the default text is replaced.
        updateTitle()
    }

    // region metrics
    fun setSelectedMetricsCalories() = selectMetrics(SelectedMetricsValue.CALORIES, 1)
    fun setSelectedMetricsStrides() = selectMetrics(SelectedMetricsValue.STRIDES, 2)
    fun setSelectedMetricsDistance() = selectMetrics(SelectedMetricsValue.DISTANCE, 3)
    fun setSelectedMetricsTime() = selectMetrics(SelectedMetricsValue.TIME, 4)

    /**
     * Rebuilds only the activity log items; the bars and the achieved-days count change when
     * refreshBarEntriesValues runs next, as it does at the end of updateSelectedMetrics.
     */
    private fun selectMetrics(value: SelectedMetricsValue, code: Int) {
        prefs.setLastSelectedMetricsNewProgress(code)
        selectedMetricsValue.value = value
        rebuildActivityLogItems()
    }

    /** Older screen: 1 calories, 2 strides, 3 distance, 4 time. */
    fun updateSelectedMetrics(selected: Int) {
        // Any code other than 1, 3 or 4, including out-of-range values, selects strides.
        when (selected) {
            1 -> setSelectedMetricsCalories()
            3 -> setSelectedMetricsDistance()
            4 -> setSelectedMetricsTime()
            else -> setSelectedMetricsStrides()
        }
        // Redraws the bars for the new metric, reusing the last goal values and icon.
        refreshBarEntriesValues()
    }
    // endregion

    // region tabs and dates
    fun onTabChange(tab: Tabs, callApi: Boolean = true) {
        // The tab is stored before the other steps because the bar count, title and fetch all read
        // tabActive; with callApi false, the old period's data stay shown.
        prefs.setLastSelectedTabNewProgress(tab)
        tabActive.value = tab
        selectedMaxBarCountValues.value = maxBarCount(tab).value
        updateTitle()
        if (callApi) checkWhereToFetchDataLocalOrApiCall()
    }

    /** Older screen's segmented control: 0 day, 1 week, 2 month, 3 year. */
    fun changeTimeInterval(position: Int) {
        // Positions outside 0 to 3 fall back to the day tab.
        onTabChange(
            when (position) {
                1 -> Tabs.WEEK
                2 -> Tabs.MONTH
                3 -> Tabs.YEAR
                else -> Tabs.DAY
            }
        )
    }

    fun updateCalendarDate(dateString: String, dateFormat: String) {
        // An unparsable date leaves calendarDate and the title unchanged; this step never fetches
        // data.
        convertDateFormatStringToDate(dateString, dateFormat)?.let {
            calendarDate.time = it
            updateTitle()
        }
    }

    private fun maxBarCount(tab: Tabs?) = when (tab) {
        Tabs.WEEK -> MaxBarCountValues.WEEK
        Tabs.MONTH -> MaxBarCountValues.MONTH
        Tabs.YEAR -> MaxBarCountValues.YEAR
        else -> MaxBarCountValues.DAY
    }

    /** First and last day of the selected period. */
    private fun periodRange(): Pair<Calendar, Calendar> {
        // Works on clones, so calendarDate stays the anchor day. On the day tab, start and end are
        // both that day.
        val start = calendarDate.clone() as Calendar
        val end = calendarDate.clone() as Calendar
        when (tabActive.value) {
            Tabs.WEEK -> {
                // The week starts on the Calendar's firstDayOfWeek and ends six days later; for
                // example, with Sunday first, a Wednesday gives Sunday through Saturday.
                start.set(Calendar.DAY_OF_WEEK, start.firstDayOfWeek)
                end.time = start.time
                end.add(Calendar.DAY_OF_MONTH, 6)
            }
            Tabs.MONTH -> {
                start.set(Calendar.DAY_OF_MONTH, 1)
                // Uses the real month length, so February ends on the 28th or 29th.
                end.set(Calendar.DAY_OF_MONTH, end.getActualMaximum(Calendar.DAY_OF_MONTH))
            }
            Tabs.YEAR -> {
                start.set(Calendar.DAY_OF_YEAR, 1)
                end.set(Calendar.MONTH, Calendar.DECEMBER)
                end.set(Calendar.DAY_OF_MONTH, 31)
            }
            else -> Unit
        }
        return Pair(start, end)
    }

    /**
     * Moves calendarDate by one unit of the active tab; Calendar.add clamps the day, so a month
     * step from January 31 lands on the last day of February.
     */
    private fun shiftPeriod(direction: Int) {
        when (tabActive.value) {
            Tabs.WEEK -> calendarDate.add(Calendar.WEEK_OF_YEAR, direction)
            Tabs.MONTH -> calendarDate.add(Calendar.MONTH, direction)
            Tabs.YEAR -> calendarDate.add(Calendar.YEAR, direction)
            else -> calendarDate.add(Calendar.DAY_OF_MONTH, direction)
        }
        updateTitle()
        checkWhereToFetchDataLocalOrApiCall()
    }

    /** True when the selected period contains today, so there is no later period to go to. */
    fun shouldShowTodayInTitle(): Boolean {
        val (start, end) = periodRange()
        val today = format(Calendar.getInstance(), apiDateFormat)
        // Zero-padded yyyy-MM-dd strings sort like dates, so plain string comparison tests whether
        // today lies within the period.
        return format(start, apiDateFormat) <= today && today <= format(end, apiDateFormat)
    }

    private fun updateTitle() {
        val (start, end) = periodRange()
        title.value = when (tabActive.value) {
            // For example, "Mar 3 - Mar 9"; month names are always English because format uses
            // Locale.ENGLISH.
            Tabs.WEEK -> format(start, "MMM d") + " - " + format(end, "MMM d")
            Tabs.MONTH -> format(start, "MMMM yyyy")
            Tabs.YEAR -> format(start, "yyyy")
            else -> if (shouldShowTodayInTitle()) strTodayTitle else format(start, "MMM d, yyyy")
        }
    }

    /**
     * Uses a new formatter each call, in the device's default time zone.
     */
    private fun format(calendar: Calendar, pattern: String): String =
        SimpleDateFormat(pattern, Locale.ENGLISH).format(calendar.time)

    /**
     * The range parameter sent with both the chart and activity log requests.
     */
    private fun responseRange(): String = when (tabActive.value) {
        Tabs.WEEK -> "week"
        Tabs.MONTH -> "month"
        Tabs.YEAR -> "year"
        else -> "day"
    }
    // endregion

    // region clicks
    fun onClick(view: View) {
        when (view.id) {
            // Both the new and the older screen's view ids map to the same actions.
            R.id.imgPrevious, R.id.imageView6 -> shiftPeriod(-1)
            // Forward steps stop at the period containing today; backward steps have no limit.
            R.id.imgNext, R.id.imageView7 -> if (!shouldShowTodayInTitle()) shiftPeriod(1)
            R.id.cardTabDay -> onTabChange(Tabs.DAY)
            R.id.cardTabWeek -> onTabChange(Tabs.WEEK)
            R.id.cardTabMonth -> onTabChange(Tabs.MONTH)
            R.id.cardTabYear -> onTabChange(Tabs.YEAR)
            R.id.linLayoutCalories -> setSelectedMetricsCalories()
            R.id.linLayoutStrides -> setSelectedMetricsStrides()
            R.id.linLayoutDistance -> setSelectedMetricsDistance()
            R.id.linLayoutTime -> setSelectedMetricsTime()
        }
    }

    /** Drills down from a bar: year to its month, month to its week, week to its day. */
    fun onBarClick(entry: Entry) {
        // entry.x is the bar's index in the workout list, as set in refreshBarEntriesValues; an
        // index with no workout is ignored.
        val workout = progressDataModel.value?.arrayListWorkoutDataModel?.getOrNull(entry.x.toInt()) ?: return
        drillDown(workout.incomingApiDate ?: workout.incomingStartDate)
    }

    fun onActivityLogItemClick(activityLogModel: ActivityLogModel) {
        drillDown(activityLogModel.date ?: activityLogModel.startDate)
    }

    private fun drillDown(serverDate: String?) {
        // A null or unparsable date does nothing; the period is not changed.
        val date = serverDate?.let { convertDateFormatStringToDate(it, SERVER_DATE_FORMAT_1) } ?: return
        // The next tab is chosen before calendarDate is touched, so on the day tab the early
        // return leaves the date as it was.
        val next = when (tabActive.value) {
            Tabs.YEAR -> Tabs.MONTH
            Tabs.MONTH -> Tabs.WEEK
            Tabs.WEEK -> Tabs.DAY
            else -> return
        }
        calendarDate.time = date
        onTabChange(next)
    }
    // endregion

    // region data
    fun checkWhereToFetchDataLocalOrApiCall() {
        // Only today on the day tab uses local data while offline; past days and other tabs always
        // go to the API, where an offline failure shows up in errorMessageApi.
        val isToday = tabActive.value == Tabs.DAY && shouldShowTodayInTitle()
        if (isToday && !NetworkLiveData.isInternetConnected()) {
            fetchLocalDayData()
        } else {
            apiCallGetProgressChartData()
        }
    }

    private fun apiCallGetProgressChartData() {
        // The range is computed before launching, so a later tab or date change does not alter
        // this request.
        val (start, end) = periodRange()
        viewModelScope.launch {
            isProgressChartLoading.value = true
            try {
                val response = userRepository.getProgressChartData(
                    format(start, apiDateFormat), format(end, apiDateFormat), responseRange()
                )
                val data = response.data
                // A response counts only with success true and non-null data; otherwise the
                // message, which may be null, is posted.
                if (response.success == true && data != null) {
                    onProgressData(data)
                } else {
                    errorMessageApi.value = response.message
                }
            } catch (e: NoInternetException) {
                errorMessageApi.value = e.message
            } catch (e: ApiException) {
                errorMessageApi.value = e.message
            } catch (e: Exception) {
                Logger.dump(e)
                errorMessageApi.value = e.message
            } finally {
                // The chart loading flag clears before the activity log request starts, whatever
                // the chart result.
                isProgressChartLoading.value = false
            }
            // Runs after every chart request, including failed ones; the local path never fetches
            // the activity log.
            apiCallGetUserActivityLogListData()
        }
    }

    /** Today's hourly bars from the local workout table (automatic per hour, manual by start hour). */
    private fun fetchLocalDayData() {
        viewModelScope.launch {
            isProgressChartLoading.value = true
            try {
                val manualEntries = userRepository.getLocalManualWorkoutEntriesCurrentDay()
                // calendarDate is today here, because this path is only taken when the day tab
                // shows today.
                val day = format(calendarDate, apiDateFormat)
                val workouts = ArrayList<WorkoutDataModel>()
                val totals = TotalProgressMetricsDataModel(0, 0.0, 0.0, 0)
                for (hour in 0 until MaxBarCountValues.DAY.value) {
                    // Returns a Workout? for the hour, which toMetrics turns into zeros when it is
                    // null.
                    val automatic = userRepository.getLocalAutomaticWorkoutSummationDay(hour, 1).toMetrics()
                    // Manual entries whose start time is missing or unparsable match no hour, so
                    // they are left out of both the bars and the totals.
                    val manual = manualEntries
                        .filter { hourOf(it.start_time) == hour }
                        .fold(MetricsModel(0, 0.0, 0.0, 0)) { sum, w -> sum.plus(w.toMetrics()) }
                    // Builds a server-style timestamp per hour, for example hour 7 gives the day
                    // followed by T07:00:00, so drill-down and labels work as for API data.
                    workouts.add(WorkoutDataModel(String.format(Locale.ENGLISH, "%sT%02d:00:00", day, hour), null, null, automatic, manual))
                    // Totals add both the automatic and manual parts of every hour.
                    for (m in listOf(automatic, manual)) {
                        totals.totalRotationsStrides = (totals.totalRotationsStrides ?: 0) + (m.rotationsStrides ?: 0)
                        totals.totalCalories = (totals.totalCalories ?: 0.0) + (m.calories ?: 0.0)
                        totals.totalDistanceInMiles = (totals.totalDistanceInMiles ?: 0.0) + (m.distanceInMiles ?: 0.0)
                        totals.totalDurationInSeconds = (totals.totalDurationInSeconds ?: 0) + (m.durationInSeconds ?: 0)
                    }
                }
                // Goals are carried over from the last loaded data, and stay null if none were
                // loaded.
                onProgressData(ProgressDataModel(totals, workouts, progressDataModel.value?.goalsDataModel))
            } catch (e: Exception) {
                Logger.dump(e)
                errorMessageApi.value = e.message
            } finally {
                isProgressChartLoading.value = false
            }
        }
    }

    /**
     * The hour is read in the device's default time zone.
     */
    private fun hourOf(localTime: String?): Int? = localTime?.let {
        convertDateFormatStringToDate(it, "yyyy-MM-dd'T'HH:mm:ss'Z'")
    }?.let { date -> Calendar.getInstance().apply { time = date }.get(Calendar.HOUR_OF_DAY) }

    /**
     * A null workout, or null fields, give zeros; rotations and duration are widened to Long.
     */
    private fun Workout?.toMetrics() = MetricsModel(
        (this?.rotations ?: 0).toLong(), this?.calories ?: 0.0, this?.distance ?: 0.0, (this?.duration ?: 0).toLong()
    )

    /**
     * Null fields on either side count as zero, so the sum has no null fields.
     */
    private fun MetricsModel.plus(other: MetricsModel) = MetricsModel(
        (rotationsStrides ?: 0) + (other.rotationsStrides ?: 0),
        (calories ?: 0.0) + (other.calories ?: 0.0),
        (distanceInMiles ?: 0.0) + (other.distanceInMiles ?: 0.0),
        (durationInSeconds ?: 0) + (other.durationInSeconds ?: 0)
    )

    private fun onProgressData(data: ProgressDataModel) {
        // Set first, because both the achieved count and the bar rebuild read
        // progressDataModel.value.
        progressDataModel.value = data
        totalProgressMetrics.value = data.totalProgressMetricsDataModel
        updateNumberOfDaysGoalAchieved()
        if (tabActive.value == Tabs.WEEK) {
            apiCallGetGoalsDataWeekTab()
        } else {
            // Clearing the goals keeps a week goal line from carrying over into another tab.
            lastGoalValues = null
            refreshBarEntriesValues()
        }
    }

    private fun updateNumberOfDaysGoalAchieved() {
        val goals = progressDataModel.value?.goalsDataModel
        // Picks the achieved count for the selected metric; a missing count gives 0, and a null
        // metric falls back to strides.
        numberOfDaysGoalAchievedWeekTab.value = when (selectedMetricsValue.value) {
            SelectedMetricsValue.CALORIES -> goals?.caloriesGoalAchievedCount
            SelectedMetricsValue.DISTANCE -> goals?.distanceGoalAchievedCount
            SelectedMetricsValue.TIME -> goals?.durationGoalAchievedCount
            else -> goals?.rotationsStridesGoalAchievedCount
        } ?: 0
    }

    /** Week tab: the daily goal of the selected metric for each day of the week. */
    fun apiCallGetGoalsDataWeekTab() {
        val (start, end) = periodRange()
        // The stats type follows both the metric and the distance unit.
        val statsType = when (selectedMetricsValue.value) {
            SelectedMetricsValue.CALORIES -> WeekTabStatsType.CALORIES
            SelectedMetricsValue.TIME -> WeekTabStatsType.TIME
            SelectedMetricsValue.DISTANCE -> if (isMile) WeekTabStatsType.DISTANCE_MILES else WeekTabStatsType.DISTANCE_KMS
            else -> WeekTabStatsType.STRIDES
        }
        viewModelScope.launch {
            try {
                val response = userRepository.getProgressGoalsDataWeekTab(
                    format(start, apiDateFormat), format(end, apiDateFormat), statsType.statsType
                )
                // A null data, or a failure below, posts an empty list, so observers still get a
                // value and can draw bars without a goal line; errors are only logged, never
                // shown.
                arrayGoalValuesModel.value = response.data ?: emptyList()
            } catch (e: Exception) {
                Logger.d(tag, "Goals data week tab failed: $e")
                arrayGoalValuesModel.value = emptyList()
            }
        }
    }

    fun apiCallGetUserActivityLogListData() {
        val (start, end) = periodRange()
        viewModelScope.launch {
            isProgressActivityLogLoading.value = true
            try {
                val response = userRepository.getActivityLogListData(
                    format(start, apiDateFormat), format(end, apiDateFormat), responseRange()
                )
                // A failure empties the list rather than keeping the previous period's items.
                activityLogModels = response.data ?: emptyList()
                rebuildActivityLogItems()
            } catch (e: Exception) {
                Logger.d(tag, "Activity log failed: $e")
                activityLogModels = emptyList()
                rebuildActivityLogItems()
            } finally {
                isProgressActivityLogLoading.value = false
            }
        }
    }

    private fun rebuildActivityLogItems() {
        val metrics = selectedMetricsValue.value ?: SelectedMetricsValue.STRIDES
        val tab = tabActive.value ?: Tabs.DAY
        // Each item gets its list position and the current metric, tab and unit, so items must be
        // rebuilt whenever any of these change.
        arrayActivityLogItem.value = activityLogModels.mapIndexed { i, model ->
            ActivityLogItem(i, model, metrics, tab, isMile)
        }
    }

    /** The value of one metric in the unit the chart shows (time in seconds; see timeDivisor). */
    private fun MetricsModel?.valueOf(metrics: SelectedMetricsValue?): Double = when (metrics) {
        SelectedMetricsValue.CALORIES -> this?.calories ?: 0.0
        // getDistanceInKms is used when the setting is not miles.
        SelectedMetricsValue.DISTANCE -> (if (isMile) this?.distanceInMiles else this?.getDistanceInKms()) ?: 0.0
        // Stays in seconds here; the switch to minutes is done in refreshBarEntriesValues.
        SelectedMetricsValue.TIME -> (this?.durationInSeconds ?: 0L).toDouble()
        else -> (this?.rotationsStrides ?: 0L).toDouble()
    }

    /**
     * Rebuilds the stacked bars (automatic, manual) for the selected metric. With goal values (week
     * tab) the goal line follows them and bars that reach their day's goal carry goalIcon.
     */
    fun refreshBarEntriesValues(goalValues: List<GoalValuesModel>? = lastGoalValues, goalIcon: Drawable? = lastGoalIcon) {
        // Storing the arguments makes later calls with no arguments redraw the same goals.
        lastGoalValues = goalValues
        lastGoalIcon = goalIcon
        // Recomputed here because the metric may have changed since the data arrived.
        updateNumberOfDaysGoalAchieved()
        val metrics = selectedMetricsValue.value
        val workouts = progressDataModel.value?.arrayListWorkoutDataModel ?: emptyList()

        // The unit is chosen once for the whole chart. For example, bars of 45 s and 90 s become
        // 0.75 and 1.5 minutes, while bars all under 60 s stay in seconds.
        isAnyWorkoutEntryInMinutes = metrics == SelectedMetricsValue.TIME && workouts.any {
            it.automaticMetricsModel.valueOf(metrics) + it.manualMetricsModel.valueOf(metrics) >= 60.0
        }
        val divisor = if (isAnyWorkoutEntryInMinutes) 60.0 else 1.0

        // Goals are keyed by their compare date; with duplicate dates, associateBy keeps the last
        // one.
        val goalsByDate = goalValues?.associateBy { it.goalDateToCompare } ?: emptyMap()
        val bars = ArrayList<BarEntry>()
        val goalLine = ArrayList<Entry>()
        workouts.forEachIndexed { i, workout ->
            val automatic = (workout.automaticMetricsModel.valueOf(metrics) / divisor).toFloat()
            val manual = (workout.manualMetricsModel.valueOf(metrics) / divisor).toFloat()
            // Two stacks, automatic below manual; x is the index that onBarClick and getXAxisLabel
            // use to find the workout.
            val entry = BarEntry(i.toFloat(), floatArrayOf(automatic, manual))
            // Keeps the first ten characters of the server timestamp, the yyyy-MM-dd part, to
            // match a goal date.
            val dayKey = workout.incomingApiDate?.let { it.take(apiDateFormat.length) }
            // The goal is converted to the chart's distance unit and then divided like the bars,
            // so both share one scale.
            val goal = goalsByDate[dayKey]?.goalValue?.let { goalInChartUnit(it, metrics) / divisor }
            if (goal != null) {
                goalLine.add(Entry(i.toFloat(), goal.toFloat()))
                // For example, a goal of 5000 strides with 3000 automatic and 2500 manual gives
                // 5500, so the bar gets the icon; a zero goal still draws a line point but never
                // an icon.
                if (goal > 0 && automatic + manual >= goal && goalIcon != null) entry.icon = goalIcon
            }
            bars.add(entry)
        }
        arrayGoalLineEntries.value = goalLine
        arrayBarEntries.value = bars
        // The older screen is filled from the same bars, so it always matches the current metric.
        updateOlderScreen(workouts, bars)
    }

    /** Goal values arrive in miles for distance; other metrics need no conversion. */
    private fun goalInChartUnit(goal: Double, metrics: SelectedMetricsValue?): Double =
        if (metrics == SelectedMetricsValue.DISTANCE && !isMile) goal.toKms() else goal

    /**
     * Widths are in x-axis units, and since bars sit one unit apart, each width is the share of
     * the space between bars.
     */
    fun getBarWidth(): Float = when (tabActive.value) {
        Tabs.WEEK -> 0.5f
        Tabs.MONTH -> 0.35f
        Tabs.YEAR -> 0.6f
        else -> 0.7f
    }

    fun getXAxisLabel(index: Int): String {
        // An index with no workout, or a null label, gives an empty label.
        val workout = progressDataModel.value?.arrayListWorkoutDataModel?.getOrNull(index) ?: return ""
        return when (tabActive.value) {
            Tabs.WEEK -> workout.getXLabelWeekViewDayName()
            Tabs.MONTH -> workout.getXLabelMonthView()
            Tabs.YEAR -> workout.getXLabelYearViewMonthInitial()
            else -> workout.getXLabelDayViewTimeAmPm()
        } ?: ""
    }
    // endregion

    // region older progress screen values
    private fun updateOlderScreen(workouts: List<WorkoutDataModel>, bars: List<BarEntry>) {
        val metrics = selectedMetricsValue.value
        val labels = ArrayList<String>()
        val entries = ArrayList<BarEntry>()
        bars.forEachIndexed { i, bar ->
            labels.add(getXAxisLabel(i))
            // A stacked BarEntry's y is the sum of its stacks, so the older chart shows one total
            // per bar in the same unit as the new chart.
            entries.add(BarEntry(i.toFloat(), bar.y))
        }
        barData.value = GraphData(labels, entries)

        val data = progressDataModel.value
        val totals = data?.totalProgressMetricsDataModel
        val goals = data?.goalsDataModel
        val decimal = DecimalFormat("#,###.##")
        // Time totals and goals are always shown in minutes here, unlike the bars; for example,
        // 5400 s gives 90 and a 3600 s goal gives 60.
        val (totalValue, goalValue, label) = when (metrics) {
            SelectedMetricsValue.CALORIES -> Triple(totals?.totalCalories ?: 0.0, goals?.calories, "Calories")
            SelectedMetricsValue.DISTANCE -> Triple(
                (if (isMile) totals?.totalDistanceInMiles else totals?.totalDistanceInKms) ?: 0.0,
                if (isMile) goals?.distanceInMiles else goals?.distanceInKms,
                if (isMile) "Miles" else "Kms"
            )
            SelectedMetricsValue.TIME -> Triple((totals?.totalDurationInSeconds ?: 0L) / 60.0, goals?.durationInSeconds?.let { it / 60.0 }, "Minutes")
            else -> Triple((totals?.totalRotationsStrides ?: 0L).toDouble(), goals?.rotationsStrides?.toDouble(), "Strides")
        }
        total.value = decimal.format(totalValue)
        totalStr.value = label
        // The goal card shows only on the day tab, and only when a positive goal exists.
        val hasGoal = goalValue != null && goalValue > 0 && tabActive.value == Tabs.DAY
        isHideGoal.value = !hasGoal
        if (hasGoal) {
            goalTarget.value = decimal.format(goalValue)
            // The remaining amount never goes below zero; a goal of 60 with 90 done shows 0.
            goalLeft.value = decimal.format((goalValue!! - totalValue).coerceAtLeast(0.0))
            goalPercent.value = ProgressUtils.getPercent(goalValue, totalValue)
        } else {
            goalTarget.value = ""
            goalLeft.value = ""
            goalPercent.value = 0
        }
        Logger.d(tag, "Progress bars: ${workouts.size}")
    }
    // endregion
}
