/*
 * The three states a Resource can carry.
 */
package com.renrato.data.core

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
