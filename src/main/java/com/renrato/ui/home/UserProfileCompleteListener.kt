package com.renrato.ui.home

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

// Check for the completion of creating the user profile in Firestore
internal object UserProfileCompleteListener : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        // The success flag is read but never used, so failures pass silently.
        val isSuccess = task.isSuccessful
    }
}
