/*
 * Provides a ViewModel lazily: on first access it calls the factory, store and key producers,
 * fetches the instance from a ViewModelProvider, and caches it so that later reads return the same
 * object.
 */
package app.util2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlin.reflect.KClass

class ViewModelLazy2<VM : ViewModel>(
    private val keyProducer: (() -> String?),
    private val viewModelClass: KClass<VM>,
    private val storeProducer: () -> ViewModelStore,
    private val factoryProducer: () -> ViewModelProvider.Factory
) : Lazy<VM> {

    /**
     * Stays null until value is first read, and isInitialized reports on this field.
     */
    private var viewModel: VM? = null

    override val value: VM
        get() {
            var vm = viewModel
            if (vm == null) {
                val factory = factoryProducer()
                val store = storeProducer()
                val key = keyProducer()
                // Without a key the provider's default key for the class is used
                vm = if (key == null) {
                    ViewModelProvider(store, factory).get(viewModelClass.java)
                } else {
                    // The store key is the class's qualified name with the given key appended, so
                    // instances requested with different keys stay separate within one store.
                    ViewModelProvider(store, factory).get("${viewModelClass.qualifiedName}$key",
                        viewModelClass.java)
                }
                viewModel = vm
            }
            return vm
        }

    override fun isInitialized(): Boolean = viewModel != null
}
