/*
 * Shows a list of help topics and opens a screen for the one tapped. onCreate gets HelpViewModel
 * through the injected factory, sets up the toolbar with an up arrow, attaches a Groupie adapter
 * to rv_help, and then observes the view model's LiveData, which puts HelpItem rows into that
 * adapter. A tap is routed by the row's Help id. Some ids start their own activity; the others
 * start TermsAndPrivacyActivity with a "which" extra from Constants. A separate dialog method
 * reads a number and two ddMMyy dates and passes them to the view model's addDummyWorkout.
 */
package com.renrato.ui.home.more.help

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.renrato.R
import com.renrato.data.di.RenratoViewModelFactory
import com.renrato.ui.BaseActivity
import com.renrato.ui.auth.PrivacyPolicyConsent
import com.renrato.ui.auth.TermsAndPrivacyActivity
import com.renrato.util.Constants
import com.renrato.util.Logger
import com.renrato.util.toast
import com.google.android.material.textfield.TextInputLayout
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import kotlinx.android.synthetic.main.activity_help.*
import kotlinx.android.synthetic.main.dialog_add_workout.view.*
import org.kodein.di.generic.instance
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

class HelpActivity : BaseActivity() {
    /**
     * Assigned in onCreate before the observer is registered, so every later use finds it set.
     */
    private lateinit var viewModel: HelpViewModel

    private lateinit var mAdapter: GroupAdapter<GroupieViewHolder>
    /**
     * The Kodein delegate resolves the factory from the container on first access, which is the
     * ViewModelProvider call in onCreate.
     */
    private val viewModelFactory: RenratoViewModelFactory by instance()

    @SuppressLint("SimpleDateFormat")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help)
        // The provider is scoped to this activity, so the same HelpViewModel survives
        // configuration changes and its list is not rebuilt.
        viewModel = ViewModelProvider(this, viewModelFactory).get(HelpViewModel::class.java)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The title is hidden, so the toolbar shows only the up arrow.
        supportActionBar?.setDisplayShowTitleEnabled(false)

        mAdapter = GroupAdapter()
        mAdapter.setHasStableIds(true)

        rv_help.layoutManager = LinearLayoutManager(this)
        rv_help.setHasFixedSize(true)
        rv_help.adapter = mAdapter
        // Only HelpItem rows react, and an id with no branch does nothing. For example, id 3
        // starts TermsAndPrivacyActivity with which set to PRODUCT_MANUAL.
        mAdapter.setOnItemClickListener { item, _ ->
            if (item is HelpItem)
                when (item.help.id) {
                    1 -> startActivity(Intent(this, CustomerSupportActivity::class.java))
                    2 -> startActivity(Intent(this, FAQActivity::class.java))
                    3 -> {
                        val intent = Intent(this, TermsAndPrivacyActivity::class.java)
                        intent.putExtra("which", Constants.PRODUCT_MANUAL)
                        startActivity(intent)
                    }
                    4 -> {
                        val intent = Intent(this, TermsAndPrivacyActivity::class.java)
                        intent.putExtra("which", Constants.ASSEMBLY_VIDEO)
                        startActivity(intent)
                    }

                    5 -> {
                        val intent = Intent(this, TermsAndPrivacyActivity::class.java)
                        intent.putExtra("which", Constants.APP_VIDEO)
                        startActivity(intent)
                    }

                    6 -> startActivity(Intent(this, PrivacyPolicyConsent::class.java))

                    7 -> {
                        val intent = Intent(this, TermsAndPrivacyActivity::class.java)
                        intent.putExtra("which", Constants.TERMS_OF_SERVICE)
                        startActivity(intent)
                    }
                }
        }
        // This must come after mAdapter is created, because the observer writes into it. The
        // LiveData already holds a list from the view model's init, so the observer fires once the
        // activity is started.
        viewModel.getData().observe(this, helpListUpdateObserver)
    }

    /**
     * The up arrow is handled like Back and reports the event as consumed. Any other item goes to
     * the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home ->
                onBackPressed()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * addAll appends rather than replaces, so each emission adds rows to whatever the adapter
     * already holds.
     */
    private val helpListUpdateObserver = Observer<ArrayList<HelpItem>> { data ->
        mAdapter.addAll(data)
    }

    private fun showAddWorkoutDialog() {
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_add_workout, null)
        val dialog = AlertDialog.Builder(this).create()
        // The non-null assertion depends on create() having given the dialog a window. A
        // transparent background lets the inflated layout draw its own frame.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Adds 50 pixels of spacing on the left and right of the content, and none on the top or
        // bottom.
        dialog.setView(view, 50, 0, 50, 0)
        view.btn_add.setOnClickListener {
            val value = dialog.findViewById<AppCompatEditText>(R.id.et_value)!!
            val sValue = value.text.toString()

            // An empty field puts an error on the TextInputLayout and leaves the dialog open.
            if (sValue.isEmpty()) {
                val til = dialog.findViewById<TextInputLayout>(R.id.til_value)!!
                til.error = getString(R.string.enter_value)
                return@setOnClickListener
            }

            var value1 = 0.0
            try {
                value1 = sValue.toDouble()
            } catch (e: Exception) {
                Logger.dump(e)
                val til = dialog.findViewById<TextInputLayout>(R.id.til_value)!!
                til.error = getString(R.string.enter_valid_value)
                return@setOnClickListener
            }

            // The pattern expects two digits each for day, month and year. Text that cannot be
            // parsed leaves the date null.
            val sdf = SimpleDateFormat("ddMMyy")

            var sDa: Date? = null
            var eDa: Date? = null
            try {
                sDa = sdf.parse(dialog.findViewById<AppCompatEditText>(R.id.et_start)!!.text.toString())
            } catch (e: Exception) {
            }
            // The end date is read only if the start date parsed. If either one is missing, the
            // "enter both dates" toast is shown.
            if (sDa != null) try {
                eDa = sdf.parse(dialog.findViewById<AppCompatEditText>(R.id.et_end)!!.text.toString())
            } catch (e: Exception) {
            }

            if (sDa != null && eDa != null) {
                val diff = eDa.time - sDa.time
                // DAYS.convert truncates, so a gap of 30 days and some hours passes, while a gap
                // of 31 days is rejected and the dialog stays open.
                if (TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS) > 30) {
                    toast(this, getString(R.string.dates_should_not_grater_30_days))
                    return@setOnClickListener
                }
                // The dialog closes only after a value and both dates have been accepted.
                viewModel.addDummyWorkout(value1, sDa, eDa)
                dialog.dismiss()
            } else
                toast(this, getString(R.string.enter_both_dates))
        }

        view.btn_cancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

}
