package com.galviza.func.lantaren.ui.room.utils

/**
 * A room action posted to run later (the shared dispatch runnable's opcode 13 runs it when due).
 * It runs at most once.
 */
class RoomDelayTask(private val action: () -> Unit) {

    private var done = false

    companion object {
        @JvmStatic
        fun runPendingAction(task: RoomDelayTask) {
            if (task.done) return
            task.done = true
            task.action()
        }
    }
}
