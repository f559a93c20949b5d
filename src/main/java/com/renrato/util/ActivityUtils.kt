/*
 * Activity helpers that let content draw under a transparent status bar and that close the soft
 * keyboard; both catch every exception, the first logging it and the second dropping it.
 */
package com.renrato.util

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AppCompatActivity

/**
 * Top-level form of the extension below, given its own JVM name so Java callers can pass the
 * activity as an argument.
 */
@JvmName("setTransparentStatusBarOf") fun setTransparentStatusBar(activity: AppCompatActivity) = activity.setTransparentStatusBar()

fun AppCompatActivity.setTransparentStatusBar() {
    try {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    } catch (e: Exception) {
        Logger.dump(e)
    }
}

fun Activity.hideKeyboard() {
    try {
        // Takes the window token from the content view; a null service is skipped, and any
        // exception is silently dropped.
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(
            findViewById<View>(android.R.id.content).windowToken,
            0
        )
    } catch (e: Exception) {
    }
}
