/*
 * Renders a list of FAQ entries as collapsible rows: each row shows the title as text and the HTML
 * body in a WebView that is visible only while that entry's expanded flag is set. The flag lives
 * on the FAQ objects themselves. Tapping the question or the icon flips the flag and asks the
 * RecyclerView to rebind that row, and the rebind redraws the row from the flag.
 */
package com.renrato.ui.home.more.help

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.renrato.R
import com.renrato.data.network.responses.FAQ

class FAQAdapter(
    var list: List<FAQ>,
    var theme: String
) : RecyclerView.Adapter<FAQAdapter.FAQViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FAQViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.row_faq_question, parent, false)
        return FAQViewHolder(view)
    }

    override fun onBindViewHolder(holder: FAQViewHolder, position: Int) {
        val faq = list[position]
        holder.mQuestion?.setText(faq.title)
        // The body is reloaded on every bind, including after each toggle, because
        // notifyItemChanged runs this method again.
        holder.mAnswer?.loadDataWithBaseURL(null, faq.body, "text/html", "UTF-8", null)
        val expanded = list[position].expanded
        holder.mAnswer?.visibility = if (expanded) View.VISIBLE else View.GONE
        holder.ivPlus?.setImageResource(if (expanded) R.drawable.ic_faq_close else R.drawable.ic_faq_plus)
    }

    override fun getItemCount(): Int = list.size

    inner class FAQViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mQuestion: TextView? = null
        var mAnswer: WebView? = null
        var ivPlus: ImageView? = null

        init {
            mQuestion = itemView.findViewById(R.id.tv_question)
            mAnswer = itemView.findViewById(R.id.tv_answer)
            // The theme is checked only when a holder is created, so a holder keeps the dark
            // setting it got at that point; the comparison ignores case.
            if (theme.equals("dark", true) && WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK))
                WebSettingsCompat.setForceDark(mAnswer!!.settings, WebSettingsCompat.FORCE_DARK_ON)
            ivPlus = itemView.findViewById(R.id.imageView24)
            // Both listeners do the same toggle. The rebind, not the click itself, updates the
            // answer's visibility and the icon.
            mQuestion?.setOnClickListener {
                list[adapterPosition].expanded = !list[adapterPosition].expanded
                notifyItemChanged(adapterPosition)
            }
            ivPlus?.setOnClickListener {
                list[adapterPosition].expanded = !list[adapterPosition].expanded
                notifyItemChanged(adapterPosition)
            }
        }
    }
}
