/*
 * Keeps WorkoutRepository as a runtime type token for Kodein retrieval through TT.
 */
package com.renrato.data.di

import com.renrato.data.repositories.WorkoutRepository

import org.kodein.di.TypeReference

class WorkoutRepositoryReference : TypeReference<WorkoutRepository>()
