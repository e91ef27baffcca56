/*
 * Supplies the host activity's default ViewModel factory, so view models created through it are
 * made at activity scope; requireActivity throws if the fragment is not attached.
 */
package com.galviza.func.lantaren.ui.room.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class HudongFragmentViewModelFactoryProvider(private val fragment: Fragment): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory}
