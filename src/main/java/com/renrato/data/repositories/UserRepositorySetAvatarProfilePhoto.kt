/*
 * Passes the field map straight to updateUser for this user.
 */
package com.renrato.data.repositories

suspend fun UserRepository.setAvatarProfilePhoto(userId: Int, map: HashMap<String, @JvmSuppressWildcards Any?>) = renratoService.updateUser(userId, map)
