/*
 * Named type token letting Kodein match the WorkoutRepository binding by type.
 */
package com.renrato.data.di

import com.renrato.data.repositories.WorkoutRepository
import org.kodein.di.TypeReference

internal class WorkoutRepositoryTypeReference : TypeReference<WorkoutRepository>()
