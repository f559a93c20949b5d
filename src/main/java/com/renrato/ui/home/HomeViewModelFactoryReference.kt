/*
 * Kodein type token that lets HomeViewModelFactory be bound or retrieved by type.
 */
package com.renrato.ui.home

import org.kodein.di.TypeReference

class HomeViewModelFactoryReference : TypeReference<HomeViewModelFactory>()
