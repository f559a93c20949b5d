/*
 * Loads paged Fitbit history from the repository and exposes it as one flat LiveData list for the
 * screen. Each load parses the JSON body: the "total" array gives per-day summaries and the "data"
 * array gives timed entries. Each day row (type 0) is appended, followed by the timed rows that
 * share its date (type 1). Pages accumulate in fitbitLogs, which _fitbitLog publishes; getNextPage
 * extends the list, and onRefresh clears it and restarts from page 1. A failed load steps the page
 * counter back, and API and connectivity errors are passed to listener.
 */
package com.renrato.ui.home.more.myaccount.fitbit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renrato.data.network.responses.FitbitLog
import com.renrato.data.network.responses.FitbitLogDay
import com.renrato.data.network.responses.FitbitLogTime
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.UserRepository
import com.renrato.util.ApiException
import com.renrato.util.Coroutines
import com.renrato.util.Logger
import com.renrato.util.NoInternetException
import org.json.JSONObject

class FitbitLogViewModel(
    private val repository: UserRepository,
    private val prefs: PreferenceProvider
) : ViewModel() {

    /**
     * Receives failure messages; while it is null, errors are only logged.
     */
    var listener: FitbitListener? = null

    /**
     * Holds the rows from every loaded page; this same list object is reassigned to _fitbitLog
     * after each load, not a copy.
     */
    private val fitbitLogs: ArrayList<FitbitLog> = ArrayList()
    val _fitbitLog = MutableLiveData<ArrayList<FitbitLog>>()
    /**
     * One-based page number sent to the repository; it is raised before a load and lowered again
     * if that load fails.
     */
    private var page = 1
    private val _isLastPage: MutableLiveData<Boolean> = MutableLiveData(false)
    val isLastPage: LiveData<Boolean>
        get() = _isLastPage

    val fitbitLog: MutableLiveData<ArrayList<FitbitLog>>
        get() = _fitbitLog

    /**
     * Publishes the empty list first, then starts loading page 1 as soon as the ViewModel is
     * created.
     */
    init {
        _fitbitLog.value = fitbitLogs
        _getFitbitLog()
    }

    private fun _getFitbitLog() {
        Coroutines.main {
            try {
                val response = repository.getFitbitLog(page)
                // A body that is not a JSON object throws here and falls through to the generic
                // catch.
                val responseBody = JSONObject(response.string())

                val fitbitLogsDay: ArrayList<FitbitLogDay> = ArrayList()
                val fitbitLogsTime: ArrayList<FitbitLogTime> = ArrayList()

                // optJSONArray gives null when "total" is missing or is not an array, so the day
                // list then stays empty.
                if (responseBody.optJSONArray("total") != null) {
                    val fitbitArray = responseBody.getJSONArray("total")
                    for (i in 0 until fitbitArray.length()) {
                        val fitbitObject = fitbitArray.getJSONObject(i)
                        fitbitLogsDay.add(
                            FitbitLogDay(
                                steps = fitbitObject.optInt("steps"),
                                calories = fitbitObject.optInt("calories"),
                                date = fitbitObject.optString("date")
                            )
                        )
                    }
                }

                if (responseBody.optJSONArray("data") != null) {
                    val fitbitDataArray = responseBody.getJSONArray("data")

                    // Fewer than 100 timed entries marks the end. For example, a page with 37
                    // entries sets isLastPage, while exactly 100 leaves it false. A missing "data"
                    // array leaves the flag as it was.
                    if (fitbitDataArray.length() < 100) {
                        _isLastPage.value = true
                    }

                    for (i in 0 until fitbitDataArray.length()) {
                        val fitbitObject = fitbitDataArray.getJSONObject(i)
                        fitbitLogsTime.add(
                            FitbitLogTime(
                                steps = fitbitObject.optInt("steps"),
                                calories = fitbitObject.optInt("calories"),
                                date = fitbitObject.optString("date"),
                                time = fitbitObject.optString("time")
                            )
                        )
                    }
                }

                // Timed rows are only attached under a matching day, so with no day summaries
                // nothing is added even if timed entries were parsed.
                for (dayLog in fitbitLogsDay) {
                    val fitbitTotalLog = FitbitLog()
                    fitbitTotalLog.type = 0
                    fitbitTotalLog.steps = dayLog.steps!!
                    fitbitTotalLog.calories = dayLog.calories!!
                    fitbitTotalLog.dateTime = dayLog.date!!
                    // A day row equal, by FitbitLog equality, to one already in the list is not
                    // added again, but the timed rows below it are still appended.
                    if (getPositionOfItem(fitbitTotalLog) == -1)
                        fitbitLogs.add(fitbitTotalLog)

                    for (timeLog in fitbitLogsTime) {
                    // Dates are compared as plain strings, ignoring case; a timed entry whose date
                    // matches no day summary is dropped.
                    if (dayLog.date.equals(timeLog.date, ignoreCase = true)) {
                            val fitbitDataLog = FitbitLog()
                            fitbitDataLog.type = 1
                            fitbitDataLog.steps = timeLog.steps!!
                            fitbitDataLog.calories = timeLog.calories!!
                            // Timed rows join date and time with one space, so date D and time T
                            // give "D T".
                            fitbitDataLog.dateTime = "${timeLog.date} ${timeLog.time}"
                            fitbitLogs.add(fitbitDataLog)
                        }
                    }
                }
                // Reassigning the same list notifies observers so they redraw with the newly
                // appended rows.
                _fitbitLog.value = fitbitLogs
                Logger.i("FitbitLog", "list size: ${_fitbitLog.value?.size}")
            } catch (e: ApiException) {
                // Undoing the increment from getNextPage makes the next call request the same page
                // again; page never goes below 1.
                if (page > 1) page--
                Logger.dump(e)
                listener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                if (page > 1) page--
                Logger.dump(e)
                listener?.onFailure(e.message!!)
            } catch (e: Exception) {
                // Other failures, such as JSON parsing errors, are logged but not reported to the
                // listener.
                if (page > 1) page--
                Logger.dump(e)
            }
        }
    }

    /**
     * Returns the index of an equal log already in the list, or -1
     */
    private fun getPositionOfItem(fitbitWorkoutsLog: FitbitLog): Int {
        if (fitbitLogs.size > 0) {
            for (item in fitbitLogs) {
                // indexOf searches again with the same equality, so the result is the first
                // matching index.
                if (item == fitbitWorkoutsLog) {
                    return fitbitLogs.indexOf(item)
                }
            }
        }
        return -1
    }

    fun getNextPage() {
        // The counter advances before the request, so the load fetches the new page number.
        page++
        _getFitbitLog()
    }

    //Load pull-to-refresh
    fun onRefresh() {
        // Resets paging and empties the shared list before reloading; observers get the list again
        // only when the reload assigns it.
        page = 1
        fitbitLogs.clear()
        _isLastPage.value = false
        _getFitbitLog()
    }

}
