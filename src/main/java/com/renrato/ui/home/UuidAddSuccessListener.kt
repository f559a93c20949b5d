package com.renrato.ui.home

import com.renrato.util.Logger
import com.google.android.gms.tasks.OnSuccessListener

// Logs that the UUID key was added to Firebase
internal object UuidAddSuccessListener : OnSuccessListener<Void> {
    /**
     * Only logs; the parameter is always ignored, and nothing is retried.
     */
    override fun onSuccess(v: Void?) {
        Logger.e("HomeActivity", "UUID Add Success")
    }
}
