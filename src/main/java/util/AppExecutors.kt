package util

import app.util2.RxBus
import java.util.concurrent.Executor

/**
 * Runs short background tasks of the room (state bookkeeping, room messages) off the main
 * thread, on the app's shared worker pool ([RxBus.executor]).
 */
class AppExecutors private constructor(private val pool: Executor) : Executor {

    override fun execute(command: Runnable) {
        pool.execute(command)
    }

    object Holder {
        @JvmField
        val instance = AppExecutors(RxBus.executor)
    }
}
