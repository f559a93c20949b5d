/*
 * Keeps PreferenceProvider as a runtime-readable type so Kodein lookups match its binding.
 */
package com.renrato.data.di

import com.renrato.data.preferences.PreferenceProvider

import org.kodein.di.TypeReference

class PreferenceProviderReference : TypeReference<PreferenceProvider>()
