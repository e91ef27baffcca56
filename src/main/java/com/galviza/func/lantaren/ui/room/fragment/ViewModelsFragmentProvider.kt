/*
 * Always returns the fragment it was built with, fitting wherever a ViewModelStoreOwner producer
 * is expected.
 */
package com.galviza.func.lantaren.ui.room.fragment

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

private class ViewModelsFragmentProvider(private val thisViewModels: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = thisViewModels
}
