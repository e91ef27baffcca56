/*
 * Wraps SingletonViewModelStore.get() as a store-producer function that ViewModelLazy can take.
 */
package com.galviza.func.lantaren.ui.pk

import androidx.lifecycle.ViewModelStore
import com.galviza.framework.viewModel.SingletonViewModelStore

object SingletonStoreProvider : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return SingletonViewModelStore.get()
    }

}
