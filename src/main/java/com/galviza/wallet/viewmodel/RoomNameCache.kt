package com.galviza.wallet.viewmodel

/**
 * The coin screen's first reload step: the new-user package is fetched again (it joins the coin
 * list when the user may still buy it).
 */
class RoomNameCache(private val model: WalletViewModel) : Runnable {
    override fun run() {
        model.getNewPackageData()
    }
}
