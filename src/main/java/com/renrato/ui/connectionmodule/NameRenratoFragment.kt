/*
 * Shows a full-screen, frameless dialog for naming a Renrato, and hands the mode and Renrato from
 * its arguments to NameRenratoViewModel. The view model answers through the listener callbacks
 * this fragment implements. Failures become toasts. Success, back and the close button dismiss the
 * dialog and pass the view model's Renrato to the host activity when it implements
 * NameRenratoInterface. After a successful connection, the finish flag decides whether the Renrato
 * goes to the host or HomeActivity is restarted in a cleared task.
 */
package com.renrato.ui.connectionmodule

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.renrato.R
import com.renrato.data.db.entities.Renrato
import com.renrato.databinding.ActivityNameRenratoBinding
import com.renrato.ui.home.HomeActivity
import com.renrato.util.toast
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance

/**
 * Argument keys: getInstance writes only RENRATO_OBJ, while onCreateView reads all three.
 */
private const val RENRATO_MAC = "renrato_mac"
private const val RENRATO_NAME = "renrato_name"
private const val RENRATO_OBJ = "renrato_obj"

class NameRenratoFragment : DialogFragment(), KodeinAware, NameRenratoViewModel.NameRenratoListener {

	/**
	 * Resolved lazily from the application context, so the injected factory can only be read once
	 * the fragment is attached.
	 */
	override val kodein by lazy {
		(context?.applicationContext as KodeinAware).kodein
	}
	private val factory: NameRenratoViewModelFactory by instance()
	private var nameRenratoInterface: NameRenratoInterface? = null
	private lateinit var binding: ActivityNameRenratoBinding
	private lateinit var viewModel: NameRenratoViewModel
	/**
	 * Taken from the showFinishActivity argument and read only by onConnectionSuccess to choose
	 * between notifying the host and restarting HomeActivity.
	 */
	private var shouldFinishActivity = false
	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// Inflate the layout for this fragment
		binding =
			DataBindingUtil.inflate(inflater, R.layout.activity_name_renrato, container, false)
		viewModel = ViewModelProvider(this, factory).get(NameRenratoViewModel::class.java)
		// A MAC alone selects mode 1. A name argument then overrides this with mode 2, falling
		// back to an empty MAC. For example, with both MAC and name present, setIsFrom(1, mac)
		// runs and then setIsFrom(2, mac).
		arguments?.let {
			it.getString(RENRATO_MAC)?.let { renratoMac ->
				viewModel.setIsFrom(1, renratoMac)
			}
			if (it.getString(RENRATO_NAME) != null) {
				viewModel.setIsFrom(2, it.getString(RENRATO_MAC, ""))
				// In mode 2 the done button is relabelled with the save string.
				binding.root.findViewById<Button>(R.id.btn_done).text = getString(R.string.save)
			}

			if (it.getString(RENRATO_OBJ) != null) {
				// The Renrato travels as JSON because getInstance stores it as a string rather than
				// a parcelable.
				var renrato = Gson().fromJson(it.getString(RENRATO_OBJ), Renrato::class.java)
				viewModel.initRenratoInfo(renrato)
			}

			shouldFinishActivity = it.getBoolean("showFinishActivity", false)


		}
		viewModel.listener = this
		binding.viewmodel = viewModel
		// Lets the data-bound layout observe the view model's LiveData within this fragment's
		// lifecycle.
		binding.lifecycleOwner = this
		return binding.root

	}

	override fun onFailure(message: String) {
		this.context?.let {
			it.toast(message ?: "")
		}
	}

	override fun onSuccess(message: String?) {
		dismiss()
		nameRenratoInterface?.let {
			it.onDismiss(viewModel.renrato)

		}
	}

	override fun onConnectionSuccess() {
		if (shouldFinishActivity) {
			dismiss()
			nameRenratoInterface?.let {
				// Throws if the view model holds no Renrato when the connection succeeds.
				it.onNameSaveSuccessfully(viewModel.renrato!!)

			}
		} else {
			// Without the finish flag, HomeActivity starts as a new task and the existing task is
			// cleared, so this dialog's back stack is dropped.
			val intent = Intent(context, HomeActivity::class.java)
			intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
				Intent.FLAG_ACTIVITY_CLEAR_TASK
			context?.startActivity(intent)
		}
	}

	override fun onBackClick() {
		dismiss()
		nameRenratoInterface?.let {
			it.onDismiss(viewModel.renrato)

		}
	}

	override fun onStarted() {
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The host is only notified when the activity implements NameRenratoInterface; other hosts
		// get no dismiss callbacks.
		if (activity is NameRenratoInterface) {
			nameRenratoInterface = activity as NameRenratoInterface
		}

		// Removes the title bar and gives the window a transparent background, so only the
		// layout's own background is visible.
		dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

		val background: Drawable = ColorDrawable(Color.TRANSPARENT)
		dialog?.window?.setBackgroundDrawable(background)
		setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme)
		isCancelable = true

		// The close button behaves like onBackClick: it dismisses the dialog and reports the
		// current Renrato, which may be null, to the host.
		binding.btnNameRenratoDialogClose.setOnClickListener {
			dismiss()
			nameRenratoInterface?.let {
				it.onDismiss(viewModel.renrato)

			}
		}
		// Moves focus to the name input field when the dialog opens.
		binding.root.findViewById<TextInputLayout>(R.id.txtInLytRenratoName).requestFocus()
	}

	override fun onStart() {
		super.onStart()
		// Stretches the dialog window to full screen on every start and applies the transparent
		// background again.
		dialog?.let {
			val width = ViewGroup.LayoutParams.MATCH_PARENT
			val height = ViewGroup.LayoutParams.MATCH_PARENT
			it.window?.setLayout(width, height)
			it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
		}
	}
	companion object {

		/**
		 * Creates a new instance of this fragment for the given Renrato.
		 */
		fun getInstance(renrato: Renrato, shouldFinishActivity: Boolean = false): NameRenratoFragment {
			// Only the Renrato object and the finish flag are set, so the MAC and name modes are not
			// reached through this factory.
			val bdundle = Bundle().apply {
				putString(RENRATO_OBJ, Gson().toJson(renrato))
				putBoolean("showFinishActivity", shouldFinishActivity)
			}
			val fragment = NameRenratoFragment()
			fragment.arguments = bdundle
			return fragment
		}
	}
}
