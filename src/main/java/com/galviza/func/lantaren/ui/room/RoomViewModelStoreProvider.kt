/*
 * Returns whatever SingletonViewModelStore.get() gives, possibly null, fresh on each call.
 */
package com.galviza.func.lantaren.ui.room

import androidx.lifecycle.ViewModelStore
import com.galviza.framework.viewModel.SingletonViewModelStore

object RoomViewModelStoreProvider : () -> ViewModelStore? {
    override fun invoke(): ViewModelStore? {
        return SingletonViewModelStore.get()
    }
}
