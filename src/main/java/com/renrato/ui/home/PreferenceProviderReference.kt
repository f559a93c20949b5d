/*
 * Kodein type token that lets PreferenceProvider be bound or retrieved by type.
 */
package com.renrato.ui.home

import com.renrato.data.preferences.PreferenceProvider

import org.kodein.di.TypeReference

class PreferenceProviderReference : TypeReference<PreferenceProvider>()
