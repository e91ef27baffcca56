/*
 * Supplies the attached activity's ViewModelStore when invoked, scoping ViewModels to that
 * activity; requireActivity throws if the fragment is not attached.
 */
package com.galviza.func.lantaren.ui.room.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0

private class ActivityViewModelStoreProvider3(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
