/*
 * A zero-argument function object that, each time it is invoked, asks
 * AppUtils2.getViewModelFactory for a ViewModelProvider.Factory for the wrapped fragment, passing
 * the label "requireActivity()".
 */
package com.galviza.func.lantaren.ui.room.c2c

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.dispatch2.AppUtils2
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ActivityViewModelFactoryProducer(private val fragment: Fragment) : Lambda<ViewModelProvider.Factory>(0),
    Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        return AppUtils2.getViewModelFactory(fragment, "requireActivity()")
    }
}
