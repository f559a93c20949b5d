/*
 * Kodein type token that captures PreferenceProvider for typed dependency lookup.
 */
package com.renrato.ui.home.progress

import com.renrato.data.preferences.PreferenceProvider

import org.kodein.di.TypeReference

class PreferenceProviderReference : TypeReference<PreferenceProvider>()
