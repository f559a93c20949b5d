/*
 * Posts manual workouts under the user ID currently stored in prefs.
 */
package com.renrato.data.repositories

import com.renrato.data.db.entities.Workout

suspend fun WorkoutRepository.saveManualData(body: ArrayList<Workout>)  = renratoService.postManualWorkout(prefs.getUserID(),body)
