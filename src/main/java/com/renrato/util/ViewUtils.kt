/*
 * Top-level helpers and extensions used across the app. They show toasts, snackbars and progress
 * bars, convert between pixels and dp and between miles and kilometres, round numbers, turn second
 * and minute counts into text, and reformat dates between fixed patterns. No function keeps state:
 * the date functions build a new SimpleDateFormat on each call, and the metric getters read system
 * display metrics when called. Each @JvmName-tagged plain function only forwards to the matching
 * extension. On bad input the date converters differ: some throw to the caller, some return an
 * empty string, some return the input, and one returns null.
 */
package com.renrato.util

import android.app.ActivityManager
import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.TypedValue
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar
import java.text.DateFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

// The plain-call forms some callers use; JVM names keep them apart from the extensions.
@JvmName("toastIn") fun toast(context: Context, message: String) = context.toast(message)
@JvmName("snackbarOn") fun snackbar(view: View, message: String) = view.snackbar(message)

fun Context.toast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}
fun ProgressBar.show() {
    this.visibility = View.VISIBLE
}

fun ProgressBar.hide() {
    // INVISIBLE hides the bar but keeps its layout space, so surrounding views do not shift when
    // it is toggled.
    this.visibility = View.INVISIBLE
}

fun View.snackbar(message: String) {
    // The "Ok" action only dismisses this snackbar; otherwise it stays for the LENGTH_LONG
    // duration.
    val snackbar = Snackbar.make(this, message, Snackbar.LENGTH_LONG)
    snackbar.setAction("Ok") {
        snackbar.dismiss()
    }
    snackbar.show()
}

/**
 * Divides by density, so this turns a pixel count into dp. At density 3.0, 300.dp gives 100.
 * Truncation drops any fraction.
 */
val Int.dp: Int get() = (this / Resources.getSystem().displayMetrics.density).toInt()
/**
 * Multiplies by the system density rather than a context's. At density 2.5, 10.px gives 25.
 */
val Int.px: Int get() = (this * Resources.getSystem().displayMetrics.density).toInt()
val screenWidth get() = Resources.getSystem().displayMetrics.widthPixels
val screenHeight get() = Resources.getSystem().displayMetrics.heightPixels

/**
 * Both checks read the raw pixel height from system metrics, so any height that passes this check
 * also passes isSlightlySmallDevice.
 */
fun isVerySmallDevice() = screenHeight <= 1280
fun isSlightlySmallDevice() = screenHeight <= 1800


/**
 * For example, 10.0 becomes 16.0934; toMile reverses it with the same factor.
 */
fun Double.toKms(): Double {
    return this * 1.60934
}

fun Double.toMile(): Double {
    return (this / 1.60934)
}

fun Double.format(): Double {
    return String.format(Locale.US, "%.1f", this).toDouble();
}

fun Double.formatDistance(): Double {
    // Same round trip with two decimals, so 3.14159 becomes 3.14.
    return String.format(Locale.US, "%.2f", this).toDouble();
}

@JvmName("formatValue") fun format(value: Double) = value.format()
@JvmName("formatDistanceValue") fun formatDistance(value: Double) = value.formatDistance()

fun Long.toLastSyncTime(): String {
    val calendar = Calendar.getInstance()
    calendar.setTimeInMillis(this)
    val sdf = SimpleDateFormat("MM/dd/yyyy 'at' hh:mm a", Locale.getDefault())
    val symbols =
        DateFormatSymbols(
            Locale.getDefault()
        )
    val ampm = arrayOf(
        "AM",
        "PM"
    )
    // Fixed AM/PM strings replace the locale's own markers, while the rest of the pattern still
    // follows the default locale.
    symbols.setAmPmStrings(ampm)
    sdf.setDateFormatSymbols(symbols)
    return sdf.format(calendar.getTime())
}

/**
 * Splits on commas, upper-cases the first character of each piece and joins them with ", " except
 * before the last piece, which gets " and ". For example, "apple,banana,cherry" gives "Apple,
 * Banana and Cherry". A blank input returns an empty builder.
 */
fun capitalizeAllFirstLetterOfSentence(string: String): StringBuilder {
    if (string.isBlank()) {
        return StringBuilder()
    }

    val stringSplitted = string.split(",")
    var tempText = StringBuilder()

    for (index in stringSplitted.indices) {
        tempText.append(
            StringBuilder().append(stringSplitted[index].substring(0, 1).toUpperCase())
                .append(stringSplitted[index].substring(1)).toString()
        )
        // Index size-2 is the next-to-last piece; a single piece gets no separator at all.
        if (index == stringSplitted.size - 2) {
            tempText.append(" and ")
        } else if (index < stringSplitted.size - 2) {
            tempText.append(", ")
        }
    }

    return tempText
}

val Context.isOnline: Boolean
    get() {
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val actNw =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // A null capabilities object, as when there is no active network, falls through to false.
        // Only the transport type is checked, not whether the network has reached the internet.
        actNw?.let { nwCapabilities ->
            return when {
                nwCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                nwCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                nwCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        }
        return false
    }

fun Int.formatTime(): String {
    // Seconds are split into zero-padded fields, so 3725 gives "01:02:05". Hours are not capped at
    // 24.
    val hours: Int = this / 3600
    val minutes = this % 3600 / 60
    val seconds = this % 60

    val timeString =
        java.lang.String.format("%02d:%02d:%02d", hours, minutes, seconds)

    return timeString
}

fun Int.formatTimeHHMM(): String {
    // The receiver is taken as minutes, and the words are singular only for exactly 1. For
    // example, 125 gives "2 Hours 5 Minutes" and 60 gives "1 Hour".
    val hours: Int = this / 60
    val minutes = this % 60
    val timeString: String
    timeString = if (hours == 0) {
        if (minutes > 1) {
            java.lang.String.format("%d Minutes", minutes)
        } else
            java.lang.String.format("%d Minute", minutes)
    } else if (hours == 1 && minutes == 0)
        java.lang.String.format("%d Hour", hours)
    else if (hours == 1 && minutes == 1)
        java.lang.String.format("%d Hour %d Minute", hours, minutes)
    else if (hours > 1 && minutes == 0)
        java.lang.String.format("%d Hours", hours)
    else if (hours > 1 && minutes == 1)
        java.lang.String.format("%d Hours %d Minute", hours, minutes)
    else if (hours == 1 && minutes > 1)
        java.lang.String.format("%d Hour %d Minutes", hours, minutes)
    else
        java.lang.String.format("%d Hours %d Minutes", hours, minutes)

    return timeString
}

fun Int.toSteps(): Int {
    return (this / 2)
}

fun String.toFitbitDate(): String {
    // These converters use the default locale and let a ParseException from parse reach the
    // caller.
    val sdf1 = SimpleDateFormat("yyyy-MM-dd")
    return SimpleDateFormat("MMM d, yyyy").format(sdf1.parse(this))
}

fun String.toFitbitTime(): String {
    val sdf1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    return SimpleDateFormat("hh:mm a").format(sdf1.parse(this))
}

fun String.toServerDate(): String {
    val sdf1 = SimpleDateFormat("dd/MM/yyyy")
    return SimpleDateFormat("yyyy-MM-dd").format(sdf1.parse(this))
}

fun String.toLocalDate(): String {
    val sdf1 = SimpleDateFormat("yyyy-MM-dd")
    return SimpleDateFormat("dd/MM/yyyy").format(sdf1.parse(this))
}

fun String.toGoalDate(): String {
    val sdf1 = SimpleDateFormat("MM/dd/yyyy")
    return SimpleDateFormat("yyyy-MM-dd").format(sdf1.parse(this))
}

fun Date.toProgressRequest(): String {
    return SimpleDateFormat("yyyy-MM-dd").format(this)
}
@JvmName("toProgressRequestOf") fun toProgressRequest(date: Date) = date.toProgressRequest()

fun Date.toProgressApiFormatDate(): String = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(this)

fun Date.formatDate(): String = SimpleDateFormat("MM/dd/yyyy").format(this)

fun Date.formatMMDDYYYY(): String = SimpleDateFormat("MM/dd/yyyy").format(this)
@JvmName("formatMMDDYYYYOf") fun formatMMDDYYYY(date: Date) = date.formatMMDDYYYY()

/**
 * The 'Z' is quoted text, so the time is written in the default time zone, not in UTC.
 */
fun Date.formatYYDDMMHHMMSS(): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").format(this)

fun String.formatYYYYMMDD(): String {
    val sdf1 = SimpleDateFormat("MM/dd/yyyy")
    return SimpleDateFormat("yyyy-MM-dd").format(sdf1.parse(this))
}

fun Date.formatDateForChat(): String = SimpleDateFormat("EEE, MMM d, yyyy").format(this)
fun Date.formatTime(): String = SimpleDateFormat("hh:mm a").format(this)
fun Date.formatWorkoutReminderTime(): String = SimpleDateFormat("HH:mm:ss").format(this)

/**
 * Parses the text as local time, since the quoted Z is only a literal, then writes it in UTC. On a
 * device two hours ahead of UTC, 10:00 becomes 08:00. On a parse error it returns an empty string.
 */
fun String.formatDateStringToUTCServerDateTime(): String {
    val simpleDateFormat: SimpleDateFormat
    var currentDate = ""
    try {
        simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
        val utcString = simpleDateFormat.parse(this)
        val simpleDateFormatUTC = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
        simpleDateFormatUTC.timeZone = TimeZone.getTimeZone("UTC")
        currentDate = utcString?.let { simpleDateFormatUTC.format(it) }.orEmpty()
    } catch (e: ParseException) {
        Logger.dump(e)
    }
    return currentDate
}

fun Date.formatDateTimeToLocalDateTime(): String {
    var currentDate = ""
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
    // Formats in the default time zone with a literal Z, and returns an empty string if the catch
    // is reached.
    currentDate = try {
        simpleDateFormat.format(this)
    } catch (e: ParseException) {
        Logger.dump(e)
        return ""
    }
    return currentDate
}

fun String.convertDateFormatStringToString(inputStringFormat: String, outputStringFormat: String): String {
    return try {
        val sdf = SimpleDateFormat(inputStringFormat, Locale.ENGLISH)
        // The input comes back unchanged when parsing yields null or any exception is thrown, so
        // callers cannot tell a failure from an input that is already in the target form.
        sdf.parse(this)?.let { SimpleDateFormat(outputStringFormat, Locale.ENGLISH).format(it) } ?: this
    }catch (e: Exception) {
        this
    }
}

@JvmName("formatDateStringToUTCServerDateTimeOf") fun formatDateStringToUTCServerDateTime(dateString: String): String = dateString.formatDateStringToUTCServerDateTime()
@JvmName("formatDateTimeToLocalDateTimeOf") fun formatDateTimeToLocalDateTime(date: Date): String = date.formatDateTimeToLocalDateTime()
@JvmName("convertDateFormatStringToStringOf") fun convertDateFormatStringToString(inputString: String, inputStringFormat: String, outputStringFormat: String): String =
    inputString.convertDateFormatStringToString(inputStringFormat, outputStringFormat)

fun convertDateFormatDateToString(inputDate: Date, outputStringFormat: String): String {
    return try {
        SimpleDateFormat(outputStringFormat, Locale.ENGLISH).format(inputDate)
    }catch (e: Exception) {
        ""
    }
}

/**
 * Returns null on failure. Only a ParseException is passed to Logger.dump; other exceptions are
 * dropped quietly.
 */
fun convertDateFormatStringToDate(inputDateString: String, inputStringFormat: String): Date? {
    return try {
        val sdf = SimpleDateFormat(inputStringFormat, Locale.ENGLISH)
        sdf.parse(inputDateString)
     } catch (e: ParseException) {
        Logger.dump(e)
        null
    }catch (e: Exception) {
        null
    }
}


fun Calendar.isSameYear(c: Calendar): Boolean {
    return get(Calendar.YEAR) == c.get(Calendar.YEAR)
}

fun Calendar.isSameMonth(c: Calendar): Boolean {
    // The year is compared too, so the same month in different years is not a match.
    return get(Calendar.YEAR) == c.get(Calendar.YEAR) && get(Calendar.MONTH) == c.get(Calendar.MONTH)
}

fun Context.isAppInBackground(): Boolean {
    // Stays true unless some process with foreground importance lists this app's package name.
    var isInBackground = true
    val am = (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)

    val runningProcesses = am.runningAppProcesses
    for (processInfo in runningProcesses) {
        if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
            for (activeProcess in processInfo.pkgList) {
                if (activeProcess == this.packageName) {
                    isInBackground = false
                }
            }
        }
    }
    return isInBackground
}

/**
 * Uses this context's display metrics, unlike Int.px, which uses the system's. The result is
 * truncated toward zero.
 */
fun Context.dpToPx(dp: Int): Int = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    dp.toFloat(),
    resources.displayMetrics
).toInt()
