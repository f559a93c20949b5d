/*
 * Data-binding adapters that layout XML calls through custom attributes to fill ImageViews and
 * TextViews from raw model values. Each top-level function is independent and shares no state: it
 * reads the bound values, picks a string, plural, color or drawable resource, and writes it
 * straight onto the view. Integer codes for Renrato models, metrics, group types and duration
 * filters are mapped by `when` blocks. Where a `when` has no `else`, an unmatched code leaves
 * whatever the view already showed.
 */
package com.renrato.util

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.renrato.R
import com.renrato.ui.home.chiirgroup.chat.models.Conversation
import java.util.Date

/**
 * Both attributes must be set in the layout for data binding to use this adapter. Glide shows the
 * placeholder while loading and then draws the result cropped into a circle.
 */
@BindingAdapter("imageUrl", "placeHolder")
fun loadProfileImage(view: ImageView, url: String?, placeHolder: Drawable) {
    Glide.with(view.context)
        .load(url)
        .placeholder(placeHolder)
        .fitCenter()
        .transform(CircleCrop())
        .into(view)
}

/**
 * Same Glide load as loadProfileImage but without the CircleCrop, so the image keeps its own shape
 * after fitCenter scaling.
 */
@BindingAdapter("imageUrlNoShape", "placeHolder")
fun loadProfileImageNoShape(view: ImageView, url: String?, placeHolder: Drawable) {
    Glide.with(view.context)
        .load(url)
        .placeholder(placeHolder)
        .fitCenter()
        .into(view)
}

@BindingAdapter("dateDiff")
fun calculateDateDifference(view: TextView, date: Date?) {
    // A null date clears the text so a reused view does not keep an older label.
    if (date == null) {
        view.text = ""
        return
    }
    // The gap is computed against the device clock at bind time; the label does not refresh by
    // itself afterwards.
    val timeDiffMs = Date().time - date.time
    // A year is counted as 365 days
    val yearsDiff = timeDiffMs / 31536000000L
    // Units are tried from largest to smallest and only the first nonzero one is shown, e.g. 90
    // minutes (5,400,000 ms) gives 0 years, 0 days, then 1 hour, so the hours plural is used with
    // quantity 1.
    if (yearsDiff > 0)
        view.text = view.context.resources.getQuantityString(R.plurals.res_years_ago, yearsDiff.toInt(), yearsDiff.toInt())
    else {
        // The modulo keeps each unit within its range, though the earlier branches already ensure
        // the larger units are zero here.
        val daysDiff = timeDiffMs / 86400000 % 365
        if (daysDiff > 0)
            view.text = view.context.resources.getQuantityString(R.plurals.res_days_ago, daysDiff.toInt(), daysDiff.toInt())
        else {
            val hoursDiff = timeDiffMs / 3600000 % 24
            if (hoursDiff > 0)
                view.text = view.context.resources.getQuantityString(R.plurals.res_hours_ago, hoursDiff.toInt(), hoursDiff.toInt())
            else {
                val minutesDiff = timeDiffMs / 60000 % 60
                if (minutesDiff > 0)
                    view.text = view.context.resources.getQuantityString(R.plurals.res_minutes_ago, minutesDiff.toInt(), minutesDiff.toInt())
                else {
                    val secondsDiff = timeDiffMs / 1000 % 60
                    if (secondsDiff > 0)
                        // Seconds use a plain string with no count, unlike the plural forms above.
                        view.text = view.context.resources.getString(R.string.res_seconds_ago)
                }
            }
        }
    }
}

@BindingAdapter("lastConversation")
fun setLastMessageColor(view: TextView, conversation: Conversation) {
    // Status 6 marks a blocked conversation
    if (conversation.conversationStatus == 6) {
        view.text = view.context.getString(R.string.res_blocked)
        view.setTextColor(ContextCompat.getColor(view.context, R.color.gray))
    } else {
        // The cheer tokens are shown as a localized sent or received phrase instead of the raw
        // token text.
        when (conversation.lastMessage?.text) {
            "CHEER_SMILEY",
            "CHEER_STRONG",
            "CHEER_HEART",
            "CHEER_MOTIVATED",
            "CHEER_PARTY_HORN",
            "CHEER_BOLT",
            "CHEER_FIRE",
            "CHEER_HAND" -> {
                // A cheer counts as received when its sender matches the other user in the
                // conversation; otherwise it is treated as sent by the current user.
                if (conversation.lastMessage != null && conversation.lastMessage?.from == conversation.conversationUser?.userId) {
                    view.text = view.context.getString(R.string.res_chiir_received_msg)
                } else {
                    view.text = view.context.getString(R.string.res_chiir_sent_msg)
                }
            }
            else -> {
                // Any other text is shown as is, and a missing last message yields an empty
                // string.
                view.text = conversation.lastMessage?.text ?: ""
            }
        }
        // Unread conversations get the primary color and read ones gray.
        if (conversation.myUnreadCount > 0) {
            view.setTextColor(ContextCompat.getColor(view.context, R.color.colorPrimary))
        } else {
            view.setTextColor(ContextCompat.getColor(view.context, R.color.gray))
        }
    }
}

@BindingAdapter("setFriendRequestReceived")
fun setFriendRequestColor(view: TextView, conversation: Conversation) {
    // Kotlin string concatenation turns a missing user or name part into the text null rather than
    // failing.
    val fullName = conversation.conversationUser?.firstName + " " + conversation.conversationUser?.lastName
    val myString = String.format(view.context.getString(R.string.res_sent_you_request), fullName)
    val mySpannableString = SpannableString(myString)

    val nameColor = view.context.getColor(R.color.nero)
    // The span covers the first fullName.length characters, so it lines up with the name only when
    // the format string places the name at the very start.
    mySpannableString.setSpan(ForegroundColorSpan(nameColor), 0, fullName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    // A text size of 0 and null colors leave the view's own size and colors in place, so only the
    // font family changes.
    mySpannableString.setSpan(
        TextAppearanceSpan("nunito_semibold", Typeface.NORMAL, 0, null, null),
        0, fullName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    view.text = mySpannableString
}

@BindingAdapter("setMyRenratoModelText")
fun setMyRenratoModelText(view: TextView, myRenrato: Int?) {
    // Codes 1 to 4 map to the pro, jr1, go and jr2 labels; null or other values leave the text
    // unchanged.
    when (myRenrato) {
        2 -> {
            view.text = view.context.getString(R.string.res_renrato_jr1)
        }
        4 -> {
            view.text = view.context.getString(R.string.res_renrato_jr2)
        }
        1 -> {
            view.text = view.context.getString(R.string.res_renrato_pro)
        }
        3 -> {
            view.text = view.context.getString(R.string.res_renrato_go)
        }
    }
}

@BindingAdapter("setMetricLogo")
fun setMetricLogo(view: ImageView, metric: Int) {
    // Metric codes 1 to 4 pick the calories, strides, distance and minutes icons, the same codes
    // setStatString uses.
    when (metric) {
        1 -> {
            view.setImageResource(R.drawable.ic_calories)
        }
        2 -> {
            view.setImageResource(R.drawable.ic_strides)
        }
        3 -> {
            view.setImageResource(R.drawable.ic_distance)
        }
        4 -> {
            view.setImageResource(R.drawable.ic_minutes)
        }
    }
}

@BindingAdapter("setRenratoUsersFilter")
fun setRenratoUsersFilter(view: TextView, myRenrato: Int?) {
    // Codes 2 and 4 share the jr label, and null or any unlisted code falls back to the all-users
    // label.
    when (myRenrato) {
        2 -> {
            view.text = view.context.getString(R.string.res_jr_users)
        }
        4 -> {
            view.text = view.context.getString(R.string.res_jr_users)
        }
        1 -> {
            view.text = view.context.getString(R.string.res_pro_users)
        }
        3 -> {
            view.text = view.context.getString(R.string.res_go_users)
        }
        else -> {
            view.text = view.context.getString(R.string.res_all_users)
        }
    }
}

@BindingAdapter("setRenratoDurationFilter")
fun setRenratoDurationFilter(view: TextView, myRenrato: Int?) {
    // Null or any code other than 1 to 3 shows the last-30-days label.
    when (myRenrato) {
        1 -> {
            view.text = view.context.getString(R.string.today)
        }
        2 -> {
            view.text = view.context.getString(R.string.res_yesterday)
        }
        3 -> {
            view.text = view.context.getString(R.string.res_last_7_days)
        }
        else -> {
            view.text = view.context.getString(R.string.res_last_30_days)
        }
    }
}

@BindingAdapter("setGroupType")
fun setGroupType(view: TextView, groupType: Int?) {
    // Unmatched group types, including null, leave the previous text in place.
    when (groupType) {
        1 -> {
            view.text = view.context.getString(R.string.res_public)
        }
        4 -> {
            view.text = view.context.getString(R.string.res_private)
        }
        2 -> {
            view.text = view.context.getString(R.string.res_my_city)
        }
        3 -> {
            view.text = view.context.getString(R.string.res_my_company)
        }
        5 -> {
            view.text = view.context.getString(R.string.res_my_state)
        }
    }
}

@BindingAdapter("myStat", "isMile", "currentMetric")
fun setStatString(view: TextView, myState: Double, isMile: Boolean, currentMetric: Int) {
    // The unit word is taken from resources and capitalized before it is appended to the number.
    when (currentMetric) {
        1 -> {
            view.text =
                "${format(myState)} ${view.context.getString(R.string.calories).capitalize()}"
        }
        2 -> {
            // Strides are truncated to a whole number, so 12.9 shows as 12.
            view.text = "${myState.toInt()} ${view.context.getString(R.string.strides).capitalize()}"
        }
        3 -> {
            // isMile chooses between showing the value directly in miles or converting it with
            // toKms first.
            view.text = if (isMile) {
                "${formatDistance(myState)} ${view.context.getString(R.string.miles).capitalize()}"
            } else {
                "${formatDistance(myState.toKms())} ${view.context.getString(R.string.kms).capitalize()}"
            }
        }
        4 -> {
            // Stat is stored in seconds
            view.text =
                "${(myState / 60).toInt()} ${view.context.getString(R.string.minutes).capitalize()}"
        }
    }
}

@BindingAdapter("setRenratoDeviceEmptyMessage", "canInvite")
fun setRenratoDeviceEmptyMessage(view: TextView, myRenrato: Int?, canInvite: Boolean) {
    // The same two templates are used for every code; only the inserted label and the canInvite
    // choice differ.
    when (myRenrato) {
        2 -> {
            view.text = if (canInvite)
                String.format(
                    view.context.getString(R.string.res_group_empty_sub_title),
                    view.context.getString(R.string.res_jr)
                )
            else
                String.format(
                    view.context.getString(R.string.res_group_empty_sub_title_no_invite_text),
                    view.context.getString(R.string.res_jr)
                )
        }
        // Code 4 uses the same jr label as code 2.
        4 -> {
            view.text = if (canInvite)
                String.format(
                    view.context.getString(R.string.res_group_empty_sub_title),
                    view.context.getString(R.string.res_jr)
                )
            else
                String.format(
                    view.context.getString(R.string.res_group_empty_sub_title_no_invite_text),
                    view.context.getString(R.string.res_jr)
                )
        }
        1 -> {
            view.text = if (canInvite)
                String.format(
                    view.context.getString(R.string.res_group_empty_sub_title),
                    view.context.getString(R.string.res_pro)
                )
            else
                String.format(
                    view.context.getString(R.string.res_group_empty_sub_title_no_invite_text),
                    view.context.getString(R.string.res_pro)
                )
        }
        3 -> {
            view.text = if (canInvite)
                String.format(
                    view.context.getString(R.string.res_group_empty_sub_title),
                    view.context.getString(R.string.res_go)
                )
            else
                String.format(
                    view.context.getString(R.string.res_group_empty_sub_title_no_invite_text),
                    view.context.getString(R.string.res_go)
                )
        }
        else -> {
            // Null or unlisted codes reuse the pro label, matching code 1.
            view.text = if (canInvite)
                String.format(
                    view.context.getString(R.string.res_group_empty_sub_title),
                    view.context.getString(R.string.res_pro)
                )
            else
                String.format(
                    view.context.getString(R.string.res_group_empty_sub_title_no_invite_text),
                    view.context.getString(R.string.res_pro)
                )
        }
    }
}
