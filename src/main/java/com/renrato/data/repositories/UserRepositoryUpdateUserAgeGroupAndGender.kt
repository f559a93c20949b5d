/*
 * Hands the field map to updateUser under the given user ID.
 */
package com.renrato.data.repositories

suspend fun UserRepository.updateUserAgeGroupAndGender(userId: Int, map: HashMap<String, @JvmSuppressWildcards Any?>) = renratoService.updateUser(userId, map)
