package com.renrato.ui.home

import com.renrato.util.Logger
import com.google.android.gms.tasks.OnFailureListener

// Logs that adding the UUID key to Firebase failed
internal object UuidAddFailureListener : OnFailureListener {
    /**
     * Only logs; the exception is dropped, so its cause never reaches the log.
     */
    override fun onFailure(it: Exception) {
        Logger.e("HomeActivity", "UUID Add Failed")
    }
}
