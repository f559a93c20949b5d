/*
 * A fragment that only inflates its guide layout and turns the layout's root view into one large
 * close button.
 */
package com.renrato.ui.home.darkModeGuide

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.renrato.R

/**
 * The first page of the guide shown by DarkModeGuideHandler when no FIND_PROGRESS extra is given.
 * A tap anywhere closes the guide with RESULT_OK, as BLEFragment does.
 */
class IntroFragment : Fragment() {

    companion object {
        fun newInstance(): IntroFragment = IntroFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_intro, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout must contain a view with id root. The Intent carries no extras, so the caller
        // learns only that the guide was closed; a detached fragment has no activity and ignores
        // the tap.
        view.findViewById<View>(R.id.root).setOnClickListener {
            activity?.let {
                it.setResult(Activity.RESULT_OK, Intent())
                it.finish()
            }
        }
    }
}
