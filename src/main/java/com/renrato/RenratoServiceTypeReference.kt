package com.renrato

import com.renrato.data.network.RenratoService

import org.kodein.di.TypeReference

/**
 * Named subclass that keeps the generic RenratoService type at runtime, so Kodein can match it.
 */
class RenratoServiceTypeReference : TypeReference<RenratoService>()
