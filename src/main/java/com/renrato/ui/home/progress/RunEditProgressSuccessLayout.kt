/*
 * Shows the edit-success banner after a workout is updated, then hides it after three seconds
 * unless the user has already closed it. The banner's icon and background follow the selected
 * metric, its text includes updatedDateForTheActivityLogItem, and it slides in with an animation.
 * The shared BooleanRef lets the close button's click tell the delayed check not to hide the
 * banner a second time.
 */
package com.renrato.ui.home.progress

import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import com.renrato.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

internal suspend fun NewProgressFragment.runEditProgressSuccessLayout(
    isExplicitlyPopUpClosed: Ref.BooleanRef
) {
    (binding?.layoutEditProgressSuccess ?: return).apply {
        visibility = View.VISIBLE
        val imageEditProgressView = findViewById<ImageView>(R.id.imgProgressEditSuccess)
        when (progressViewModel.selectedMetricsValue.value) {
            SelectedMetricsValue.TIME -> {
                imageEditProgressView.setBackgroundResource(R.drawable.bg_circle_progress_time)
                imageEditProgressView.setImageResource(R.drawable.ic_progress_time)
            }
            SelectedMetricsValue.DISTANCE -> {
                imageEditProgressView.setBackgroundResource(R.drawable.bg_circle_progress_distance)
                imageEditProgressView.setImageResource(R.drawable.ic_progress_distance)
            }
            SelectedMetricsValue.CALORIES -> {
                imageEditProgressView.setBackgroundResource(R.drawable.bg_circle_progress_calories)
                imageEditProgressView.setImageResource(R.drawable.ic_progress_calories)
            }
            else -> {
                imageEditProgressView.setBackgroundResource(R.drawable.bg_circle_progress_strides)
                imageEditProgressView.setImageResource(R.drawable.ic_progress_strides)
            }
        }
        findViewById<TextView>(R.id.txtProgressEditSuccess)?.text =
            getString(
                R.string.workout_updated_success,
                updatedDateForTheActivityLogItem
            )
        findViewById<FloatingActionButton>(R.id.fabClose)?.setOnClickListener {
            // Set before hiding so the timed hide at the end is skipped.
            isExplicitlyPopUpClosed.element = true
            hideEditProgressSuccessLayout()
        }
        activity?.let { activityNotNull ->
            try {
                val hide = AnimationUtils.loadAnimation(activityNotNull.applicationContext, R.anim.slide_bottom_to_top)
                this.startAnimation(hide)
            } catch (e: Exception) {
            }
        }
    }
    // Suspends for 3 seconds while the banner is shown; when binding is null the early return
    // above skips this wait entirely.
    delay(3000)
    if (!isExplicitlyPopUpClosed.element) {
        hideEditProgressSuccessLayout()
    }
}
