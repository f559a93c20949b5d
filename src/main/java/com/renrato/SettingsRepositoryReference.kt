/*
 * Reusable type token for SettingsRepository, preserving its generic type at runtime.
 */
package com.renrato

import com.renrato.data.repositories.SettingsRepository
import org.kodein.di.TypeReference

class SettingsRepositoryReference : TypeReference<SettingsRepository>()
