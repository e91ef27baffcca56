/*
 * Routes every click from many screens through one View.OnClickListener, where the integer action
 * chosen at construction picks which branch of onClick runs. The two captured arguments are stored
 * as Any and are cast back to concrete types only inside that branch, so the caller must pair each
 * action number with arguments of exactly the types that branch expects. Most branches hand both
 * arguments and the clicked view to a static helper on a screen or adapter class, while the rest
 * open routes or dialogs directly. The three fields are set once and never change, so one instance
 * always behaves the same way on every click.
 */
package app.click

import common.FastClickChecker
import android.content.Context
import android.view.View
import android.widget.PopupWindow
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import messagetop.ActiveUserHolder
import app.display.MeasuredPopupWindow
import com.soldaren.melnorix.R
import com.melnorix.user.CpConfidantInviteDialogFragment
import com.melnorix.user.badges.UserBadgesHonorFragment
import com.melnorix.user.helper.UserCenterNavFunction as CpItemAction
import com.melnorix.user.helper.SettingsBuilder
import com.melnorix.user.helper.UserCpAdapter
import com.melnorix.user.helper.UserRelationBinder
import com.melnorix.user.model.SignTaskV3Model
import com.melnorix.user.model.UserTaskModel
import com.melnorix.user.sign.SignInDialogFragment
import com.melnorix.user.ui.UserCenterFragment
import com.melnorix.user.ui.me.HomePageMeV3Fragment
import com.melnorix.user.ui.setting.UserLinkInfoViewHolder
import com.tencent.qcloud.tuikit.tuichat.corpus.CorpusVoiceAdapter
import com.tencent.qcloud.tuikit.tuichat.databinding.ItemCorpusVoiceBinding
import com.tencent.qcloud.tuikit.tuichat.model.CorpusList
import com.galviza.audiolive.common.data.BlockedUserInfo
import com.galviza.audiolive.common.data.IntimacyListRp
import com.galviza.audiolive.common.data.LuckyGiftResult
import com.galviza.audiolive.common.data.MallDetails
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.data.badge.BadgeScoreRankingData
import com.galviza.audiolive.common.databinding.DialogCmpGoogleBinding
import com.galviza.audiolive.common.dialog.CMPGoogleDialog
import com.galviza.audiolive.common.dialog.CustomViewDialog
import com.galviza.audiolive.common.dialog.adpter.LuckyGiftResultListAdapter
import com.galviza.audiolive.common.dialog.packet.PacketDataViewHolder
import com.galviza.audiolive.common.dialog.packet.api.data.LuckyPacketData
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.audiolive.common.utils.runThrottled
import com.galviza.func.actcenter.bean.CenterEventDetailBean
import com.galviza.func.actcenter.ui.ActCenterAction
import com.galviza.func.actcenter.ui.EventDetailsDelegate
import com.galviza.func.family.data.FamilyStar
import com.galviza.func.family.star.FamilyStarListFragment
import com.galviza.func.lantaren.data.PurchaseRoomLockConfig
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.dialog.PurchaseRoomLockDialogFragment
import com.galviza.func.lantaren.ui.popwidget.valrilor.ValriLorAuthorityFragment
import com.galviza.func.lantaren.ui.popwidget.valrilor.model.ValriLorAuModel
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import com.galviza.gift.databinding.DialogGiftBinding
import com.galviza.gift.dialog.GiftListDialogFragment
import com.galviza.login.act.UnbindActivity
import com.galviza.login.fragment.BindingFactory
import com.galviza.mall.adapter.MallListAdapter
import com.galviza.message.viewholder.ActiveUserViewHolder
import com.galviza.wallet.act.WalletActivity
import com.galviza.wallet.databinding.ActivityWalletBinding
import com.galviza.wallet.databinding.FragmentGameCoinsBinding
import com.galviza.wallet.fragment.GameCoinsFragment
import lifecycle.ActivityTracker
import router.RouteNavigator

/**
 * Shared click listener; [action] selects which handler runs with the two captured arguments.
 */
class ClickDispatcher(
    @JvmField val action: Int,
    @JvmField val firstArg: Any,
    @JvmField val secondArg: Any
) : View.OnClickListener {

    /**
     * Fixes the action at 2, so a listener built this way always runs the agency branch, with the
     * context as the first argument and the user info as the second.
     */
    constructor(builder: SettingsBuilder, context: Context, userInfo: UserInfo) : this(2, context, userInfo)

    /**
     * The casts in each branch are unchecked until a click happens, so a wrong argument type
     * surfaces as a ClassCastException here rather than when the listener is created.
     */
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val holder = firstArg as MallListAdapter.ViewHolder
                val adapter = secondArg as MallListAdapter
                // getOrNull yields null for any position outside the current list, such as -1 for
                // a holder that is no longer bound or index 3 in a three-item list, and in that
                // case the click is ignored.
                val details = adapter.currentList.getOrNull(holder.bindingAdapterPosition)
                if (details != null) {
                    adapter.onClickListener.invoke(details)
                }
            }
            // Like the other one-line branches, this passes the two arguments and the clicked view
            // to a static helper, and the argument order differs from branch to branch.
            1 -> UserBadgesHonorFragment.setups(firstArg as UserBadgesHonorFragment, secondArg as BadgeScoreRankingData, v)
            2 -> {
                val context = firstArg as Context
                val userInfo = secondArg as UserInfo
                // FastClickChecker.isFastClick() guards against repeated fast clicks
                if (!FastClickChecker.isFastClick()) {
                    val guildId = userInfo.guildId
                    // Either condition is enough to open agency details, so a user with a null
                    // guildId but guildManagerType 1 still reaches /agencyDetail, and only a user
                    // with no guildId and a guildManagerType other than 1 is sent to /agencyApply.
                    if (!guildId.isNullOrEmpty() || userInfo.guildManagerType == 1) {
                        RouteNavigator.getInstance().build("/flutter/FlutterActivity")
                            .withString("path", "/agencyDetail").navigation(context)
                    } else {
                        RouteNavigator.getInstance().build("/flutter/FlutterActivity")
                            .withString("path", "/agencyApply").navigation(context)
                    }
                    // Tracked after either navigation, but only when the click passes the FastClickChecker.isFastClick()
                    // check.
                    EventTracker.track("me_button_click", label = "agency", immediate = true)
                }
            }
            3 -> {
                val adapter = firstArg as UserCpAdapter
                val item = secondArg as IntimacyListRp.IntimacyItemRp
                // Wraps the item in a CpItemAction with 0 as its second argument and runs it
                // through runThrottled, keyed on the adapter, with a 500L interval.
                runThrottled(adapter, 500L, CpItemAction(item, 0))
            }
            4 -> {
                val isCpState = firstArg as Boolean
                val binder = secondArg as UserRelationBinder
                // When isCpState is true, the route is opened without a context, so it does not
                // depend on the activity tracker. The tracker is consulted only on the invite
                // path.
                if (isCpState == true) {
                    RouteNavigator.getInstance().build("/user/MyCpActivity")
                        .withString("bundle_pre_refer", "me_page").navigation()
                } else if (ActivityTracker.getInstance().currentActivity != null &&
                    ActivityTracker.getInstance().currentActivity is FragmentActivity
                ) {
                    // A binder without user info does nothing on the invite path, because the
                    // dialog needs the avatar, nickname and both user ids.
                    val user = binder.userInfo
                    if (user != null) {
                        // Any exception thrown while creating or showing the invite dialog is
                        // caught and printed, so a failing show does not propagate out of the
                        // click.
                        try {
                            val fragment: DialogFragment = CpConfidantInviteDialogFragment.newInstance(
                                0, user.headAvatar, user.nickName, user.userId, "profile", user.userViewId
                            )
                            // The current activity is read from the tracker a second time here,
                            // and the cast relies on it still being the FragmentActivity that was
                            // checked above.
                            val activity = ActivityTracker.getInstance().currentActivity
                            fragment.show((activity as FragmentActivity).supportFragmentManager, "cpConfidantInvite")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            5 -> {
                val dialog = firstArg as SignInDialogFragment
                val signModel = secondArg as SignTaskV3Model
                SignInDialogFragment.getTaskData(dialog, signModel, v)
            }
            6 -> {
                val userInfo = firstArg as UserInfo
                val fragment = secondArg as UserCenterFragment
                UserCenterFragment.finishLoadingDialog(fragment, userInfo, v)
            }
            7 -> {
                val taskModel = firstArg as UserTaskModel
                val fragment = secondArg as HomePageMeV3Fragment
                HomePageMeV3Fragment.startActivity(taskModel, fragment, v)
            }
            8 -> {
                val holder = firstArg as UserLinkInfoViewHolder
                val user = secondArg as BlockedUserInfo
                // The fast-click guard wraps both the navigation and the tracking, so a click it
                // rejects neither opens the profile nor records an event.
                if (!FastClickChecker.isFastClick()) {
                    val context = holder.binding.root.context
                    UserCenterFragment.start(context, user.userId, holder.source)
                    // A TYPE value outside these four still opens the user center but records no
                    // event.
                    when (user.TYPE) {
                        "typeVisitors" -> EventTracker.track("profile_visitor_avatar_click")
                        "typeFollowers" -> EventTracker.track("profile_follower_avatar_click")
                        "typeFollowing" -> EventTracker.track("profile_following_avatar_click")
                        "typeFriends" -> EventTracker.track("profile_friends_avatar_click")
                    }
                }
            }
            9 -> {
                val binding = firstArg as ItemCorpusVoiceBinding
                val corpusList = secondArg as CorpusList
                // This forwards the binding, the corpus entry and the clicked view to the
                // adapter's static send handler.
                CorpusVoiceAdapter.onSendClick(binding, corpusList, v)
            }
            10 -> {
                val binding = firstArg as DialogCmpGoogleBinding
                val dialog = secondArg as CMPGoogleDialog
                CMPGoogleDialog.getSelearchList(binding, dialog, v)
            }
            11 -> {
                val holder = firstArg as PacketDataViewHolder
                val luckyPacketData = secondArg as LuckyPacketData
                // The safe cast makes the click do nothing when the item view's context is not a
                // FragmentActivity, instead of throwing.
                val activity = holder.itemView.context as? FragmentActivity
                if (activity != null) {
                    // The router result is cast to DialogFragment without a check, so the route
                    // must resolve to a dialog fragment. The packet data travels as a Serializable
                    // extra under "redInfo".
                    val dialog = RouteNavigator.getInstance().build("/LantaRen/LuckyPacketDialogFragment")
                        .withSerializable("redInfo", luckyPacketData).navigation()
                    (dialog as DialogFragment).show(activity.supportFragmentManager, "redTag")
                }
            }
            12 -> {
                val holder = firstArg as EventDetailsDelegate.EventDetailsViewHolder
                val item = secondArg as CenterEventDetailBean
                // This mirrors branch 3: the holder is the throttle key and receives an
                // ActCenterAction built with 0, the holder and the item.
                runThrottled(holder, 500L, ActCenterAction(0, holder, item))
            }
            13 -> FamilyStarListFragment.onFirstPlaceClick(firstArg as FamilyStar, secondArg as FamilyStarListFragment, v)
            14 -> {
                val dialog = firstArg as PurchaseRoomLockDialogFragment
                val config = secondArg as PurchaseRoomLockConfig
                // Only the config's type reaches the dialog, so the rest of the config has no
                // effect on this click.
                dialog.onPurchaseClick(config.type)
            }
            15 -> ValriLorAuthorityFragment.onClick(firstArg as ValriLorAuModel, secondArg as ValriLorAuthorityFragment, v)
            16 -> {
                val listener = firstArg as LantaRenActivity.RoomMenuListener
                val popupWindow: PopupWindow = secondArg as MeasuredPopupWindow
                // The menu id passed on is always menu_invite1, whatever view was clicked. The
                // popup is dismissed only after the listener returns.
                listener.onMenuClick(R.id.menu_invite1)
                popupWindow.dismiss()
            }
            17 -> {
                val activity = firstArg as LantaRenActivity
                val roomInfo = secondArg as RoomInfo
                // The activity and room info are passed, together with the clicked view, to a
                // static handler on the activity class.
                LantaRenActivity.onClick(activity, roomInfo, v)
            }
            18 -> GiftListDialogFragment.onClick(firstArg as DialogGiftBinding, secondArg as GiftListDialogFragment, v)
            19 -> {
                val dialog = firstArg as CustomViewDialog
                val activity = secondArg as UnbindActivity
                // The dialog comes first and the activity second, which is the reverse of the
                // order used in branches 20 and 21.
                UnbindActivity.getLeftText(dialog, activity, v)
            }
            20 -> {
                val binding = firstArg as ActivityWalletBinding
                val activity = secondArg as WalletActivity
                // The binding and the activity are forwarded to the wallet's static click handler
                // along with the clicked view.
                WalletActivity.getClickRule(binding, activity, v)
            }
            21 -> {
                val binding = firstArg as FragmentGameCoinsBinding
                val fragment = secondArg as GameCoinsFragment
                // The binding and the fragment are forwarded to the fragment's static click
                // handler along with the clicked view.
                GameCoinsFragment.getClickListener(binding, fragment, v)
            }
            22 -> {
                val holder = firstArg as ActiveUserViewHolder
                val data = secondArg as ActiveUserHolder
                // Runs a BindingFactory built from the active-user data and 14 through
                // runThrottled, keyed on the holder, with a 500L interval.
                runThrottled(holder, 500L, BindingFactory(data, 14))
            }
            else -> {
                // Every action number outside 0 to 22, negative numbers included, lands here, so
                // this branch has no number of its own.
                val holder = firstArg as LuckyGiftResultListAdapter.ViewHolder
                @Suppress("UNCHECKED_CAST")
                val listener = secondArg as (LuckyGiftResult) -> Unit
                val result = holder.item
                // A holder that has no bound item ignores the click.
                if (result != null) {
                    listener.invoke(result)
                }
            }
        }
    }
}
