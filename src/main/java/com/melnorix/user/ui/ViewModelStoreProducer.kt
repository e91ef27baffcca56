/*
 * Maps an owner supplier to a store supplier, asking the owner afresh on each call.
 */
package com.melnorix.user.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {

    override fun invoke() = ownerProducer.invoke().viewModelStore
}
