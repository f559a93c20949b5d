/*
 * Forwards the field map to updateUser for the given user ID.
 */
package com.renrato.data.repositories

suspend fun UserRepository.saveAvatarPreferences(userId: Int, map: HashMap<String, @JvmSuppressWildcards Any?>) = renratoService.updateUser(userId, map)
