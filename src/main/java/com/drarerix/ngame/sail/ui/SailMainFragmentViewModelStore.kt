/*
 * Looks up the ViewModelStore on every call by asking ownerProducer for its owner; anything that
 * is not a ViewModelStoreOwner makes the cast throw ClassCastException.
 */
package com.drarerix.ngame.sail.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class SailMainFragmentViewModelStore(private val ownerProducer: () -> Any): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }

}
