/*
 * A fragment with no arguments or state that inflates its guide picture and makes the whole root
 * view a single close target.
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
 * The progress-screen page of the guide shown by DarkModeGuideHandler (extra FIND_PROGRESS): a
 * static picture of where the progress metrics are. A tap anywhere closes the guide with RESULT_OK,
 * as BLEFragment does.
 */
class ProgressGuideFragment : Fragment() {

    companion object {
        fun newInstance(): ProgressGuideFragment = ProgressGuideFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_progress_guide, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout must contain a view with id root. The result Intent is empty, so the caller
        // learns only that the guide was closed; once the fragment is detached, activity is null
        // and a tap does nothing.
        view.findViewById<View>(R.id.root).setOnClickListener {
            activity?.let {
                it.setResult(Activity.RESULT_OK, Intent())
                it.finish()
            }
        }
    }
}
