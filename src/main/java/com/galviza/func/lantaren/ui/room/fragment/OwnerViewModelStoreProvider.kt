/*
 * Resolves a ViewModelStore lazily: each invoke calls the owner producer and returns that owner's
 * store, so the owner is picked late.
 */
package com.galviza.func.lantaren.ui.room.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

private class OwnerViewModelStoreProvider(private val ownerProducer: Function0<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
