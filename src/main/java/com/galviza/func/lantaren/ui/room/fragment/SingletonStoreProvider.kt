/*
 * Supplies the store from SingletonViewModelStore.get() on each invoke; the object itself keeps no
 * state.
 */
package com.galviza.func.lantaren.ui.room.fragment

import androidx.lifecycle.ViewModelStore
import com.galviza.framework.viewModel.SingletonViewModelStore
import kotlin.jvm.functions.Function0

private object SingletonStoreProvider : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = SingletonViewModelStore.get()
}
