/*
 * Keeps the binding, the disposable collector and the fragment manager that NewbieSeedInitRequest
 * supplies for a successful seed response.
 */
package com.galviza.func.lantaren.ui.helper

import androidx.fragment.app.FragmentManager
import com.galviza.func.lantaren.data.NewbieSeedModel
import com.galviza.func.lantaren.databinding.ItemNewbieSeedBinding
import io.reactivex.disposables.Disposable

internal class NewbieSeedSuccessHandler(
    private val binding: ItemNewbieSeedBinding,
    private val addDisposable: (Disposable) -> Boolean,
    private val fragmentManager: FragmentManager
) {
    /**
     * on success
     */
    suspend operator fun invoke(data: NewbieSeedModel?) {
        // Every call throws, so a successful response ends in the outer catch of
        // NewbieSeedInitRequest, which logs it and runs onComplete.
        throw NullPointerException()
    }
}
