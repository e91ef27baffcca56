/*
 * An RxJava Observer for requests whose only feedback is a toast. onSubscribe keeps no Disposable
 * and onComplete does nothing, so this observer cannot cancel the subscription.
 */
package com.galviza.func.lantaren.ui.room.viewholder

import com.soldaren.melnorix.R
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.utils.ToastUtils2
import io.reactivex.disposables.Disposable
import io.reactivex.Observer

class SuccessResponseObserver:Observer<ResponseEntity<*>> {
    override fun onSubscribe(d: Disposable) {
    }

    /**
     * Toasts on success. Failed responses show nothing; a request error shows its message.
     */
    override fun onNext(responseEntity: ResponseEntity<*>) {
        if(responseEntity.isSuccess){
            ToastUtils2.showToastRes(R.string.success)
        }
    }

    override fun onError(e: Throwable) {
        // The message may be null here; it is passed on as it is.
        ToastUtils2.showToastOrDefault(e.message)
    }

    override fun onComplete() {
    }

}
