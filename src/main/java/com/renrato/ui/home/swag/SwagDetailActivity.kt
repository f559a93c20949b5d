/*
 * Builds its screen in code: a padded vertical layout holding one centred title, with the same
 * name also set as the action bar title.
 */
package com.renrato.ui.home.swag

import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.renrato.data.network.responses.Swag
import com.renrato.ui.BaseActivity

/**
 * Detail page for a swag offering. SwagOfferingsActivity passes no item, so the default Swag is
 * shown. The up arrow (when an action bar exists) goes back.
 */
class SwagDetailActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val swag = Swag()
        // Turns 16 dp into pixels; at density 2.0 this is 32 px of padding on each side, and
        // fractional results are truncated toward zero.
        val padding = (16 * resources.displayMetrics.density).toInt()
        val content = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(padding, padding, padding, padding)
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            addView(TextView(this@SwagDetailActivity).apply {
                text = swag.name
                textSize = 22f
                gravity = Gravity.CENTER
            })
        }
        setContentView(content)
        // Both action bar calls are skipped when the theme gives no action bar, which leaves only
        // the in-layout title.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = swag.name
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Returning true marks the up arrow as handled, so the superclass does not also
            // process it.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
