/*
 * Lets the user log a new manual workout or edit an existing one. Date, start time, duration,
 * resistance and strides live as LiveData in ManualEntryViewModel, and the pickers and seek bar
 * here write straight into that view model. onCreate binds the layout, builds the duration picker
 * and attaches listeners and observers, and only then pushes edit-mode values. The observers turn
 * view-model state back into UI: validation messages go to one of three inline error cards, save
 * and edit results finish the activity with a result Intent, and loading states toggle the save
 * button and progress bar.
 */
package com.renrato.ui.manulEntry

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.DatePicker
import android.widget.TimePicker
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bigkoo.pickerview.MyOptionsPickerView
import com.renrato.R
import com.renrato.data.core.Status
import com.renrato.data.di.RenratoViewModelFactory
import com.renrato.databinding.ActivityManualEntryBinding
import com.renrato.ui.BaseActivity
import com.renrato.ui.auth.TermsAndPrivacyActivity
import com.renrato.ui.home.progress.ActivityLogModel
import com.renrato.util.Constants
import com.renrato.util.RenratoDatePicker
import com.renrato.util.RenratoTimePicker
import com.renrato.util.Logger
import com.renrato.util.formatMMDDYYYY
import com.renrato.util.formatTime
import com.renrato.util.hideKeyboard
import com.renrato.util.setTransparentStatusBar
import com.renrato.util.snackbar
import com.renrato.util.toast
import com.google.gson.Gson
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.kodein.di.Kodein
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

/**
 * Serves as the listener for both the date and the time pickers; onDateSet and onTimeSet write the
 * chosen values back into the view model.
 */
class ManualEntryActivity : BaseActivity(), DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

    override val kodein: Kodein by kodein()
    private val viewModelFactory: RenratoViewModelFactory by instance()
    /**
     * Created lazily with the factory from Kodein; the first access is in onCreate, when
     * binding.viewModel is assigned.
     */
    private val viewModel: ManualEntryViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[ManualEntryViewModel::class.java]
    }
    /**
     * Built in onCreate. Its select listener captures the local hours and minutes lists, so the
     * indexes it receives point into those lists.
     */
    private var durationPicker: MyOptionsPickerView<String>? = null
    private lateinit var binding: ActivityManualEntryBinding
    private var isEditMode: Boolean = false
    private var activityLogModelToEdit: ActivityLogModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransparentStatusBar(this)
        // Edit mode is chosen only by the "isEditMode" extra. Missing extras fall back to false,
        // and activityLogModelToEdit then stays null.
        isEditMode = intent?.extras?.getBoolean("isEditMode") ?: false
        activityLogModelToEdit = intent?.extras?.getParcelable("ActivityLogModel")
        binding = DataBindingUtil.setContentView(this, R.layout.activity_manual_entry)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.isEditMode = isEditMode
        initializeToolbar()

        // Hour labels run from 0 to 17 and minute labels from 0 to 59, so the picker can express
        // at most 17 h 59 m.
        durationPicker = MyOptionsPickerView(this)
        val hours: ArrayList<String> = arrayListOf()
        val minutes: ArrayList<String> = arrayListOf()

        for (i in 0..17) {
            hours.add(resources.getQuantityString(R.plurals.res_hours, i, i))
        }
        for (i in 0..59) {
            minutes.add(resources.getQuantityString(R.plurals.res_minutes, i, i))
        }

        durationPicker?.setPicker(hours, minutes, false)
        durationPicker?.setTitle(getString(R.string.res_duration))
        durationPicker?.setTitleTextColor(getColor(R.color.nero))
        durationPicker?.setCyclic(false)
        // The number is parsed back out of each chosen label. The code keeps the text before the
        // first 'h' (or 'm') minus one more character, so a label such as "3 hours" gives
        // indexOf("h") = 2 and substring(0, 1) = "3". Each label must therefore start with the
        // number followed by one separator character.
        durationPicker?.setOnoptionsSelectListener { options1, options2, _ ->
            //returning the selected items
            val strHours = hours[options1].substring(0, hours[options1].indexOf("h") - 1).toInt()
            val strMinutes = minutes[options2].substring(0, minutes[options2].indexOf("m") - 1).toInt()
            viewModel.setDuration(strHours, strMinutes)
        }
        // Positions the wheels at hour index 1 and minute index 0 when the picker opens.
        durationPicker?.setSelectOptions(1, 0)
        // setIncomingValuesInEditMode runs last, after the observers exist, so the values it sets
        // are handled by the same observers as user input.
        handleClicksAndSeekBarChangeListener()
        attachObservers()
        setIncomingValuesInEditMode()
    }

    private fun handleClicksAndSeekBarChangeListener() {
        // Tapping the duration field hides the soft keyboard and then shows the duration picker,
        // so the keyboard does not cover it.
        binding.edtHours.setOnClickListener {
            val imm = findViewById<View>(android.R.id.content).context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(findViewById<View>(android.R.id.content).windowToken, 0)
            durationPicker?.show()
        }
        binding.seekBar.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
            }

            // Every progress change while dragging is pushed into liveResistance, and that
            // observer recalculates the card values. The start and stop of tracking need no
            // handling.
            override fun onSeeking(seekParams: SeekParams) {
                val resistance = seekParams.progress.toFloat()
                viewModel.liveResistance.value = resistance
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
            }
        })
        // Opens the terms screen, passing READ_MORE_MANUAL_WORKOUT under the "which" extra.
        binding.txtReadMore.setOnClickListener {
            val intent = Intent(this, TermsAndPrivacyActivity::class.java)
            intent.putExtra("which", Constants.READ_MORE_MANUAL_WORKOUT)
            startActivity(intent)
        }
    }

    private fun attachObservers() {
        // Validation results arrive as string resource ids. Each known id shows exactly one inline
        // error card, sets its text and hides the other two cards. Any other id falls back to a
        // snackbar.
        viewModel.validationErrors().observe(this@ManualEntryActivity, { validationMessage ->
            val imm = findViewById<View>(android.R.id.content).context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(findViewById<View>(android.R.id.content).windowToken, 0)
            when {
                // This group of ids belongs to the time card; the next two groups belong to the
                // duration card and the strides card.
                validationMessage == R.string.res_select_start_time || validationMessage == R.string.res_valid_future_entry
                        || validationMessage == R.string.res_start_date_older_than_14 || validationMessage == R.string.res_workout_entry_overlap -> {
                    binding.cardTimeError.visibility = View.VISIBLE
                    binding.cardDurationError.visibility = View.GONE
                    binding.cardStridesError.visibility = View.GONE
                    binding.txtTimeErrorText.text = getString(validationMessage!!)
                }
                validationMessage == R.string.res_add_duration || validationMessage == R.string.res_add_valid_duration
                        || validationMessage == R.string.res_duration_18_hours || validationMessage == R.string.res_minutes_duration -> {
                    binding.cardTimeError.visibility = View.GONE
                    binding.cardDurationError.visibility = View.VISIBLE
                    binding.cardStridesError.visibility = View.GONE
                    binding.txtDurationErrorText.text = getString(validationMessage!!)
                }
                validationMessage == R.string.res_add_valid_strides || validationMessage == R.string.res_add_valid_max_strides -> {
                    binding.cardTimeError.visibility = View.GONE
                    binding.cardDurationError.visibility = View.GONE
                    binding.cardStridesError.visibility = View.VISIBLE
                    binding.txtStridesErrorText.text = getString(validationMessage!!)
                }
                else -> {
                    val message = getString(validationMessage!!)
                    showSnackBarMessage(message)
                }
            }
        })
        // General errors go only to a snackbar; a null message is shown as an empty string.
        viewModel.errorMessage.observe(this@ManualEntryActivity, { strMessage ->
            val imm = findViewById<View>(android.R.id.content).context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(findViewById<View>(android.R.id.content).windowToken, 0)
            showSnackBarMessage(strMessage ?: "")
        })
        // Save flow. LOADING disables the save button so it cannot be tapped again. SUCCESS
        // returns RESULT_OK with the saved entry, serialized by Gson, under "manualEntryMessage".
        // ERROR re-enables the button and shows any non-empty message.
        viewModel.saveManualEntryLive.observe(this@ManualEntryActivity, { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    enableSaveManualEntryButton()
                    val intent = Intent()
                    intent.putExtra("manualEntryResult", true)
                    intent.putExtra("manualEntryMessage", Gson().toJson(viewModel.manualEntry))
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
                Status.ERROR -> {
                    val imm = findViewById<View>(android.R.id.content).context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(findViewById<View>(android.R.id.content).windowToken, 0)
                    resource.message?.let { message ->
                        if (message != "")
                            showSnackBarMessage(message)
                    }
                    enableSaveManualEntryButton()
                }
                Status.LOADING -> {
                    disableSaveManualEntryButton()
                }
            }
        })

        // The save button is enabled only when strides contain something other than zeros. Null,
        // "", "  " and "000" all disable it, because all() on an empty string is true, while "120"
        // enables it. Card values are recomputed in both cases.
        viewModel.liveStrides.observe(this@ManualEntryActivity, {
            try {
                if (it == null || it.trim().all { it2 -> it2 == '0' }) {
                    disableSaveManualEntryButton()
                } else {
                    enableSaveManualEntryButton()
                }
            } catch (e: java.lang.Exception) {
            }
            viewModel.updateCardValues()
        })

        viewModel.liveResistance.observe(this@ManualEntryActivity, {
            viewModel.updateCardValues()
        })

        // The edit flow mirrors the save flow but uses the progress bar. SUCCESS with data returns
        // that data as "EditManualWorkoutParams" and finishes. SUCCESS without data only hides the
        // progress bar. ERROR toasts any message that is not blank.
        viewModel.editManualEntryApiParamsOnApiCallDone.observe(this@ManualEntryActivity, { resource ->
            resource?.let {
                when (it.status) {
                    Status.LOADING -> {
                        hideKeyboard()
                        showProgressLoading()
                    }
                    Status.SUCCESS -> {
                        hideProgressLoading()
                        it.data?.let { result ->
                            val intent = Intent()
                            intent.putExtra("EditManualWorkoutParams", result)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }
                    }
                    Status.ERROR -> {
                        hideKeyboard()
                        hideProgressLoading()
                        it.message?.let { message ->
                            if (message.trim().isNotEmpty())
                                toast(this, message)
                        }
                    }
                }
            }
        })

    }

    /**
     * Runs only when both the flag and the parcelable are present; edit mode without a model
     * leaves the view model unchanged.
     */
    private fun setIncomingValuesInEditMode() {
        if (isEditMode && activityLogModelToEdit != null) {
            viewModel.setValuesInLiveDataForEditMode(activityLogModelToEdit!!)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.updateDistanceUnit()
        viewModel.updateDistanceUnit()
    }

    /**
     * Hides the title and shows a chevron as the up indicator; taps on it are handled in
     * onOptionsItemSelected.
     */
    private fun initializeToolbar() {
        setSupportActionBar(binding.manualEntryToolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_chevron_left)
    }

    /**
     * The picker opens on the current liveDate, which must be non-null and in MM/dd/yyyy form or
     * parsing fails. The earliest selectable day is today minus 13 days, so the range covers today
     * and the 13 days before it. Only milliseconds are cleared, so the limit keeps the current
     * time of day.
     */
    fun showDatePickerDialog(v: View) {
        val startDate = Calendar.getInstance()
        val sdf = SimpleDateFormat("MM/dd/yyyy")
        startDate.time = sdf.parse(viewModel.liveDate.value!!)
        val minimumDayCalendar = Calendar.getInstance()
        minimumDayCalendar.set(Calendar.MILLISECOND, 0)
        minimumDayCalendar.add(Calendar.DATE, -13)
        Logger.d("ManualEntryActivity", "Minimum Date To Select: ${minimumDayCalendar.time}")
        val fromDate = minimumDayCalendar.timeInMillis
        RenratoDatePicker.newInstance(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH), fromDate).show(supportFragmentManager, "datePicker")
    }

    /**
     * A stored time is parsed as "hh:mm a" and read back as 24-hour HOUR_OF_DAY, so "02:30 PM"
     * opens the picker at 14:30. With no stored time the picker opens at the current time.
     */
    fun showTimePickerDialog(v: View) {
        var c: Calendar
        if (viewModel.liveTime.value != null) {
            c = Calendar.getInstance()
            val sdf = SimpleDateFormat("hh:mm a")
            c.time = sdf.parse(viewModel.liveTime.value!!)
        } else c = Calendar.getInstance()

        RenratoTimePicker.newInstance(c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE)).show(supportFragmentManager, "timePicker")
    }

    /**
     * Calendar.set(year, month, day) uses the picker's zero-based month and keeps the current time
     * of day; only the date part is formatted into liveDate.
     */
    override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
        val currentDate = Calendar.getInstance()
        currentDate.set(year, month, day)
        viewModel.liveDate.value = currentDate.time.formatMMDDYYYY()
    }

    /**
     * Only the hour and minute are replaced on the current Calendar before formatting the time.
     */
    override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
        val time = Calendar.getInstance()
        time.set(Calendar.HOUR_OF_DAY, hourOfDay)
        time.set(Calendar.MINUTE, minute)
        viewModel.liveTime.value = time.time.formatTime()
    }

    /**
     * The toolbar's up arrow behaves like the system back button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Both progress helpers launch on the main dispatcher in lifecycleScope, so they are tied to
     * the activity lifecycle. Any exception while touching the views is swallowed.
     */
    private fun showProgressLoading() {
        lifecycleScope.launch(Dispatchers.Main) {
            try {
                binding.prgManualEntry.visibility = View.VISIBLE
                disableSaveManualEntryButton()
            } catch (e: Exception) {
            }
        }
    }

    private fun hideProgressLoading() {
        lifecycleScope.launch(Dispatchers.Main) {
            try {
                binding.prgManualEntry.visibility = View.GONE
                enableSaveManualEntryButton()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Sets isEnabled and also swaps the text colour between the enabled and disabled colours;
     * exceptions are ignored.
     */
    private fun enableSaveManualEntryButton() {
        try {
            binding.btnSaveManualEntry.isEnabled = true
            binding.btnSaveManualEntry.setTextColor(ContextCompat.getColor(applicationContext, R.color.color_enabled_text_button))
        } catch (e: Exception) {
        }
    }

    private fun disableSaveManualEntryButton() {
        try {
            binding.btnSaveManualEntry.isEnabled = false
            binding.btnSaveManualEntry.setTextColor(ContextCompat.getColor(applicationContext, R.color.color_disabled_text_button))
        } catch (e: Exception) {
        }
    }

    /**
     * Snackbars are anchored to the root layout of the screen; failures are ignored.
     */
    private fun showSnackBarMessage(strMessage: String) {
        try {
            snackbar(binding.cnsLayoutAddManualWorkoutRoot, strMessage)
        } catch (e: Exception) {
        }
    }
}
