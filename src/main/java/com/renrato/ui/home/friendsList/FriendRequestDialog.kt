/*
 * Shows a dialog that loads one user by id through FriendRequestViewModel and switches between a
 * loader, the request card and a result panel as two LiveData streams report LOADING, SUCCESS or
 * ERROR. newInstance puts the id into the arguments, onCreate reads it back, and onViewCreated
 * wires the two closing buttons, registers the observers and then calls fetchFriend. The usersLive
 * stream decides whether the request card appears or the dialog closes. Once friendRequestResult
 * reports an outcome, the accept and decline buttons are replaced by a single button that
 * dismisses the dialog, and the outcome text is shown.
 */
package com.renrato.ui.home.friendsList

import android.graphics.Color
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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.renrato.R
import com.renrato.customviews.CircleImageView
import com.renrato.data.core.Status
import com.renrato.data.di.RenratoViewModelFactory
import com.renrato.databinding.DialogFriendRequestReceivedBinding
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance

const val friendRequestStatusMessage = "friendRequestStatusMessage"
/**
 * Bundle key under which newInstance stores the user id and onCreate reads it back.
 */
const val userIdInformation = "userId"

class FriendRequestDialog: DialogFragment(), KodeinAware {

    private lateinit var binding: DialogFriendRequestReceivedBinding

    /**
     * Resolved lazily because the context only exists once the fragment is attached; the cast
     * throws if the application context does not implement KodeinAware.
     */
    override val kodein: Kodein by lazy {
        (context?.applicationContext as KodeinAware).kodein
    }

    private val viewModelFactory: RenratoViewModelFactory by instance()
    /**
     * Scoped to this fragment through ViewModelProvider, so the same instance is returned for the
     * fragment's lifetime and survives configuration changes.
     */
    private val viewModel: FriendRequestViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(FriendRequestViewModel::class.java)
    }

    private var rootView: View? = null
    /**
     * Stays 0 when the dialog is created without arguments.
     */
    private var userId: Long = 0

    companion object {
        /**
         * Use this instead of the constructor so the id travels in the arguments Bundle and is
         * restored when the system recreates the fragment.
         */
        fun newInstance(userId: Long): FriendRequestDialog {

            val args = Bundle()
            args.putLong(userIdInformation, userId)

            val dialog = FriendRequestDialog()
            dialog.arguments = args
            return dialog

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getLong returns 0 if the key is missing, matching the field's default.
        arguments?.let {
            userId = it.getLong(userIdInformation)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because DialogFragment adds the returned view to its own window.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_friend_request_received, container, false)

        binding.let {
            it.viewModel = viewModel
            // Without a lifecycle owner, LiveData expressions in the bound layout would not update
            // the views.
            it.lifecycleOwner = this
        }
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Removes the title bar and makes the window background transparent, so only the layout's
        // own card is visible.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setStyle(STYLE_NO_FRAME, android.R.style.Theme)

        val btnClose: CardView = binding.root.findViewById(R.id.btnClose)

        btnClose.setOnClickListener {
            dismiss()
        }

        val gotItBtn: Button = binding.root.findViewById(R.id.btnFriendRequestGotIt)

        gotItBtn.setOnClickListener {
            dismiss()
        }

        // Observers are registered before the fetch so the LOADING state it emits already drives
        // the loader.
        initObservers()

        viewModel.fetchFriend(userId)


    }

    private fun initObservers() {

        // LOADING shows the loader and hides the card, SUCCESS does the reverse, and ERROR hides
        // the loader and closes the dialog.
        viewModel.usersLive.observe(viewLifecycleOwner, Observer { response ->
            when (response.status) {
                Status.SUCCESS -> {
                    // Hide loader
                    val loader: ProgressBar =
                        binding.root.findViewById(R.id.prgFriendRequestDialog)
                    loader.visibility = View.GONE

                    val cardFriendRequest: ConstraintLayout = binding.root.findViewById(R.id.cardFriendRequestParent)
                    cardFriendRequest.visibility = View.VISIBLE

                }
                Status.ERROR -> {
                    // Hide loader
                    val loader: ProgressBar =
                        binding.root.findViewById(R.id.prgFriendRequestDialog)
                    loader.visibility = View.GONE
                    // A failed load closes the dialog without showing any message.
                    dismiss()
                }
                Status.LOADING -> {
                    // Show loader
                    val loader: ProgressBar =
                        binding.root.findViewById(R.id.prgFriendRequestDialog)
                    loader.visibility = View.VISIBLE

                    val cardFriendRequest: ConstraintLayout = binding.root.findViewById(R.id.cardFriendRequestParent)
                    cardFriendRequest.visibility = View.GONE
                }
            }
        })


        // SUCCESS and ERROR both end on the same panel: the avatar is hidden, the result card and
        // the button that dismisses the dialog are shown, and accept and decline are hidden.
        // SUCCESS puts result.data in the title, while ERROR puts result.message there.
        viewModel.friendRequestResult.observe(viewLifecycleOwner, Observer { result ->

            when (result.status) {
                Status.SUCCESS -> {

                    binding.root.findViewById<CircleImageView>(R.id.imgFriendRequestUser).visibility = View.GONE
                    binding.root.findViewById<CardView>(R.id.cardSuccess).visibility = View.VISIBLE

                    // Hide loader
                    val loader: ProgressBar =
                        binding.root.findViewById(R.id.prgFriendRequestDialog)
                    loader.visibility = View.GONE

                    val requestCard: ConstraintLayout = binding.root.findViewById(R.id.cardFriendRequestParent)
                    requestCard.visibility = View.VISIBLE

                    val gotItBtn: Button = binding.root.findViewById(R.id.btnFriendRequestGotIt)
                    gotItBtn.visibility = View.VISIBLE

                    val acceptBtn: Button = binding.root.findViewById(R.id.btnFriendRequestAccept)
                    acceptBtn.visibility = View.GONE

                    val declineBtn: Button = binding.root.findViewById(R.id.btnFriendRequestDecline)
                    declineBtn.visibility = View.GONE

                    val title: TextView = binding.root.findViewById(R.id.txtFriendRequestMessageTitle)
                    title.text = result.data

                }
                Status.ERROR -> {

                    binding.root.findViewById<CircleImageView>(R.id.imgFriendRequestUser).visibility = View.GONE
                    binding.root.findViewById<CardView>(R.id.cardSuccess).visibility = View.VISIBLE
                    // The error case reuses the success card but swaps its image for the
                    // information icon.
                    binding.root.findViewById<ImageView>(R.id.imgFriendRequestSuccess).setImageResource(R.drawable.ic_information)

                    // Hide loader
                    val loader: ProgressBar =
                        binding.root.findViewById(R.id.prgFriendRequestDialog)
                    loader.visibility = View.GONE

                    val requestCard: ConstraintLayout = binding.root.findViewById(R.id.cardFriendRequestParent)
                    requestCard.visibility = View.VISIBLE

                    val gotItBtn: Button = binding.root.findViewById(R.id.btnFriendRequestGotIt)
                    gotItBtn.visibility = View.VISIBLE

                    val acceptBtn: Button = binding.root.findViewById(R.id.btnFriendRequestAccept)
                    acceptBtn.visibility = View.GONE

                    val declineBtn: Button = binding.root.findViewById(R.id.btnFriendRequestDecline)
                    declineBtn.visibility = View.GONE

                    val title: TextView = binding.root.findViewById(R.id.txtFriendRequestMessageTitle)
                    title.text = result.message

                }
                Status.LOADING -> {
                    // Show loader
                    val loader: ProgressBar = binding.root.findViewById(R.id.prgFriendRequestDialog)
                    loader.visibility = View.VISIBLE

                    val requestCard: ConstraintLayout = binding.root.findViewById(R.id.cardFriendRequestParent)
                    requestCard.visibility = View.GONE
                }
            }

        })



    }
}
