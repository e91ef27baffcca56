/*
 * Supplies CreationExtras for ViewModel creation: extrasProducer's output is used only if the
 * producer is present and gives non-null.
 */
package com.galviza.func.lantaren.ui.room

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelExtrasLambda18(val extrasProducer: Function0<CreationExtras?>?, val activity: ComponentActivity) : Function0<CreationExtras?> {
    override fun invoke(): CreationExtras {
        var extras = if (extrasProducer != null) extrasProducer.invoke() else null
        if (extras != null) {
            return extras
        }
        // Fallback for a missing producer or a null result.
        return activity.defaultViewModelCreationExtras
    }
}
