/*
 * Connects local workout data to the Fitbit web API: it exchanges and renews OAuth tokens, reads
 * the profile and posts workouts as Fitbit activity logs. syncWorkoutWithFitbit cuts the time
 * since an unsynced workout's start into fixed intervals and asks getFitbitTotal for the totals of
 * each one. Slices that have data go to saveFitbitActivity, which posts them, reports them through
 * userRepository and marks their rows synced. A 401 starts a recovery chain through
 * getFitbitHealthIntegrations, renewFitbitAccessToken and, when renewal fails, logoutFitbit.
 * Tokens and the rate-limit flag live in PreferenceProvider and are shared by all of these calls.
 */
package com.renrato.data.repositories

import android.util.Base64
import com.renrato.data.db.AppDatabase
import com.renrato.data.network.FitbitService
import com.renrato.data.network.responses.Fitbit
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.util.ApiException
import com.renrato.util.Constants
import com.renrato.util.Coroutines
import com.renrato.util.Logger
import com.renrato.util.NoInternetException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import okhttp3.Headers
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

class FitbitRepository(
    private val fitbitService: FitbitService,
    private val userRepository: UserRepository,
    private val db: AppDatabase,
    private val prefs: PreferenceProvider
) {

    val TAG = "FitbitRepository"
    /**
     * Invoked by logoutFitbit after the local logout steps finish; when null, nobody is notified.
     */
    var fitbitLogoutCallback: (() -> Unit)?=null

    /**
     * Exchanges an authorization code for tokens; the Basic header carries the Base64 of client id
     * and secret joined by a colon, as HTTP Basic auth requires.
     */
    suspend fun getFitbitAccessToken(code: String): Response<ResponseBody> {

        val authCode = "YOUR_CLIENT_ID:YOUR_CLIENT_SECRET"
        val authCodeBytes: ByteArray = authCode.toByteArray()
        // Base64.NO_WRAP uses the standard alphabet. Without NO_WRAP, a
        // trailing newline would end up inside the Authorization header.
        val encoded: String = Base64.encodeToString(authCodeBytes, Base64.NO_WRAP)
        val authorization = "Basic $encoded"

        return fitbitService.getAccessAndRefreshToken(
            authorization,
            "YOUR_CLIENT_ID", "authorization_code", "callback://app.example", code
        )
    }

    suspend fun getFitbitProfile(): Response<ResponseBody> {
        val authorization = "Bearer " + prefs.getFitbitToken()
        return fitbitService.getFitbitProfile(authorization)
    }

    /**
     * Nothing is saved here; the caller must store both tokens from the reply, as
     * renewFitbitAccessToken does.
     */
    suspend fun renewAccessAndRefreshToken(): Response<ResponseBody> {

        val authCode = "YOUR_CLIENT_ID:YOUR_CLIENT_SECRET"
        val authCodeBytes: ByteArray = authCode.toByteArray()
        val encoded: String = Base64.encodeToString(authCodeBytes, Base64.NO_WRAP)
        val authorization = "Basic $encoded"

        val refreshToken = prefs.getFitbitRefreshToken()
        return fitbitService.renewAccessAndRefreshToken(
            authorization,
            "refresh_token",
            refreshToken, "31536000"
        )
    }

    /**
     * Sends the stored refresh token for revocation; the stored tokens in prefs are left as they
     * are.
     */
    suspend fun revokeAccessAndRefreshToken(): Response<ResponseBody> {
        val authCode = "YOUR_CLIENT_ID:YOUR_CLIENT_SECRET"
        val authCodeBytes: ByteArray = authCode.toByteArray()
        val encoded: String = Base64.encodeToString(authCodeBytes, Base64.NO_WRAP)
        val authorization = "Basic $encoded"

        val refreshToken = prefs.getFitbitRefreshToken()
        return fitbitService.revokeAccessAndRefreshToken(authorization, refreshToken)
    }

    /**
     * Returns true once a non-empty slice list has been handed to saveFitbitActivity, even if some
     * posts fail, because that method logs its errors and does not rethrow them.
     */
    suspend fun syncWorkoutWithFitbit(isManual: Boolean): Boolean {
        // Carries a dropped slice's record into the next iteration, so getFitbitTotal can widen
        // its window.
        var fitbit:Fitbit?=null
        val fitbits = ArrayList<Fitbit>()
        val workout = db.getWorkoutDao().getLocalWorkoutToPostInFitbit(prefs.getUserID())

        // sync interval in minutes, 15 by default
        var quanta =
            prefs.getFirebaseFitbitConfig()?.syncInterval ?: 15
        // A configured 0 would make milliQuanta zero, and the division below would then throw
        // ArithmeticException.
        if (quanta == 0) quanta = 15
        // For example, 15 minutes gives 900000 ms.
        val milliQuanta = quanta * 60 * 1000
        if (workout != null) {
            if (workout._id != 0) {
                try {
                    // The 'Z' is matched as a literal, so the time is read in the device's default
                    // zone.
                    val dfm = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
                    val workoutStartTime = dfm.parse(workout.start_time)
                    val startTime = Calendar.getInstance()
                    startTime.time = workoutStartTime
                    // Zeroing the seconds makes each slice boundary fall on a whole minute.
                    startTime[Calendar.SECOND] = 0
                    val endTime = Calendar.getInstance()
                    val end = endTime.time
                    val start = startTime.time

                    val diff = end.time - start.time
                    // Counts the full intervals elapsed; for example, 50 minutes with a 15-minute
                    // interval gives 3.
                    val remQuanta = (diff / milliQuanta).toInt()
                    // At least one slice is used. A manual sync adds one so the partial tail is
                    // covered: 3 becomes 4, while an automatic sync stays at 3.
                    val total: Int = if (remQuanta == 0) 1 else (if (isManual) remQuanta + 1 else remQuanta)
                    // The range is inclusive, so the loop runs total + 1 times; a total of 3 gives
                    // i = 0..3.
                    for (i in 0..total) {
                        var fitbitResponse: Array<Fitbit?>

                        // Despite its name, this is the slice start, formatted before startTime
                        // moves forward one interval.
                        val curEndTime = dfm.format(startTime.time)
                        startTime.add(Calendar.MILLISECOND, milliQuanta)

                        // On a manual sync, the slice where i == total - 1 ends at the current
                        // time instead of at a full interval boundary.
                        val preEndTime: String = if (isManual && i == total - 1) dfm.format(endTime.time) else
                            dfm.format(startTime.time)

                        fitbitResponse = getFitbitTotal(curEndTime, preEndTime, fitbit)
                        // Index 1 is set only for a slice dropped as near-empty; otherwise it is
                        // null, and the next call starts from its own boundary.
                        fitbit = fitbitResponse[1] // previous fitbit record
                        // Records whose calories are null are never posted.
                        if (fitbitResponse[0]?.calories != null) {
                            fitbits.add(fitbitResponse[0]!!)
                        }
                    }
                    Logger.d(TAG, "fitbits: $fitbits")
                    if (!fitbits.isEmpty()) {
                        saveFitbitActivity(fitbits, isManual)
                        return true
                    }
                }catch (e: Exception){
                    // A parse or DAO failure ends the whole run, and the method falls through to
                    // return false.
                    Logger.dump(e)
                }
            }
        }
      return false  //fitbit data is not posted anymore
    }

    /**
     * Returns a two-element array. Index 0 holds the slice to post, or null. Index 1 holds the
     * record of a slice dropped as empty, whose window start carries forward so the next query
     * spans both intervals.
     */
    private suspend fun getFitbitTotal(
        start: String,
        end: String,
        previousFitbit: Fitbit?
    ): Array<Fitbit?> {
        var fitbitResponse = arrayOfNulls<Fitbit>(2)
        var startTime: String = start

        // Any previousFitbit passed in has previousStart set at the assignment below, so the !!
        // holds for records that came from here.
        if (previousFitbit != null) startTime = previousFitbit.previousStart!!
        var fitbit: Fitbit? = db.getWorkoutDao().getFitbitTotal(prefs.getUserID(), startTime, end)

        // Stored so that a later call can reuse this window start.
        fitbit?.previousStart = startTime

        if (fitbit != null && fitbit.calories != null) {
            // startDate is the slice's own start, even when the query window began earlier.
            fitbit.startDate = start
            //millisec
            fitbit.duration = fitbit.duration!! * 1000
            Logger.i(TAG, "Fitbit calories: $fitbit")

            // slices with almost no calories or no distance are not posted,
            // but are kept as the previous record.
            if (fitbit.calories!! < 1) {
                fitbitResponse[1] = fitbit // keep record of empty slice
                fitbit = null
            } else if (fitbit.distance!! == 0.0) {
                fitbitResponse[1] = fitbit // keep record of empty slice
                fitbit = null
            }
        }
        // A record whose calories are null still lands here, and the caller's null check filters
        // it out.
        fitbitResponse[0] = fitbit
        return fitbitResponse
    }


    /**
     * Posts the slices in order while the limit flag stays true. After each success it stores
     * Fitbit's logId on the record, sends the record to userRepository and marks DAO rows min_id
     * through max_id as synced. Any exception ends the batch, and slices already posted stay
     * marked.
     */
    private suspend fun saveFitbitActivity(fitbits: java.util.ArrayList<Fitbit>, isManual: Boolean) {
        try {
            for (i in fitbits.indices) {
                // Once checkAPILimit clears this flag, the remaining slices in this run are
                // skipped.
                if (prefs.getFitbitLimitFlag()){
                    val authorization = "Bearer " + prefs.getFitbitToken()
                    val response = fitbitService.saveFitbitActivity(
                        authorization,
                        Constants.FITBIT_WALKING_ID,
                        fitbits[i].calories?.toInt(),
                        fitbits[i].time,
                        fitbits[i].duration,
                        fitbits[i].date,
                        fitbits[i].steps?.toDouble(),
                        "steps"
                    )
                    Logger.i("FitbitRepo", "i: $i Response: $response")
                    if (response.isSuccessful) {
                        // If the body lacks an activityLog object, the JSONException is caught
                        // below and ends the loop.
                        val jObject = JSONObject(response.body()?.string())
                        val activityLog = jObject.getJSONObject("activityLog")
                        fitbits[i].activityId = activityLog.optString("logId")
                        userRepository.postFitbitWorkouts(fitbits[i], isManual)
                        // Rows are marked only after a successful post, so a failed slice stays
                        // unsynced and is picked up again later.
                        db.getWorkoutDao()
                            .updateFitbitSyncFlagBetweenId(fitbits[i].min_id!!, fitbits[i].max_id!!)
                    } else {
                        checkAPILimit(response)
                        val errorCode = response.code()
                        if (errorCode == Constants.UNAUTHORIZED_CODE) {
                            // The loop stops because the remaining slices would use the same
                            // rejected token; recovery calls syncWorkoutWithFitbit again.
                            updateFitbitToken(isManual)
                            break
                        }else if (errorCode == 429){
                            checkAPILimit(response)
                        }
                    }
                }
            }
        } catch (e: ApiException) {
            Logger.dump(e)
        } catch (e: NoInternetException) {
            Logger.dump(e)
        } catch (e: Exception) {
            Logger.dump(e)
        }
    }
    private fun updateFitbitToken(isManual: Boolean) {
        getFitbitHealthIntegrations(isManual)
    }

    /**
     * Reads Fitbit's rate-limit headers. When 15 or fewer calls remain, it clears the limit flag
     * and posting pauses; a remaining count of 10 clears it, and 16 does not. A non-numeric header
     * throws NumberFormatException, which is logged.
     */
    private fun checkAPILimit(response: Response<ResponseBody>) {
        try {
            val headerInfo: Headers = response.headers()
            val remainingCount: String? = headerInfo.get("fitbit-rate-limit-remaining")
            val time: String? = headerInfo.get("fitbit-rate-limit-reset")
            val count = remainingCount?.toInt()
            val t = time?.toInt()
            if (count != null) {
                if (count <= 15) {
                    prefs.setFitbitLimitFlag(false)
                    Logger.d(TAG, "Make sync happend after $t time")
                }
            }
        }catch (e: Exception){
        Logger.dump(e)
    }

    }
    /**
     * Launches through Coroutines.main and returns at once, so updateFitbitToken cannot observe
     * the outcome.
     */
    private fun getFitbitHealthIntegrations(isManual: Boolean) {
        Coroutines.main {
            try {
                val userResponse = userRepository.getHealthIntegrations()
                val resultJSON = userResponse.string()
                val integrations = JSONObject(resultJSON).getJSONObject("health_integrations")
                val fitbitInfo = integrations.getJSONObject("fitbit")

                // If the server's token matches the local one and the user is logged in, the token
                // itself was rejected, so it is renewed. Otherwise the server holds other tokens,
                // which are adopted before the sync is retried.
                if (prefs.getFitbitToken().equals(fitbitInfo.optString("access_token")) && prefs.isFitbitLogin()) {
                    renewFitbitAccessToken(isManual)
                } else {
                    prefs.setFitbitToken(fitbitInfo.optString("access_token"))
                    prefs.setFitbitRefreshToken(fitbitInfo.optString("refresh_token"))
                    syncWorkoutWithFitbit(isManual)
                }
            } catch (e: ApiException) {
                Logger.dump(e)
            } catch (e: NoInternetException) {
                Logger.dump(e)
            } catch (e: Exception) {
                Logger.dump(e)
            }
        }
    }
    /**
     * On success, both tokens are stored before syncWorkoutWithFitbit runs, so the retried posts
     * use the new bearer. Any non-successful reply logs the user out of Fitbit.
     */
    private fun renewFitbitAccessToken(isManual: Boolean) {
        Coroutines.main {
            try {
                val response = renewAccessAndRefreshToken()
                if (response.isSuccessful) {
                    val jObject = JSONObject(response.body()!!.string())
                    prefs.setFitbitToken(jObject.optString("access_token"))
                    prefs.setFitbitRefreshToken(jObject.optString("refresh_token"))
                    syncWorkoutWithFitbit(isManual)
                    postHealthIntegrations()
                } else {
                   logoutFitbit()
                }
            } catch (e: ApiException) {
                Logger.dump(e)
            } catch (e: NoInternetException) {
                Logger.dump(e)
            } catch (e: Exception) {
                Logger.dump(e)
            }
        }
    }

    /**
     * Records the login time in the device's default zone, with a literal Z suffix.
     */
    private fun postHealthIntegrations() {
        Coroutines.main {
            try {
                val userResponse = userRepository.postHealthIntegrations()
                val dfm = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
                val currentDate = Date()
                prefs.setFitbitLoginTime(dfm.format(currentDate))
            } catch (e: ApiException) {
                Logger.dump(e)
            } catch (e: NoInternetException) {
                Logger.dump(e)
            } catch (e: Exception) {
                Logger.dump(e)
            }
        }
    }
    /**
     * If the server logout throws, clearing prefs, marking workouts synced and invoking the
     * callback are all skipped.
     */
    private fun logoutFitbit() {
        Coroutines.main {
            try {
                val userResponse = userRepository.logoutFitbit()
                prefs.fitbitLogout()
                updateFitbitSyncFlag()
                fitbitLogoutCallback?.invoke()

            } catch (e: ApiException) {
                Logger.dump(e)
            } catch (e: NoInternetException) {
                Logger.dump(e)
            } catch (e: Exception) {
                Logger.dump(e)
            }
        }
    }


    /**
     * Runs without waiting. It marks every workout of the current user as synced, so none are
     * posted after logout.
     */
    fun updateFitbitSyncFlag() {
        Coroutines.main {
            db.getWorkoutDao().updateFitbitSyncFlagAll(prefs.getUserID())
        }
    }
}
