/*
 * Supplies the host activity's ViewModelStore, so view models are kept and shared at activity
 * scope rather than per fragment.
 */
package com.galviza.func.lantaren.ui.room.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class HudongFragmentViewModelStoreProvider(private val fragment: Fragment): () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore}
