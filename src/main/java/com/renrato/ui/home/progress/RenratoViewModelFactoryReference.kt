/*
 * Kodein type token that captures RenratoViewModelFactory for typed dependency lookup.
 */
package com.renrato.ui.home.progress

import com.renrato.data.di.RenratoViewModelFactory

import org.kodein.di.TypeReference

class RenratoViewModelFactoryReference : TypeReference<RenratoViewModelFactory>()
