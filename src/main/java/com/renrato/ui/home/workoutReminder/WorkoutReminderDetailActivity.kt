/*
 * Screen for adding or editing one reminder. onCreate wires up the views and turns taps on the
 * seven day buttons into view-model day toggles. On first creation only, it also copies an edited
 * reminder into the form. Save hands the name and the picker time to the view model, which reports
 * back through two LiveData: a Resource that drives the progress bar and ends the screen with a
 * result, and a string id for messages.
 */
package com.renrato.ui.home.workoutReminder

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TimePicker
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.renrato.R
import com.renrato.data.core.Status
import com.renrato.data.di.RenratoViewModelFactory
import com.renrato.ui.BaseActivity
import com.renrato.ui.home.workoutReminder.models.WorkoutReminder
import com.renrato.util.toast
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Result codes read by WorkoutReminderActivity: both make it reload the list.
 */
private const val RESULT_REMINDER_ADDED = 1
private const val RESULT_REMINDER_EDITED = 3

/**
 * Adds a workout reminder, or edits the one passed as "workout_reminder": its days, time and
 * optional name. The view model checks that a day is picked and that the name is plain text.
 */
class WorkoutReminderDetailActivity : BaseActivity() {

    /**
     * The closest Kodein container supplies viewModelFactory, resolved by type on first access.
     */
    override val kodein by kodein()
    private val viewModelFactory: RenratoViewModelFactory by instance()

    /**
     * Lazy, and first read in onCreate after super; the provider returns the same view model after
     * rotation, so the picked days survive recreation.
     */
    private val viewModel: WorkoutReminderDetailViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(WorkoutReminderDetailViewModel::class.java)
    }

    /**
     * The reminder being edited, or null when adding one.
     */
    private var editedReminder: WorkoutReminder? = null

    private lateinit var etReminderName: EditText
    private lateinit var timePicker: TimePicker
    private lateinit var btnSave: Button
    private lateinit var progressBar: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_workout_reminder_detail)
        // Null when adding; this later decides between saveWorkoutReminder and
        // updateWorkoutReminder, and which result code is returned.
        editedReminder = intent.getParcelableExtra("workout_reminder")

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        etReminderName = findViewById(R.id.et_reminder_name)
        timePicker = findViewById(R.id.time_picker_reminder)
        btnSave = findViewById(R.id.btn_save_reminder)
        progressBar = findViewById(R.id.progress_reminder)
        // Only the display is 12-hour; hour still reads 0 to 23, so 6 PM is saved as 18.
        timePicker.setIs24HourView(false)

        val dayButtons = mapOf(
            "Sun" to findViewById<CompoundButton>(R.id.tb_sun),
            "Mon" to findViewById<CompoundButton>(R.id.tb_mon),
            "Tue" to findViewById<CompoundButton>(R.id.tb_tue),
            "Wed" to findViewById<CompoundButton>(R.id.tb_wed),
            "Thu" to findViewById<CompoundButton>(R.id.tb_thu),
            "Fri" to findViewById<CompoundButton>(R.id.tb_fri),
            "Sat" to findViewById<CompoundButton>(R.id.tb_sat)
        )
        // Only taps change the picked days, so restored or preset check states are not counted
        // twice.
        dayButtons.forEach { (day, button) ->
            button.setOnCheckedChangeListener { view, isChecked ->
                if (view.isPressed) viewModel.toggleDay(day, isChecked)
            }
        }

        // Runs only on first creation: after recreation the view model already holds the days, and
        // the buttons restore their own checked state.
        if (savedInstanceState == null) {
            editedReminder?.let { reminder -> showReminder(reminder, dayButtons) }
        }

        btnSave.setOnClickListener { save() }
        observe()
    }

    /**
     * Setting isChecked here is not a tap, so the listener ignores it and toggleDay is called
     * directly; days with no matching button are skipped.
     */
    private fun showReminder(reminder: WorkoutReminder, dayButtons: Map<String, CompoundButton>) {
        etReminderName.setText(reminder.reminderName ?: "")
        reminder.reminderDays.forEach { day ->
            dayButtons[day]?.let {
                it.isChecked = true
                viewModel.toggleDay(day, true)
            }
        }
        try {
            // Locale.US parses the time independently of the device locale; "18:30:00" puts the
            // picker at hour 18, minute 30, shown as 6:30 PM, and a parse failure leaves the
            // picker at its current time.
            SimpleDateFormat("HH:mm:ss", Locale.US).parse(reminder.reminderTime)?.let { time ->
                val calendar = Calendar.getInstance().apply { this.time = time }
                timePicker.hour = calendar.get(Calendar.HOUR_OF_DAY)
                timePicker.minute = calendar.get(Calendar.MINUTE)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The name is trimmed before it reaches the view model's checks, so a name of only spaces is
     * sent as empty; editing passes the id and the current on/off state so that both are kept.
     */
    private fun save() {
        viewModel.setReminderName(etReminderName.text.toString().trim())
        val reminder = editedReminder
        if (reminder == null) {
            viewModel.saveWorkoutReminder(timePicker.hour, timePicker.minute)
        } else {
            viewModel.updateWorkoutReminder(
                timePicker.hour, timePicker.minute, reminder.workoutReminderId, reminder.isActive
            )
        }
    }

    private fun observe() {
        viewModel.workoutReminder().observe(this, Observer { result ->
            when (result.status) {
                // Save stays disabled while a request runs, so a second tap cannot send the
                // request twice.
                Status.LOADING -> {
                    progressBar.visibility = View.VISIBLE
                    btnSave.isEnabled = false
                }
                Status.SUCCESS -> {
                    progressBar.visibility = View.GONE
                    result.message?.takeIf { it.isNotBlank() }?.let { toast(it) }
                    // The returned reminder goes back under the same "workout_reminder" key that
                    // the screen was opened with.
                    setResult(if (editedReminder == null) RESULT_REMINDER_ADDED else RESULT_REMINDER_EDITED,
                        Intent().putExtra("workout_reminder", result.data))
                    finish()
                }
                Status.ERROR -> {
                    progressBar.visibility = View.GONE
                    // Re-enabled so the user can correct the input and save again.
                    btnSave.isEnabled = true
                    result.message?.takeIf { it.isNotBlank() }?.let { toast(it) }
                }
            }
        })
        // Shows messages given as string ids, such as the validation errors.
        viewModel.errorsFromIdLive().observe(this, Observer { id ->
            id?.let { toast(getString(it)) }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
