package com.galviza.wallet.viewmodel

import app.router.ServiceRouter
import app.util2.RxBus
import app.wallet.WalletApi
import com.galviza.audiolive.common.data.UserAccount
import com.galviza.audiolive.common.user.UserRouterService
import event.UserAccountEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Takes a loaded account into the PayViewModel: kept in its LiveData, posted on the bus and handed
 * to the user service, as WalletViewModel.getAccountInfo does.
 */
class BalanceCallback(private val viewModel: PayViewModel) : (UserAccount) -> Unit {
    override fun invoke(account: UserAccount) {
        viewModel.userAccount.postValue(account)
        RxBus.getDefault().post(UserAccountEvent(account))
        ServiceRouter.findService(UserRouterService::class.java)?.refreshBalance(account)
    }
}

/** Loads the account info (balances) from the wallet API; failures and non-success answers are dropped. */
class WalletRepository(private val scope: CoroutineScope, private val api: WalletApi) {
    fun load(callback: (UserAccount) -> Unit) {
        scope.launch {
            val response = try { api.getAccountInfo() } catch (e: Exception) { null }
            if (response != null && response.isSuccess) response.body?.let(callback)
        }
    }
}
