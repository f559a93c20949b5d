/*
 * Reusable type token for UserRepository, preserving its generic type at runtime.
 */
package com.renrato

import com.renrato.data.repositories.UserRepository
import org.kodein.di.TypeReference

class UserRepositoryReference : TypeReference<UserRepository>()
