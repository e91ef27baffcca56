/*
 * Returns the activity's viewModelStore, read on each invoke rather than captured at construction.
 */
package com.galviza.func.lantaren.ui.room

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreLambda11(val activity: ComponentActivity) : Function0<ViewModelStore?> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
