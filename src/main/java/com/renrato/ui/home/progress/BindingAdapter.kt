/*
 * Binds a progress screen's views to LiveData through data binding adapters: each annotated
 * function reads the current value of its LiveData arguments and sets a color, text, drawable,
 * visibility or progress on one view. Tab and metric highlighting compares the view's id with the
 * selected Tabs or SelectedMetricsValue, so one adapter can serve several views and only the
 * matching one gets the active style. Totals go through ProgressUtils formatters, and a missing
 * model shows "0" or "0h". The goal icon and goal sentence adapters both rely on the plain
 * predicate functions at the end, and the order in which they test those predicates decides which
 * state wins when several are true.
 */
package com.renrato.ui.home.progress

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import com.renrato.R
import com.renrato.customviews.CircularProgressBar
import com.renrato.util.ProgressUtils
import com.renrato.util.convertDateFormatDateToString
import com.renrato.util.convertDateFormatStringToString
import com.github.mikephil.charting.data.BarEntry
import java.util.Calendar

/**
 * Styles a tab card by checking whether its id belongs to the active tab. The matching card gets
 * the active color and 10f elevation, and every other card is flat with the inactive color. A null
 * tab value matches no card, so all cards show as inactive, and a card id outside the four listed
 * is always inactive.
 */
@BindingAdapter("isTabActiveBackground")
fun isTabActiveBackground(cardView: CardView, liveDataTabActive: LiveData<Tabs>) {
    // Only the value held at the moment the adapter runs is used, and a null value falls through
    // to the inactive branch.
    val tabActive = liveDataTabActive.value
    val colorTabActive = ContextCompat.getColor(cardView.context, R.color.color_progress_tab_active_background)
    val colorTabInactive = ContextCompat.getColor(cardView.context, R.color.color_progress_tab_inactive_background)
    if ((tabActive == Tabs.DAY && cardView.id == R.id.cardTabDay)
        || (tabActive == Tabs.WEEK && cardView.id == R.id.cardTabWeek)
        || (tabActive == Tabs.MONTH && cardView.id == R.id.cardTabMonth)
        || (tabActive == Tabs.YEAR && cardView.id == R.id.cardTabYear)
    ) {
        cardView.setCardBackgroundColor(colorTabActive)
        cardView.cardElevation = 10f
    } else {
        cardView.setCardBackgroundColor(colorTabInactive)
        cardView.cardElevation = 0f
    }
}

/**
 * Uses the same id-to-tab matching as isTabActiveBackground, but sets the label text color instead
 * of the card style, so card and label stay in step for the same tab.
 */
@BindingAdapter("isTabActiveForeground")
fun isTabActiveForeground(textView: TextView, liveDataTabActive: LiveData<Tabs>) {
    val tabActive = liveDataTabActive.value
    val activeForegroundColor = ContextCompat.getColor(textView.context, R.color.color_progress_tab_active_text)
    val inActiveForegroundColor = ContextCompat.getColor(textView.context, R.color.color_progress_tab_inactive_text)
    if ((tabActive == Tabs.DAY && textView.id == R.id.txtTabDay)
        || (tabActive == Tabs.WEEK && textView.id == R.id.txtTabWeek)
        || (tabActive == Tabs.MONTH && textView.id == R.id.txtTabMonth)
        || (tabActive == Tabs.YEAR && textView.id == R.id.txtTabYear)
    ) textView.setTextColor(activeForegroundColor)
    else textView.setTextColor(inActiveForegroundColor)
}

@BindingAdapter("milesOrKmsText")
fun setMilesOrKmsText(textView: TextView, isMile: Boolean) {
    // The string shown depends only on the flag; no conversion is done here.
    textView.text = textView.context.getString(if (isMile) R.string.miles else R.string.kms)
}

/**
 * Shows total strides. A null model shows "0". Otherwise a null totalRotationsStrides is treated
 * as 0, and a null result from withSuffix becomes an empty string.
 */
@BindingAdapter("totalStridesValue")
fun setTotalStridesValue(textView: TextView, liveDataProgressMetricsDataModel: LiveData<TotalProgressMetricsDataModel?>) {
    if (liveDataProgressMetricsDataModel.value == null)
        textView.text = "0"
    else {
        liveDataProgressMetricsDataModel.value?.run {
            textView.text = ProgressUtils.withSuffix(totalRotationsStrides ?: 0) ?: ""
        }
    }
}

/**
 * Shows total calories. The value is first formatted with decimalFormatCalories, then parsed back
 * to Double and passed to withSuffixCalories, so the suffix formatter sees the already rounded
 * number.
 */
@BindingAdapter("totalCaloriesValue")
fun setTotalCaloriesValue(textView: TextView, liveDataProgressMetricsDataModel: LiveData<TotalProgressMetricsDataModel?>) {
    if (liveDataProgressMetricsDataModel.value == null)
        textView.text = "0"
    else {
        liveDataProgressMetricsDataModel.value?.run {
            val totalCalories = ProgressUtils.decimalFormatCalories.format(totalCalories?: 0.0)
            val withSuffix = ProgressUtils.withSuffixCalories(totalCalories.toDouble()) ?: ""
            // A suffixed result of exactly "0.0" is shown as "0", which matches the null-model
            // case.
            textView.text = if (withSuffix == "0.0") "0" else withSuffix
        }
    }
}

/**
 * requireAll means the adapter only applies when both attributes are set on the view. The unit
 * flag picks totalDistanceInMiles or totalDistanceInKms, a null field counts as 0.0, and the value
 * then takes the same format, parse and suffix path used for calories.
 */
@BindingAdapter(value = ["totalDistanceValue", "isMileSelected"], requireAll = true)
fun setTotalDistanceValue(
    textView: TextView, liveDataProgressMetricsDataModel: LiveData<TotalProgressMetricsDataModel?>,
    isMileSelected: Boolean
) {
    if (liveDataProgressMetricsDataModel.value == null)
        textView.text = "0"
    else {
        liveDataProgressMetricsDataModel.value?.run {
            val formattedDistance =
                ProgressUtils.decimalFormatDistance.format(if (isMileSelected) totalDistanceInMiles
                    ?: 0.0 else totalDistanceInKms ?: 0.0)
            val withSuffix =
                ProgressUtils.withSuffixDistance(formattedDistance.toDouble()) ?: ""
            textView.text = if (withSuffix == "0.0") "0" else withSuffix
        }
    }
}

/**
 * Formats the total duration in seconds through getDurationInHrMinSecUpdated, which also receives
 * the active tab. Both a null model and a formatted result of "0s" display "0h", so an empty
 * period reads the same way in both cases.
 */
@BindingAdapter(value = ["totalTimeValue", "tabActiveTimeValue"], requireAll = true)
fun setTotalTimeValue(
    textView: TextView,
    liveDataProgressMetricsDataModel: LiveData<TotalProgressMetricsDataModel?>,
    liveDataTabActive: LiveData<Tabs>
) {
    if (liveDataProgressMetricsDataModel.value == null)
        textView.text = "0h"
    else {
        liveDataProgressMetricsDataModel.value?.run {
            val result =
                ProgressUtils.getDurationInHrMinSecUpdated(totalDurationInSeconds ?: 0L, liveDataTabActive.value)
            textView.text = if (result == "0s") "0h" else result
        }
    }
}

/**
 * Gives a metric ring its active background drawable only when the selected metric matches that
 * ring's id. Every other ring, and every ring when the selection is null, gets a transparent
 * background.
 */
@BindingAdapter("isMetricActive")
fun isMetricActive(
    circularProgressBar: CircularProgressBar,
    liveDataSelectedMetricsValue: LiveData<SelectedMetricsValue?>
) {
    val selectedMetricsValue: SelectedMetricsValue? = liveDataSelectedMetricsValue.value
    if (selectedMetricsValue == SelectedMetricsValue.STRIDES
        && circularProgressBar.id == R.id.progressBarStrides
    ) circularProgressBar.setBackgroundResource(R.drawable.bg_circle_progress_strides_active)
    else if (selectedMetricsValue == SelectedMetricsValue.CALORIES
        && circularProgressBar.id == R.id.progressBarCalories
    ) circularProgressBar.setBackgroundResource(R.drawable.bg_circle_progress_calories_active)
    else if (selectedMetricsValue == SelectedMetricsValue.DISTANCE
        && circularProgressBar.id == R.id.progressBarDistance
    ) circularProgressBar.setBackgroundResource(R.drawable.bg_circle_progress_distance_active)
    else if (selectedMetricsValue == SelectedMetricsValue.TIME
        && circularProgressBar.id == R.id.progressBarTime
    ) circularProgressBar.setBackgroundResource(R.drawable.bg_circle_progress_time_active)
    else circularProgressBar.setBackgroundResource(android.R.color.transparent)
}

/**
 * Despite the local names, the value text of the selected metric gets R.color.nero, and every
 * other value text, including all of them when the selection is null, gets
 * R.color.colorTextGreyish.
 */
@BindingAdapter("isMetricActiveText")
fun isMetricActiveText(textView: TextView, liveDataSelectedMetricsValue: LiveData<SelectedMetricsValue?>) {
    val activeForegroundColor = ContextCompat.getColor(textView.context, R.color.colorTextGreyish)
    val inActiveForegroundColor = ContextCompat.getColor(textView.context, R.color.nero)
    val selectedMetricsValue: SelectedMetricsValue? = liveDataSelectedMetricsValue.value
    if ((selectedMetricsValue == SelectedMetricsValue.STRIDES && textView.id == R.id.txtStridesValue)
        || (selectedMetricsValue == SelectedMetricsValue.CALORIES && textView.id == R.id.txtCaloriesValue)
        || (selectedMetricsValue == SelectedMetricsValue.DISTANCE && textView.id == R.id.txtDistanceValue)
        || (selectedMetricsValue == SelectedMetricsValue.TIME && textView.id == R.id.txtTimeValue)
    ) textView.setTextColor(inActiveForegroundColor)
    else textView.setTextColor(activeForegroundColor)
}

/**
 * The spinner is visible only when the value is exactly true. A null or false value uses GONE
 * rather than INVISIBLE, so the spinner takes no layout space.
 */
@BindingAdapter("isProgressBarLoadingChartVisible")
fun isProgressBarLoadingChartVisible(
    progressBar: ProgressBar,
    liveDataIsLoadingChart: LiveData<Boolean>
) {
    if (liveDataIsLoadingChart.value == true) progressBar.visibility = View.VISIBLE
    else progressBar.visibility = View.GONE
}

/**
 * Fills a metric ring with its percentage only on the DAY tab. On the other tabs, or when the
 * model is null, the ring stays at 0.
 */
@BindingAdapter(value = ["metricsPercentageProgress", "tabActive"], requireAll = true)
fun setMetricsPercentageProgress(
    circularProgressBar: CircularProgressBar,
    liveDataProgressDataModel: LiveData<ProgressDataModel?>, liveDataTabActive: LiveData<Tabs>
) {
    // Resetting to 0 first means a null model, or a ring id that matches none of the four
    // branches, cannot keep the progress from an earlier bind.
    circularProgressBar.setProgress(0f)
    if (liveDataTabActive.value == Tabs.DAY) {
        liveDataProgressDataModel.value?.run {
            // The ring's id picks which percentage getter of ProgressDataModel supplies the value.
            when (circularProgressBar.id) {
                R.id.progressBarCalories -> circularProgressBar.setProgress(getCaloriesPercentage())
                R.id.progressBarDistance -> circularProgressBar.setProgress(getDistancePercentage())
                R.id.progressBarStrides -> circularProgressBar.setProgress(getRotationsStridesPercentage())
                R.id.progressBarTime -> circularProgressBar.setProgress(getDurationPercentage())
            }
        }
    } else circularProgressBar.setProgress(0f)
}

/**
 * Picks the goal pill background for the selected metric. A null or unlisted selection falls back
 * to the strides drawable.
 */
@BindingAdapter("goalPillBackground")
fun setGoalPillBackground(
    linLayout: LinearLayout,
    liveDataSelectedMetricsValue: LiveData<SelectedMetricsValue?>
) {
    when (liveDataSelectedMetricsValue.value) {
        SelectedMetricsValue.STRIDES -> linLayout.setBackgroundResource(R.drawable.bg_rounded_rectangle_goal_progress_strides)
        SelectedMetricsValue.CALORIES -> linLayout.setBackgroundResource(R.drawable.bg_rounded_rectangle_goal_progress_calories)
        SelectedMetricsValue.DISTANCE -> linLayout.setBackgroundResource(R.drawable.bg_rounded_rectangle_goal_progress_distance)
        SelectedMetricsValue.TIME -> linLayout.setBackgroundResource(R.drawable.bg_rounded_rectangle_goal_progress_time)
        else -> linLayout.setBackgroundResource(R.drawable.bg_rounded_rectangle_goal_progress_strides)
    }
}

/**
 * Shows the goal pill only when a goals model exists and the selected metric's goal target is
 * above zero, with null targets counted as 0. Distance is tested on distanceInMiles whatever unit
 * is being displayed.
 */
@BindingAdapter(value = ["isGoalPillVisible", "selectedMetrics"], requireAll = true)
fun setGoalPillVisible(
    linLayout: LinearLayout, liveDataProgressDataModel: LiveData<ProgressDataModel?>,
    liveDataSelectedMetricsValue: LiveData<SelectedMetricsValue?>
) {
    // The elvis-run-return pattern hides the pill and leaves the function as soon as the model or
    // its goalsDataModel is null.
    val goalsDataModel = liveDataProgressDataModel.value?.goalsDataModel ?: run {
        linLayout.visibility = View.GONE
        return
    }
    liveDataProgressDataModel.value?.goalsDataModel?.apply {
        when (liveDataSelectedMetricsValue.value) {
            SelectedMetricsValue.STRIDES -> linLayout.visibility =
                if ((goalsDataModel.rotationsStrides ?: 0) > 0) View.VISIBLE
                else View.GONE
            SelectedMetricsValue.CALORIES -> linLayout.visibility =
                if ((goalsDataModel.calories ?: 0.0) > 0) View.VISIBLE
                else View.GONE
            SelectedMetricsValue.DISTANCE -> linLayout.visibility =
                if ((goalsDataModel.distanceInMiles ?: 0.0) > 0) View.VISIBLE
                else View.GONE
            SelectedMetricsValue.TIME -> linLayout.visibility =
                if ((goalsDataModel.durationInSeconds ?: 0) > 0) View.VISIBLE
                else View.GONE
            else -> linLayout.visibility = View.GONE
        }
    }
}

@BindingAdapter(
    value = [
        "goalAchievedCheckMarkIcon",
        "progressDataModel",
        "tabActiveGoalAchieved",
        "numberOfDaysGoalAchieved"
    ], requireAll = true
)
/**
 * Sets the goal status icon in two steps. The icon is always tinted in the selected metric's
 * color, and the image is chosen only when a model with goals is present.
 */
fun setGoalAchievedCheckMarkIcon(
    img: ImageView,
    liveDataSelectedMetricsValue: LiveData<SelectedMetricsValue?>,
    liveDataProgressDataModel: LiveData<ProgressDataModel?>,
    tabActive: LiveData<Tabs>,
    liveDataNumberOfDaysGoalAchieved: LiveData<Int?>
) {
    // The tint is applied before the null checks, so the color follows the metric selection even
    // when no data has loaded.
    val color: Int = when (liveDataSelectedMetricsValue.value) {
        SelectedMetricsValue.CALORIES -> R.color.color_progress_calories
        SelectedMetricsValue.DISTANCE -> R.color.color_progress_distance
        SelectedMetricsValue.TIME -> R.color.color_progress_time
        else -> R.color.color_progress_strides
    }
    img.setColorFilter(ContextCompat.getColor(img.context, color))

    // With no model or no goals, the function returns and the image keeps whatever drawable it
    // already had.
    liveDataProgressDataModel.value ?: return
    liveDataProgressDataModel.value?.goalsDataModel ?: return
    // The order of checks sets precedence. On the WEEK tab, any achieved day shows the check mark.
    // Otherwise a metric with no activity shows the empty stroke ring. Otherwise isGoalAchieved
    // shows the check mark, and everything else gets the stroke ring.
    if (tabActive.value == Tabs.WEEK && (liveDataNumberOfDaysGoalAchieved.value
            ?: 0) > 0
    ) img.setImageResource(R.drawable.ic_progress_goal_achieved)
    else if (isGoalWorkoutNotStarted(
            liveDataProgressDataModel, liveDataSelectedMetricsValue
        )
    ) img.setImageResource(
        R.drawable.circle_progress_goal_not_achieved_stroke
    )
    else if (isGoalAchieved(
            liveDataProgressDataModel, liveDataSelectedMetricsValue, tabActive
        )
    ) img.setImageResource(R.drawable.ic_progress_goal_achieved)
    else {
        // Both outcomes of this test set the same stroke drawable, so any case that reaches this
        // point shows the not-achieved ring.
        if (isGoalCurrentlyInProgress(
                liveDataProgressDataModel, liveDataSelectedMetricsValue
            )
        ) {
            img.setImageResource(
                R.drawable.circle_progress_goal_not_achieved_stroke
            )
        }
        else img.setImageResource(R.drawable.circle_progress_goal_not_achieved_stroke)
    }
}


@BindingAdapter(
    value = [
        "dailyGoalText",
        "tabActive",
        "selectedMetrics",
        "isMileSelectedDailyGoal",
        "numberOfDaysGoalAchievedWeekTab"
    ], requireAll = true
)
/**
 * Builds the goal sentence from three parts: a prefix from createIsGoalAchievedText, an optional
 * goal target from goalValueText, and a suffix from goalStatusText that may get a tab-specific
 * tail. Each part is chosen by testing the goal predicates in a fixed order.
 */
fun setDailyGoalText(
    textView: TextView,
    liveDataProgressDataModel: LiveData<ProgressDataModel?>,
    liveDataTabActive: LiveData<Tabs>,
    liveDataSelectedMetricsValue: LiveData<SelectedMetricsValue?>,
    isMileSelectedDailyGoal: Boolean,
    liveDataNumberOfDaysGoalAchievedWeekTab: LiveData<Int?>
) {
    // When the selected metric's goal target is zero or less, the function returns without writing
    // anything, so the view keeps its earlier text. A null model passes this check and is stopped
    // by the returns below.
    if (isTotalGoalValueZero(liveDataProgressDataModel, liveDataSelectedMetricsValue)) return

    // This is the denominator for the MONTH "out of days" text. It is "35" when the number of
    // workout entries is greater than MaxBarCountValues.MONTH.value and "28" otherwise. It is
    // worked out for every tab but only used for MONTH.
    var totalNoOfDaysMonthTab = "28"
    if (liveDataTabActive.value == Tabs.MONTH) {
        val totalDaysWorkOut =
            liveDataProgressDataModel.value?.arrayListWorkoutDataModel?.size ?: 0
        totalNoOfDaysMonthTab =
            if (totalDaysWorkOut > MaxBarCountValues.MONTH.value) "35"
            else "28"
    }

    liveDataProgressDataModel.value ?: return
    val goalsDataModel = liveDataProgressDataModel.value?.goalsDataModel ?: return
    val context = textView.context

    // The precedence is: a WEEK tab with achieved days, then a goal missed on an earlier day (DAY
    // tab only), then no activity yet, then achieved, then in progress. Order matters because
    // several can be true together. For example, zero totals with the last entry not dated today
    // and an achieved flag of false satisfy both the missed-earlier and not-started checks, and
    // the missed text wins.
    fun createIsGoalAchievedText(): String {
        return when {
            liveDataTabActive.value == Tabs.WEEK && (
                    liveDataNumberOfDaysGoalAchievedWeekTab.value ?: 0) > 0 ->
                context.getString(R.string.achieved_daily_goal)
            isGoalNotAchievedPreviousDays(
                liveDataProgressDataModel, liveDataSelectedMetricsValue,
                liveDataTabActive
            ) -> context.getString(R.string.did_not_achieve_daily_goal)
            isGoalWorkoutNotStarted(
                liveDataProgressDataModel, liveDataSelectedMetricsValue
            ) -> context.getString(R.string.daily_goal_of)
            isGoalAchieved(
                liveDataProgressDataModel, liveDataSelectedMetricsValue, liveDataTabActive
            ) -> context.getString(R.string.achieved_daily_goal)
            isGoalCurrentlyInProgress(
                liveDataProgressDataModel, liveDataSelectedMetricsValue
            ) -> context.getString(R.string.daily_goal_is)
            else -> ""
        }
    }

    // Uses the same order as createIsGoalAchievedText so that prefix and suffix describe the same
    // state. The bare "- " results are separators that get the tab-specific tail appended further
    // down.
    fun goalStatusText(): String {
        return when {
            liveDataTabActive.value == Tabs.WEEK && (
                    liveDataNumberOfDaysGoalAchievedWeekTab.value ?: 0) > 0 ->
                "- "
            isGoalNotAchievedPreviousDays(
                liveDataProgressDataModel, liveDataSelectedMetricsValue,
                liveDataTabActive
            ) -> ""
            isGoalWorkoutNotStarted(
                liveDataProgressDataModel, liveDataSelectedMetricsValue
            ) -> {
                "- ${context.getString(R.string.lets_do_it)}"
            }
            isGoalAchieved(
                liveDataProgressDataModel, liveDataSelectedMetricsValue, liveDataTabActive
            ) -> "- "
            isGoalCurrentlyInProgress(
                liveDataProgressDataModel, liveDataSelectedMetricsValue
            ) -> "${context.getString(R.string.in_progress)} - ${context.getString(R.string.lets_go)}"
            else -> ""
        }
    }

    // Gives the achieved-days count for the "out of days" text. DAY, MONTH and YEAR read the
    // selected metric's count from goalsDataModel, while WEEK reads its own LiveData. A null
    // count, a null metric or a null tab all give "0".
    fun goalCountText(): String {
        return when (liveDataTabActive.value) {
            Tabs.DAY, Tabs.MONTH, Tabs.YEAR -> {
                when (liveDataSelectedMetricsValue.value) {
                    SelectedMetricsValue.STRIDES -> goalsDataModel.rotationsStridesGoalAchievedCount?.toString()
                    SelectedMetricsValue.CALORIES -> goalsDataModel.caloriesGoalAchievedCount?.toString()
                    SelectedMetricsValue.DISTANCE -> goalsDataModel.distanceGoalAchievedCount?.toString()
                    SelectedMetricsValue.TIME -> goalsDataModel.durationGoalAchievedCount?.toString()
                    else -> null
                } ?: "0"
            }
            Tabs.WEEK -> {
                liveDataNumberOfDaysGoalAchievedWeekTab.value?.toString() ?: "0"
            }
            else -> "0"
        }
    }

    // Shows the goal target only in the not-started state, provided the missed-earlier check is
    // false. Every other state gives an empty string, which later drops the value from the
    // sentence.
    fun goalValueText(): String {
        return when {
            isGoalNotAchievedPreviousDays(
                liveDataProgressDataModel, liveDataSelectedMetricsValue,
                liveDataTabActive
            ) -> ""
            isGoalWorkoutNotStarted(
                liveDataProgressDataModel, liveDataSelectedMetricsValue
            ) -> {
                // This default is used when the selected metric is null or unlisted.
                var goalValueText = "0 ${context.getString(R.string.strides)}"
                goalsDataModel.apply {
                    when (liveDataSelectedMetricsValue.value) {
                        SelectedMetricsValue.STRIDES -> {
                            goalValueText =
                                "${ProgressUtils.withSuffix(rotationsStrides ?: 0) ?: ""} ${
                                    context.getString(R.string.strides)
                                }"
                        }
                        SelectedMetricsValue.CALORIES -> {
                            val calories = ProgressUtils.decimalFormatCalories.format(calories ?: 0.0)
                            val formattedCalories =
                                ProgressUtils.withSuffixCalories(calories.toDouble()) ?: ""
                            goalValueText =
                                "$formattedCalories ${context.getString(R.string.calories)}"
                        }
                        SelectedMetricsValue.DISTANCE -> {
                            val formattedDistance = ProgressUtils.decimalFormatDistance.format(
                                if (isMileSelectedDailyGoal)
                                    distanceInMiles ?: 0.0
                                else
                                    distanceInKms ?: 0.0
                            )
                            val formattedDoubleDistance =
                                ProgressUtils.decimalFormatDistance.format(
                                    formattedDistance.toDouble()
                                )
                            val withSuffix =
                                ProgressUtils.withSuffixDistance(formattedDoubleDistance.toDouble()) ?: ""
                            goalValueText = "$withSuffix ${
                                context.getString(
                                    if (isMileSelectedDailyGoal) R.string.miles
                                    else R.string.kms
                                )
                            }"
                        }
                        // The time target uses the goal's durationInSeconds, with null treated as
                        // 0, and is formatted the same way as the total time field, including the
                        // active tab.
                        SelectedMetricsValue.TIME -> goalValueText =
                            ProgressUtils.getDurationInHrMinSecUpdated(
                                durationInSeconds
                                    ?: 0, liveDataTabActive.value
                            )
                        else -> Unit
                    }
                }
                goalValueText
            }
            else -> ""
        }
    }

    // Both texts are computed before the tail is added because the condition below inspects their
    // contents.
    val goalAchievedText = createIsGoalAchievedText()
    var goalStatusText = goalStatusText()
    // The tail is added only when the status does not already hold the lets_do_it or in_progress
    // text and the prefix is not the did-not-achieve text. The check matches localized strings, so
    // it depends on those resources appearing verbatim in the built text.
    if (!goalStatusText.contains(context.getString(R.string.lets_do_it)) &&
        !goalStatusText.contains(context.getString(R.string.in_progress)) &&
        !goalAchievedText.contains(context.getString(R.string.did_not_achieve_daily_goal))
    ) {
        // The DAY tab appends keep_pedaling. WEEK, MONTH and YEAR fill out_of_days with
        // goalCountText() and "7", totalNoOfDaysMonthTab or "365". For example, a WEEK tab with 3
        // achieved days gives the status "- " followed by out_of_days filled with "3" and "7".
        goalStatusText = "$goalStatusText${
            when (liveDataTabActive.value) {
                Tabs.DAY -> context.getString(R.string.keep_pedaling)
                Tabs.WEEK -> String.format(
                    context.resources.getString(R.string.out_of_days),
                    goalCountText(),
                    "7"
                )
                Tabs.MONTH -> String.format(
                    context.resources.getString(R.string.out_of_days),
                    goalCountText(),
                    totalNoOfDaysMonthTab
                )
                Tabs.YEAR -> String.format(
                    context.resources.getString(R.string.out_of_days),
                    goalCountText(),
                    "365"
                )
                else -> ""
            }
        }"
    }
    // When the goal value is blank, it is left out so the sentence joins only the prefix and
    // status with a single space.
    val goalValueText = goalValueText()
    if (goalValueText.trim().isNotEmpty())
        textView.text = "$goalAchievedText $goalValueText $goalStatusText"
    else textView.text = "$goalAchievedText $goalStatusText"
}

/**
 * Tints the legend icon with the selected metric's standard color, and falls back to the strides
 * color when the selection is null.
 */
@BindingAdapter("legendColorTintAutomatic")
fun setLegendColorTintAutomatic(imageView: ImageView, liveDataSelectedMetricsValue: LiveData<SelectedMetricsValue?>) {
    val color: Int = when (liveDataSelectedMetricsValue.value) {
        SelectedMetricsValue.STRIDES -> ContextCompat.getColor(imageView.context, R.color.color_progress_strides)
        SelectedMetricsValue.CALORIES -> ContextCompat.getColor(imageView.context, R.color.color_progress_calories)
        SelectedMetricsValue.DISTANCE -> ContextCompat.getColor(imageView.context, R.color.color_progress_distance)
        SelectedMetricsValue.TIME -> ContextCompat.getColor(imageView.context, R.color.color_progress_time)
        else -> ContextCompat.getColor(imageView.context, R.color.color_progress_strides)
    }
    imageView.setColorFilter(color)
}

/**
 * Does the same as setLegendColorTintAutomatic but uses the "_manual" color resources, so the two
 * legend entries differ for the same metric.
 */
@BindingAdapter("legendColorTintManual")
fun setLegendColorTintManual(imageView: ImageView, liveDataSelectedMetricsValue: LiveData<SelectedMetricsValue?>) {
    val color: Int = when (liveDataSelectedMetricsValue.value) {
        SelectedMetricsValue.STRIDES -> ContextCompat.getColor(
            imageView.context, R.color.color_progress_strides_manual
        )
        SelectedMetricsValue.CALORIES -> ContextCompat.getColor(
            imageView.context, R.color.color_progress_calories_manual
        )
        SelectedMetricsValue.DISTANCE -> ContextCompat.getColor(
            imageView.context, R.color.color_progress_distance_manual
        )
        SelectedMetricsValue.TIME -> ContextCompat.getColor(
            imageView.context, R.color.color_progress_time_manual
        )
        else -> ContextCompat.getColor(imageView.context, R.color.color_progress_strides_manual)
    }
    imageView.setColorFilter(color)
}

/**
 * Shows the chart legend only when at least one bar entry has y greater than 0. A null list, an
 * empty list, or a list of zero or negative values hides it.
 */
@BindingAdapter("legendVisibility")
fun setLegendVisibility(linLayout: LinearLayout, liveDataBarEntries: LiveData<List<BarEntry>>) {
    // Hiding first covers the null-list case, because the apply block is skipped when the value is
    // null.
    linLayout.visibility = View.GONE
    liveDataBarEntries.value?.apply {
        linLayout.visibility =
            if (any { x -> x.y > 0 }) View.VISIBLE
            else View.GONE
    }
}

/**
 * Returns true when the selected metric's total is zero or less. A missing model or missing totals
 * count as 0, so a null model with a selected metric returns true, while a null selection always
 * returns false. Distance is judged on totalDistanceInMiles only.
 */
fun isGoalWorkoutNotStarted(
    liveDataProgressDataModel: LiveData<ProgressDataModel?>,
    liveDataSelectedMetricsValue: LiveData<SelectedMetricsValue?>
): Boolean {
    val totalProgressMetricsDataModel =
        liveDataProgressDataModel.value?.totalProgressMetricsDataModel
    val totalStrides = totalProgressMetricsDataModel?.totalRotationsStrides ?: 0
    val totalWorkoutCalories = totalProgressMetricsDataModel?.totalCalories ?: 0.0
    val totalDistance = totalProgressMetricsDataModel?.totalDistanceInMiles ?: 0.0
    val totalWorkoutDurationInSeconds = totalProgressMetricsDataModel?.totalDurationInSeconds ?: 0L
    return (liveDataSelectedMetricsValue.value == SelectedMetricsValue.STRIDES
            && totalStrides <= 0) ||
            (liveDataSelectedMetricsValue.value == SelectedMetricsValue.CALORIES
                    && totalWorkoutCalories <= 0.0) ||
            (liveDataSelectedMetricsValue.value == SelectedMetricsValue.DISTANCE
                    && totalDistance <= 0.0) ||
            (liveDataSelectedMetricsValue.value == SelectedMetricsValue.TIME
                    && totalWorkoutDurationInSeconds <= 0)
}

/**
 * Returns false without a model, goals or tab. The DAY tab uses the selected metric's achieved
 * flag, which must be exactly true. MONTH and YEAR need an achieved count greater than 0, with
 * null counted as 0. WEEK and any other tab return false, and callers test WEEK separately before
 * calling this.
 */
fun isGoalAchieved(
    liveDataProgressDataModel: LiveData<ProgressDataModel?>,
    liveDataSelectedMetricsValue: LiveData<SelectedMetricsValue?>,
    liveDataTabActive: LiveData<Tabs>
): Boolean {
    liveDataProgressDataModel.value ?: return false
    liveDataProgressDataModel.value?.goalsDataModel ?: return false
    liveDataTabActive.value ?: return false
    return when (liveDataTabActive.value) {
        Tabs.DAY -> {
            (liveDataSelectedMetricsValue.value == SelectedMetricsValue.STRIDES
                    && (liveDataProgressDataModel.value?.goalsDataModel?.isRotationsStridesGoalAchieved) == true) ||
                    (liveDataSelectedMetricsValue.value == SelectedMetricsValue.CALORIES
                            && liveDataProgressDataModel.value?.goalsDataModel?.isCaloriesGoalAchieved == true) ||
                    (liveDataSelectedMetricsValue.value == SelectedMetricsValue.DISTANCE
                            && liveDataProgressDataModel.value?.goalsDataModel?.isDistanceGoalAchieved == true) ||
                    (liveDataSelectedMetricsValue.value == SelectedMetricsValue.TIME
                            && liveDataProgressDataModel.value?.goalsDataModel?.isDurationGoalAchieved == true)
        }
        Tabs.MONTH -> {
            (liveDataSelectedMetricsValue.value == SelectedMetricsValue.STRIDES
                    && (liveDataProgressDataModel.value?.goalsDataModel?.rotationsStridesGoalAchievedCount
                    ?: 0) > 0) ||
                    (liveDataSelectedMetricsValue.value == SelectedMetricsValue.CALORIES
                            && (liveDataProgressDataModel.value?.goalsDataModel?.caloriesGoalAchievedCount
                            ?: 0) > 0) ||
                    (liveDataSelectedMetricsValue.value == SelectedMetricsValue.DISTANCE
                            && (liveDataProgressDataModel.value?.goalsDataModel?.distanceGoalAchievedCount
                            ?: 0) > 0) ||
                    (liveDataSelectedMetricsValue.value == SelectedMetricsValue.TIME
                            && (liveDataProgressDataModel.value?.goalsDataModel?.durationGoalAchievedCount
                            ?: 0) > 0)
        }
        Tabs.YEAR -> {
            (liveDataSelectedMetricsValue.value == SelectedMetricsValue.STRIDES
                    && (liveDataProgressDataModel.value?.goalsDataModel?.rotationsStridesGoalAchievedCount
                    ?: 0) > 0) ||
                    (liveDataSelectedMetricsValue.value == SelectedMetricsValue.CALORIES
                            && (liveDataProgressDataModel.value?.goalsDataModel?.caloriesGoalAchievedCount
                            ?: 0) > 0) ||
                    (liveDataSelectedMetricsValue.value == SelectedMetricsValue.DISTANCE
                            && (liveDataProgressDataModel.value?.goalsDataModel?.distanceGoalAchievedCount
                            ?: 0) > 0) ||
                    (liveDataSelectedMetricsValue.value == SelectedMetricsValue.TIME
                            && (liveDataProgressDataModel.value?.goalsDataModel?.durationGoalAchievedCount
                            ?: 0) > 0)
        }
        else -> false
    }
}

/**
 * True when a model with goals exists and the selected metric's total is above zero; it does not
 * compare the total with the goal target. Callers test it after isGoalAchieved, so in practice it
 * marks activity that has started but not met the goal. Distance uses miles.
 */
fun isGoalCurrentlyInProgress(
    liveDataProgressDataModel: LiveData<ProgressDataModel?>,
    liveDataSelectedMetricsValue: LiveData<SelectedMetricsValue?>
): Boolean {
    val totalProgressMetricsDataModel =
        liveDataProgressDataModel.value?.totalProgressMetricsDataModel
    val totalStrides = totalProgressMetricsDataModel?.totalRotationsStrides ?: 0
    val totalWorkoutCalories = totalProgressMetricsDataModel?.totalCalories ?: 0.0
    val totalDistance = totalProgressMetricsDataModel?.totalDistanceInMiles ?: 0.0
    val totalWorkoutDurationInSeconds = totalProgressMetricsDataModel?.totalDurationInSeconds ?: 0L
    return (liveDataProgressDataModel.value != null) &&
            liveDataProgressDataModel.value?.goalsDataModel != null &&
            ((liveDataSelectedMetricsValue.value == SelectedMetricsValue.STRIDES
                    && totalStrides > 0) ||
                    (liveDataSelectedMetricsValue.value == SelectedMetricsValue.CALORIES
                            && totalWorkoutCalories > 0.0) ||
                    (liveDataSelectedMetricsValue.value == SelectedMetricsValue.DISTANCE
                            && totalDistance > 0.0) ||
                    (liveDataSelectedMetricsValue.value == SelectedMetricsValue.TIME
                            && totalWorkoutDurationInSeconds > 0))
}

/**
 * Reports a DAY goal as missed when the newest workout entry is from another day and the selected
 * metric's achieved flag is exactly false; a null flag does not count. Every tab other than DAY,
 * and any missing model, goals, tab, entries or date, returns false.
 */
fun isGoalNotAchievedPreviousDays(
    liveDataProgressDataModel: LiveData<ProgressDataModel?>,
    liveDataSelectedMetricsValue: LiveData<SelectedMetricsValue?>,
    liveDataTabActive: LiveData<Tabs>
): Boolean {
    liveDataProgressDataModel.value ?: return false
    liveDataProgressDataModel.value?.goalsDataModel ?: return false
    liveDataTabActive.value ?: return false
    return when (liveDataTabActive.value) {
        Tabs.DAY -> {
            val arrayListWorkoutDataModel =
                liveDataProgressDataModel.value?.arrayListWorkoutDataModel ?: emptyList()
            // An empty list returns early, which also protects the last-element index below.
            if (arrayListWorkoutDataModel.isEmpty()) return false
            // The last element of arrayListWorkoutDataModel is taken as the most recent entry, so
            // this depends on the list being ordered by time.
            val dateOfLastAPI =
                arrayListWorkoutDataModel[arrayListWorkoutDataModel.size - 1].incomingApiDate
                    ?: return false
            // The timestamp is reduced to "MMM d, yyyy" and compared with today's date in the same
            // format, so an entry from any time earlier today still counts as today.
            val lastDataDate = convertDateFormatStringToString(
                dateOfLastAPI, "yyyy-MM-dd'T'HH:mm:ss", "MMM d, yyyy"
            )
            if (lastDataDate == convertDateFormatDateToString(
                    Calendar.getInstance().time, "MMM d, yyyy"
                )
            ) false
            else
                (liveDataSelectedMetricsValue.value == SelectedMetricsValue.STRIDES
                        && liveDataProgressDataModel.value?.goalsDataModel?.isRotationsStridesGoalAchieved == false) ||
                        (liveDataSelectedMetricsValue.value == SelectedMetricsValue.CALORIES
                                && liveDataProgressDataModel.value?.goalsDataModel?.isCaloriesGoalAchieved == false) ||
                        (liveDataSelectedMetricsValue.value == SelectedMetricsValue.DISTANCE
                                && liveDataProgressDataModel.value?.goalsDataModel?.isDistanceGoalAchieved == false) ||
                        (liveDataSelectedMetricsValue.value == SelectedMetricsValue.TIME
                                && liveDataProgressDataModel.value?.goalsDataModel?.isDurationGoalAchieved == false)
        }
        else -> false
    }
}

/**
 * True when the selected metric's goal target is null or zero or less. Distance is checked on
 * distanceInMiles. A missing model or goals returns false, which lets setDailyGoalText continue to
 * its own null returns, and a null selection also returns false.
 */
fun isTotalGoalValueZero(
    liveDataProgressDataModel: LiveData<ProgressDataModel?>,
    liveDataSelectedMetricsValue: LiveData<SelectedMetricsValue?>
): Boolean {
    liveDataProgressDataModel.value ?: return false
    liveDataProgressDataModel.value?.goalsDataModel ?: return false
    val strides = liveDataProgressDataModel.value?.goalsDataModel?.rotationsStrides ?: 0
    val calories = liveDataProgressDataModel.value?.goalsDataModel?.calories ?: 0.0
    val distance = liveDataProgressDataModel.value?.goalsDataModel?.distanceInMiles ?: 0.0
    val duration = liveDataProgressDataModel.value?.goalsDataModel?.durationInSeconds ?: 0
    return (liveDataSelectedMetricsValue.value == SelectedMetricsValue.STRIDES
            && strides <= 0) ||
            (liveDataSelectedMetricsValue.value == SelectedMetricsValue.CALORIES
                    && calories <= 0.0) ||
            (liveDataSelectedMetricsValue.value == SelectedMetricsValue.DISTANCE
                    && distance <= 0.0) ||
            (liveDataSelectedMetricsValue.value == SelectedMetricsValue.TIME
                    && duration <= 0)
}
