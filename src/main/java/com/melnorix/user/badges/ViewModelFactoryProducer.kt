package com.melnorix.user.badges

import androidx.lifecycle.ViewModelProvider

/**
 * The view-model factory of [DeferredInstanceSupplier] for [factoryId], typed as a factory so it
 * can be handed to `viewModels(factoryProducer = ...)` (19 is the application-bound
 * WalletViewModel factory). An id whose supplier builds no factory throws ClassCastException.
 */
class ViewModelFactoryProducer(@JvmField val factoryId: Int) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        DeferredInstanceSupplier(factoryId).invoke() as ViewModelProvider.Factory
}
