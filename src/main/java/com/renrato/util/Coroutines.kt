/*
 * Launches fire-and-forget coroutines on the IO, Default or Main dispatcher. Each call builds a
 * new CoroutineScope tied to no lifecycle, so only the returned Job can cancel the work.
 */
package com.renrato.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object Coroutines {

    fun io(work: suspend (() -> Unit)) =

        CoroutineScope(Dispatchers.IO).launch {

            work()

        }

    fun default(work: suspend (() -> Unit)) =

        CoroutineScope(Dispatchers.Default).launch {

            work()

        }

    fun main(work: suspend (() -> Unit)): Job {

        return CoroutineScope(Dispatchers.Main).launch {

            work()

        }

    }

}
