package com.galviza.framework.viewModel

import androidx.lifecycle.ViewModelStore

/**
 * Implementation of [ViewModelStore] that holds [ViewModel]
 * instances so that they are not cleared on configuration
 * changes.
 *不会因为屏幕旋转销毁
 */
class SingletonViewModelStore : ViewModelStore() {
    class Provider {
        /**
         * Double-checked locking: the volatile field is read without the lock, then checked again
         * inside it, so only one store is created.
         */
        fun getInstance() = instance ?: synchronized(this) {
            instance ?: SingletonViewModelStore().also { instance = it }
        }
    }

    companion object {
        @JvmField
        val holder = Provider()

        @Volatile
        @JvmField
        var instance: SingletonViewModelStore? = null

    }

}
