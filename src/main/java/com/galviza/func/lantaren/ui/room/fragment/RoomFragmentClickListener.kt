/*
 * Forwards a view click to one target object, with the branch picked by an integer action code
 * given at construction. Because the target is stored as Any?, each branch casts it to the type
 * that branch serves, and a wrong or null target throws there. Some branches delegate to a static
 * helper on that type. Others act inline: they open router links, build chat-screen bundles,
 * report analytics events and dismiss dialogs. Cases 19, 22 and 23 are skipped when
 * FastClickChecker reports a fast click.
 */
package com.galviza.func.lantaren.ui.room.fragment

import common.FastClickChecker
import app.analytics3.EventTracker
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import app.util2.RxBus
import com.netease.tech.uibus.UIBusService
import com.drarerix.ngame.sail.dialog.SailThanksDialog
import com.melnorix.user.ui.ArgumentDispatcher
import com.tencent.qcloud.tuicore.TUICore
import com.galviza.audiolive.common.config.AppConfig
import com.galviza.audiolive.common.dialog.CustomViewDialog
import com.galviza.audiolive.common.helper.DebugLogReporter
import com.galviza.audiolive.common.network.Rp.GameItemRp
import com.galviza.audiolive.common.notify.popup.PopupSettingsDialogFragment
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.user.UserLoginHelper
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.ServiceLocator
import com.galviza.func.backpack.list.adapter.viewholder.EquipmentViewHolder
import com.galviza.func.family.invite.FamilySearchContactsFragment
import com.galviza.func.match.response.CallInManager
import com.galviza.func.match.view.CallInView
import com.galviza.func.lantaren.honordialog.HonorActivityDialog
import com.galviza.func.lantaren.ui.room.music.RoomMusicFragment
import com.galviza.func.lantaren.ui.room.viewholder.LuckyGiftAwardViewHolder
import com.galviza.func.lantaren.ui.room.viewholder.MsgTextViewHolder
import com.galviza.func.lantaren.ui.roomlist.FollowingUsersViewHolder
import com.galviza.func.lantaren.ui.setting.RoomSettingFragment
import com.galviza.func.lantaren.ui.widget.LiveVersionDialog
import com.galviza.game.GameDialogFragment
import com.galviza.gift.fragment.GiftViewHolder
import com.galviza.gift.fragment.TopLuckyPacketViewHolder
import com.galviza.login.act.LinkAccountActivity
import com.galviza.mall.fragment.Mp4PreviewFragment
import com.galviza.message.conversation.ConversationViewHolder
import com.galviza.wallet.fragment.CoutomServiceDialogFragment
import com.galviza.wallet.fragment.FirstRechargeFragment
import com.galviza.wallet.fragment.GpPayFailDialogFragment
import com.galviza.wallet.fragment.PayConfirmDialogFragment
import com.galviza.wallet.fragment.PayConfirmThirdDialogFragment
import com.galviza.wallet.fragment.RechargeChannelListDialogFragment
import com.galviza.wallet.fragment.VipFragment
import event.InitEvent

/**
 * The target type depends on actionType, so the creator must pair every code with a matching
 * target. Codes outside 0 to 24 fall through to the family search branch.
 */
class RoomFragmentClickListener(
    @JvmField val target: Any?,
    @JvmField val actionType: Int
) : View.OnClickListener {
    /**
     * The clicked view may be null. Cases 4 and 6 assert non-null with !!, so a null view throws
     * there.
     */
    override fun onClick(view: View?) {
        when (actionType) {
            0 -> {
                // com.galviza.func.lantaren.ui.room.fragment.RoomBattleSendInvitationDialog::onRetryOrDismissClick
                RoomBattleSendInvitationDialog.onRetryOrDismissClick(target as RoomBattleSendInvitationDialog, view)
            }
            1 -> {
                // com.galviza.func.lantaren.ui.room.music.RoomMusicFragment::onLoopClick
                // no caller creates case 1 (this version's music panel has no loop button)
                throw IllegalStateException("no caller creates case 1")
            }
            // The click is passed on to the message entity's own listener. A missing entity or a
            // missing listener makes the click a no-op.
            2 -> {
                (target as LuckyGiftAwardViewHolder).msgEntity?.onClickListener?.onClick(view)
            }
            3 -> {
                (target as MsgTextViewHolder).entity.onClickListener?.onClick(view)
            }
            4 -> {
                val holder = target as FollowingUsersViewHolder
                // Guests get no action from this click.
                if (!UserLoginHelper.isGuest()) {
                    val followingUsersInfo = holder.roomInfo?.followingUsersInfo
                    if (followingUsersInfo != null) {
                        // Only the fourth following user is opened from this view
                        val info = followingUsersInfo.getOrNull(3)
                        // As for the other slots: a missing or non-numeric room id drops the click.
                        val roomId = info?.roomSystemId?.toLongOrNull()
                        if (info != null && roomId != null) {
                            holder.onFollowClick(info.userId, view!!, roomId)
                        }
                    }
                }
            }
            5 -> {
                // com.galviza.func.lantaren.ui.setting.RoomSettingFragment::onCoverClick
                RoomSettingFragment.onCoverClick(target as RoomSettingFragment, view)
            }
            6 -> {
                // com.galviza.func.lantaren.ui.widget.LiveVersionDialog::onConfirm
                LiveVersionDialog.onConfirm(target as LiveVersionDialog, view!!)
            }
            // dismissAllowingStateLoss does not throw when the host state has already been saved,
            // unlike dismiss.
            7 -> {
                (target as GameDialogFragment).dismissAllowingStateLoss()
            }
            8 -> {
                // A gift item click has no action here
                target as GiftViewHolder
            }
            9 -> {
                val holder = target as TopLuckyPacketViewHolder
                // The listener receives the holder's gift, not the view. With no gift bound,
                // nothing happens.
                holder.gift?.let { holder.onGiftClickListener.onClick(it) }
            }
            10 -> {
                // com.galviza.login.act.LinkAccountActivity::onDismissClick
                LinkAccountActivity.onDismissClick(target as CustomViewDialog, view)
            }
            11 -> {
                val fragment = target as Mp4PreviewFragment
                // A null refer is reported as an empty string, and the dismiss follows the report.
                DebugLogReporter.report("Mp4Preview_dismiss_click", fragment.refer ?: "", "Mp4Preview")
                fragment.dismissAllowingStateLoss()
            }
            12 -> {
                val conversation = (target as ConversationViewHolder).conversation
                // Friend-request rows open no chat, and rows without an underlying conversation
                // object are ignored as well.
                if (conversation != null && conversation.type != "TYPE_FRIEND_REQUEST") {
                    val timConversation = conversation.timConversation
                    if (timConversation != null) {
                        val group = conversation.isGroup
                        // chatType is 2 for a group and 1 otherwise. A group also adds faceUrl and
                        // groupType to the bundle and opens the group chat screen. A one-to-one
                        // chat opens the C2C screen with only the four shared keys.
                        val chatType = if (group) 2 else 1
                        val bundle = Bundle()
                        bundle.putInt("chatType", chatType)
                        bundle.putString("chatId", conversation.groupOrUserId)
                        bundle.putString("chatName", conversation.name)
                        bundle.putString("refer", "chat_list")
                        if (group) {
                            bundle.putString("faceUrl", conversation.avatar)
                            bundle.putString("groupType", timConversation.groupType)
                            TUICore.startActivity("TUIGroupChatActivity", bundle)
                        } else {
                            TUICore.startActivity("TUIC2CChatActivity", bundle)
                        }
                    }
                }
            }
            13 -> {
                val fragment = target as CoutomServiceDialogFragment
                // The fragment is flagged as clicked before the report and dismiss. If no UI
                // router is available, the link is skipped but the dialog still closes.
                fragment.hasClicked = true
                fragment.reportClick("google_recharge_dialog_five_click_service")
                AppHelper.getUIRouter()?.openUri(fragment.jumpUrl, null)
                fragment.dismissAllowingStateLoss()
            }
            14 -> {
                // com.galviza.wallet.fragment.FirstRechargeFragment::onNextClick
                FirstRechargeFragment.onNextClick(target as FirstRechargeFragment, view)
            }
            15 -> {
                val fragment = target as GpPayFailDialogFragment
                // The fragment's customer-service room link is opened.
                val url = fragment.roomUrl
                // This branch uses getRouter, not getUIRouter, and a null router skips opening the
                // link.
                AppHelper.getRouter()?.openUri(url, null)
                // A dialogType of 0 reports through the wallet view model. Any other value reports
                // through the aristocracy view model.
                if (fragment.dialogType == 0) {
                    // The fragment's code is sent as a string, for example 3 becomes "3".
                    fragment.walletViewModel.reportPayEvent("pay_feedback_customer", fragment.code.toString())
                } else {
                    fragment.aristocracyViewModel.reportEvent("pay_feedback_customer", fragment.code.toString())
                }
                fragment.dismiss()
            }
            16 -> {
                val fragment = target as PayConfirmThirdDialogFragment
                // Choosing "no" here reopens the standard confirm dialog with the same refer,
                // product and pay channel, with IsContinuePay set to true. The new dialog is shown
                // on the parent manager before this one is dismissed.
                fragment.hasClicked = true
                fragment.reportClick("google_recharge_dialog_three_click_no")
                val confirmFragment = PayConfirmDialogFragment()
                val bundle = Bundle()
                bundle.putString("refer", fragment.refer)
                bundle.putParcelable("Product", fragment.product)
                bundle.putParcelable("PayChannel", fragment.payChannel)
                bundle.putBoolean("IsContinuePay", true)
                confirmFragment.arguments = bundle
                confirmFragment.showSafe(fragment.parentFragmentManager, "pay_confirm")
                fragment.dismissAllowingStateLoss()
            }
            17 -> {
                // com.galviza.wallet.fragment.RechargeChannelListDialogFragment::onCloseClick
                RechargeChannelListDialogFragment.onCloseClick(target as RechargeChannelListDialogFragment, view)
            }
            18 -> {
                // com.galviza.wallet.fragment.VipFragment::onReplenishClick
                VipFragment.onReplenishClick(target as VipFragment, view)
            }
            19 -> {
                val item = target as GameItemRp
                // A fast repeat click is dropped before any link handling.
                if (!FastClickChecker.isFastClick()) {
                    val activityLink = item.activityLink
                    // Links with this prefix post an InitEvent on the bus instead of being routed.
                    // Every other link goes to the router, including a null link.
                    if (activityLink != null && activityLink.startsWith("melnorix://melnorix/friends/bannerToVoiceChat")
                    ) {
                        RxBus.Holder.instance.post(InitEvent())
                    } else {
                        AppHelper.getRouter()?.openUri(item.activityLink, null)
                    }
                }
            }
            20 -> {
                val fragment = target as PopupSettingsDialogFragment
                // Both analytics events are sent before any check, so they go out even when the
                // settings screen cannot be opened.
                ReportBuilder().eventName("button_click").refer("pop_up_permission_turn_on").send()
                EventTracker.track("push_buttion_click", mapOf("refer" to "ChatPage_FirstView"))
                val packageName = fragment.context?.packageName
                // The overlay permission screen exists from API 23 on. Below that, or when the
                // fragment has no context, the click only reports.
                if (Build.VERSION.SDK_INT >= 23 && packageName != null) {
                    val intent = Intent(
                        "android.settings.action.MANAGE_OVERLAY_PERMISSION",
                        Uri.parse("package:$packageName")
                    )
                    try {
                        // 1010 is the request code returned with this result to the fragment.
                        fragment.startActivityForResult(intent, 1010)
                    } catch (e: Exception) {
                        // Starting the activity can fail, for example when no activity handles the
                        // intent. That failure is passed to the fragment instead of crashing.
                        fragment.onSettingsOpenFailed()
                    }
                }
            }
            21 -> {
                // com.drarerix.ngame.sail.dialog.SailThanksDialog::onDismissClick
                SailThanksDialog.onDismissClick(target as SailThanksDialog, view)
            }
            22 -> {
                val callInView = target as CallInView
                // A call view that is already handled, or a fast repeat click, does not accept the
                // call again.
                if (!FastClickChecker.isFastClick() && !callInView.isHandled) {
                    CallInManager.acceptCall(ArgumentDispatcher(callInView, 4))
                }
            }
            23 -> {
                val holder = target as EquipmentViewHolder
                val equipment = holder.equipment
                // The listener is told about the equipment before the new mark is cleared.
                if (equipment != null && !FastClickChecker.isFastClick()) {
                    holder.listener?.onEquipmentClick(equipment)
                    // Clears the "new" mark once the equipment was clicked
                    if (equipment.equipmentNewStatus == 1) {
                        // Only status 1 is reset. The flag becomes 0 and the tag view is hidden,
                        // so any other status keeps the tag as it is.
                        equipment.equipmentNewStatus = 0
                        holder.binding.tvTag.visibility = View.GONE
                    }
                }
            }
            24 -> {
                val dialog = target as HonorActivityDialog
                val jumpUrl = dialog.popupInfo?.jumpUrl
                // With a null or empty jump URL the click does nothing and the dialog stays open.
                if (!jumpUrl.isNullOrEmpty()) {
                    AppHelper.getUIRouter()?.openUri(dialog.popupInfo?.jumpUrl, null)
                    // The dismiss source is set before dismissing, so "button" is already recorded
                    // when the dialog closes.
                    dialog.dismissSource = "button"
                    dialog.dismissAllowingStateLoss()
                }
            }
            else -> {
                // com.galviza.func.family.invite.FamilySearchContactsFragment::onSearchClick
                FamilySearchContactsFragment.onSearchClick(target as FamilySearchContactsFragment, view)
            }
        }
    }
}
