/*
 * Supplies a view model store by returning the activity's viewModelStore at the time it is
 * invoked.
 */
package com.galviza.func.lantaren.ui.room

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
