/*
 * Turns step, distance, calorie and duration values into display text, builds day-boundary
 * timestamp strings and computes capped percentages, all through functions on one object. Numbers
 * come either compact with a letter suffix or in full with grouping separators. Durations come in
 * a full form and in a shorter form that depends on the active tab.
 */
package com.renrato.util

import com.renrato.ui.home.progress.Tabs

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.ln
import kotlin.math.pow

object ProgressUtils {

    val decimalFormatDistance = DecimalFormat("#.##")
    val decimalFormatCalories = DecimalFormat("#.##")

    fun withSuffix(count: Long): String {
        if (count < 1000) return java.lang.Long.toString(count)
        // The exponent is the integer part of log base 1000 and is at least 1 here, so it picks
        // the suffix at exp - 1; after uppercasing, 1500 becomes 1.5K and 2,500,000 becomes 2.5M.
        val exp = (ln(count.toDouble()) / ln(1000.0)).toInt()
        val format = DecimalFormat("0.#").format(count / 1000.0.pow(exp.toDouble())!!)
        return java.lang.String.format(
            "%s%c",
            format,
            "kMBTPE"[exp - 1]
        ).toUpperCase(java.util.Locale.ENGLISH)
    }

    fun withSuffixDistance(count: Double): String {
        // Below 1000 the raw Double text is returned, so 999.999 keeps every digit.
        if (count < 1000) return java.lang.Double.toString(count)
        val exp = (kotlin.math.ln(count) / ln(1000.0)).toInt()
        // Keeps up to two fraction digits, so 12345.678 becomes 12.35K.
        val format = DecimalFormat("0.##").format(
            (count) / 1000.0.pow(
                exp.toDouble()
            )!!
        )
        return java.lang.String.format(
            "%s%c",
            format,
            "kMBTPE"[exp - 1]
        ).toUpperCase(java.util.Locale.ENGLISH)
    }

    fun withSuffixCalories(count: Double): String {
        if (count < 1000) return java.lang.Double.toString(count)
        val exp = (kotlin.math.ln(count) / ln(1000.0)).toInt()
        val format = DecimalFormat("0.##").format(
            (count) / 1000.0.pow(
                exp.toDouble()
            )!!
        )
        return java.lang.String.format(
            "%s%c",
            format,
            "kMBTPE"[exp - 1]
        ).toUpperCase(java.util.Locale.ENGLISH)
    }

    fun getFormattedStridesActivityLog(number: Long): String {
        // Separators follow the default locale; 1234567 prints as 1,234,567 under an English
        // locale.
        val formatter = DecimalFormat("#,###,###")
        return formatter.format(number)
    }

    fun getFormattedCaloriesActivityLog(number: Double): String {
        // Fraction digits are dropped when zero, so 1234.0 prints as 1,234 and 1234.5 as 1,234.5.
        val formatter = DecimalFormat("#,###.##")
        return formatter.format(number)
    }

    fun getFormattedDistanceActivityLog(number: Double): String {
        val formatter = DecimalFormat("#,###.##")
        return formatter.format(number)
    }

    /**
     * Zero parts at the end are dropped but a zero middle part is kept: 3600 gives 1h, 3660 gives
     * 1h 1m, 3605 gives 1h 0m 5s, and 45 gives 45s.
     */
    fun getDurationInHrMinSec(seconds: Long): String {
        if (seconds > 59) {
            val min = seconds / 60

            if (min > 59) {
                val hr = min / 60
                val minRem = min % 60
                return if (minRem == 0L && seconds % 60 == 0L) {
                    "${hr}h"

                } else if (minRem >= 0L && seconds % 60 == 0L) {
                    "${hr}h ${minRem}m"
                } else {
                    "${hr}h ${minRem}m ${seconds % 60}s"

                }

            } else {
                val secRem = seconds % 60
                return if (secRem == 0L) "${min}m" else "${min}m ${secRem}s"
            }
        } else {
            return "${seconds}s"
        }

    }

    /**
     * Shows at most two units. From one hour up, minutes appear only on the DAY tab and below ten
     * hours. Under an hour, seconds appear only below ten minutes. So 5400 gives 1h 30m on DAY and
     * 1h otherwise, and 725 gives 12m.
     */
    fun getDurationInHrMinSecUpdated(
        seconds: Long,
        tabActive: Tabs?,
    ): String {
        if (seconds > 59) {
            val min = seconds / 60
            if (min > 59) {
                val hr = min / 60
                val minRem = min % 60
                if (minRem > 0L && tabActive == Tabs.DAY) {
                    return if (hr > 9) {
                        "${hr}h"
                    } else {
                        "${hr}h ${minRem}m"
                    }
                }
                return "${hr}h"


            } else {
                val secRem = seconds % 60
                return if (secRem == 0L) "${min}m" else {
                    if (min > 9) {
                        "${min}m"
                    } else {
                        "${min}m ${secRem}s"
                    }
                }

            }
        } else {
            return "${seconds}s"
        }

    }


    fun getStartTimeDayStart12AMOrHourStart(
        inputCalendarLowerLimit: Calendar? = null,
    ): String {
        // The Z is a quoted literal and the formatter uses the default time zone, so the output is
        // local time labelled Z.
        val dateFormat = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()
        )
        val calendar = Calendar.getInstance()

        // Only the instant is copied, so the caller's calendar is not changed; with no calendar
        // the current day is used.
        inputCalendarLowerLimit?.let {
            calendar.time = inputCalendarLowerLimit.time
        }

        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        calendar[Calendar.MINUTE] = 0
        return dateFormat.format(calendar.time) ?: ""
    }

    fun getEndTimeOfTheDay(): String {
        val dateFormat = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()
        )

        val calendar = Calendar.getInstance()
        // Seconds are zeroed, so the end is 23:59:00, not 23:59:59.
        calendar[Calendar.HOUR_OF_DAY] = 23
        calendar[Calendar.MINUTE] = 59
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return dateFormat.format(calendar.time) ?: ""
    }

    /**
     * Compares only the formatted date, so different times on the same day match, and a blank
     * result never matches.
     */
    fun isSameCalendarDate(calendar1: Calendar, calendar2: Calendar): Boolean {
        val date1Formatted =
            convertDateFormatDateToString(calendar1.time, "MMM d, yyyy")
        val date2Formatted =
            convertDateFormatDateToString(calendar2.time, "MMM d, yyyy")

        return date1Formatted == date2Formatted && date1Formatted.trim().isNotEmpty()
    }

    /**
     * Cuts at the last +, or else at a - past index 8, which skips the dashes in the yyyy-MM-dd
     * part, so an offset such as -07:00 is removed.
     */
    fun removeTimeZoneSuffixFromDate(dateString: String = ""): String {
        try {
            if (dateString.contains("+")) {
                return dateString.substring(0, dateString.lastIndexOf('+'))
            }
            if (dateString.contains("-") && dateString.lastIndexOf('-') > 8) {
                return dateString.substring(0, dateString.lastIndexOf('-'))
            }
        } catch (except: Exception) {
            Logger.d("ProgressUtils", "removeTimeZoneSuffixFromDate exception $except")

        }
        return dateString
    }

    /**
     * Truncates toward zero and caps at 100; 750 of 1000 gives 75, 1500 of 1000 gives 100, and a
     * zero target gives 0.
     */
    fun getPercent(target: Double, achieved: Double): Int {
        if (target == 0.0) {
            return 0
        }
        val rtn = ((achieved * 100) / target).toInt()
        return if (rtn > 100) 100 else rtn
    }
}
