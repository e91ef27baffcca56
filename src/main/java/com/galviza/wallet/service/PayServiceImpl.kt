/*
 * Exposes the wallet to other modules through an ARouter route as a PayService, which hands
 * callers a WalletViewModel factory built from the app's Application and the caller's page name,
 * refer code and label.
 */
package com.galviza.wallet.service

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.audiolive.common.service.PayService
import com.galviza.framework.base.FwApp
import com.galviza.wallet.viewmodel.WalletViewModel

@Route(path = "/pay/PayServiceImpl")
class PayServiceImpl : PayService {
    override fun init(context: Context?) {
    }

    override fun getWalletViewModel(
        pageName: String?,
        referCode: String?,
        label: String
    ): ViewModelProvider.Factory {
        // Each call builds a new factory, and the nullable pageName and referCode pass through
        // unchanged.
        return WalletViewModel.Factory(
            FwApp.getApplication(),
            pageName,
            referCode,
            label
        )
    }

}
