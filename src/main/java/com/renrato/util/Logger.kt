/*
 * Exposes one method per log level, each taking a nullable tag and message, plus dump overloads
 * for an Exception or a nullable Throwable.
 */
package com.renrato.util

// Logging calls are no-ops in this build.
object Logger {
    fun i(tag: String?, message: String?) {
    }

    fun e(tag: String?, message: String?) {
    }

    fun v(tag: String?, message: String?) {
    }

    fun d(tag: String?, message: String?) {
    }

    fun w(tag: String?, message: String?) {
    }


    fun dump(e: Exception) {
    }

    fun dump(e: Throwable?) {
    }

}
