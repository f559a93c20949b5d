/*
 * Draws the MPAndroidChart marker that pops up over a highlighted chart point. The constructor
 * reads the metrics code and the distance setting once, and from them fixes the number format and
 * unit label. The chart then calls refreshContent on each highlight, and that call fills the value
 * and date text views. getOffset places the drawn marker relative to the point.
 */
package com.renrato.ui.home.progress

import android.content.Context
import android.widget.TextView
import com.renrato.R
import com.renrato.data.preferences.PreferenceProvider
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.CandleEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Utils
import java.text.DecimalFormat

class MyMarkerView(context: Context, layoutResource: Int, private val xValue: ArrayList<String>, private val metrics: Int) :
    MarkerView(context, layoutResource) {
    private val format: DecimalFormat
    private val strMetrics: String

    init {
        var prefrencesProvide = PreferenceProvider(context)
        val setting=prefrencesProvide.getSetting()
        // The match is case-sensitive, and a null setting gives false, so anything other than
        // exactly "miles" labels distances as Kms.
        var isMile=setting?.distance_type.equals("miles", ignoreCase = false)

        // Code 1 shows one decimal and code 3 shows two; every other code rounds to a grouped
        // whole number.
        format = when (metrics) {
            1-> {
                DecimalFormat("###,###,###,##0.0")
            }
            3 -> {
                DecimalFormat("###,###,###,##0.00")
            }
            else -> DecimalFormat("###,###,###,###")

        }
        strMetrics = when (metrics) {
            1-> {
                "Calories"
            }
            2-> {
                "Strides"
            }
            3-> {
                if(isMile)
                    "miles".capitalize()
                else
                    "kms".capitalize()
            }
            else -> "Minutes"
        }

    }


    override fun refreshContent(e: Entry, highlight: Highlight?) {
        if (e is CandleEntry) {

            val ce = e
            // Candle entries show only their high value with no decimals, and tvDate keeps its
            // previous text.
            findViewById<TextView>(R.id.tvContent).text = Utils.formatNumber(ce.high, 0, true)
        } else {

            findViewById<TextView>(R.id.tvContent).text = formatNumber(e.y)
            // x is truncated to an index into xValue, so 2.7 reads xValue[2]; an index out of
            // range sets the text to null.
            findViewById<TextView>(R.id.tvDate).text = xValue.getOrNull( e.x.toInt())
        }



        // Called after the texts change so the base marker lays out around the new content.
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF {
        // Moves the marker left by half its width and up by its full height, so it sits centred
        // above the point.
        return MPPointF((-(width / 2)).toFloat(), (-height).toFloat())
    }

    /**
     * For example, metrics 1 with 1234.56 gives "1,234.6 Calories".
     */
    private fun formatNumber(number: Float): String {
        return format.format(number) + " " + strMetrics
    }
}
