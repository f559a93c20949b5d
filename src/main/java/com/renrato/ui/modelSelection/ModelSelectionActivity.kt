/*
 * Shows a list of models from the view model, lets the user pick one and saves it, then hands the
 * saved value back to the caller. onCreate sets the layout before the toolbar, adapter, button and
 * observers, because each of those steps touches views from that layout. The stored setting's
 * myRenrato value picks the mode: 0 gives a first-time step with a Next label, no Up arrow and a
 * blocked back press, while any other value gives a Save label and an Up arrow. List clicks and
 * the button feed the view model, and its LiveData streams drive the progress bar, snackbars and
 * the button state.
 */
package com.renrato.ui.modelSelection

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.renrato.R
import com.renrato.data.core.Status
import com.renrato.data.di.RenratoViewModelFactory
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.ui.BaseActivity
import com.renrato.ui.modelSelection.models.RenratoModel
import com.renrato.ui.modelSelection.models.RenratoModelResponseHolder
import com.renrato.util.setTransparentStatusBar
import com.renrato.util.snackbar
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import kotlinx.android.synthetic.main.activity_model_selection.*
import org.kodein.di.Kodein
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance
import java.io.Serializable

class ModelSelectionActivity : BaseActivity() {

    private var renratoModelAdapter: GroupAdapter<GroupieViewHolder>? = null
    override val kodein: Kodein by kodein()
    private val viewModelFactory: RenratoViewModelFactory by instance()
    /**
     * Built on first use, which happens in attachObservers, so the view model is only created once
     * the activity and its injected factory are ready.
     */
    private val viewModel: ModelSelectionViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[ModelSelectionViewModel::class.java]
    }
    private val prefs: PreferenceProvider by instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransparentStatusBar()
        setContentView(R.layout.activity_model_selection)
        initializeToolbar()
        initializeAdapter()
        initializeViews()
        attachObservers()
    }

    private fun initializeViews() {
        // A null setting also gives a result other than 0 here, so it gets the Save label; only an
        // explicit 0 gives Next.
        if (prefs.setting?.myRenrato != 0) {
            btnModelSelectionNext.text = getString(R.string.save)
        } else {
            btnModelSelectionNext.text = getString(R.string.next)
        }
        btnModelSelectionNext.setOnClickListener {
            // Presses are ignored while an update is loading, so one save cannot start while
            // another runs; a null value, meaning no update yet, lets the press through.
            if (viewModel.renratoModelUpdateLive.value?.status != Status.LOADING)
                viewModel.saveRenratoModelTrigger.value = true
        }
    }

    private fun initializeToolbar() {
        setSupportActionBar(modelSelectionToolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // Follows the same rule as the button label: the Up arrow is hidden only when the stored
        // model is exactly 0.
        if (prefs.setting?.myRenrato != 0) {
            supportActionBar?.setHomeButtonEnabled(true)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_chevron_left)
        }
    }

    private fun initializeAdapter() {
        renratoModelAdapter = GroupAdapter()
        rcyRenratoModel.layoutManager = LinearLayoutManager(this)
        rcyRenratoModel.adapter = renratoModelAdapter
        renratoModelAdapter?.setOnItemClickListener { item, _ ->
            if (item is RenratoModelItem) {
                // The view model records the chosen id, and the whole list is then redrawn after
                // the choice changes.
                viewModel.updateModel(item.renratoModel.id)
                renratoModelAdapter?.notifyDataSetChanged()
            }
        }
    }

    private fun attachObservers() {
        // A null resource id is skipped; any other id hides the progress bar and shows that
        // string.
        viewModel.errorFromResourceId().observe(this, Observer {
            it?.let {
                prgManualEntry.visibility = View.GONE
                snackbar(
                    view = findViewById<View>(android.R.id.content).rootView,
                    message = getString(it)
                )
            }
        })
        viewModel.getDevices().observe(this, Observer {
            when (it.status) {
                Status.ERROR -> {
                    // An ERROR result must carry a message here, because the !! throws on null.
                    snackbar(
                        view = findViewById<View>(android.R.id.content).rootView,
                        message = it.message!!
                    )
                    prgManualEntry.visibility = View.GONE
                }
                Status.LOADING -> prgManualEntry.visibility = View.VISIBLE
                Status.SUCCESS -> {
                    prgManualEntry.visibility = View.GONE
                    // addAll appends, so each SUCCESS adds its rows after any rows already in the
                    // adapter.
                    renratoModelAdapter?.addAll(toRecyclerListItem((it.data as RenratoModelResponseHolder).data))
                }
            }
        })
        viewModel.renratoModelSelectionLive.observe(this, Observer {
            // The button is disabled only when the selection is exactly 0; a null selection leaves
            // it enabled.
            btnModelSelectionNext.isEnabled = it == null || it != 0
        })
        viewModel.renratoModelUpdateLive.observe(this, Observer {
            when (it.status) {
                Status.ERROR -> {
                    // A null or empty message shows no snackbar, but the progress bar is still
                    // hidden.
                    if (it.message != null && it.message != "")
                        snackbar(
                            view = findViewById<View>(android.R.id.content).rootView,
                            message = it.message
                        )
                    prgManualEntry.visibility = View.GONE
                }
                Status.LOADING -> prgManualEntry.visibility = View.VISIBLE
                Status.SUCCESS -> {
                    // The new setting is stored before the screen closes, so later reads of prefs,
                    // including the back-press check, see the saved model.
                    prefs.saveSetting(it.data!!.data)
                    prgManualEntry.visibility = View.GONE
                    Log.d("Model selection RENRATO DEVICE Update", it.data!!.data.myRenrato.toString())
                    val i = Intent()
                    // The chosen model goes back to the caller under "renratoModelType" and the
                    // screen closes.
                    i.putExtra("renratoModelType", it.data!!.data.myRenrato as Serializable?)
                    setResult(RESULT_OK, i)
                    finish()
                }
            }
        })
    }

    /**
     * Every row gets the full list size and the shared view model along with its own model.
     */
    private fun toRecyclerListItem(list: List<RenratoModel>) = list.map {
        RenratoModelItem(it, list.size, viewModel)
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

    override fun onBackPressed() {
        // A model of 0 means none is chosen yet, so leaving is not allowed
        if (prefs.setting != null && prefs.setting?.myRenrato != null && prefs.setting?.myRenrato == 0) {
            snackbar(
                view = findViewById<View>(android.R.id.content).rootView,
                message = getString(R.string.res_please_select_renrato)
            )
        } else {
            super.onBackPressed()
        }
    }
}
