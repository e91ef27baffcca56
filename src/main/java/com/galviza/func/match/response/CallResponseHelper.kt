/*
 * Holds a process-wide accept flag, which IncomingCallHandler reads to auto-accept type-2 calls,
 * and a lazily created CompositeDisposable that collects subscriptions passed to addSubscriber.
 */
package com.galviza.func.match.response

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.subscribers.LambdaSubscriber
import java.util.concurrent.atomic.AtomicBoolean

object CallResponseHelper {
    val acceptEnabled = AtomicBoolean()
    var disposables: CompositeDisposable? = null

    fun addSubscriber(subscriber: io.reactivex.disposables.Disposable) {
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        disposables?.add(subscriber)
    }
}
