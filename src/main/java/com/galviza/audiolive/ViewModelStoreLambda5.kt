package com.galviza.audiolive

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

// Create a Kotlin lambda instance for the store producer
class ViewModelStoreLambda5(private val activity: ComponentActivity) : () -> ViewModelStore {
    /**
     * View models are kept in this activity's store.
     */
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
