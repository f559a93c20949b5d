/*
 * Kodein TypeReference subclass that captures RenratoViewModelFactory as a type token.
 */
package com.renrato.ui.home

import com.renrato.data.di.RenratoViewModelFactory

import org.kodein.di.TypeReference

class RenratoViewModelFactoryTypeReference : TypeReference<RenratoViewModelFactory>()
