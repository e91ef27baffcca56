package com.galviza.audiolive

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

// Create a Kotlin lambda instance for the extras producer
class CreationExtrasLambda3(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    /**
     * Extras from the caller win; with no producer, the activity defaults are used.
     */
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
