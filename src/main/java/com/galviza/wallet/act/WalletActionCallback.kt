package com.galviza.wallet.act

import android.view.View
import app.util2.SpKv
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.message.viewholder.FamilyViewHolder
import router.RouteNavigator

/**
 * A throttled click action chosen by [kind]; [target] is the view holder the click came from.
 * Kind 13: the families entry at the top of the message list opens the families to join, and the
 * entry's red dot is cleared for good.
 */
class WalletActionCallback(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            13 -> {
                val holder = target as FamilyViewHolder
                val userId = UserInfoService.getUserInfo()?.userId?.toString() ?: ""
                SpKv.getInstance(userId + "USER_INFO_SP").putBoolean2("family_center_red_dot", true, false)
                holder.binding.unreadBadge.visibility = View.GONE
                RouteNavigator.build("/common/BaseEmptyActivity")
                    .withString("routerStr", "/family/JoinFamilyAllFragment")
                    .navigation(holder.itemView.context)
            }
            // no caller creates any other kind (MultiTargetClickListener case 12 passes 13)
            else -> throw IllegalStateException("no caller creates kind $kind")
        }
    }
}
