/*
 * Lazily supplies the host activity's default ViewModel factory on each invoke, so the fragment
 * must already be attached to an activity.
 */
package com.galviza.func.lantaren.ui.room.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0

private class ActivityViewModelFactoryProvider2(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
