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

        fun store() = getInstance()
    }

    companion object {
        @JvmField
        val holder = Provider()

        @Volatile
        @JvmField
        var instance: SingletonViewModelStore? = null

        /** The one shared store (created on first use); the names below are call forms in use. */
        @JvmStatic
        fun getInstance(): SingletonViewModelStore = holder.getInstance()

        @JvmStatic
        fun getStore(): SingletonViewModelStore = holder.getInstance()

        @JvmStatic
        fun get(): SingletonViewModelStore = holder.getInstance()

        @JvmStatic
        val viewModelStore: SingletonViewModelStore
            get() = holder.getInstance()
    }

}
