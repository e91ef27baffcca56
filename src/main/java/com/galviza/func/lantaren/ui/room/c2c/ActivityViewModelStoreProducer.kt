/*
 * A zero-argument function object returning the ViewModelStore of the fragment's host activity;
 * requireActivity throws IllegalStateException if the fragment is not attached.
 */
package com.galviza.func.lantaren.ui.room.c2c

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ActivityViewModelStoreProducer(private val fragment: Fragment) : Lambda<ViewModelStore>(0),
    Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
