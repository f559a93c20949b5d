/*
 * Named TypeReference subclass that keeps the PreferenceProvider type for Kodein lookups.
 */
package com.renrato

import com.renrato.data.preferences.PreferenceProvider

import org.kodein.di.TypeReference

class PreferenceProviderTypeReference : TypeReference<PreferenceProvider>()
