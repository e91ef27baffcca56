/*
 * Adapts the activity's addDisposable into a plain (Disposable) -> Boolean function and returns
 * its result unchanged.
 */
package com.galviza.func.lantaren.ui.room

import io.reactivex.disposables.Disposable

class AddDisposableFunction(private val activity: LantaRenActivity) : (Disposable) -> Boolean {
    override fun invoke(disposable: Disposable): Boolean {
        return activity.addDisposable(disposable)
    }
}
