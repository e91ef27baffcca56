/*
 * Hands out the activity's ViewModelStore on each invoke, giving activity scope to ViewModels;
 * invoking before the fragment attaches makes requireActivity throw.
 */
package com.galviza.func.lantaren.ui.room.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0

private class ActivityViewModelStoreProvider7(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
