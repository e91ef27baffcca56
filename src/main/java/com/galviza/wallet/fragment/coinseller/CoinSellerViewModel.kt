/*
 * loadData is empty, so this view model loads no records.
 */
package com.galviza.wallet.fragment.coinseller

import com.galviza.audiolive.common.widget.rv.SweetBaseViewModel

class CoinSellerViewModel : SweetBaseViewModel() {

    override fun loadData(data: Any?, isFresh: Boolean) {
    }

}
