/*
 * Handles a broadcast by syncing workouts with Fitbit and then setting the Fitbit alarm interval
 * again, both only while preferences report a Fitbit login; the sync runs inside Coroutines.main.
 */
package com.renrato.data.repositories

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.renrato.data.preferences.PreferenceProvider
import com.renrato.util.AlarmManagerCompat
import com.renrato.util.Coroutines
import com.renrato.util.Logger

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance

class FitbitSyncManager : BroadcastReceiver(), KodeinAware {
    override lateinit var kodein: Kodein
    val TAG = "FitbitSyncManager"

    private val fitbitRepository: FitbitRepository by instance()
    private val prefs: PreferenceProvider by instance()

    override fun onReceive(context: Context?, intent: Intent?) {
        // Must run before prefs or fitbitRepository are read, since both are resolved from this
        // container on first access; a null context or a non-KodeinAware application fails this
        // cast.
        kodein = (context?.applicationContext as KodeinAware).kodein
        if (prefs.isFitbitLogin()) {
            sendDataOnFitbit()
            AlarmManagerCompat(context).setFitbitInterval()
        }
    }

    private fun sendDataOnFitbit() {
        Coroutines.main {
            val syncWorkouts = fitbitRepository.syncWorkoutWithFitbit(false)
            Logger.d(TAG, "Workout sync with Fitbit: $syncWorkouts")
        }
    }
}
