/*
 * Renders one activity-log row as a Groupie data-binding item, driven by the active tab, the
 * selected metric and the mile/km choice. bind sets the start-time label and the four metric
 * columns, then decides whether the manual-entry indicator and the forward chevron are visible.
 * The metric pass ends by running the highlight blink, which reads and clears the shouldBlinkNow
 * flag on the shared ActivityLogModel, so a later rebind of the same model shows no blink. Tint
 * colours are chosen per metric, but the manual indicator's visibility is decided separately after
 * the metric pass.
 */
package com.renrato.ui.home.progress

import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.renrato.R
import com.renrato.databinding.RowProgressActivityLogListBinding
import com.renrato.util.Logger
import com.renrato.util.ProgressUtils
import com.xwray.groupie.databinding.BindableItem

/**
 * The constructor properties are mutable vars read on every bind, so changing one and rebinding
 * the row redraws it with the new tab, metric or unit.
 */
class ActivityLogItem(
    var index: Int = 0,
    var activityLogModel: ActivityLogModel,
    var selectedMetrics: SelectedMetricsValue,
    var tabActive: Tabs,
    var isMileSelected: Boolean
) : BindableItem<RowProgressActivityLogListBinding>() {

    override fun getLayout(): Int {
        return R.layout.row_progress_activity_log_list
    }

    /**
     * Rows are recycled, so each bind must set every view it depends on. The metric pass runs
     * first because it also styles the manual indicator whose visibility is decided next.
     */
    override fun bind(viewBinding: RowProgressActivityLogListBinding, position: Int) {
        setMetricsDataInTextViews(viewBinding)
        decideVisibilityManualOptionIndicator(viewBinding)
        decideVisibilityArrowForwardChevron(viewBinding)
    }

    private fun setMetricsDataInTextViews(viewBinding: RowProgressActivityLogListBinding) {
        viewBinding.apply {
            // All of the text work, tinting and blinking runs only when the view has a context.
            // Inside this block, it is that context, used for strings and colours.
            txtWorkoutDayTime.context?.let {

                // Each tab shows a start-time string already formatted in the model. Any other tab
                // leaves the previous text in place.
                when (tabActive) {
                    Tabs.DAY -> txtWorkoutDayTime.text =
                        activityLogModel.startTimeToDisplayDayView

                    Tabs.WEEK -> txtWorkoutDayTime.text =
                        activityLogModel.startTimeToDisplayWeekView

                    Tabs.MONTH -> txtWorkoutDayTime.text =
                        activityLogModel.startTimeToDisplayMonthView

                    Tabs.YEAR -> txtWorkoutDayTime.text =
                        activityLogModel.startTimeToDisplayYearView
                    else -> {}
                }

                // The unit label follows the same isMileSelected flag as the distance value below,
                // so the number and its unit always agree.
                val disUnit = it.getString(
                    if (isMileSelected) {
                        R.string.miles
                    } else {
                        R.string.kms
                    }
                )

                // Missing strides, calories or distance fall back to zero before formatting, so a
                // null field shows as a formatted zero, not a blank.
                val strides = ProgressUtils.getFormattedStridesActivityLog(
                    activityLogModel.rotationsStrides ?: 0L
                )
                val calories = ProgressUtils.getFormattedCaloriesActivityLog(
                    activityLogModel.calories ?: 0.0
                )
                // The unit flag picks which stored distance field is formatted. The value is not
                // converted here.
                val distance = ProgressUtils.getFormattedDistanceActivityLog(
                    if (isMileSelected) {
                        activityLogModel.distanceInMiles ?: 0.0
                    } else {
                        activityLogModel.distanceInKms ?: 0.0
                    }
                )
                // Duration is used exactly as the model already formatted it.
                val time = activityLogModel.formattedDurationHrMinSec

                // The selected metric goes first; the remaining ones fill the other columns
                when (selectedMetrics) {
                    // Example: with strides selected, column 1 shows "<strides> <strides label>",
                    // and columns 2 to 4 show calories, distance and time. Column 1 carries its
                    // own label inline, so only titles 2 to 4 are set.
                    SelectedMetricsValue.STRIDES -> {
                        txtMetricsValue1.text =
                            "$strides ${it.getString(R.string.strides)}"
                        txtMetricsValue2.text = calories
                        txtMetricsValue3.text = distance
                        txtMetricsValue4.text = time

                        txtMetricsTitle2.text =
                            "${it.getString(R.string.calories)}"

                        txtMetricsTitle3.text =
                            disUnit

                        txtMetricsTitle4.text =
                            "${it.getString(R.string.time)}"

                        // On DAY the metric colour goes to the manual-option background, and on
                        // WEEK it tints the goal icon. MONTH and YEAR get neither.
                        if (tabActive == Tabs.DAY) {
                            linLayoutManualOptionIndicator.setBackgroundResource(R.drawable.bg_activity_log_manual_option_strides)
                        } else if (tabActive == Tabs.WEEK) {
                            imgGoalAchievedIndicator.setColorFilter(
                                ContextCompat.getColor(
                                    it,
                                    R.color.color_progress_strides
                                )
                            )
                        }
                    }

                    // Calories lead, and strides move to column 2. Distance and time stay in
                    // columns 3 and 4.
                    SelectedMetricsValue.CALORIES -> {
                        txtMetricsValue1.text =
                            "$calories ${it.getString(R.string.calories)}"
                        txtMetricsValue2.text = strides
                        txtMetricsValue3.text = distance
                        txtMetricsValue4.text = time

                        txtMetricsTitle2.text =
                            "${it.getString(R.string.strides)}"

                        txtMetricsTitle3.text =
                            disUnit

                        txtMetricsTitle4.text =
                            "${it.getString(R.string.time)}"

                        if (tabActive == Tabs.DAY) {
                            linLayoutManualOptionIndicator.setBackgroundResource(R.drawable.bg_activity_log_manual_option_calories)
                        } else if (tabActive == Tabs.WEEK) {
                            imgGoalAchievedIndicator.setColorFilter(
                                ContextCompat.getColor(
                                    it,
                                    R.color.color_progress_calories
                                )
                            )
                        }
                    }

                    // Distance leads with the unit label appended, so column 3 shows strides under
                    // a strides title instead of the unit.
                    SelectedMetricsValue.DISTANCE -> {
                        txtMetricsValue1.text =
                            "$distance ${disUnit}"
                        txtMetricsValue2.text = calories
                        txtMetricsValue3.text = strides
                        txtMetricsValue4.text = time

                        txtMetricsTitle2.text =
                            "${it.getString(R.string.calories)}"

                        txtMetricsTitle3.text =
                            "${it.getString(R.string.strides)}"

                        txtMetricsTitle4.text =
                            "${it.getString(R.string.time)}"

                        if (tabActive == Tabs.DAY) {
                            linLayoutManualOptionIndicator.setBackgroundResource(R.drawable.bg_activity_log_manual_option_distance)
                        } else if (tabActive == Tabs.WEEK) {
                            imgGoalAchievedIndicator.setColorFilter(
                                ContextCompat.getColor(
                                    it,
                                    R.color.color_progress_distance
                                )
                            )
                        }
                    }

                    // Time leads with no suffix. Strides drop to the last column, and distance
                    // keeps column 3 under the unit title.
                    SelectedMetricsValue.TIME -> {
                        txtMetricsValue1.text =
                            time
                        txtMetricsValue2.text = calories
                        txtMetricsValue3.text = distance
                        txtMetricsValue4.text = strides

                        txtMetricsTitle2.text =
                            "${it.getString(R.string.calories)}"

                        txtMetricsTitle3.text =
                            disUnit

                        txtMetricsTitle4.text =
                            "${it.getString(R.string.strides)}"

                        if (tabActive == Tabs.DAY) {
                            linLayoutManualOptionIndicator.setBackgroundResource(R.drawable.bg_activity_log_manual_option_time)
                        } else if (tabActive == Tabs.WEEK) {
                            imgGoalAchievedIndicator.setColorFilter(
                                ContextCompat.getColor(
                                    it,
                                    R.color.color_progress_time
                                )
                            )
                        }
                    }
                    else -> {}
                }

                // The goal icon appears only on the WEEK tab when isGoalAchieved is exactly true.
                // A null value counts as not achieved.
                imgGoalAchievedIndicator.isVisible = tabActive == Tabs.WEEK &&
                    (activityLogModel.isGoalAchieved == true)

                showBlinkEffectAnimation(viewBinding)
            }
        }
    }

    /**
     * The indicator appears only on DAY rows whose type equals "Manual" exactly. The comparison is
     * case-sensitive, and a null type hides it.
     */
    private fun decideVisibilityManualOptionIndicator(viewBinding: RowProgressActivityLogListBinding) {
        viewBinding.apply {
            linLayoutManualOptionIndicator.isVisible =
                (tabActive == Tabs.DAY && activityLogModel.type == "Manual")
        }
    }

    /**
     * The highlight colour is set for the selected metric before the blink check, so the view
     * already carries the right colour whenever it is shown.
     */
    private fun showBlinkEffectAnimation(viewBinding: RowProgressActivityLogListBinding) {
        viewBinding.apply {
            viewHighlightBlink.context?.let {
                try {
                    when (selectedMetrics) {
                        SelectedMetricsValue.STRIDES -> {
                            viewHighlightBlink.setBackgroundResource(R.color.color_progress_strides_blink_effect)
                        }

                        SelectedMetricsValue.CALORIES -> {
                            viewHighlightBlink.setBackgroundResource(R.color.color_progress_calories_blink_effect)
                        }

                        SelectedMetricsValue.DISTANCE -> {
                            viewHighlightBlink.setBackgroundResource(R.color.color_progress_distance_blink_effect)
                        }

                        SelectedMetricsValue.TIME -> {
                            viewHighlightBlink.setBackgroundResource(R.color.color_progress_time_blink_effect)
                        }
                        else -> {}
                    }

                    // A null flag is treated the same as false, so the highlight is hidden.
                    if (activityLogModel.shouldBlinkNow == true) {

                        // Blink only once per request
                        activityLogModel.shouldBlinkNow = false

                        // The flag is cleared before the animation loads. If loading fails, the
                        // blink is not retried on the next bind.
                        val animation: Animation? =
                            AnimationUtils.loadAnimation(
                                it,
                                R.anim.fade_in_fade_out_blink
                            )

                        // The highlight is made visible only when the animation loaded, and it
                        // stays visible after the animation ends.
                        if (animation != null) {
                            viewHighlightBlink.isVisible = true
                            viewHighlightBlink.startAnimation(animation)
                        }
                    } else {
                        // The highlight is hidden explicitly, so a recycled row does not keep a
                        // highlight from an earlier model.
                        viewHighlightBlink.isVisible = false
                    }
                } catch (e: Exception) {
                    // Any exception while styling or animating is only logged, and the row keeps
                    // whatever state was set before the failure.
                    Logger.d("ActivityLogItem", "Exception Blink Effect")
                    Logger.d("ActivityLogItem", "Exception: $e")
                }
            }
        }
    }

    /**
     * The chevron starts hidden. WEEK, MONTH and YEAR rows always show it, and DAY rows show it
     * only for the "Manual" type.
     */
    private fun decideVisibilityArrowForwardChevron(viewBinding: RowProgressActivityLogListBinding) {
        viewBinding.apply {
            var isVisibilityArrowForwardChevron = false
            when (tabActive) {
                Tabs.WEEK, Tabs.MONTH, Tabs.YEAR -> {
                    isVisibilityArrowForwardChevron = true
                }
                Tabs.DAY -> {
                    isVisibilityArrowForwardChevron =
                        activityLogModel.type == "Manual"
                }
            }
            // A tab not listed above leaves the default false, which hides the chevron.
            imgArrowForwardChevron.isVisible = isVisibilityArrowForwardChevron
        }
    }
}
