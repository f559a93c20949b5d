/*
 * Exposes this top-level constant to Java under the UserKt class.
 */
@file:JvmName("UserKt")

package com.renrato.data.db.entities

const val CURRENT_USER_ID = 0
