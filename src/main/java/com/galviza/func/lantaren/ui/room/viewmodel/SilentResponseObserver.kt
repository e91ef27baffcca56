/*
 * An RxJava Observer of ResponseEntity that does nothing in any callback. Use it when a request
 * must run but its outcome never matters.
 */
package com.galviza.func.lantaren.ui.room.viewmodel

import com.galviza.audiolive.common.data.ResponseEntity
import io.reactivex.disposables.Disposable
import io.reactivex.Observer

class SilentResponseObserver : Observer<ResponseEntity<*>> {
    override fun onSubscribe(d: Disposable) {}
    override fun onNext(t: ResponseEntity<*>) {}
    override fun onError(e: Throwable) {}
    override fun onComplete() {}
}
