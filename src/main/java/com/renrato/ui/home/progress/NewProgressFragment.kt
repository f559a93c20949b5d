/*
 * Shows a bar chart of one activity metric per tab period, with an optional dashed goal line, and
 * an activity log list below it, all fed by ProgressViewModel LiveData. onCreateView obtains the
 * view model. onViewCreated configures the chart and list, restores the saved tab and attaches the
 * observers that rebuild the chart and adapter. onActivityCreated, which runs after onViewCreated,
 * then picks the metric, so the metric observer is already attached when it does. Results from
 * ManualEntryActivity store a formatted time and date for the changed entry, switch to the Day
 * tab, move the calendar to that date and refetch, arming a one-shot blink flag for the updated
 * log item. Connectivity changes toggle a no-internet layout and refetch chart or log data when
 * they are still empty.
 */
package com.renrato.ui.home.progress

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.renrato.R
import com.renrato.data.di.RenratoViewModelFactory
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.databinding.FragmentNewProgressBinding
import com.renrato.ui.home.progress.combineChartCustom.CustomXAxisRenderer
import com.renrato.ui.manulEntry.EditManualWorkoutParamsModel
import com.renrato.ui.manulEntry.ManualEntry
import com.renrato.ui.manulEntry.ManualEntryActivity
import com.renrato.ui.tutoshowcase.TutoShowcase
import com.renrato.util.Coroutines
import com.renrato.util.HeapManager
import com.renrato.util.Logger
import com.renrato.util.NetworkLiveData
import com.renrato.util.convertDateFormatDateToString
import com.renrato.util.convertDateFormatStringToString
import com.renrato.util.isSlightlySmallDevice
import com.renrato.util.isVerySmallDevice
import com.renrato.util.toast
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.MPPointF
import com.google.gson.Gson
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

/**
 * Dependencies come from Kodein through lazy delegates, so the factory and preferences are
 * resolved only on first use.
 */
class NewProgressFragment : Fragment(), KodeinAware {

    /**
     * Request codes tell the two ManualEntryActivity results apart in onActivityResult. The date
     * pattern here must stay equal to the literal "MMM d, yyyy" that
     * refreshProgressDataAfterEditOrAdd uses to parse updatedDateForTheActivityLogItem back, or
     * the calendar update after an edit or add would break.
     */
    companion object {
        const val REQUEST_ADD_MANUAL_WORKOUT = 301
        const val REQUEST_EDIT_MANUAL_WORKOUT = 302
        const val DATE_FORMAT_EDIT_WORKOUT_SUCCESS = "MMM d, yyyy"
        const val TIME_FORMAT_UPDATED_ENTRY = "h:mm a"
    }

    override val kodein: Kodein by kodein()
    private val viewModelFactory: RenratoViewModelFactory by instance()
    private val prefs: PreferenceProvider by instance()

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var progressViewModel: ProgressViewModel
    /**
     * Every use goes through a safe call, so while this is null the view updates silently do
     * nothing.
     */
    internal var binding: FragmentNewProgressBinding? = null

    /**
     * Screen y, in pixels, of the last single tap that landed on a chart entry, or null when the
     * tap missed. onValueSelected acts on a bar only while this is set.
     */
    private var selectedYIndex: Float? = null
    /**
     * Metric code: 1 calories, 2 strides, 3 distance, 4 time. Any other value falls back to
     * strides in decideSelectedIncomingMetrics.
     */
    private var incomingSelectedMetrics = 2
    /**
     * Fragment-side copy of the log items, cleared and refilled by the arrayActivityLogItem
     * observer. The same list instance is handed to the blink routine.
     */
    internal var arrayActivityLogItem = ArrayList<ActivityLogItem>()
    internal var activityLogAdapter: GroupAdapter<GroupieViewHolder>? = null
    /**
     * Set from the add or edit result in TIME_FORMAT_UPDATED_ENTRY. It stays empty until an entry
     * has been added or edited.
     */
    internal var updatedTimeAfterManualWorkoutEditOrAdd: String = ""
    /**
     * Date of the added or edited entry, formatted with DATE_FORMAT_EDIT_WORKOUT_SUCCESS.
     * refreshProgressDataAfterEditOrAdd needs it, and does nothing but arm the blink flag while it
     * is null.
     */
    internal var updatedDateForTheActivityLogItem: String? = null
    /**
     * One-shot flag: set by refreshProgressDataAfterEditOrAdd on the Day tab and cleared when
     * showBlinkEffectIfEntryEditedOrAdded consumes it.
     */
    private var showBlinkEffectOnActivityLogItem = false
    /**
     * Keeps the incoming metric from being applied again when the view is recreated for the same
     * fragment instance.
     */
    private var isFirstTimeFragmentLoad = true
    /**
     * Kept so forceDismissFTUEProgressMetrics can close the tutorial overlay from outside.
     */
    private var showcaseView: TutoShowcase? = null
    /**
     * Model of the manual entry that was opened for editing, written after the edit screen is
     * started.
     */
    internal var activityLogModelClickedToEdit: ActivityLogModel? = null
    /**
     * One-shot flag so the saved tab is restored only on the first view creation.
     */
    private var showLastSelectedTab = true
    internal var shouldUpdateProgressScreenOnConnectionChange = true

    /**
     * The view model is scoped to this fragment and built by the injected factory. The binding
     * uses the fragment itself as lifecycle owner, so LiveData expressions in the layout update
     * while the fragment is started.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_progress, container, false)

        //  View Model
        progressViewModel = ViewModelProvider(this, viewModelFactory).get(ProgressViewModel::class.java)
        // Seeds the localized "today" label before any title is produced from it.
        progressViewModel.setStrTodayTitle(getString(R.string.today))
        binding?.viewModel = progressViewModel
        binding?.lifecycleOwner = this

        return binding?.root
    }

    /**
     * The metric is chosen here rather than in onViewCreated, so the selectedMetricsValue observer
     * is already registered and reacts to the first choice.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        decideSelectedIncomingMetrics()
    }

    /**
     * Order matters. Axes and formatters are configured before any data arrives, and the saved tab
     * is restored before attachObservers, so the observers' first callbacks already read the
     * restored tabActive.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setActivityLogRecyclerViewAttributes()
        setChartAttributes()

        handleChartClicks()
        handleViewClicks()

        decideLastSelectedTab()
        attachObservers()
        updateAddWorkoutButtonVisibility()

        // When offline, load the chart data right away
        if (!NetworkLiveData.isInternetConnected()) {
            fetchProgressDataChart()
        }
        showFTUEProgressMetrics()
    }

    /**
     * The "stats_type" argument wins over the saved preference. Example: argument 3 selects
     * distance. A missing argument gives 0, so the saved value is used instead, and a saved 7
     * would match no branch and select strides.
     */
    private fun decideSelectedIncomingMetrics() {
        if (isFirstTimeFragmentLoad) {
            isFirstTimeFragmentLoad = false
            // A null arguments bundle and a missing key both give 0.
            incomingSelectedMetrics = arguments?.getInt("stats_type", 0) ?: 0

            if (incomingSelectedMetrics == 0) { // No metrics passed in, fall back to the last selected one
                // The preference value gets the same 1 to 4 mapping below, so an unexpected stored
                // code still ends up as strides.
                incomingSelectedMetrics = prefs.getLastSelectedMetricsNewProgress()
            }

            when (incomingSelectedMetrics) {
                1 -> progressViewModel.setSelectedMetricsCalories()
                2 -> progressViewModel.setSelectedMetricsStrides()
                3 -> progressViewModel.setSelectedMetricsDistance()
                4 -> progressViewModel.setSelectedMetricsTime()
                else -> progressViewModel.setSelectedMetricsStrides()
            }
        }
    }

    /**
     * DAY is treated as the default, so only a different saved tab is switched to. callApi = false
     * avoids a network request at this point.
     */
    private fun decideLastSelectedTab() {
        if (showLastSelectedTab) {
            showLastSelectedTab = false
            val lastSavedTab = prefs.getLastSelectedTabNewProgress()

            if (lastSavedTab != Tabs.DAY) {
                progressViewModel.onTabChange(lastSavedTab, callApi = false)
            }
        }
    }

    private fun updateAddWorkoutButtonVisibility() {
        // The button is hidden when myRenrato is 1. With no settings saved, its visibility is left
        // as the layout defines it.
        prefs.getSetting()?.myRenrato?.let { myRenrato ->
            binding?.btnAddManualWorkout?.isVisible =  myRenrato != 1
        }
    }

    /**
     * setHasFixedSize(true) tells RecyclerView that adapter changes do not alter its own size,
     * which lets it skip relayout of itself on item updates.
     */
    private fun setActivityLogRecyclerViewAttributes() {
        binding?.rvActivityLog?.apply {
            itemAnimator = null // Disable item change animations
            setHasFixedSize(true)
        }
    }

    /**
     * Nothing is configured while the fragment has no activity. Both axis formatters receive this
     * fragment so they can read its state when labels are drawn.
     */
    private fun setChartAttributes() {
        activity?.let {context ->
            val customFont = ResourcesCompat.getFont(context, R.font.nunito_bold)
            // Font and color are shared by the axis labels and passed to both formatters.
            val color = ContextCompat.getColor(context, R.color.color_x_y_values_labels)


            // Zoom and scale are turned off, so the chart always shows the full data range that
            // buildChart sets.
            binding?.combinedChart?.apply {
                setNoDataText(getString(R.string.chart_no_data_text))
                setNoDataTextColor(ContextCompat.getColor(context, R.color.graph_no_data))

                setPinchZoom(false) // if disabled, scaling can be done on x- and y-axis separately
                setDoubleTapToZoomEnabled(false)
                setScaleEnabled(false)

                description.isEnabled = false
                // A transparent background lets the fragment layout show through behind the chart.
                setBackgroundColor(ContextCompat.getColor(context.applicationContext, android.R.color.transparent))
                setDrawGridBackground(false)
                setDrawBarShadow(false)
                setDrawBorders(false)
                // With full-bar highlighting off, a tap highlights the single value hit instead of
                // the whole stack.
                setHighlightFullBarEnabled(false)
                legend?.isEnabled = false

                // Extra offsets are left, top, right, bottom; the 24 at the bottom leaves room
                // under the x-axis labels.
                setExtraOffsets(0f, 0f, 0f, 24f)
            }

            // The right axis is invisible but still starts at 0, matching the left axis.
            binding?.combinedChart?.axisRight?.apply {
                setDrawGridLines(false)
                axisMinimum = 0f
                setDrawLabels(false)
                setDrawAxisLine(false)
            }

            // Left-axis granularity is not fixed here; the bar entries observer sets it per metric
            // before every rebuild.
            binding?.combinedChart?.axisLeft?.apply {
                setDrawGridLines(true)
                gridColor = ContextCompat.getColor(context.applicationContext, R.color.chart_grid_lines_color)
                axisMinimum = 0f
                setDrawAxisLine(false)

                typeface = customFont
                textColor = color

                valueFormatter =  AxisLabelFormatter(context, customFont, color, this@NewProgressFragment)
            }

            //----------------------------------------
            binding?.combinedChart?.xAxis?.apply {
                // A granularity of 1 gives at most one label per integer x, that is one per bar.
                // The minimum of 0 here is replaced in buildChart by xMin - 0.5.
                position = XAxis.XAxisPosition.BOTTOM
                axisMinimum = 0f
                granularity = 1f
                setDrawGridLines(false)
                typeface = customFont
                textColor = color

                valueFormatter =  XAxisLabelFormatter(context, customFont, color, this@NewProgressFragment)
            }

            // The renderer uses the LEFT-axis transformer because both the bar and goal line data
            // sets are plotted against the left axis.
            binding?.combinedChart?.setXAxisRenderer(
                CustomXAxisRenderer(
                    binding?.combinedChart?.viewPortHandler,
                    binding?.combinedChart?.xAxis,
                    binding?.combinedChart?.getTransformer(YAxis.AxisDependency.LEFT)
                )
            )
            //----------------------------------------
        }
    }

    /**
     * Two listeners cooperate. The single-tap callback records where a tap hit an entry, and
     * onValueSelected acts only when that record exists, so highlights that did not come from a
     * tap on an entry are ignored.
     */
    private fun handleChartClicks() {
        binding?.combinedChart?.onChartGestureListener = object : OnChartGestureListener {
            override fun onChartGestureStart(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) = Unit
            override fun onChartGestureEnd(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) = Unit
            override fun onChartLongPressed(me: MotionEvent?) = Unit
            override fun onChartDoubleTapped(me: MotionEvent?) = Unit
            override fun onChartSingleTapped(me: MotionEvent?) {
                // getEntryByTouchPoint returns null when the tap misses every entry, which leaves
                // selectedYIndex null. A null event is looked up at (0, 0) but still yields null.
                val selectedEntry = binding?.combinedChart?.getEntryByTouchPoint(me?.x ?: 0f, me?.y ?: 0f)
                selectedYIndex = if (selectedEntry != null && me != null) me.y else null
            }
            override fun onChartFling(me1: MotionEvent?, me2: MotionEvent?, velocityX: Float, velocityY: Float) = Unit
            override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) = Unit
            override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) = Unit
        }

        // Only non-Day tabs react. h.yPx is the pixel y of the highlighted value, and screen y
        // grows downward, so the check asks for a tap at or below the bar top. Example: bar top at
        // 300 px, tap at 420 px counts; tap at 250 px is ignored. Bars with y of 0 are skipped.
        // The chart is cleared with an empty no-data text so no placeholder shows before
        // onBarClick supplies new data.
        binding?.combinedChart?.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                if (e != null && this@NewProgressFragment.selectedYIndex != null) {
                    val selectedYIndex = this@NewProgressFragment.selectedYIndex!!
                    if (progressViewModel.tabActive.value != Tabs.DAY) {
                        if (h != null && h.yPx <= selectedYIndex && e.y > 0f) {
                            binding?.combinedChart?.apply {
                                setNoDataText("")
                                clear()
                            }
                            progressViewModel.onBarClick(e)
                        }
                    }
                }
            }

            override fun onNothingSelected() = Unit
        })
    }

    /**
     * The result comes back in onActivityResult under REQUEST_ADD_MANUAL_WORKOUT.
     */
    private fun handleViewClicks() {
        // Add Manual Workout button
        binding?.btnAddManualWorkout?.setOnClickListener {
            activity?.let {
                startActivityForResult(Intent(it, ManualEntryActivity::class.java), REQUEST_ADD_MANUAL_WORKOUT) }
        }
    }

    /**
     * All observers use viewLifecycleOwner, so they are removed with the view and attached again
     * on the next onViewCreated.
     */
    private fun attachObservers() {
        // Empty lists are ignored, so the chart keeps whatever it showed before.
        progressViewModel.arrayBarEntries.observe(viewLifecycleOwner, Observer {
            if (it.isNotEmpty()) {
                // The goal line is read as a current value, not observed, so it is redrawn only
                // when the bar entries change.
                val arrayGoalLineEntries = progressViewModel.arrayGoalLineEntries.value

                when (progressViewModel.selectedMetricsValue.value) {
                    // Granularity is the smallest left-axis label step: whole units for strides
                    // and time, 0.01 for distance, 0.1 for calories.
                    SelectedMetricsValue.STRIDES, SelectedMetricsValue.TIME ->  binding?.combinedChart?.axisLeft?.granularity = 1f
                    SelectedMetricsValue.DISTANCE -> binding?.combinedChart?.axisLeft?.granularity = 0.01f
                    SelectedMetricsValue.CALORIES -> binding?.combinedChart?.axisLeft?.granularity = 0.1f
                    else -> Unit
                }

                generateAndBuildChart(it, arrayGoalLineEntries)
                hideNoInternetLayoutAndShowChart()
            }
        })

        // On the Week tab a metric change requests goals data from the API. Every other tab only
        // recomputes bar values from data already held.
        progressViewModel.selectedMetricsValue.observe(viewLifecycleOwner, Observer { selectedMetricsValue->
            Logger.d("NewProgressFragment", "Observed -> selectedMetricsValue -> $selectedMetricsValue")
            if (progressViewModel.tabActive.value == Tabs.WEEK) {
                progressViewModel.apiCallGetGoalsDataWeekTab()
            } else {
                progressViewModel.refreshBarEntriesValues()
            }
        })

        progressViewModel.arrayGoalValuesModel.observe(viewLifecycleOwner, Observer { goalValuesModelList ->
            if (goalValuesModelList!= null) {
                // The achieved-goal icon is tinted with the active metric color and passed with
                // the goals into refreshBarEntriesValues. If the drawable cannot be loaded, null
                // is passed.
                activity?.let { context->
                    // Tint the goal achieved icon with the active metrics color
                    val drawableBarIconGoalAchieved = ResourcesCompat.getDrawable(resources, R.drawable.ic_progress_goal_achieved, context.theme)

                    drawableBarIconGoalAchieved?.let { barIconDrawableGoalAchieved->
                        val iconColorResource = when (progressViewModel.selectedMetricsValue.value) {
                            SelectedMetricsValue.STRIDES -> ContextCompat.getColor(context.applicationContext, R.color.color_progress_strides)
                            SelectedMetricsValue.CALORIES -> ContextCompat.getColor(context.applicationContext, R.color.color_progress_calories)
                            SelectedMetricsValue.DISTANCE -> ContextCompat.getColor(context.applicationContext, R.color.color_progress_distance)
                            SelectedMetricsValue.TIME ->  ContextCompat.getColor(context.applicationContext, R.color.color_progress_time)
                            else -> ContextCompat.getColor(context.applicationContext, R.color.color_progress_strides)
                        }

                        // SRC_ATOP keeps the icon's shape and alpha while replacing its color.
                        barIconDrawableGoalAchieved.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(iconColorResource, BlendModeCompat.SRC_ATOP)
                    }

                    progressViewModel.refreshBarEntriesValues(goalValuesModelList, drawableBarIconGoalAchieved)
                }
            }
        })

        // The view model list is copied into the fragment's own list before the adapter is
        // rebuilt, so both hold the same items.
        progressViewModel.arrayActivityLogItem.observe(viewLifecycleOwner, Observer { array ->
            if (array != null) {
                arrayActivityLogItem.apply {
                    clear()
                    addAll(array)
                }
                setActivityLogAdapter()
            }
        })

        // While loading, the shimmer replaces the list; when loading ends, the list returns.
        progressViewModel.isProgressActivityLogLoading.observe(viewLifecycleOwner, Observer {
            if (it) {
                showShimmerLoadingActivityLog()
            } else {
                hideShimmerLoadingActivityLog()
            }
        })

        // Only an error equal, after trimming, to the offline string shows the no-internet layout.
        // Any other message shows the chart and a toast. A null message shows the chart with no
        // toast, and a blank one shows the generic error.
        progressViewModel.errorMessageApi.observe(viewLifecycleOwner, Observer {
            Logger.d("NewProgressFragment", "ErrorMessage: $it")

            if (it?.trim() == getString(R.string.res_network_offline_error).trim()) {
                showNoInternetLayoutAndHideChart()
            } else {
                hideNoInternetLayoutAndShowChart()
                showErrorMessageToast(errorMessage = it)
            }
        })

        // The next arrow is disabled whenever shouldShowTodayInTitle() is true and enabled
        // otherwise. A null title leaves it as it was.
        progressViewModel.title.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                if (progressViewModel.shouldShowTodayInTitle()) {
                    binding?.imgNext?.apply {
                        isEnabled = false
                        setImageResource(R.drawable.ic_progress_right_arrow_disabled)
                    }
                } else {
                    binding?.imgNext?.apply {
                        isEnabled = true
                        setImageResource(R.drawable.ic_progress_right_arrow)
                    }
                }
            }
        })

        // The connectivity observer gets this fragment and is tied to the view lifecycle like the
        // others.
        NetworkLiveData.observe(viewLifecycleOwner, NetworkConnectivityObserver(this))
    }

    /**
     * Null lists are treated as empty. The goal line is drawn and its legend row shown only if
     * some goal entry is above 0. Example: goals [0, 0, 0] hide both; goals [0, 5000] show both.
     */
    private fun generateAndBuildChart(arrayBarEntries: List<BarEntry>? = null, arrayGoalLineEntries: List<Entry>? = null) {
        val barData = generateBarDataAndAppearance(arrayBarEntries ?: emptyList())
        val lineData = generateLineDataAndAppearance(arrayGoalLineEntries ?: emptyList())

        val shouldShowGoalLine = arrayGoalLineEntries?.any {
            it.y > 0f
        } ?: false

        buildChart(barData = barData, lineData = if (shouldShowGoalLine) lineData else null)
        binding?.linLayoutGoalLine?.isVisible = shouldShowGoalLine
    }

    /**
     * Returns null while the fragment has no activity. The return inside let leaves the whole
     * function, so the lambda's own value is never used.
     */
    private fun generateBarDataAndAppearance(arrayBarEntries: List<BarEntry>): BarData?  {
        return activity?.let { context->
            val barDataSet = BarDataSet(arrayBarEntries, "Metrics").apply {
                // Icons carried by the entries are drawn, shifted 6 upward by the negative y
                // offset.
                setDrawIcons(true)
                this.iconsOffset = MPPointF().also { point ->
                    point.y = -6f
                }
                setHighLightAlpha(0) // To restrict the chart selection coloring for the chart from changing it's alpha and making it transparent and vibrant.
                // Automatic color first, manual second. MPAndroidChart picks data set colors by
                // index modulo the list size, so which value gets which color depends on how the
                // entries are built.
                colors = listOf(
                    getActiveMetricsColorResourceAutomaticEntry(),
                    getActiveMetricsColorResourceManualEntry()
                )

                this.valueTextColor = ContextCompat.getColor(context, R.color.color_x_y_values_labels)
                this.valueTextSize = 10f
                this.axisDependency = YAxis.AxisDependency.LEFT
                this.setDrawValues(false)
            }

            // Bar width comes from the view model.
            return BarData(barDataSet).also { barData ->
                barData.barWidth = progressViewModel.getBarWidth()
            }
        }
    }

    /**
     * Returns null while the fragment has no activity, the same way generateBarDataAndAppearance
     * does.
     */
    private fun generateLineDataAndAppearance(arrayGoalLineEntries: List<Entry>): LineData?  {
        return activity?.let { context->
            return LineData().apply {
                // The data set label is the localized goal text; the chart legend is disabled, so
                // this label is not drawn.
                val goalLineDataSet = LineDataSet(arrayGoalLineEntries, getString(R.string.my_goal)).apply {
                    color =  ContextCompat.getColor(context, R.color.chart_goal_line_color)
                    lineWidth = 1.75f
                    setCircleColor(color)
                    setDrawCircles(false)
                    setDrawValues(false)

                    // The circle color set above has no effect because circles are disabled.
                    mode = LineDataSet.Mode.HORIZONTAL_BEZIER// This makes Line straight/curve
                    axisDependency = YAxis.AxisDependency.LEFT

                    setDrawFilled(false) // To Draw Gradient Color Effect under the Line Chart
                    // Dash pattern: 20 drawn, 11 gap, starting at phase 0.
                    enableDashedLine(20f,11f,0f) // To make dashed lined
                }
                addDataSet(goalLineDataSet)
            }
        }
    }

    /**
     * ProgressViewModel decides between local data and an API call.
     */
    private fun fetchProgressDataChart() {
        Logger.d("NewProgressFragment", "Fetching chart data progress screen")
        progressViewModel.checkWhereToFetchDataLocalOrApiCall()
    }

    /**
     * Returns Color.GRAY when there is no activity or application context. When no metric is
     * selected, it returns the strides color.
     */
    private fun getActiveMetricsColorResourceAutomaticEntry() : Int {
        if (activity != null) {
            activity?.applicationContext?.let {context->
                return progressViewModel.selectedMetricsValue.value?.let {
                    when (progressViewModel.selectedMetricsValue.value) {
                        SelectedMetricsValue.STRIDES -> ContextCompat.getColor(context.applicationContext, R.color.color_progress_strides)
                        SelectedMetricsValue.CALORIES -> ContextCompat.getColor(context.applicationContext, R.color.color_progress_calories)
                        SelectedMetricsValue.DISTANCE -> ContextCompat.getColor(context.applicationContext, R.color.color_progress_distance)
                        SelectedMetricsValue.TIME ->  ContextCompat.getColor(context.applicationContext, R.color.color_progress_time)
                        else -> ContextCompat.getColor(context.applicationContext, R.color.color_progress_strides)
                    }
                } ?: ContextCompat.getColor(context.applicationContext, R.color.color_progress_strides)
            }
        }
        return Color.GRAY
    }

    /**
     * Manual-entry counterpart of the automatic color helper, with the same gray and strides
     * fallbacks.
     */
    private fun getActiveMetricsColorResourceManualEntry() : Int {
        if (activity != null) {
            activity?.applicationContext?.let {context->
                return progressViewModel.selectedMetricsValue.value?.let {
                    when (progressViewModel.selectedMetricsValue.value) {
                        SelectedMetricsValue.STRIDES -> ContextCompat.getColor(context.applicationContext, R.color.color_progress_strides_manual)
                        SelectedMetricsValue.CALORIES -> ContextCompat.getColor(context.applicationContext, R.color.color_progress_calories_manual)
                        SelectedMetricsValue.DISTANCE -> ContextCompat.getColor(context.applicationContext, R.color.color_progress_distance_manual)
                        SelectedMetricsValue.TIME ->  ContextCompat.getColor(context.applicationContext, R.color.color_progress_time_manual)
                        else -> ContextCompat.getColor(context.applicationContext, R.color.color_progress_strides_manual)
                    }
                } ?: ContextCompat.getColor(context.applicationContext, R.color.color_progress_strides_manual)
            }
        }
        return Color.GRAY
    }

    /**
     * CombinedData.setData has overloads for bar and line data, so each one passed in is stored in
     * its own slot. A null line data omits the goal line.
     */
    private fun buildChart(barData: BarData?=null, lineData: LineData?=null) {
        binding?.combinedChart?.let { combinedChart->
            val combinedData = CombinedData()

            // Skipped when the bar data is null, for example while the fragment has no activity.
            barData?.let {
                combinedData.setData(barData)
            }

            lineData?.let {
                combinedData.setData(lineData)
            }

            // APIs Data
            combinedChart.data = combinedData

            //x-axis
            combinedChart.xAxis.axisMinimum = combinedChart.data.xMin - 0.5f
            // Half a unit of padding on each side keeps the outer bars, centered on whole x
            // values, inside the chart. Example: xMin 0 and xMax 6 give an axis from -0.5 to 6.5.
            combinedChart.xAxis.axisMaximum = combinedChart.data.xMax + 0.5f
            // Non-Day tabs label as many positions as the view model's maximum bar count,
            // defaulting to 6. The Day tab always asks for 6. The chart is then animated on y for
            // 400 ms and redrawn.
            combinedChart.xAxis?.labelCount = when(progressViewModel.tabActive.value) {
                Tabs.YEAR, Tabs.WEEK, Tabs.MONTH -> {
                    progressViewModel.selectedMaxBarCountValues.value ?: 6
                }
                else -> { // Tabs.DAY
                    6
                }
            }

            //Animation
            combinedChart.animateY(400)

            // Finally Make it update
            combinedChart.invalidate()
        }
    }

    /**
     * Runs on the main thread in the view lifecycle scope, so the update is cancelled if the view
     * is destroyed first.
     */
    private fun setActivityLogAdapter() {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            updateActivityLogAdapter(fragment = this@NewProgressFragment)
        }
    }

    /**
     * Consumes the one-shot flag, so each edit or add blinks at most once. The blink work is
     * started on Dispatchers.Default with the fragment's shared list.
     */
    internal fun showBlinkEffectIfEntryEditedOrAdded() {
        if (showBlinkEffectOnActivityLogItem) {
            showBlinkEffectOnActivityLogItem = false
            arrayActivityLogItem?.let {
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
                    blinkEntryEditedOrAdded(arrayActivityLogItem = it, fragment = this@NewProgressFragment)
                }
            }
        }
    }

    /**
     * The analytics event is recorded on the IO dispatcher without blocking the click. On the Day
     * tab only items of type "Manual" open the editor, and other types are ignored. On Week, Month
     * and Year the click goes to the view model.
     */
    internal fun onActivityLogItemClicked(activityLogItem: ActivityLogItem) {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            HeapManager.recordEvent("Touch", mutableMapOf(
                "ListItemClicked" to "Activity Log Item",
                "TabActive" to progressViewModel.tabActivePropertyValueHeapAnalytics))
        }

        when (progressViewModel.tabActive.value) {
            Tabs.DAY -> {
                if (activityLogItem.activityLogModel.type == "Manual") {
                    proceedToEditManualWorkoutActivity(activityLogModel = activityLogItem.activityLogModel)
                }
            }
            Tabs.WEEK, Tabs.MONTH, Tabs.YEAR -> {
                progressViewModel.onActivityLogItemClick(activityLogModel = activityLogItem.activityLogModel)
            }
            else -> Unit
        }
    }

    /**
     * The model is cast to Parcelable for the extra, and that cast throws if the model is not
     * Parcelable. The clicked model is stored only after the edit screen has been started.
     */
    private fun proceedToEditManualWorkoutActivity(activityLogModel: ActivityLogModel) {
        activity?.let {
            val manualWorkoutIntentToEditEntry = Intent(it, ManualEntryActivity::class.java).apply {
                putExtra("isEditMode", true)
                putExtra("ActivityLogModel", activityLogModel as Parcelable)
            }

            startActivityForResult(manualWorkoutIntentToEditEntry, REQUEST_EDIT_MANUAL_WORKOUT)

            // The assignment runs through Coroutines.default rather than directly on the calling
            // thread.
            Coroutines.default {
               activityLogModelClickedToEdit = activityLogModel
            }
        }
    }

    /**
     * Any exception while switching views is swallowed, leaving the views as they were.
     */
    private fun showShimmerLoadingActivityLog() {
        try {
            binding?.rvActivityLog?.isVisible = false
            binding?.shimmerLayoutActivityLog?.apply {
                visibility = View.VISIBLE
                startShimmer()
            }
        } catch (exception: Exception) {
        }
    }

    /**
     * Mirror of the show method: the list is made visible again and the shimmer stopped and
     * removed from layout.
     */
    private fun hideShimmerLoadingActivityLog() {
        try {
            binding?.rvActivityLog?.isVisible = true
            binding?.shimmerLayoutActivityLog?.apply {
                stopShimmer()
                visibility = View.GONE
            }
        } catch (exception: Exception) {
        }
    }

    /**
     * A null message shows nothing; a blank message shows the generic error; otherwise the trimmed
     * message is shown.
     */
    private fun showErrorMessageToast(errorMessage: String?=null) {
        activity?.let { context->
            errorMessage?.let {errorMessage->
                if (errorMessage.trim().isNotEmpty()) {
                    toast(context, errorMessage.trim())
                } else {
                    toast(context, getString(R.string.res_somethingWentWrong))
                }
            }
        }
    }

    private fun showEditProgressSuccessLayout() {
        // A mutable boolean holder starting at false, handed to runEditProgressSuccessLayout so
        // that routine can read and change the flag while it runs.
        val isSuccessLayoutShowed = Ref.BooleanRef()
        isSuccessLayoutShowed.element = false

        // Launched in the view lifecycle scope, so it is cancelled if the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            runEditProgressSuccessLayout(isExplicitlyPopUpClosed = isSuccessLayoutShowed)
        }
    }

    /**
     * Slides the success layout out, waits for the 400 ms animation, then hides it and refreshes
     * the data for the edited date.
     */
    internal fun hideEditProgressSuccessLayout() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Without a binding there is nothing to hide or refresh.
            val layoutEditProgressSuccess = binding?.layoutEditProgressSuccess ?: return@launch

            try {
                activity?.let {
                    try {
                        // A failure to load or start the animation is ignored; the delay and hide
                        // still happen.
                        layoutEditProgressSuccess.startAnimation(AnimationUtils.loadAnimation(it.applicationContext, R.anim.slide_top_to_bottom))
                    } catch (exception: Exception) {
                    }
                }
                // If the coroutine is cancelled during this wait, the CancellationException is an
                // Exception, so the catch returns without hiding the layout or refreshing.
                delay(400)
            } catch (exception: Exception) {
                return@launch
            }

            try {
                // Hiding and refreshing happen together, so the refresh never starts while the
                // success layout is still showing.
                layoutEditProgressSuccess.visibility = View.GONE
                this@NewProgressFragment.refreshProgressDataAfterEditOrAdd()
            } catch (exception: Exception) {
            }
        }
    }

    /**
     * Does nothing unless the Day tab is active. On the Day tab the blink flag is armed even if no
     * updated date exists, but the chart is fetched only when there is one.
     */
    private fun refreshProgressDataAfterEditOrAdd() {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {

            // Show progress data chart for that date
            if (progressViewModel.tabActive.value == Tabs.DAY) { // Activity Log items are only blinked on the Day Tab
                showBlinkEffectOnActivityLogItem = true
                updatedDateForTheActivityLogItem?.let {
                    // The literal pattern must match DATE_FORMAT_EDIT_WORKOUT_SUCCESS, the format
                    // used to write updatedDateForTheActivityLogItem.
                    progressViewModel.updateCalendarDate(dateString = it, dateFormat = "MMM d, yyyy")
                    // A short pause after moving the calendar date before the fetch starts.
                    delay(200)

                    fetchProgressDataChart()
                }
            }
        }
    }

    /**
     * Returns true only if the child view was found and the scroll call did not throw. A missing
     * child or any exception returns false.
     */
    internal suspend fun scrollToUpdatedActivityLogItem(indexPosition: Int = 0) : Boolean {
        try {
            // A 200 ms wait before reading the child's position.
            delay(200)

            // getChildAt indexes the RecyclerView's current child views, not adapter positions.
            // The y used is the child's top relative to the RecyclerView.
            val activityLogRecyclerViewChildAt = binding?.let {
                it.rvActivityLog.getChildAt(indexPosition)?.let {
                    it.y.toInt()
                }
            }

            activityLogRecyclerViewChildAt?.let { viewYPosition->
                var scrollSuccessful = true

                try {
                    binding?.nestedScrollViewMainProgressContent?.apply {
                        fling(0) // To stop scrolling
                        // A device-size offset is added. Example: a child at y 480 on a normal
                        // device scrolls to 680; on a very small device, to 830.
                        smoothScrollTo(0, viewYPosition + when {
                            isVerySmallDevice() -> 350
                            isSlightlySmallDevice() -> 300
                            else -> 200
                        }
                        )
                    }
                } catch (exceptionScroll: Exception) {
                    scrollSuccessful = false
                }

                return scrollSuccessful
            }

            return false
        } catch (exception: Exception) {
            return false
        }
    }

    /**
     * Only RESULT_OK results are handled. For an add, the success message extra, or "" if it is
     * missing, goes to the information dialog. For an edit, the returned start_time is reformatted
     * into the stored time and date before the success layout is shown.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            REQUEST_ADD_MANUAL_WORKOUT -> {
               if (resultCode == Activity.RESULT_OK) {
                   val manualWorkoutSuccessMessage = data?.extras?.getString("manualEntryMessage") ?: ""

                   activity?.let {context->
                       try {
                           viewLifecycleOwner.lifecycleScope.launch {
                               showManualEntryInformationDialog(activity = context, fragment = this@NewProgressFragment, manualDataEntryObj = manualWorkoutSuccessMessage)
                           }
                       } catch (exception: Exception) {
                           Logger.d("NewProgressFragment", "onActivityResult Exception")
                           Logger.d("NewProgressFragment", "Exception: $exception")
                       }
                   }
               }
            }
            REQUEST_EDIT_MANUAL_WORKOUT -> {
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        val editedEntryResult = data?.extras?.getParcelable<EditManualWorkoutParamsModel>("EditManualWorkoutParams")

                        editedEntryResult?.let { editedEntryResult->
                            updatedTimeAfterManualWorkoutEditOrAdd = convertDateFormatStringToString(editedEntryResult.start_time, "yyyy-MM-dd'T'HH:mm:ss'Z'", NewProgressFragment.TIME_FORMAT_UPDATED_ENTRY)
                            // Both conversions parse start_time with the same pattern, which has a
                            // literal 'Z'. Any exception in this branch is caught and logged.
                            updatedDateForTheActivityLogItem = convertDateFormatStringToString(editedEntryResult.start_time, "yyyy-MM-dd'T'HH:mm:ss'Z'", DATE_FORMAT_EDIT_WORKOUT_SUCCESS)
                            Logger.d("NewProgressFragment", "updatedTimeAfterManualWorkoutEditOrAdd: $updatedTimeAfterManualWorkoutEditOrAdd")
                            Logger.d("NewProgressFragment", "updatedDateForTheActivityLogItem: $updatedDateForTheActivityLogItem")

                            // The refresh for the edited date happens later, from
                            // hideEditProgressSuccessLayout.
                            showEditProgressSuccessLayout()

                            // The analytics value falls back from the formatted date, to the raw
                            // start_time, to "".
                            HeapManager.recordEvent("ManualEntryEdited", mutableMapOf(
                                "EditedForDay" to (updatedDateForTheActivityLogItem ?: editedEntryResult.start_time ?: "")
                            ))
                        }
                    } catch (exception: Exception) {
                        Logger.d("NewProgressFragment", "onActivityResult REQUEST_EDIT_MANUAL_WORKOUT")
                        Logger.d("NewProgressFragment", "Exception: $exception")
                    }
                }
            }
        }
    }

    /**
     * Gson returns null for a null JSON string, which skips the update. Malformed JSON throws and
     * is swallowed by the outer catch.
     */
    internal fun onDismissAddWorkoutSuccessDialogFragment(manualDataEntryJsonString: String?) {
        try {
            val manualDataEntry = Gson().fromJson(manualDataEntryJsonString, ManualEntry::class.java)

            manualDataEntry?.let { manualDataEntry ->
                updatedTimeAfterManualWorkoutEditOrAdd = convertDateFormatDateToString(manualDataEntry.entryDate, TIME_FORMAT_UPDATED_ENTRY)
                // Time and date are both taken from the entry's entryDate, in the same formats the
                // edit path uses.
                updatedDateForTheActivityLogItem = convertDateFormatDateToString(manualDataEntry.entryDate, DATE_FORMAT_EDIT_WORKOUT_SUCCESS)
                Logger.d("NewProgressFragment", "updatedTimeAfterManualWorkoutEditOrAdd: $updatedTimeAfterManualWorkoutEditOrAdd")
                Logger.d("NewProgressFragment", "updatedDateForTheActivityLogItem: $updatedDateForTheActivityLogItem")

                // The Day tab is forced because the refresh below only acts on the Day tab.
                // callApi = false avoids a request for the tab switch itself.
                if (progressViewModel.tabActive.value != Tabs.DAY) {
                    progressViewModel.onTabChange(Tabs.DAY, callApi = false)
                }

                // Launched on the main thread in the view lifecycle scope, so it is dropped if the
                // view is destroyed.
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    // Waits 100 ms so the refresh, which checks tabActive for DAY, runs after the
                    // tab switch above.
                    delay(100)
                    this@NewProgressFragment.refreshProgressDataAfterEditOrAdd()
                }
            }
        } catch (exception: Exception) {
        }
    }

    /**
     * Losing the connection does nothing here. Regaining it shows the chart, fetches chart data
     * when no bar entries exist and nothing is loading, and later checks the activity log.
     */
    internal fun onInternetConnectivityChange(isInternetConnected: Boolean) {
        if (isInternetConnected) {
            hideNoInternetLayoutAndShowChart()

            // Null and empty bar entries are both treated as "no data yet".
            if ((progressViewModel.arrayBarEntries.value == null || progressViewModel.arrayBarEntries.value?.isEmpty() == true) && isCurrentlyNotLoadingAnything()) {
                fetchProgressDataChart()
            }

            // Fetch the activity log data if it is still empty after a while
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                // After 2.5 seconds the log is fetched only if it is still empty, nothing is
                // loading, the Day tab is active and the title shows today. Other tabs or dates
                // are not fetched here.
                delay(2500)

                try {
                    // Any exception in this delayed check is swallowed.
                    if (arrayActivityLogItem == null || arrayActivityLogItem.isEmpty()) {
                        if (isCurrentlyNotLoadingAnything() && progressViewModel.tabActive.value == Tabs.DAY && progressViewModel.shouldShowTodayInTitle()) {
                            Logger.d("NewProgressFragment", "Fetching Activity Log Data")
                            progressViewModel.apiCallGetUserActivityLogListData()
                        }
                    }
                } catch (exception: Exception) {
                }
            }
        }
    }

    private fun showNoInternetLayoutAndHideChart() {
        try {
            binding?.linLayoutNoInternet?.visibility = View.VISIBLE
            binding?.combinedChart?.visibility = View.INVISIBLE
        } catch (exception: Exception) { }
    }

    private fun hideNoInternetLayoutAndShowChart() {
        try {
            binding?.linLayoutNoInternet?.visibility = View.GONE
            binding?.combinedChart?.visibility = View.VISIBLE
        } catch (exception: Exception) { }
    }

    private fun isCurrentlyNotLoadingAnything(): Boolean {
        // Both flags must be explicitly false. A flag that has never been set (null) counts as
        // loading, so nothing is fetched.
        return progressViewModel.isProgressChartLoading.value == false && progressViewModel.isProgressActivityLogLoading.value == false
    }

    private fun showFTUEProgressMetrics() {
        activity?.let {
            if (!prefs.isFTUEProgressScreenMetricsShowed()) {
                (binding?.viewToHighlightFTUEProgress)?.let { viewToHighlightFTUEProgress ->
                    viewToHighlightFTUEProgress.visibility = View.VISIBLE

                    // Uses a smaller content layout on slightly small devices and draws a 1.4
                    // scaled circle with a border around the highlight view. The dismiss listener
                    // receives that view.
                    showcaseView = TutoShowcase.from(it)
                        .setContentView(if (isSlightlySmallDevice()) R.layout.layout_ftue_progress_metrics_change_small_device else R.layout.layout_ftue_progress_metrics_change)
                        .setListener(FocusViewDismissListener(viewToHighlightFTUEProgress))
                        .on(viewToHighlightFTUEProgress)
                        .addCircle(1.4f)
                        .withBorder()
                        .show()

                    // The preference is saved right after showing, so the tutorial appears only
                    // once even if it is never dismissed. If the highlight view is missing,
                    // nothing is shown and the preference stays unset.
                    prefs.setFTUEProgressScreenMetricsShowed(true)
                }
            }
        }
    }

    /**
     * Public so the host can close the tutorial overlay. It does nothing if the overlay was never
     * shown.
     */
    fun forceDismissFTUEProgressMetrics() {
        showcaseView?.dismiss()
    }
}
