/*
 * Shows or hides the live-video card on the home fragment's view each time the observed value
 * changes. When the value is active, it sets the title, picks one of two images, and wires the
 * browse button to a BrowseClickListener.
 */
package com.renrato.ui.home

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.renrato.R
import com.renrato.data.network.responses.FacebookLive
import java.util.Calendar

internal class FacebookLiveObserver(val fragment: HomeFragment) : Observer<FacebookLive?> {
    override fun onChanged(live: FacebookLive?) {
        // Both the value and its is_active flag must be non-null, because either being null throws
        // here.
        val isActive: Boolean = live!!.is_active!!
        if (isActive) {
            fragment.requireView().findViewById<View>(R.id.il_fb_live).visibility = View.VISIBLE

            fragment.requireView().findViewById<TextView>(R.id.textView96).text = live.title
            val calendar: Calendar = Calendar.getInstance()

            // Even days of the month, such as the 14th, show the second image, and odd days show
            // the first.
            if (calendar.get(Calendar.DAY_OF_MONTH) % 2 == 0)
                fragment.requireView().findViewById<ImageView>(R.id.imageView36).setImageResource(R.drawable.ic_fb_live_2)
            else
                fragment.requireView().findViewById<ImageView>(R.id.imageView36).setImageResource(R.drawable.ic_fb_live_1)

            fragment.requireView().findViewById<Button>(R.id.btn_browse).setOnClickListener(BrowseClickListener(this))
        } else
            fragment.requireView().findViewById<View>(R.id.il_fb_live).visibility = View.GONE
    }
}
