package com.renrato.ui.home

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot

// Check for the completion of the query fetching unread messages
internal object UnreadMessagesCompleteListener : OnCompleteListener<QuerySnapshot> {
    override fun onComplete(task: Task<QuerySnapshot>) {
        // The emptiness result is discarded; a cast of a null result would throw here.
        if (task.isComplete) {
            (task.result?.documents as ArrayList<DocumentSnapshot>).isEmpty()
        }
    }
}
