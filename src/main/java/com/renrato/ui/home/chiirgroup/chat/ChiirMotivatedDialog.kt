/*
 * Shows a dialog built from a Notification that arrives as JSON in the fragment arguments;
 * onCreate decodes it and onViewCreated passes it to the view model's fetchFriend. Two LiveData
 * streams from the view model drive the screen. The friend load switches between a progress bar
 * and the content card and starts the confetti on success. The send result switches the card into
 * a sent state. Either stream closes the dialog on error. The confetti drawable is wrapped and
 * paused once, then resumed and paused along with the fragment's onResume and onPause.
 */
package com.renrato.ui.home.chiirgroup.chat

import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.renrato.R
import com.renrato.data.core.Status
import com.renrato.data.di.RenratoViewModelFactory
import com.renrato.databinding.DialogChiirMotivatedChatBindingImpl
import com.renrato.services.Notification
import com.renrato.util.ConfettiAnimationDrawable
import com.google.gson.Gson

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance

class ChiirMotivatedDialog : DialogFragment(),
    KodeinAware {
    /**
     * Resolved on first access from the application context, so it needs an attached fragment; the
     * cast throws if the application object does not implement KodeinAware.
     */
    override val kodein: Kodein by lazy {
        (context?.applicationContext as KodeinAware).kodein
    }
    private lateinit var binding: DialogChiirMotivatedChatBindingImpl
    private val viewModelFactory: RenratoViewModelFactory by instance()

    /**
     * Scoped to this fragment and created through the injected factory, so the same view model
     * instance is returned for the fragment's lifetime.
     */
    private val viewModel: ChiirMotivatedViewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        ).get(ChiirMotivatedViewModel::class.java)
    }
    private lateinit var animationConfetti: AnimationDrawable
    private lateinit var confettiAnimationDrawable: ConfettiAnimationDrawable
    /**
     * Stays null when the arguments hold no notification string, and fetchFriend then receives
     * null.
     */
    private var notification: Notification? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the same key and Gson format that newInstance writes, so this dialog should be
        // created through newInstance.
        arguments?.getString(notificationString)?.let {
            notification = Gson().fromJson(it, Notification::class.java)
        }

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_chiir_motivated_chat, container, false)
        binding.viewModel = this.viewModel
        // With a lifecycle owner set, LiveData used in the layout's binding expressions refreshes
        // the views on change.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme)
        binding.root.findViewById<CardView>(R.id.btn_close).setOnClickListener { this.dismiss() }
        val imgToAnimate = binding.root.findViewById<ImageView>(R.id.imgConfetti)
        // Assumes the layout gives imgConfetti an AnimationDrawable background; any other
        // background makes this cast throw.
        animationConfetti = imgToAnimate.background as AnimationDrawable
        animationConfetti.stop()
        // Confetti stays paused until the friend profile has loaded
        confettiAnimationDrawable = ConfettiAnimationDrawable(animationConfetti)
        confettiAnimationDrawable.setDuration(70)
        confettiAnimationDrawable.setOneShot(true)
        confettiAnimationDrawable.pause()
        // Swaps the wrapper in as the background, so its pause, resume and start calls are what
        // control the drawn frames.
        binding.root.findViewById<ImageView>(R.id.imgConfetti).setBackgroundDrawable(confettiAnimationDrawable)
        initObservers()

        binding.root.findViewById<Button>(R.id.btnChiirMotivatedGotIt).setOnClickListener { this.dismiss() }
        viewModel.fetchFriend(notification)
    }

    override fun onResume() {
        super.onResume()
        // Safe to touch the lateinit drawable here because a fragment's onResume follows
        // onViewCreated.
        confettiAnimationDrawable.resume()
    }

    override fun onPause() {
        super.onPause()
        confettiAnimationDrawable.pause()
    }

    private fun initObservers() {
        // Observed with viewLifecycleOwner, so updates stop when the dialog's view is destroyed
        // even if the fragment remains.
        viewModel.usersLive.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    // Confetti starts only here, on the first successful friend load, together
                    // with revealing the content card.
                    confettiAnimationDrawable.start()
                    binding.root.findViewById<ProgressBar>(R.id.prgChiirMotvated).visibility=View.GONE
                    binding.root.findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.cardChiirMotivatedParent).visibility=View.VISIBLE

                }
                Status.LOADING -> {
                    binding.root.findViewById<ProgressBar>(R.id.prgChiirMotvated).visibility=View.VISIBLE
                    binding.root.findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.cardChiirMotivatedParent).visibility=View.GONE
                }
                Status.ERROR -> {
                    binding.root.findViewById<ProgressBar>(R.id.prgChiirMotvated).visibility=View.GONE

                    // A failed load closes the dialog without showing any error to the user.
                    this.dismiss()
                }
            }
        })
        // Reports the state of sending a chiir back, reusing the same spinner and card as the
        // friend load.
        viewModel.chiirSent.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {

                    binding.root.findViewById<ProgressBar>(R.id.prgChiirMotvated).visibility=View.GONE
                    binding.root.findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.cardChiirMotivatedParent).visibility=View.VISIBLE
                    // On success the Got it button is the only action left: the send-back button
                    // and txtHorray are hidden and the title reads the sent text.
                    binding.root.findViewById<Button>(R.id.btnChiirMotivatedGotIt).visibility=View.VISIBLE
                    binding.root.findViewById<Button>(R.id.btnChiirMotivatedSendBack).visibility=View.GONE
                    binding.root.findViewById<TextView>(R.id.txtHorray).visibility=View.GONE


                    binding.root.findViewById<TextView>(R.id.txtChiirMotivatedTitle).text=getString(R.string.res_chiir_sent)
                }
                Status.LOADING -> {
                    binding.root.findViewById<ProgressBar>(R.id.prgChiirMotvated).visibility=View.VISIBLE
                    binding.root.findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.cardChiirMotivatedParent).visibility=View.GONE
                }
                Status.ERROR -> {
                    // A failed send closes the dialog outright rather than restoring the card.
                    this.dismiss()
                }
            }

        })
    }

    companion object {
        /**
         * The notification is stored in the arguments as Gson JSON under notificationString, so it
         * is restored with the fragment and decoded again in onCreate.
         */
        fun newInstance(notification: Notification): ChiirMotivatedDialog {
            val args = Bundle()
            args.putString(notificationString,Gson().toJson(notification))
            val fragment =
                ChiirMotivatedDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
