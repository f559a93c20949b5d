/*
 * Hosts the dark mode guide: it inflates a container layout and, based on the FIND_PROGRESS string
 * extra, places either ProgressGuideFragment or IntroFragment in it, using replace so only one
 * guide fragment occupies the container.
 */
package com.renrato.ui.home.darkModeGuide

import android.os.Bundle
import com.renrato.R
import com.renrato.ui.BaseActivity

class DarkModeGuideHandler : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dark_mode_handler)
        val FindRenratoValue = intent.getStringExtra("FIND_PROGRESS")
        // The second test also covers "true", so any non-empty extra selects the progress guide;
        // only a missing or empty extra shows the intro.
        if (FindRenratoValue == "true" || !FindRenratoValue.isNullOrEmpty()) {
            addProgressFragment()
        } else {
            addFragment()
        }
    }

    private fun addProgressFragment() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.dark_mode_handler_layout, ProgressGuideFragment.newInstance()).commit()
    }

    private fun addFragment() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.dark_mode_handler_layout, IntroFragment.newInstance()).commit()

    }


}
