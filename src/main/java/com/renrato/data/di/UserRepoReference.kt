/*
 * Captures UserRepository as a runtime type token for Kodein's TT lookups.
 */
package com.renrato.data.di

import com.renrato.data.repositories.UserRepository

import org.kodein.di.TypeReference

class UserRepoReference : TypeReference<UserRepository>()
