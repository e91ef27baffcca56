/*
 * Works like RoomViewModelStoreProvider, but delegates invoke to a lambda that calls
 * SingletonViewModelStore.get().
 */
package com.galviza.func.lantaren.ui.room

import androidx.lifecycle.ViewModelStore
import com.galviza.framework.viewModel.SingletonViewModelStore

object SharedViewModelStoreProvider : () -> ViewModelStore? by {
    SingletonViewModelStore.get()
}
