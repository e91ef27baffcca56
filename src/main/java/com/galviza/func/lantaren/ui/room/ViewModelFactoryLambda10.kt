/*
 * Each invoke reads the activity's defaultViewModelProviderFactory anew; nothing is cached between
 * calls.
 */
package com.galviza.func.lantaren.ui.room

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryLambda10(val activity: ComponentActivity) : Function0<ViewModelProvider.Factory?> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
