/*
 * Routes view clicks from many screens through one View.OnClickListener. Each instance stores an
 * integer kind and two untyped payloads, first and second. On a click it switches on kind, casts
 * both payloads to the types that branch expects, and hands them to the matching screen, holder or
 * callback. The caller must pair each kind constant with payloads of the right types in the right
 * order, because a mismatch only shows up at click time as a ClassCastException. Several branches
 * check FastClickChecker.isFastClick() first and ignore the click when it reports true. Any kind
 * value outside the declared constants falls through to the badge-tag branch.
 */
package com.melnorix.user.helper

import router.RouteNavigator
import common.FastClickChecker
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.soldaren.melnorix.R
import com.melnorix.user.adapter.CpInviteSearchContactAdapter
import com.melnorix.user.model.UserSettingModel
import com.melnorix.user.ui.setting.AdminMenuBuilder
import com.melnorix.user.ui.setting.UserLinkInfoViewDarkHolder
import com.melnorix.user.ui.setting.UserLinkMenuDispatcher
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView
import com.galviza.audiolive.common.config.AppUrls
import com.galviza.audiolive.common.data.BattleRoomModel
import com.galviza.audiolive.common.data.BlockedUserInfo
import com.galviza.audiolive.common.data.MiniCardUserBean
import com.galviza.audiolive.common.data.custommsg.RankInfo
import com.galviza.audiolive.common.dialog.BottomCommonMenuFragment
import com.galviza.audiolive.common.dialog.CustomViewDialog
import com.galviza.audiolive.common.livedata.RedDotState
import com.galviza.audiolive.common.service.ChatService
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.AdjustAttributionHandler
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.audiolive.common.utils.ThreadHelper
import com.galviza.audiolive.common.widget.adapter.UserBadgeTagAdapter
import com.galviza.framework.base.FwApp
import com.galviza.func.actcenter.bean.CenterEventDetailBean
import com.galviza.func.actcenter.ui.EventDetailsActivity
import com.galviza.func.family.data.InteractiveTask
import com.galviza.func.family.helper.FamilyHelper
import com.galviza.func.family.join.JoinFamilyItemDelegate
import com.galviza.func.family.member.FamilyMemberInfo
import com.galviza.func.family.pop.BottomFamilyMenuFragment
import com.galviza.func.family.task.adapter.viewholder.FamilyTask1ViewHolder
import com.galviza.func.gonghui.databinding.FragmentGuildTabRoomBinding
import com.galviza.func.gonghui.ui.fragment.GuildRoomFragment
import com.galviza.func.lantaren.data.RecommendMater
import com.galviza.func.lantaren.honordialog.HonorActivityDialog
import com.galviza.func.lantaren.ui.mate.MateFragment
import com.galviza.func.lantaren.ui.pk.adapter.PkSelectListAdapter
import com.galviza.func.lantaren.ui.popwidget.MiniUserCardBottomSheetDialogFragment
import com.galviza.func.lantaren.ui.popwidget.adapter.ShareChatUserAdapter
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import com.galviza.func.lantaren.ui.roomlist.BattleViewHolder
import com.galviza.login.act.UnbindActivity
import com.galviza.wallet.adapter.CoinPayChannelAdapter
import com.galviza.wallet.adapter.RechargeListAdapter
import com.galviza.wallet.data.CoinsPayChannelData
import com.galviza.wallet.data.RechargeBackInfo
import app.data.model.FamilyInfoX
import app.display.MeasuredPopupWindow
import app.router.ServiceRouter
import app.util2.SpKv
import com.melnorix.user.ui.me.MeEventFunction
import kotlin.jvm.internal.Ref

/**
 * 
 * 用途：事件/模块 - 分发点击路由
 */

class ClickDispatcher : View.OnClickListener {

    /**
     * Each code picks one branch in onClick and fixes what first and second must hold. POP and
     * SHARE_CHAT_ADAPTER lead to an exception, and any value outside 0..18 uses the fallback
     * branch.
     */
    companion object {
        const val VIP_CLICK_DISPATCHER = 0
        const val USER_LINKINFO_VIEWDARK_HOLDER = 1
        const val POP = 2
        const val ADAPTER = 3
        const val JOIN_FAMILY_ITEM_VIEWHOLDER = 4
        const val BOTTOMFAMILYMENUFRAGMENT = 5
        const val FRAGMENT_GUILD_TAB_ROOM_BINDING = 6
        const val GAME_CENTER_ADAPTER = 7
        const val MINI_USER_CARD_BOTTOM_SHEET_DIALOG = 8
        const val MEASURE_POPUPWINDOW = 9
        const val BATTLE_VIEW_HOLDER = 10
        const val DIALOG = 11
        const val FAMILY_TASK_1_VIEW_HOLDER = 12
        const val PK_SELECT_LIST_ADAPTER = 13
        const val COIN_PAY_CHANNEL_ADAPTER = 14
        const val RECHARGE_LIST_ADAPTER = 15
        const val SHARE_CHAT_ADAPTER = 16
        const val CP_INVITE_SEARCH_CONTACT_ADAPTER = 17
        const val USER_MANAGE = 18
    }

    /**
     * Set once at construction and never changed, so an instance dispatches to the same branch on
     * every click.
     */
    val kind : Int
    /**
     * The type depends on kind, for example a UserSettingModel for VIP_CLICK_DISPATCHER or a view
     * holder for most adapter kinds. It is nullable, but branches that cast with as rather than
     * as? require it to be non-null.
     */
    val first : Any?
    val second : Any?

    constructor(type : Int, first : Any?, second : Any?) {
        // The arguments are stored as given, with no check that they match kind, so a wrong
        // pairing fails only inside onClick.
        kind = type
        this.first = first
        this.second = second
    }

    /**
     * Every branch reads its payloads when the click happens. Mutable state inside them, such as
     * holder.item, Ref.ObjectRef.element or model.showRedPoint, is therefore taken at click time
     * and not at construction.
     */
    override fun onClick(v: View?) {
        when(kind){
            VIP_CLICK_DISPATCHER -> {
                // This is the same model the listener is attached to in
                // SettingsBuilder.buildMainSettings, so clearing showRedPoint below updates the
                // flag on that shared settings item.
                val model : UserSettingModel = first as UserSettingModel
                val context : Context? = second as Context
                // Nothing happens on this click when FastClickChecker.isFastClick() returns true: no red dot change, no
                // navigation and no event.
                if (!FastClickChecker.isFastClick()){
                    if (model.showRedPoint){
                        RedDotState.visitorRed
                        // Stores the cleared flag under SHOW_VIP_RED in the me_point store.
                        // SettingsBuilder reads the same key with a default of true, so a rebuilt
                        // list keeps the dot hidden.
                        SpKv.getInstance("me_point").putBoolean2("SHOW_VIP_RED", false, false)
                        // Notifies observers of vipRed that the dot is gone, in addition to the
                        // stored flag and the model field.
                        RedDotState.vipRed.postValue(false)
                        model.showRedPoint = false
                    }
                    // Opens the VIP screen inside the generic empty host activity by passing the
                    // fragment route in routerStr. statusBar is sent as the string "false".
                    RouteNavigator.build("/common/BaseEmptyActivity").withString("routerStr", "/wallet/VipFragment").withString("statusBar", "false").navigation(context)
                    // Reports a me_button_click event labelled VIP after navigation starts. Like
                    // navigation, it is skipped on a fast repeat click.
                    EventTracker.reportEventWithDefaults("me_button_click", null, null, null, "VIP", null, null, null, null, null, true, 1006)
                }
            }
            ADAPTER -> {
                val view = first as EventDetailsActivity
                val data : CenterEventDetailBean = second as CenterEventDetailBean
                // The activity and the event bean go back to the activity's static handler
                // together with the clicked view.
                EventDetailsActivity.onEnterRoomButtonClick(view,data,v)
            }
            JOIN_FAMILY_ITEM_VIEWHOLDER ->{
                val item = first as FamilyInfoX
                val holder : JoinFamilyItemDelegate.JoinFamilyItemViewHolder = second as JoinFamilyItemDelegate.JoinFamilyItemViewHolder
                // A null familyId becomes an empty string rather than skipping the call. The
                // outcome is handled by MeEventFunction with mode 2, which receives the same item
                // and holder.
                FamilyHelper.joinFamily(item.familyId.orEmpty(), MeEventFunction(2, item, holder))
            }
            BOTTOMFAMILYMENUFRAGMENT -> {
                // With the as? cast, a null or wrong-typed member only skips the profile jump, and
                // the menu is still dismissed below.
                val item : FamilyMemberInfo? = first as? FamilyMemberInfo
                val popView : BottomFamilyMenuFragment = second as BottomFamilyMenuFragment
                item?.userId?.let {
                    // Opens the user center for the tapped member through the UI bus URI, and only
                    // when the member has a userId.
                    AppHelper.getUIBusService()?.openUri("melnorix://user/user/EmptyHolderActivity?routerStr=/user/UserCenterFragment&statusBar=false&userId=$it",null)
                }
                // Runs whether or not a profile was opened. dismissAllowingStateLoss avoids the
                // exception a plain dismiss would throw after the host's state has been saved.
                popView.dismissAllowingStateLoss()
            }
            FRAGMENT_GUILD_TAB_ROOM_BINDING -> {
                val view = first as FragmentGuildTabRoomBinding
                val vm : GuildRoomFragment = second as GuildRoomFragment
                GuildRoomFragment.onSearchClearClick(view,vm,v)
            }
            GAME_CENTER_ADAPTER -> {
                val holder = first as MateFragment.GameCenterListAdapter.ViewHolder
                val invoke = second as Function1<RecommendMater, Unit>
                // holder.item is read at click time, so a recycled holder forwards whatever item
                // it is bound to now. A null item makes the click do nothing.
                holder.item?.let { data ->
                    invoke(data)
                }
            }
            MINI_USER_CARD_BOTTOM_SHEET_DIALOG -> {
                val view : MiniUserCardBottomSheetDialogFragment = first as MiniUserCardBottomSheetDialogFragment
                val user : MiniCardUserBean = second as MiniCardUserBean
                MiniUserCardBottomSheetDialogFragment.onCpClick(view,user,v)
            }
            BATTLE_VIEW_HOLDER -> {
                val holder = first as BattleViewHolder
                val data = second as Ref.ObjectRef<*>
                // The room is read from the ObjectRef's element at click time, so the caller can
                // replace it after creating the listener. The element must be a BattleRoomModel.
                holder.onRoomClick(data.element as BattleRoomModel)
            }
            FAMILY_TASK_1_VIEW_HOLDER -> {
                val task = first as InteractiveTask
                val holder : FamilyTask1ViewHolder = second as FamilyTask1ViewHolder
                if (!FastClickChecker.isFastClick()){
                    // isReceive 0 leads to signing or opening the task link, 1 leads to
                    // onGetClick, and any other value leads to no action.
                    when(task.isReceive){
                        0 -> {
                            // Only taskId "1" goes to onSignClick; every other task opens its link
                            // through the UI bus. A null owner makes the click do nothing.
                            if (task.taskId == "1"){
                                holder.owner?.onSignClick(task)
                            } else {
                                AppHelper.getUIBusService()?.openUri(task.link, null)
                            }
                        }
                        1 -> {
                            holder.owner?.onGetClick(task)
                        }
                    }
                }
            }
            MEASURE_POPUPWINDOW ->{
                val listener = first as LantaRenActivity.RoomMenuListener
                val popupWindow : PopupWindow = second as MeasuredPopupWindow
                // Always reports menu_take, whichever view was clicked, and then closes the popup.
                listener.onMenuSelected(R.id.menu_take)
                popupWindow.dismiss()
            }
            PK_SELECT_LIST_ADAPTER -> {
                val holder : PkSelectListAdapter.SelectViewHolder = first as PkSelectListAdapter.SelectViewHolder
                val onItemClickListener : PkSelectListAdapter.OnItemClickListener = second as PkSelectListAdapter.OnItemClickListener
                if (!FastClickChecker.isFastClick()) {
                    // selectItem is taken from the holder at click time. When it is null, nothing
                    // is forwarded.
                    holder.selectItem?.let {
                        onItemClickListener.onItemClick(it)
                    }
                }
            }
            COIN_PAY_CHANNEL_ADAPTER -> {
                val holder : CoinPayChannelAdapter.CoinPayChannelItemViewHolder = first as CoinPayChannelAdapter.CoinPayChannelItemViewHolder
                val data : CoinsPayChannelData = second as CoinsPayChannelData
                if (!FastClickChecker.isFastClick()){
                    // data is fixed at construction, unlike the holder.item reads in other
                    // branches, so a holder rebound to another channel needs a new listener to
                    // pass the new channel.
                    holder.onItemClick.invoke(data)
                }
            }
            RECHARGE_LIST_ADAPTER -> {
                val holder : RechargeListAdapter.ViewHolder = first as RechargeListAdapter.ViewHolder
                val clickFunc  = second as Function1<RechargeBackInfo, Unit>
                // Unlike the coin pay branch, no fast-click check applies here, so every tap with
                // a bound item calls clickFunc.
                holder.item?.let {
                    clickFunc(it)
                }
            }
            CP_INVITE_SEARCH_CONTACT_ADAPTER -> {
                val holder : CpInviteSearchContactAdapter.ViewHolder = first as CpInviteSearchContactAdapter.ViewHolder
                val invoke : Function2<BlockedUserInfo, Int, Unit> = second as Function2<BlockedUserInfo, Int, Unit>
                holder.item?.let { data ->
                    invoke.invoke(data, holder.bindingAdapterPosition)
                }
            }
            USER_MANAGE -> {
                val view : Ref.ObjectRef<*> = first as Ref.ObjectRef<*>
                val popupWindow : HonorActivityDialog = second as HonorActivityDialog
                // Only a non-empty userId opens the profile; otherwise the dialog stays open and
                // nothing happens. The nullable cast lets a null element count as empty.
                if (!(view.element as RankInfo?)?.userId.isNullOrEmpty()) {
                    RouteNavigator.build("/user/EmptyHolderActivity").withString("routerStr", "/user/UserCenterFragment").withString("statusBar", "false")
                        .withString("userId", (view.element as RankInfo?)?.userId)
                        .withString("refer", "honor_activity")
                        .navigation(popupWindow.context)
                    // Set before dismissAllowingStateLoss, so the value is already in place when
                    // the dialog closes.
                    popupWindow.closeType = "avatar"
                    popupWindow.dismissAllowingStateLoss()
                }
            }
            USER_LINKINFO_VIEWDARK_HOLDER -> {
                val holder : UserLinkInfoViewDarkHolder = first as UserLinkInfoViewDarkHolder
                val item : BlockedUserInfo = second as BlockedUserInfo
                // The role comes from the holder's view-model LiveData at click time. A null view
                // model, a null value or any role other than admin or host shows no menu.
                val roleType : String? = holder.viewModel?.roleLiveData?.value
                when(roleType) {
                    "admin" -> {
                        // An admin gets the menu only for userType 2, while a host gets it for
                        // userType 1 or 2.
                        if (item.userType == 2) {
                            val title: String? = FwApp.instance.resources.getString(R.string.user_manage_users)
                            val bottomCommonMenuFragment = BottomCommonMenuFragment()
                            val bundle = Bundle()
                            bundle.putString("title", title ?: "")
                            bottomCommonMenuFragment.arguments = bundle
                            // A null fragmentManager skips the menu entirely, even though the
                            // fragment and its title bundle have already been built.
                            val fragmentManager = holder.fragmentManager
                            if (fragmentManager != null) {
                                // show() commits a fragment transaction that runs later, so the
                                // fragment may not be attached yet. The menu builder then runs
                                // through onAttachCallback instead of touching an unattached
                                // fragment.
                                bottomCommonMenuFragment.show(fragmentManager,"")
                                val adminOpt = AdminMenuBuilder(holder, item, bottomCommonMenuFragment)
                                if (bottomCommonMenuFragment.isAttached) {
                                    adminOpt.invoke() // 已附加，立即执行
                                } else {
                                    bottomCommonMenuFragment.onAttachCallback = adminOpt // 未附加，设置回调
                                }
                            }
                        }
                    }
                    "host" ->{
                        if (item.userType == 1 || item.userType == 2) {
                            val title: String? = FwApp.instance.resources.getString(R.string.user_manage_users)
                            val bottomCommonMenuFragment = BottomCommonMenuFragment()
                            val bundle = Bundle()
                            bundle.putString("title", title ?: "")
                            bottomCommonMenuFragment.arguments = bundle
                            val fragmentManager = holder.fragmentManager
                            if (fragmentManager != null) {
                                bottomCommonMenuFragment.show(fragmentManager,"")
                                // Host menus use UserLinkMenuDispatcher with argument 0 instead of
                                // AdminMenuBuilder. The attach handling is the same as in the
                                // admin branch.
                                val hostOpt = UserLinkMenuDispatcher(item,0,bottomCommonMenuFragment,holder)
                                if (bottomCommonMenuFragment.isAttached) {
                                    hostOpt.invoke() // 已附加，立即执行
                                } else {
                                    bottomCommonMenuFragment.onAttachCallback = hostOpt // 未附加，设置回调
                                }
                            }
                        }
                    }
                }
            }
            DIALOG ->{
                val view : CustomViewDialog = first as CustomViewDialog
                val activity : UnbindActivity = second as UnbindActivity
                // Forwards the dialog, the activity and the clicked view to UnbindActivity's
                // static handler.
                UnbindActivity.onUnbindDialogClick(view,activity,v)
            }
            // no caller creates case POP, SHARE_CHAT_ADAPTER (POP calls ChatView.e, a chat-info click this
            // version's ChatView lacks; SHARE_CHAT_ADAPTER calls kotlin.text.r_2.y, an obfuscated member the served
            // kotlin-stdlib lacks, and androidx.media3.exoplayer.drm.j_2, an obfuscated class absent from the tree)
            POP, SHARE_CHAT_ADAPTER -> throw IllegalStateException("no caller creates case $kind")
            else ->{
                // Handles every kind without its own branch, meaning any value outside 0..18. The
                // payloads must be a badge tag holder and its adapter. The adapter's onClick
                // receives the holder's current item, if there is one.
                val holder = first as UserBadgeTagAdapter.ViewHolder
                val adapter = second as UserBadgeTagAdapter
                holder.item?.let {
                    adapter.onClick.invoke(it)
                }
            }
        }
    }

}
