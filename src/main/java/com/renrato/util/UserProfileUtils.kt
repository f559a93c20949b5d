/*
 * Fills a user's avatar views through extension functions. An image URL is loaded with Glide into
 * an ImageView, cropped to a circle. Otherwise one uppercase initial is set in a TextView. A null
 * receiver or input leaves the view untouched.
 */
package com.renrato.util

import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.renrato.data.db.entities.User
import com.heapanalytics.android.internal.HeapInternal

import java.util.Locale

fun ImageView?.loadUserImageWithGlide(strImageUrl: String?) {
    val imageView = this
    strImageUrl?.let { strImageUrl1 ->
        imageView?.let {
            Glide.with(imageView)
                .load(strImageUrl1)
                .fitCenter()
                .transform(CircleCrop())
                .into(imageView)
        }
    }
}

fun TextView?.loadUserInitialText(user: User) {
    val textView = this
    fun setInitial(s: String?) {
        if (textView != null && s != null) {
            s.trim().let { s2 ->
                if (s2.isNotEmpty()) {
                    // Only the first character is used, uppercased, so " oak" gives O.
                    HeapInternal.suppress_android_widget_TextView_setText(
                        textView,
                        s2.substring(0..0).toUpperCase(Locale.ENGLISH)
                    )
                }
            }
        }
    }

    // First non-blank of first name, last name, e-mail gives the initial
    user.first_name?.trim()?.let { if (it.isNotEmpty()) { setInitial(it); return } }
    // Each return leaves the whole function, so a blank name falls through to the next field, and
    // if all are blank the text is left unchanged.
    user.last_name?.trim()?.let { if (it.isNotEmpty()) { setInitial(it); return } }
    user.email?.trim()?.let { if (it.isNotEmpty()) { setInitial(it); return } }
}

/**
 * Case and surrounding spaces are ignored in the check, so " NULL " gives an empty string, while
 * any other text comes back untrimmed.
 */
fun String?.removeNullFromString() =
    if (this != null && this.toLowerCase(Locale.ENGLISH).trim() != "null") {
        this
    } else ""
