/*
 * On each invoke, returns the default ViewModel factory of the activity hosting the fragment,
 * which must be attached by that time.
 */
package com.galviza.func.lantaren.ui.room.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0

private class ActivityViewModelFactoryProvider6(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
