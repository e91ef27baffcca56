package com.galviza.wallet.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlin.reflect.KClass

/**
 * A view model of [viewModelClass] kept in the store [storeProducer] gives under the key
 * [keyProducer] gives (the class name when there is none), made by [factoryProducer]; screens of
 * different keys in one store get their own instances. Looked up on first use.
 */
fun <VM : ViewModel> Fragment.createKeyedViewModelLazy(
    keyProducer: () -> String?,
    viewModelClass: KClass<VM>,
    storeProducer: () -> ViewModelStore,
    factoryProducer: () -> ViewModelProvider.Factory
): Lazy<VM> = lazy(LazyThreadSafetyMode.NONE) {
    val key = keyProducer()
    val provider = ViewModelProvider(storeProducer(), factoryProducer())
    if (key.isNullOrEmpty()) provider.get(viewModelClass.java)
    else provider.get(viewModelClass.java.name + ":" + key, viewModelClass.java)
}
