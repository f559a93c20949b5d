/*
 * Shows one page of the guide. newInstance stores the page index in the arguments, and
 * onCreateView inflates the frame layout. onActivityCreated then reads the index back, loads the
 * matching guide image with Glide and sets the matching text. Indexes 0, 1 and 2 each map to one
 * image and one label.
 */
package com.renrato.ui.home.more.myaccount.fitbit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.renrato.R

class FitbitKnowMoreFrameFragment : Fragment() {
    /**
     * Kept from onCreateView so that onActivityCreated, which the lifecycle runs after it, can
     * find the image and text views.
     */
    private lateinit var rootView: View
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(
            R.layout.fragment_fitbit_know_more_frame, container,
            false
        )
        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // without arguments the first guide page is shown
        val position = arguments?.getInt("position") ?: 0
        // An index outside 0 to 2 matches no branch, so the page keeps whatever the layout itself
        // shows.
        when (position) {
            0 -> {
                // Glide.with(rootView) ties the image request to this view, so the load is dropped
                // with it.
                Glide.with(rootView).load(R.drawable.fitbit_guide1)
                    .into(rootView.findViewById<ImageView>(R.id.iv_guidance))
                rootView.findViewById<TextView>(R.id.tv_guidance)
                    .setText(R.string.label_guidance1)
            }
            1 -> {
                Glide.with(rootView).load(R.drawable.fitbit_guide2)
                    .into(rootView.findViewById<ImageView>(R.id.iv_guidance))
                rootView.findViewById<TextView>(R.id.tv_guidance)
                    .setText(R.string.label_guidance2)
            }
            2 -> {
                Glide.with(rootView).load(R.drawable.fitbit_guide3)
                    .into(rootView.findViewById<ImageView>(R.id.iv_guidance))
                rootView.findViewById<TextView>(R.id.tv_guidance)
                    .setText(R.string.label_guidance3)
            }
        }
    }

    companion object {
        fun newInstance(position: Int): FitbitKnowMoreFrameFragment {
            val f = FitbitKnowMoreFrameFragment()
            val b = Bundle()
            // The key must match the "position" key read in onActivityCreated. Arguments are
            // restored when the system recreates the fragment; a constructor parameter would be
            // lost.
            b.putInt("position", position)
            f.arguments = b
            return f
        }
    }
}
