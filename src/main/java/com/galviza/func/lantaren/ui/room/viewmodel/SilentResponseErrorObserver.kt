/*
 * An RxJava Observer of ResponseEntity whose four callbacks are all empty. Subscribing it runs a
 * request and drops both its result and any error.
 */
package com.galviza.func.lantaren.ui.room.viewmodel

import com.galviza.audiolive.common.data.ResponseEntity
import io.reactivex.disposables.Disposable
import io.reactivex.Observer

class SilentResponseErrorObserver : Observer<ResponseEntity<*>> {
    override fun onSubscribe(d: Disposable) {}
    override fun onNext(t: ResponseEntity<*>) {}
    override fun onError(e: Throwable) {}
    override fun onComplete() {}
}
