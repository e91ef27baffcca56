/*
 * Returns the host activity's ViewModelStore at invoke time, so ViewModels live as long as the
 * activity and the fragment must be attached.
 */
package com.galviza.func.lantaren.ui.room.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0

private class ActivityViewModelStoreProvider5(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
