package schedulers

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The Rx schedulers the app runs its streams on: blocking I/O (network, disk), computation, and
 * the main thread where results are delivered.
 */
object AppSchedulers {

    @JvmField
    val io: Scheduler = Schedulers.io()

    /** Same as [io]. */
    @JvmField
    val IO: Scheduler = io

    @JvmField
    val computation: Scheduler = Schedulers.computation()

    @JvmField
    val mainThread: Scheduler = AndroidSchedulers.mainThread()

    /** Where work is subscribed when the caller gives no executor: [io]. */
    @JvmField
    val defaultScheduler: Scheduler = io

    /** Where results are delivered: the main thread. */
    @JvmField
    val resultScheduler: Scheduler = mainThread
}
