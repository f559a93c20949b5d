package com.renrato.data.repositories

/**
 * The user ID comes from prefs, not from the caller.
 */
suspend fun WorkoutRepository.saveManualData(body: ArrayList<@JvmSuppressWildcards Any?>)  = renratoService.postManualWorkout(prefs.getUserID(),body)
