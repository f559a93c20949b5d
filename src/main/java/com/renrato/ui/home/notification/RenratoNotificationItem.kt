/*
 * Builds one row of a Groupie notifications list from a server notification, choosing the layout
 * and binding logic by its numeric key. Binding hides or shows avatar views and bolds parts of the
 * server text through HTML. It also turns the UTC creation timestamp into a relative "time ago"
 * label. Invite rows wire their accept and decline buttons to the view model, passing the row
 * position given to bind. Each branch runs inside try/catch, so a malformed text or date leaves
 * the row partly bound instead of crashing the list.
 */
package com.renrato.ui.home.notification

import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.renrato.R
import com.renrato.customviews.CircleImageView
import com.renrato.data.network.responses.NotificationX
import com.renrato.util.Logger
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/**
 * One list row for a single notification; the view model is kept only to receive accept/decline
 * clicks from invite rows.
 */
class RenratoNotificationItem(
    val notification: NotificationX,
    val viewModel: NotificationViewModel,
    val myId: Int
) :
    Item() {
    /**
     * Keys 1, 3 and 5 share the goal layout (avatar, arrow, textView117/118), while keys 2 and 4
     * share the invite layout (two buttons, txtGroupInvite, textView121). Any other key also falls
     * back to the invite layout.
     */
    override fun getLayout(): Int {
        return when(notification.notification_key){
            GOAL_ACHIEVE_NOTIFICATION ->R.layout.goal_achieve_notification
            GROUP_INVITE_NOTIFICATION ->R.layout.group_invite
            GROUP_ACCEPT_NOTIFICATION ->R.layout.goal_achieve_notification
            FRIEND_INVITE_NOTIFICATION ->R.layout.group_invite
            FRIEND_ACCEPT_NOTIFICATION ->R.layout.goal_achieve_notification
            else-> R.layout.group_invite
        }
    }

    /**
     * Each branch looks up only the view ids present in the layout chosen by getLayout for the
     * same key. A key outside 1–5 has no branch, so nothing in the row is set.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        when(notification.notification_key){
            GOAL_ACHIEVE_NOTIFICATION ->{
                try {
                    // The goal row shows the card avatar and hides both the circular avatar and
                    // the redirect arrow.
                    viewHolder.containerView.findViewById<CircleImageView>(R.id.circleImageView71).visibility =View.GONE
                    viewHolder.containerView.findViewById<CardView>(R.id.circleImageView7).visibility =View.VISIBLE
                    viewHolder.containerView.findViewById<ImageView>(R.id.imgNotificationArrow).visibility =View.GONE
                    viewHolder.containerView.findViewById<CircleImageView>(R.id.circleImageView71).setImageResource(
                    R.drawable.user)
                    viewHolder.containerView.findViewById<ImageView>(R.id.circleImageView72).setImageResource(
                    R.drawable.goal_achieved)
                    val text: String = viewHolder.itemView.context.getString(R.string.res_achieved_goal)
                    // Assumes the text begins with the localized achieved-goal prefix and bolds
                    // everything after it. For example, with an 18-character prefix, "You achieved
                    // goal Run 5k" keeps the first 18 characters plain and bolds "Run 5k". A text
                    // shorter than the prefix makes substring throw, and the date below is then
                    // never set.
                    val _text: String = notification.notification_text.substring(0, text.length) + "<b>" + notification.notification_text.substring(text.length) + "</b>"
                    viewHolder.containerView.findViewById<TextView>(R.id.textView118).text = Html.fromHtml(_text, Html.FROM_HTML_MODE_LEGACY)
                    // format the date time recieved
                    val pattern = "yyyy-MM-dd'T'HH:mm:ss'Z'"
                    val simpleDateFormat = SimpleDateFormat(pattern)
                    // The pattern quotes Z as a literal, so nothing in it sets the zone. Setting
                    // UTC here makes the parsed instant UTC rather than device local time. A
                    // string in any other shape throws ParseException, which the catch handles.
                    simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
                    val time = simpleDateFormat.parse(notification.created)
                    calculateDateDifference(viewHolder.containerView.findViewById<TextView>(R.id.textView117), time)
                }
                catch (e : Throwable){
                    // In this branch the error is only printed to standard output.
                    println(e.toString())
                }

            }
            GROUP_INVITE_NOTIFICATION ->{
                try{
                    // format the date time recieved
                    val pattern = "yyyy-MM-dd'T'HH:mm:ss'Z'"
                    val simpleDateFormat = SimpleDateFormat(pattern)
                    simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
                    val date = simpleDateFormat.parse(notification.created)

                    // imageView17 accepts and imageView15 declines. Both send the group id, a
                    // status word and the position captured when this bind ran.
                    viewHolder.containerView.findViewById<Button>(R.id.imageView17) .setOnClickListener(View.OnClickListener {
                        viewModel.updateGroupNotificationStatus(
                            notification.group_id,
                            "accepted",
                            position
                        )
                    })
                    viewHolder.containerView.findViewById<Button>(R.id.imageView15) .setOnClickListener(View.OnClickListener {
                        viewModel.updateGroupNotificationStatus(
                            notification.group_id,
                            "declined",
                            position
                        )
                    })

                    // Marks the quoted group name, which must be found as the first pair of double
                    // quotes in the text.
                    val firstIndexOfQuote = notification.notification_text.indexOf("\"")
                    val lastIndexOfQuote = notification.notification_text.indexOf("\"",firstIndexOfQuote + 1)
                    val text: String = viewHolder.itemView.context.getString(R.string.res_notification_group_invite)
                    val index = notification.notification_text.indexOf(text)
                    // Bolds the sender before the invite phrase and the quoted name including its
                    // quotes. For example, in `Ana invited you to join "Runners" now`, the phrase
                    // at index 4 and the quotes at 24 and 32 give bold "Ana " and bold
                    // "\"Runners\"". A missing phrase or quote yields index -1, so substring
                    // throws and the rest of the row stays unbound.
                    val _text: String = " <b>" + notification.notification_text.substring(0, index) + "</b> " + notification.notification_text.substring(index,firstIndexOfQuote ) + " <b>" + notification.notification_text.substring(firstIndexOfQuote, lastIndexOfQuote + 1) +"</b> " + notification.notification_text.substring(lastIndexOfQuote + 1)
                    viewHolder.containerView.findViewById<TextView>(R.id.textView121).text = notification.created
                    viewHolder.itemView.findViewById<TextView>(R.id.txtGroupInvite).text = Html.fromHtml(_text, Html.FROM_HTML_MODE_LEGACY)
                    calculateDateDifference(viewHolder.containerView.findViewById<TextView>(R.id.textView121), date)

                    // Group photos fall back to the group placeholder while loading.
                    loadProfileImage(viewHolder.containerView.findViewById<CircleImageView>(R.id.groupInviteCircle),notification.group_photo,R.drawable.ic_group_placeholder)
                }
                catch (e : Throwable){
                    Logger.dump(e)
                }
            }
            GROUP_ACCEPT_NOTIFICATION ->{
                try {
                    viewHolder.containerView.findViewById<CardView>(R.id.circleImageView7).visibility =View.GONE
                    viewHolder.containerView.findViewById<CircleImageView>(R.id.circleImageView71).visibility =View.VISIBLE
                    viewHolder.containerView.findViewById<CircleImageView>(R.id.circleImageView71).setImageResource(
                    R.drawable.ic_group_placeholder)
                    // The `!!` throws if can_redirect is null. The catch then skips the text and
                    // date below. When the call succeeds, the arrow appears only for redirectable
                    // notifications.
                    if (notification.can_redirect!!)viewHolder.containerView.findViewById<ImageView>(R.id.imgNotificationArrow).visibility =View.VISIBLE
                    else  viewHolder.containerView.findViewById<ImageView>(R.id.imgNotificationArrow).visibility =View.GONE
                    // format the date time recieved
                    val pattern = "yyyy-MM-dd'T'HH:mm:ss'Z'"
                    val simpleDateFormat = SimpleDateFormat(pattern)
                    simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
                    val time = simpleDateFormat.parse(notification.created)
                    val text: String = viewHolder.itemView.context.getString(R.string.res_notification_group_request_accepted)
                    val index = notification.notification_text.indexOf(text)
                    // Bolds the parts before and after the accepted-request phrase and keeps the
                    // phrase itself plain. The code re-inserts the phrase from the resource string
                    // rather than copying it from the text.
                    val _text: String = "<b>" + notification.notification_text.substring(0, index)+"</b>" +text+"<b>" +notification.notification_text.substring(index+text.length) +"</b>"
                    viewHolder.containerView.findViewById<TextView>(R.id.textView118).text = Html.fromHtml(_text, Html.FROM_HTML_MODE_LEGACY)
                    calculateDateDifference(viewHolder.containerView.findViewById<TextView>(R.id.textView117), time)
                  }
                catch (e : Throwable){
                    Logger.dump(e)
                }
            }
            FRIEND_INVITE_NOTIFICATION ->{
                try{
                    // format the date time recieved
                    val pattern = "yyyy-MM-dd'T'HH:mm:ss'Z'"
                    val simpleDateFormat = SimpleDateFormat(pattern)
                    simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
                    val date = simpleDateFormat.parse(notification.created)

                    // Accept and decline call the same view-model method with the sender id and
                    // row position. They differ only in the last argument: 2 for the accept button
                    // and 3 for the decline button.
                    viewHolder.containerView.findViewById<Button>(R.id.imageView17) .setOnClickListener(View.OnClickListener {
                        viewModel.acceptFriendRequest(notification.sender_id,position,2)
                    })
                    viewHolder.containerView.findViewById<Button>(R.id.imageView15) .setOnClickListener(View.OnClickListener {
                        viewModel.acceptFriendRequest(notification.sender_id,position,3)
                    })
                    val text: String = viewHolder.itemView.context.getString(R.string.res_notification_friend_request)

                    val index = notification.notification_text.indexOf(text)
                    // Only the part before the friend-request phrase (the sender) is bolded; the
                    // phrase and the rest stay plain.
                    val _text: String = "<b>" + notification.notification_text.substring(0, index) + "</b>" + notification.notification_text.substring(index)
                    viewHolder.containerView.findViewById<TextView>(R.id.txtGroupInvite).text = Html.fromHtml(_text, Html.FROM_HTML_MODE_LEGACY)
                    calculateDateDifference(viewHolder.containerView.findViewById<TextView>(R.id.textView121), date)

                    loadProfileImage(viewHolder.containerView.findViewById<CircleImageView>(R.id.groupInviteCircle),notification.profile_image,R.drawable.user)
                }
                catch (e : Throwable){
                    Logger.dump(e)
                }
            }
            FRIEND_ACCEPT_NOTIFICATION ->{
                try {
                    viewHolder.containerView.findViewById<CircleImageView>(R.id.circleImageView71).visibility =View.VISIBLE
                    viewHolder.containerView.findViewById<CardView>(R.id.circleImageView7).visibility =View.GONE
                    // Unlike the group-accept branch, the arrow is always shown here.
                    viewHolder.containerView.findViewById<ImageView>(R.id.imgNotificationArrow).visibility =View.VISIBLE
                    val text: String = viewHolder.itemView.context.getString(R.string.res_notification_friend_request_accepted)
                    val index = notification.notification_text.indexOf(text)
                    val _text: String = "<b>" + notification.notification_text.substring(0, index)+"</b>" +notification.notification_text.substring(index)
                    viewHolder.containerView.findViewById<TextView>(R.id.textView118).text = Html.fromHtml(_text, Html.FROM_HTML_MODE_LEGACY)
                    // The sender's image replaces the circular avatar, with the user drawable
                    // shown while it loads.
                    loadProfileImage(viewHolder.containerView.findViewById<CircleImageView>(R.id.circleImageView71),notification.profile_image,R.drawable.user)
                    // format the date time recieved
                    val pattern = "yyyy-MM-dd'T'HH:mm:ss'Z'"
                    val simpleDateFormat = SimpleDateFormat(pattern)
                    simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
                    val time = simpleDateFormat.parse(notification.created)
                    calculateDateDifference(viewHolder.containerView.findViewById<TextView>(R.id.textView117), time)
                }
                catch (e : Throwable){
                    Logger.dump(e)
                }
            }
        }

    }

    /**
     * Shows only the largest non-zero unit of elapsed time, counting years as 365 days. For
     * example, a diff of 5,400,000 ms (90 minutes) gives 0 years and 0 days, then 1 hour, so the
     * text is the hours plural for 1. A null date clears the text. A diff under one second, or a
     * future date, fails every check and leaves the previous text in place.
     */
    private fun calculateDateDifference(view: TextView, date: Date?) {
        date ?: run { view.text ="";return}
        val diff = Date().time - date.time

        val secondsInMilli: Long = 1000
        val minutesInMilli = secondsInMilli * 60
        val hoursInMilli = minutesInMilli * 60
        val daysInMilli = hoursInMilli * 24
        val yearsInMilli = daysInMilli * 365

        val elapsedYears = diff / yearsInMilli
        if (elapsedYears > 0) {
            view.text = view.context.resources.getQuantityString(
                R.plurals.res_years_ago,
                elapsedYears.toInt(),
                elapsedYears.toInt()
            )
            return
        }

        // Earlier checks returned for any diff of a year or more, so here the modulus never
        // changes the value. The same holds for the hours, minutes and seconds steps below.
        val elapsedDays = diff / daysInMilli % 365
        if (elapsedDays > 0) {
            view.text = view.context.resources.getQuantityString(
                R.plurals.res_days_ago,
                elapsedDays.toInt(),
                elapsedDays.toInt()
            )
            return
        }

        val elapsedHours = diff / hoursInMilli % 24
        if (elapsedHours > 0) {
            view.text = view.context.resources.getQuantityString(
                R.plurals.res_hours_ago,
                elapsedHours.toInt(),
                elapsedHours.toInt()
            )
            return
        }

        val elapsedMinutes = diff / minutesInMilli % 60
        if (elapsedMinutes > 0) {
            view.text = view.context.resources.getQuantityString(
                R.plurals.res_minutes_ago,
                elapsedMinutes.toInt(),
                elapsedMinutes.toInt()
            )
            return
        }

        val elapsedSeconds = diff / secondsInMilli % 60
        // Seconds use a fixed string with no count.
        if (elapsedSeconds > 0) {
            view.text = view.context.resources.getString(
                R.string.res_seconds_ago
            )
        }
    }

    /**
     * Loads the URL as given into the view, showing the placeholder resource until the image
     * arrives, and crops the result to a circle. Both group photos and user images go through this
     * method.
     */
    fun loadProfileImage(view: ImageView, url: String, placeHolder: Int) {
        Glide.with(view.context)
            .load(url)
            .placeholder(placeHolder)
            .fitCenter()
            .circleCrop()
            .transform(CircleCrop())
            .into(view)
    }
}

/**
 * The values match notification_key from the server and select both the layout and the bind
 * branch. They are top-level constants, so they are visible throughout the package.
 */
const val GOAL_ACHIEVE_NOTIFICATION = 1
const val GROUP_INVITE_NOTIFICATION = 2

//constants for Notification
const val GROUP_ACCEPT_NOTIFICATION = 3
const val FRIEND_INVITE_NOTIFICATION = 4
const val FRIEND_ACCEPT_NOTIFICATION = 5
