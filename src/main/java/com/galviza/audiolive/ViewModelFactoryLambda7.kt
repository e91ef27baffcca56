package com.galviza.audiolive

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

// Create a Kotlin lambda instance for the factory producer
class ViewModelFactoryLambda7(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    /**
     * Lets code expecting a factory producer use the activity's default factory.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
