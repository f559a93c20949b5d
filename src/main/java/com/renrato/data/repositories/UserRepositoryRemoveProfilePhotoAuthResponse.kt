/*
 * Sends the given field map to updateUser for this user ID.
 */
package com.renrato.data.repositories

suspend fun UserRepository.removeProfilePhotoAuthResponse(userId: Int, map: HashMap<String, @JvmSuppressWildcards Any?>) = renratoService.updateUser(userId, map)
