package com.galviza.wallet.viewmodel

import android.os.Handler
import android.os.Looper

/** Runs the tasks handed to it one after another, in the order given, on the main thread. */
class TaskQueue {
    private val handler = Handler(Looper.getMainLooper())

    fun enqueue(task: Runnable) {
        handler.post(task)
    }
}
