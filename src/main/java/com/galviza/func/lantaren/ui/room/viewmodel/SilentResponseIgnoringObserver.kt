/*
 * An Observer of ResponseEntity with every callback empty. Emitted responses, completion and
 * errors all pass without any effect on the caller.
 */
package com.galviza.func.lantaren.ui.room.viewmodel

import com.galviza.audiolive.common.data.ResponseEntity
import io.reactivex.disposables.Disposable
import io.reactivex.Observer

class SilentResponseIgnoringObserver : Observer<ResponseEntity<*>> {
    override fun onSubscribe(d: Disposable) {}
    override fun onNext(t: ResponseEntity<*>) {}
    override fun onError(e: Throwable) {}
    override fun onComplete() {}
}
