/*
 * ARouter provider contract that supplies a ViewModel factory for the wallet, keyed by source,
 * room id and proUserId.
 */
package com.galviza.audiolive.common.service

import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.template.IProvider

interface PayService: IProvider {
    /**
     * 获取钱包vm
     * @param source 来源
     */
    fun getWalletViewModel(source: String?, roomId: String?, proUserId: String): ViewModelProvider.Factory
}
