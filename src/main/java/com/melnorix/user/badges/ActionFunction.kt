/*
 * Implements a no-argument callback whose action depends on caseIndex. Each case casts target and
 * extra to the types that case expects, then runs one UI action: finishing a badge wear request,
 * previewing a title, entering a room from an event, handling a CP invite result, handling a coin
 * package click, or opening a user's center page from a gift rank item. The three constructor
 * fields are the only state, so one instance can be invoked repeatedly. A mismatch between
 * caseIndex and the field types throws ClassCastException when the callback is invoked, not when
 * it is constructed.
 */
package com.melnorix.user.badges

import com.galviza.audiolive.common.data.MiniCardUserBean
import com.galviza.audiolive.common.data.UserBadge
import com.galviza.audiolive.common.data.badge.TitleDetailData
import com.galviza.audiolive.common.service.EnterRoomService
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.func.actcenter.bean.CenterEventDetailBean
import com.galviza.func.actcenter.ui.EventDetailsActivity
import com.galviza.func.actcenter.ui.UserEventDelegate
import com.galviza.func.lantaren.ui.popwidget.MiniUserCardBottomSheetDialogFragment
import com.galviza.gift.adapter.HeadlineGiftRankListCommonViewHolder
import com.galviza.gift.data.HeadlineGiftRankModel
import com.galviza.wallet.api.CoinListResponse
import com.galviza.wallet.fragment.CoinsFragment
import event.FollowEvent
import app.router.ServiceRouter
import app.util2.RxBus

/**
 * Dispatches a no-argument action on [target] and [extra] by [caseIndex].
 */
class ActionFunction(
    @JvmField val caseIndex: Int,
    @JvmField val target: Any?,
    @JvmField val extra: Any?,
) : (() -> Unit) {

    override fun invoke(): Unit = when (caseIndex) {
        0 -> {
            (target as UserBadgeDialogFragment).apply {
                // Clears the fragment's flag and stops the button's loading state before any
                // toast, so the dialog is reset for both equip and unequip results.
                isInitialized = false
                binding.wearButton.setLoading(false)
                // Only equipStatus 2 shows the equipped toast; any other value, such as 0 or 1,
                // shows the unequipped one.
                if ((extra as UserBadge).equipStatus != 2) {
                    ToastUtils2.showToastRes(com.soldaren.melnorix.R.string.toast_unequipped)
                } else {
                    ToastUtils2.showToastRes(com.soldaren.melnorix.R.string.toast_equipped)
                }
                // Posts a FollowEvent so RxBus subscribers can refresh, then dismisses with state
                // loss allowed, so dismissal still works after the host has saved its state.
                RxBus.Holder.instance.post(FollowEvent())
                dismissAllowingStateLoss()
            }
            Unit
        }
        1 -> {
            (extra as UserTitleListFragment).also {
                // A null target means no title was chosen, so nothing is shown; extra is still
                // cast first, so it must be a UserTitleListFragment even then.
                if (target != null) {
                    (target as TitleDetailData).let { title ->
                        PreviewTitleDialogFragment.show(
                            title.titleId,
                            UserInfoService.getUserId(),
                            it.childFragmentManager,
                            0,
                            0,
                            null
                        )
                    }
                }
            }
            Unit
        }
        2 -> EventDetailsActivity.enterRoomFromBean(
            target as EventDetailsActivity,
            extra as CenterEventDetailBean
        )
        3 -> {
            val holder = target as UserEventDelegate.UserEventItemViewHolder
            val bean = extra as CenterEventDetailBean
            // findService may return null, and the safe call then skips entering; a missing
            // roomInfo or roomId passes null as the room id, tagged with the "activity_center"
            // source.
            val service = ServiceRouter.findService(EnterRoomService::class.java)
            service?.enterRoom(
                holder.binding.root.context,
                bean.roomInfo?.roomId?.toLong(),
                "activity_center"
            )
            Unit
        }
        4 -> MiniUserCardBottomSheetDialogFragment.onCpInviteResult(
            target as MiniCardUserBean,
            extra as MiniUserCardBottomSheetDialogFragment
        )
        5 -> (extra as CoinsFragment).onCoinPackageClicked(target as CoinListResponse)
        else -> {
            // Every caseIndex not matched above lands here, negatives included; the model must be
            // a HeadlineGiftRankGiftItem, or the cast inside the URI fails.
            val model = target as HeadlineGiftRankModel
            val holder = extra as HeadlineGiftRankListCommonViewHolder
            val uri =
                "melnorix://user/user/EmptyHolderActivity?routerStr=/user/UserCenterFragment&statusBar=false&userId=" +
                        (model as HeadlineGiftRankModel.HeadlineGiftRankGiftItem).userId +
                        "&refer=HeadlineGiftRank"
            // The URI opens only when a UI bus service exists, but trackClick runs in either case.
            AppHelper.getUIBusService()?.openUri(uri, null)
            holder.trackClick()
            Unit
        }
    }
}
