/*
 * Reusable type token for PreferenceProvider, keeping its generic type at runtime.
 */
package com.renrato

import com.renrato.data.preferences.PreferenceProvider
import org.kodein.di.TypeReference

class PreferenceProviderReference : TypeReference<PreferenceProvider>()
