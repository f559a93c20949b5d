/*
 * Holds one chart point that Gson fills from JSON: a single date, a start/end date pair, and two
 * metrics models. Its methods turn those date strings into uppercase English x-axis labels for the
 * day, week, month and year views. Each method parses the same timestamp pattern with
 * convertDateFormatStringToString, formats the result on its own terms, and changes no state.
 */
package com.renrato.ui.home.progress

import com.renrato.util.convertDateFormatStringToString
import com.google.gson.annotations.SerializedName
import java.util.Locale

data class WorkoutDataModel(@SerializedName("date") var incomingApiDate: String? = null,
                                @SerializedName("start_date") var incomingStartDate: String? = null,
                                @SerializedName("end_date") var incomingEndDate: String? = null,
                                @SerializedName("ble_data") var automaticMetricsModel: MetricsModel? = null,
                                @SerializedName("manual_data") var manualMetricsModel: MetricsModel? = null) {
    fun getXLabelDayViewTimeAmPm(): String? {
        var formattedStartDate: String? = null
        if (incomingApiDate != null) {
            formattedStartDate = incomingApiDate!!.convertDateFormatStringToString("yyyy-MM-dd'T'HH:mm:ss", "h a")
            // The "h a" output, e.g. "3 pm", becomes "3 PM" and then "3\nPM", so the hour and its
            // marker sit on two lines.
            formattedStartDate = formattedStartDate?.toUpperCase(Locale.ENGLISH)?.replace(" ", "\n")
        }
        return formattedStartDate
    }

    fun getXLabelWeekViewDayName(): String? {
        var formattedDate: String? = null
        if (incomingApiDate != null) {
            // "EEE" gives the short day name, e.g. "Mon", which becomes "MON".
            formattedDate = incomingApiDate!!.convertDateFormatStringToString("yyyy-MM-dd'T'HH:mm:ss", "EEE")
            formattedDate = formattedDate?.toUpperCase(Locale.ENGLISH)
        }
        return formattedDate
    }

    fun getXLabelMonthView(): String? {
        var formattedStartDate = incomingStartDate?.convertDateFormatStringToString("yyyy-MM-dd'T'HH:mm:ss", "d MMM")
        formattedStartDate = formattedStartDate?.toUpperCase(Locale.ENGLISH)

        var formattedEndDate = incomingEndDate?.convertDateFormatStringToString("yyyy-MM-dd'T'HH:mm:ss", "d MMM")
        formattedEndDate = formattedEndDate?.toUpperCase(Locale.ENGLISH)
        // Stacks the range on two lines, e.g. "3 MAY\n- 9 MAY", so the result is never null.
        return formattedStartDate + "\n" + "- ${formattedEndDate}"
    }

    fun getXLabelYearViewMonthInitial(): String? {
        return try {
            var monthName = incomingApiDate?.convertDateFormatStringToString("yyyy-MM-dd'T'HH:mm:ss", "MMM")
            // Keeps only the first letter, e.g. "JAN" becomes "J". If formatting or the substring
            // throws, the catch returns the raw incomingApiDate.
            monthName = monthName?.toUpperCase(Locale.ENGLISH)?.substring(0, 1)
            monthName
        } catch (e: Exception) {
            incomingApiDate
        }
    }

    fun getXLabelYearViewMonthName(): String? {
        var monthName: String? = null
        if (incomingApiDate != null) {
            monthName = incomingApiDate!!.convertDateFormatStringToString("yyyy-MM-dd'T'HH:mm:ss", "MMM")
        }
        monthName = monthName?.toUpperCase(Locale.ENGLISH)
        return monthName
    }

    fun getXLabelYearViewYearSuffix(): String {
        var yearShort = "\'"
        try {
            var year = incomingApiDate?.convertDateFormatStringToString("yyyy-MM-dd'T'HH:mm:ss", "yyyy")
            // Takes digits 2 to 3 of the four-digit year, e.g. "2021" gives "21" and then "'21".
            // If this throws, the label stays a lone apostrophe.
            year = year?.toUpperCase(Locale.ENGLISH)?.substring(2, 4)
            yearShort = "'$year"
        } catch (e: Exception) {

        }
        return yearShort
    }
}
