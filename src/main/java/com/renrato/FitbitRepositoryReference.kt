/*
 * Type token for FitbitRepository, kept at runtime by subclassing TypeReference.
 */
package com.renrato

import com.renrato.data.repositories.FitbitRepository
import org.kodein.di.TypeReference

class FitbitRepositoryReference : TypeReference<FitbitRepository>()
