/*
 * Shows a three-page Fitbit guide in a ViewPager with a circle indicator bound to the same pager,
 * and one button that both moves forward and ends the guide. The pager adapter supplies the pages.
 * A page-change listener keeps the button label in step with the current page, showing done on the
 * last page and next elsewhere. The toolbar's up arrow goes back like the back key.
 */
package com.renrato.ui.home.more.myaccount.fitbit

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.renrato.R
import com.renrato.customviews.CircleIndicator
import com.renrato.ui.BaseActivity

class FitbitKnowMoreActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fitbit_know_more)
        val toolbar = findViewById<View>(R.id.knowMoreToolbar) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        findViewById<ViewPager>(R.id.fitbitKnowMoreViewPager).adapter =
            FitbitKnowMorePagerAdapter(
                supportFragmentManager
            )
        findViewById<CircleIndicator>(R.id.fitbitKnowMoreIndicator)
            .setViewPager(findViewById<ViewPager>(R.id.fitbitKnowMoreViewPager))
        findViewById<Button>(R.id.btn_close).setOnClickListener(View.OnClickListener { v ->
            val iCurrentPage: Int = findViewById<ViewPager>(R.id.fitbitKnowMoreViewPager).currentItem
            // the last page closes the guide, earlier pages advance it
            if (iCurrentPage == 2)
                // Index 2 is the last of the adapter's three pages, so the hard-coded index has to
                // change if the page count does.
                finish()
            else
                findViewById<ViewPager>(R.id.fitbitKnowMoreViewPager).setCurrentItem(iCurrentPage + 1)
        })
        findViewById<ViewPager>(R.id.fitbitKnowMoreViewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // Scroll progress and scroll state are not used; only the selected page affects the
            // button.
            override fun onPageScrolled(
                position: Int, positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // The label depends only on the page index, so swiping back from the last page turns
            // done into next again.
            override fun onPageSelected(position: Int) {
                if (position == 2) {
                    findViewById<Button>(R.id.btn_close).setText(R.string.done)
                } else {
                    findViewById<Button>(R.id.btn_close).setText(R.string.next)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow is handled like the system back key and reports the item as consumed.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
