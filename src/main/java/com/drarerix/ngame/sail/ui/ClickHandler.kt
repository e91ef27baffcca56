/*
 * Routes a view click to one of many behaviours, selected by the integer kind. The target and
 * extra fields carry the two objects each branch needs, and the branch casts them to its own
 * types. Many branches hand off to a static handler on another class along with the clicked view.
 * The rest work inline: they navigate through RouteNavigator, report events, invoke callbacks held
 * by view holders, or dismiss dialogs. The casts run only at click time, so a kind that does not
 * match the runtime types of target and extra throws ClassCastException from onClick.
 */
package com.drarerix.ngame.sail.ui

import router.RouteNavigator
import common.FastClickChecker
import android.content.Context
import android.os.Bundle
import android.view.View
import app.dispatch2.AppUtils2
import app.display.MeasuredPopupWindow
import app.game.model.GameInfo2
import com.soldaren.melnorix.R
import com.drarerix.ngame.sail.ui.model.SailMainModel
import com.melnorix.user.adapter.RecentContactAdapter
import com.melnorix.user.model.SignRewardModel
import com.melnorix.user.model.UserSettingModel
import com.melnorix.user.net.model.rp.RecentContactRp
import com.melnorix.user.ui.HomepageActionFunction
import com.melnorix.user.ui.UserCenterFragment
import com.melnorix.user.ui.setting.UserLinkInfoViewHolder
import com.tencent.qcloud.tuikit.tuichat.corpus.CorpusImageAdapter
import com.tencent.qcloud.tuikit.tuichat.databinding.ItemCorpusImageBinding
import com.tencent.qcloud.tuikit.tuichat.model.CorpusList
import com.tencent.qcloud.tuikit.tuichat.model.FollowReleationModel
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatBaseFragment
import com.galviza.audiolive.act.MenuActionFunction
import com.galviza.audiolive.common.data.BlockedUserInfo
import com.galviza.audiolive.common.data.MallDetails
import com.galviza.audiolive.common.data.PaidChatAuthorInfo
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.dialog.MenuAdapter
import com.galviza.audiolive.common.dialog.UserMenuConfig
import com.galviza.audiolive.common.livedata.RedDotState
import com.galviza.audiolive.common.network.Rp.GameItemRp
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.audiolive.common.utils.runThrottled
import com.galviza.audiolive.common.widget.MenuFragment
import com.galviza.framework.base.FwApp
import com.galviza.func.actcenter.bean.CenterEventDetailBean
import com.galviza.func.actcenter.ui.EventDetailsActivity
import com.galviza.func.backpack.data.Equipment
import com.galviza.func.backpack.list.BackpackListFragment
import com.galviza.func.gonghui.ui.fragment.GuildBaseFragment
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.ui.popwidget.RoomInfoBottomSheetDialogFragment
import com.galviza.func.lantaren.ui.room.MenuItemClickListener
import com.galviza.func.lantaren.ui.room.adapter.MelsaLorCenterItemAdapter
import com.galviza.func.lantaren.ui.roomlist.BannerViewHolder
import com.galviza.func.lantaren.ui.roomtheme.adapter.viewholder.RoomThemeViewHolder
import com.galviza.func.lantaren.ui.setting.RoomSettingItemBinder
import com.galviza.game.adapter.GameCenterListAdapter
import com.galviza.login.act.LoginActivity
import com.galviza.login.databinding.ActivityLoginBinding
import com.galviza.login.databinding.FragmentEnterPasswordBinding
import com.galviza.login.databinding.FragmentVerifyCodeBinding
import com.galviza.login.fragment.EnterPasswordFragment
import com.galviza.login.fragment.VerifyCodeFragment
import com.galviza.message.fragment.list.PaidAuthorAdapter
import com.galviza.wallet.adapter.CoinListAdapter
import com.galviza.wallet.api.CoinListResponse
import com.galviza.wallet.data.Event
import com.galviza.wallet.databinding.DialogGpPayFailBinding
import com.galviza.wallet.fragment.EventListDialogFragment
import com.galviza.wallet.fragment.GpPayFailDialogFragment

/**
 * One immutable listener per bound view. The kind value alone decides how target and extra are
 * read, and any kind outside 0 to 24 falls to the recent-contact branch at the end.
 */
class ClickHandler(
    val kind: Int,
    val target: Any?,
    val extra: Any?,
) : android.view.View.OnClickListener {
    /**
     * Every branch is chosen by kind alone; no branch checks the type of target or extra before
     * casting it.
     */
    override fun onClick(v: android.view.View) {
        when (kind) {
            // Pick-up clicks are delegated, with the fragment first, the model second and the
            // clicked view last, which is the argument order most delegating branches follow.
            0 -> SailMainFragment.onPickUpClick(target as SailMainFragment, extra as SailMainModel, v)
            1 -> { // 点击勋章详情
                val settingModel = target as UserSettingModel
                val context = extra as Context
                // When FastClickChecker.isFastClick() is true the whole branch is skipped: the red dot stays, nothing
                // opens and nothing is reported.
                if (FastClickChecker.isFastClick()) return
                // The red dot is cleared in three places (the stored setting, the LiveData that
                // observers watch, and this model's flag) so that every view agrees before the
                // badge screen opens.
                if (settingModel.showRedPoint) {
                    AppUtils2.updateBooleanSetting(
                        "me_point", "getInstance(...)", "SHOW_BADGE_RED", false, false
                    )
                    RedDotState.badgeRed.postValue(false)
                    settingModel.showRedPoint = false
                }
                // The badge screen opens inside a generic host activity whose routerStr extra
                // names the fragment to show; statusBar is passed as the string "false", not a
                // boolean. The click is reported after navigation whether or not a red dot was
                // cleared.
                RouteNavigator.build("/common/BaseEmptyActivity").withString("routerStr", "/user/UserBadgesFragment").withString("statusBar", "false").navigation(context)
                EventTracker.reportEventWithDefaults("me_button_click", itemId = "Badge", immediate = true)
            }
            2 -> { // 点击签到按钮
                val sign = target as SignRewardModel
                val action = extra as HomepageActionFunction
                // The action runs only when isLucky is exactly true (null counts as false) and
                // status is not 2; for example, isLucky true with status 2 does nothing.
                if (sign.isLucky == true) {
                    if (sign.status != 2) {
                        action(sign)
                    }
                }
            }
            3 -> UserCenterFragment.onFollowClick(target as UserCenterFragment, extra as UserInfo, v)
            4 -> {
                // The target may be null, and then the click is ignored; the holder's callback is
                // nullable too, so a missing callback also does nothing.
                val blockedUserInfo = target as BlockedUserInfo?
                val holder = extra as UserLinkInfoViewHolder
                if (blockedUserInfo != null) {
                    holder.onClickCallback?.invoke(blockedUserInfo)
                }
            }
            5 -> CorpusImageAdapter.onSendClick(target as ItemCorpusImageBinding, extra as CorpusList, v)
            6 -> com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatBaseFragment.invokeTitleFollowClick(
                target as TUIC2CChatBaseFragment,
                extra as FollowReleationModel,
                v
            )
            7 -> {
                val menuAdapter = target as MenuAdapter
                val userMenuConfig = extra as UserMenuConfig
                // Repeated taps within 500 ms are throttled; the action object is built with the
                // constant 1 together with the adapter and config.
                menuAdapter.runThrottled(
                    500L,
                    MenuActionFunction(
                        1,
                        menuAdapter,
                        userMenuConfig
                    )
                )
            }
            8 -> EventDetailsActivity.onUnsubscribeClick(
                target as EventDetailsActivity,
                extra as CenterEventDetailBean,
                v
            )
            9 -> BackpackListFragment.onUseEquipmentClick(
                target as BackpackListFragment,
                extra as Equipment,
                v
            )
            // Here the MenuFragment is passed as target and the guild fragment as extra, which is
            // the reverse of the usual fragment-first order.
            10 -> GuildBaseFragment.onExchangeOptionClick(target as MenuFragment, extra as GuildBaseFragment<*>, v)
            // The room info comes first and the fragment second, again the reverse of the usual
            // order.
            11 -> RoomInfoBottomSheetDialogFragment.onRoomCoverClick(
                target as RoomInfo,
                extra as com.galviza.func.lantaren.ui.popwidget.RoomInfoBottomSheetDialogFragment,
                v
            )
            12 -> {//修改聊天室类型
                val listener = target as com.galviza.func.lantaren.ui.room.MenuItemClickListener
                val popupWindow = extra as MeasuredPopupWindow
                // The listener receives the room-type menu id before the popup is dismissed, so
                // the handler runs while the popup is still showing.
                listener.onMenuItemClick(R.id.menu_room_type)
                popupWindow.dismiss()
            }
            13 -> {//点击聊天室banner
                val roomInfo = target as RoomInfo?
                val holder = extra as BannerViewHolder
                // The room, its image link and the link string must all be non-null; if any one is
                // missing, nothing opens and no report is sent.
                if (roomInfo != null) {
                    val link = roomInfo.imageLink
                    if (link != null) {
                        link.link?.let { s: String ->
                            AppHelper.getUIBusService()?.openUri(s, null)
                            // The report is sent even when the UI bus service is null and nothing
                            // opened. The extra field is the holder's adapter position, which is
                            // -1 if the holder is no longer bound.
                            ReportBuilder()
                                .eventName("ListBannerClick")
                                .itemId(s)
                                .label(holder.reportLabel)
                                .extra(holder.bindingAdapterPosition.toString())
                                .send()
                        }
                    }
                }
            }
            14 -> {//点击房间设置
                val binder = target as RoomSettingItemBinder
                val context = extra as Context
                // Calling toString on a nullable id gives the text "null" when the room or its id
                // is absent, and the role falls back to an empty string.
                EventTracker.reportEventWithDefaults(
                    "room_setting_type_click",
                    binder.roomInfo?.roomSystemId.toString(),
                    binder.roomInfo?.getRole() ?: ""
                )
                RouteNavigator.build("/common/BaseEmptyActivity").withString("routerStr", "/LantaRen/RoomTypeListFragment")
                    .withBundle("childBundle", Bundle().apply {
                        // The room info travels in a nested bundle under the childBundle key; it
                        // may be null if the binder has no room.
                        putParcelable("ARG_ROOM_INFO", binder.roomInfo)
                    }).navigation(context)
            }
            15 -> {
                val viewHolder = target as GameCenterListAdapter.ViewHolder
                val onItemClick = extra as kotlin.jvm.functions.Function1<GameInfo2, kotlin.Unit>
                val gameInfo = viewHolder.item
                // A holder with no bound item ignores the click.
                if (gameInfo != null) {
                    onItemClick.invoke(gameInfo)
                }
            }
            // Like the resend handler below, this passes the binding first and the screen second.
            16 -> LoginActivity.onPhoneButtonClick(
                target as com.galviza.login.databinding.ActivityLoginBinding,
                extra as com.galviza.login.act.LoginActivity,
                v
            )
            17 -> EnterPasswordFragment.onNextClick(
                target as EnterPasswordFragment,
                extra as FragmentEnterPasswordBinding,
                v
            )
            18 -> VerifyCodeFragment.onResendClick(
                target as com.galviza.login.databinding.FragmentVerifyCodeBinding,
                extra as com.galviza.login.fragment.VerifyCodeFragment,
                v
            )
            19 -> {
                val fragment = target as com.galviza.wallet.fragment.EventListDialogFragment
                val event = extra as com.galviza.wallet.data.Event
                // The selection callback is optional, but the dialog is dismissed either way.
                // Allowing state loss avoids an exception if the state has already been saved.
                fragment.selectionState?.invoke(event)
                fragment.dismissAllowingStateLoss()
            }
            20 -> {
                val binding = target as DialogGpPayFailBinding
                val fragment = extra as GpPayFailDialogFragment
                val walletViewModel = fragment.walletViewModel
                val selectLayout = binding.reasonRadioGroup
                val editText = binding.feedbackEditText
                // RadioGroup returns -1 when no button is checked; the toast asks for a reason,
                // and the dialog stays open with nothing sent.
                if (selectLayout.checkedRadioButtonId == -1) {
                    ToastUtils2.showToastRes(R.string.select_reason_for_better_support)
                } else {
                    val checkedRadioButton = selectLayout.findViewById<View>(selectLayout.checkedRadioButtonId)
                    // The reason is the checked button's tag, and it becomes null if that tag is
                    // not a String.
                    val feedbackReason = checkedRadioButton?.tag as? String
                    // Dialog type 0 reports through the wallet view model, and any other value
                    // reports through the aristocracy view model; both calls take the same
                    // arguments.
                    if (fragment.dialogType == 0) {
                        walletViewModel.reportPayEvent(
                            "pay_feedback_submit",
                            fragment.code.toString(),
                            feedbackReason,
                            editText.text?.toString()
                        )
                    } else {
                        fragment.aristocracyViewModel.reportEvent(
                            "pay_feedback_submit",
                            fragment.code.toString(),
                            feedbackReason,
                            editText.text?.toString()
                        )
                    }

                    // Whatever the dialog type, feedback is always sent through the wallet view
                    // model. The order id comes from the fragment arguments and is null when there
                    // are no arguments.
                    walletViewModel.sendFeedback(fragment.code, fragment.arguments?.getString("orderId"), feedbackReason, editText.text?.toString())
                    fragment.dismiss()
                }
            }
            21 -> {
                val holder = target as com.galviza.wallet.adapter.CoinListAdapter.NewPackageViewHolder
                val onItemClick = extra as kotlin.jvm.functions.Function1<com.galviza.wallet.api.CoinListResponse, kotlin.Unit>
                val coinItem = holder.item
                // Same pattern as the game list: the click is dropped when the holder has no item.
                if (coinItem != null) {
                    onItemClick.invoke(coinItem)
                }
            }
            22 -> {
                val gameItemRp = target as com.galviza.audiolive.common.network.Rp.GameItemRp
                val gameItemViewModel = extra as MelsaLorCenterItemAdapter.MelsaLorItemViewModel
                // A locked game shows a toast with levelCondition formatted into the lock tip,
                // then returns before the item's onClick callback can run.
                if (gameItemRp.isLocked) {
                    val tips = FwApp.instance.resources.getString(R.string.user_game_lock_tip)
                    val str: String = java.lang.String.format(tips ?: "", gameItemRp.levelCondition)
                    com.galviza.audiolive.common.utils.ToastUtils2.showToastText(str)
                    return
                }
                gameItemViewModel.onClick.invoke(gameItemRp)
            }
            23 -> {
                val paidUserRp = target as PaidChatAuthorInfo
                val holder = extra as PaidAuthorAdapter.PaidAuthorViewHolder
                // The user id and the holder's from value are placed straight into the query of
                // the profile URI.
                val userId = paidUserRp.userId
                val from = holder.from
                (AppHelper.getUIBusService())
                    ?.openUri("melnorix://user/user/EmptyHolderActivity?routerStr=/user/UserCenterFragment&statusBar=false&userId=$userId&refer=$from", null)
            }
            24 -> {
                val viewHolder = target as RoomThemeViewHolder
                val mallItem = extra as MallDetails
                //防连点
                if (!FastClickChecker.isFastClick()) {
                    viewHolder.onBuyClick(mallItem)
                }
            }
            else -> {
                // The fallback handles every unlisted kind, passing the bound contact and the
                // holder's current adapter position to the callback, and it does nothing when the
                // holder has no item.
                val viewHolder = target as RecentContactAdapter.ViewHolder
                val onItemClick = extra as kotlin.jvm.functions.Function2<com.melnorix.user.net.model.rp.RecentContactRp.RecentContact, Int, kotlin.Unit>
                val contact = viewHolder.item
                if (contact != null) {
                    onItemClick.invoke(contact, viewHolder.bindingAdapterPosition)
                }
            }
        }
    }
}
