/*
 * Supplies CreationExtras for a view model, using the given producer's result and falling back to
 * the activity's defaults when the producer is null or returns null.
 */
package com.galviza.func.lantaren.ui.room

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProducer(private val extrasProducer: Function0<CreationExtras?>?, private val activity: ComponentActivity) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
