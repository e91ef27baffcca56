package com.galviza.wallet.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlin.reflect.KClass

/**
 * A lazy view model kept in [storeProducer]'s store under a key: the class name plus the
 * [keyProducer] value. Callers asking with the same key (e.g. the same refer) share one instance,
 * while a different key gets its own, even within one activity.
 */
fun <VM : ViewModel> createKeyedViewModelLazy(
    keyProducer: () -> String?,
    viewModelClass: KClass<VM>,
    storeProducer: () -> ViewModelStore,
    factoryProducer: () -> ViewModelProvider.Factory
): Lazy<VM> = KeyedViewModelLazy(keyProducer, viewModelClass, storeProducer, factoryProducer)

private class KeyedViewModelLazy<VM : ViewModel>(
    private val keyProducer: () -> String?,
    private val viewModelClass: KClass<VM>,
    private val storeProducer: () -> ViewModelStore,
    private val factoryProducer: () -> ViewModelProvider.Factory
) : Lazy<VM> {
    private var cached: VM? = null

    override val value: VM
        get() {
            cached?.let { return it }
            val key = "${viewModelClass.java.canonicalName}:${keyProducer() ?: ""}"
            return ViewModelProvider(storeProducer(), factoryProducer())
                .get(key, viewModelClass.java)
                .also { cached = it }
        }

    override fun isInitialized(): Boolean = cached != null
}
