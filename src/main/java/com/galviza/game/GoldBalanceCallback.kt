/*
 * Pushes the account's coin balance from a UserAccountEvent into the dialog's game web view. Both
 * type values make the same call, so a balance of 120 runs javascript:onAppGoldBack(120).
 */
package com.galviza.game

import event.UserAccountEvent

class GoldBalanceCallback(
    val fragment: GameWebDialogFragment,
    val type: Int
) : Function1<UserAccountEvent, Unit> {
    override fun invoke(event: UserAccountEvent) {
        when (type) {
            0 -> {
                val balance = event.account.coinsBalance
                fragment.binding.gameWebView.loadUrl("javascript:onAppGoldBack($balance)")
            }
            else -> {
                val balance = event.account.coinsBalance
                fragment.binding.gameWebView.loadUrl("javascript:onAppGoldBack($balance)")
            }
        }
    }
}
