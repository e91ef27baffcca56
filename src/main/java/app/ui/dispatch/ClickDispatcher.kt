/*
 * Packs many click handlers into one View.OnClickListener class. Each instance carries an integer
 * kind, which picks a branch of onClick, and two untyped objects, first and second, which that
 * branch casts to the types it needs. Most branches pass the cast objects, and often the clicked
 * view, to a static or member handler elsewhere. The rest act inline on adapters, view holders,
 * dialogs, routers, RxBus and the event reporter. The kind and both objects are fixed at
 * construction, so the creator must pair each kind with objects of the matching types, or that
 * branch's cast throws ClassCastException at click time.
 */
package app.ui.dispatch

import com.galviza.audiolive.common.utils.EventReporter2 as EventReporter
import android.content.Context
import android.view.View
import android.widget.PopupWindow
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.display.MeasuredPopupWindow
import app.util2.RxBus
import kotlin.jvm.functions.Function3
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.soldaren.melnorix.R
import com.netease.tech.uibus.UIRouter
import com.melnorix.user.helper.UserActionHelper
import com.melnorix.user.model.UserTaskModel
import com.melnorix.user.ui.UserCenterFragment
import com.melnorix.user.ui.game.adapter.GameCenterTaskAdapter
import com.melnorix.user.ui.me.HomePageMeV2BottomFragment
import com.melnorix.user.ui.setting.UserLinkInfoViewHolder
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageFamilyInviteHolder
import com.galviza.audiolive.act.DebugActivity
import com.galviza.audiolive.common.data.BlockedUserInfo
import com.galviza.audiolive.common.data.FamilyInviteInfo
import com.galviza.audiolive.common.data.IntimacyListRp
import com.galviza.audiolive.common.data.MallDetails
import com.galviza.audiolive.common.data.game.GameCenterTaskDetail
import com.galviza.audiolive.common.dialog.ChangeAreaDialog
import com.galviza.audiolive.common.dialog.CustomViewDialog
import com.galviza.audiolive.common.dialog.packet.PacketDataViewHolder
import com.galviza.audiolive.common.dialog.packet.api.data.LuckyPacketData
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.audiolive.common.utils.runThrottled
import com.galviza.audiolive.common.widget.MenuFragment
import com.galviza.audiolive.fragment.friend.MatchFriendsFragment
import com.galviza.audiolive.fragment.model.FindingResModel
import com.galviza.func.actcenter.bean.EventRoomInfo
import com.galviza.func.actcenter.dialog.BottomSheetChooseRoomDialog
import com.galviza.func.actcenter.viewmodel.CreateEventViewModel
import com.galviza.func.family.data.FamilyStar
import com.galviza.func.family.databinding.FragmentFamilyCreateBinding
import com.galviza.func.family.member.FamilyMemberInfo
import com.galviza.func.family.pop.BottomFamilyMenuFragment
import com.galviza.func.family.star.FamilyStarListFragment
import com.galviza.func.family.ui.FamilyCreateFragment
import com.galviza.func.family.ui.FamilyUserViewHolder
import com.galviza.func.gonghui.ui.fragment.GuildBaseFragment
import com.galviza.func.lantaren.data.ImageLink
import com.galviza.func.lantaren.data.PurchaseRoomLockConfig
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.databinding.DialogRoomBattleMatchBinding
import com.galviza.func.lantaren.dialog.PurchaseRoomLockDialogFragment
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import com.galviza.func.lantaren.ui.room.fragment.RoomBattleReceiveInvitationDialog
import com.galviza.func.lantaren.ui.roomlist.Banner3ViewHolder
import com.galviza.gift.adapter.HeadlineGiftRankListTopViewHolder
import com.galviza.gift.data.HeadlineGiftRankModel
import com.galviza.gift.dialog.GiftListStringCallback
import com.galviza.gift.dialog.SelectNumPopupWindow
import com.galviza.login.act.LinkAccountActivity
import com.galviza.login.databinding.FragmentEnterNumBinding
import com.galviza.login.fragment.EnterNumFragment
import com.galviza.mall.adapter.MallListAdapter
import com.galviza.wallet.adapter.AristocracyAdapter
import com.galviza.wallet.api.AristocracyDetail
import com.galviza.wallet.databinding.FragmentCoinsBinding
import com.galviza.wallet.fragment.CoinsFragment
import event.InitEvent
import router.RouteNavigator

/** Click listener that runs the handler selected by [kind] on the bound [first] and [second] objects. */
class ClickDispatcher(val kind: Int, val first: Any?, val second: Any?) : View.OnClickListener {
    /**
     * Only branches 2, 3, 5 and 23 dereference v with !!, so they throw on a null view. The other
     * branches pass v on as received or ignore it.
     */
    override fun onClick(v: View?) {
        when (kind) {
            // The task detail passed to onItemAction is the one captured when the listener was
            // built. It is not looked up again by position.
            0 -> ((first as GameCenterTaskAdapter).onItemAction).invoke(second as GameCenterTaskDetail)
            1 -> {
                val holder = first as MallListAdapter.ViewHolder
                val adapter = second as MallListAdapter
                // The item is read at click time from the holder's bindingAdapterPosition, so it
                // is whatever now sits at that slot. getOrNull gives null for NO_POSITION (-1) or
                // for an index past the end of currentList, and the click is then dropped.
                val details = adapter.currentList.getOrNull(holder.bindingAdapterPosition)
                if (details != null) {
                    adapter.onClickListener.invoke(details)
                }
            }
            2 -> UserCenterFragment.onCpListClick(first as UserCenterFragment, second as IntimacyListRp, v!!)
            // The argument order is the reverse of branch 2: the model comes first and the
            // fragment second.
            3 -> HomePageMeV2BottomFragment.onTaskGetClick(first as UserTaskModel, second as HomePageMeV2BottomFragment, v!!)
            4 -> {
                val holder = first as UserLinkInfoViewHolder
                val info = second as BlockedUserInfo
                // contextLazy.value is cast to Context and used to open the profile for the
                // blocked user's userId. The report below sends the user's current room id as text
                // through a string template.
                val context = holder.contextLazy.value as Context
                UserActionHelper.openUserProfile(context, info.userId)
                EventReporter.reportEvent(
                    "profile_friends_find_me", null, null, "${info.currentRoomId}",
                    info.userId, null, null, null, null, null, false, 2022
                )
            }
            5 -> MessageFamilyInviteHolder.onCardClick(
                first as MessageInfo,
                second as FamilyInviteInfo,
                v!!
            )
            // second is the text handed to the copy handler, cast to String.
            6 -> (first as DebugActivity).onCopyClick(second as String)
            // first is a Boolean flag passed to the dialog's handler together with the dialog
            // itself. v may be null here.
            7 -> ChangeAreaDialog.onCancelClick(first as Boolean, second as ChangeAreaDialog, v)
            8 -> {
                val holder: RecyclerView.ViewHolder = first as PacketDataViewHolder
                val data = second as LuckyPacketData
                // The safe cast makes the click a no-op when the item view's context is not a
                // FragmentActivity.
                val activity = holder.itemView.context as? FragmentActivity
                if (activity != null) {
                    RouteNavigator.getInstance()
                    // The packet data is attached as a Serializable under "redInfo", and
                    // navigation resolves the path to a destination object for this activity.
                    val target = RouteNavigator.build("/LantaRen/LuckyPacketDetailBottomSheetDialogFragment")
                        .withSerializable("redInfo", data).navigation(activity)
                    // The destination is shown only if navigation returned a DialogFragment. It is
                    // shown on the activity's support fragment manager under the tag "redTag".
                    if (target is DialogFragment) {
                        target.show(activity.supportFragmentManager, "redTag")
                    }
                }
            }
            9 -> MatchFriendsFragment.onCardButtonClick(first as MatchFriendsFragment, second as FindingResModel, v)
            10 -> {
                val dialog = first as BottomSheetChooseRoomDialog
                val info = second as EventRoomInfo
                // The view model comes from the dialog's lazy holder. postValue delivers the
                // chosen room to observers on a later main-thread pass. Dismissing with state loss
                // allowed keeps a click after onSaveInstanceState from throwing.
                val viewModel = dialog.viewModelLazy.value as CreateEventViewModel
                viewModel.chooseRoomLiveData.postValue(info)
                dialog.dismissAllowingStateLoss()
            }
            11 -> {
                // The menu fragment is dismissed at the end whether or not a profile was opened.
                val fragment: BottomSheetDialogFragment = second as BottomFamilyMenuFragment
                // first may be null or of another type. The safe cast then yields no user id, and
                // only the dismissal runs. The same happens when userIdText() returns null.
                val memberInfo = first as? FamilyMemberInfo
                val userId = memberInfo?.userIdText()
                if (userId != null) {
                    val router: UIRouter? = AppHelper.getUiRouter()
                    // The user center opens through a URI built by appending the id to its query
                    // string. If AppHelper returns no router, nothing opens.
                    router?.openUri(
                        "melnorix://user/user/EmptyHolderActivity?routerStr=/user/UserCenterFragment&statusBar=false&userId=" + userId,
                        null
                    )
                }
                fragment.dismissAllowingStateLoss()
            }
            12 -> FamilyStarListFragment.onTop3Clicked(first as FamilyStar, second as FamilyStarListFragment, v)
            13 -> FamilyCreateFragment.onCreateButtonClick(first as FragmentFamilyCreateBinding, second as FamilyCreateFragment, v)
            14 -> {
                val holder = first as FamilyUserViewHolder
                // The callback gets the constant action code 1, the holder's current user and its
                // bindingAdapterPosition. That position is -1 (NO_POSITION) when the holder is no
                // longer bound.
                val callback = second as Function3<Any?, Any?, Any?, Any?>
                val user = holder.item
                if (user != null) {
                    callback.invoke(1, user, holder.bindingAdapterPosition)
                }
            }
            15 -> GuildBaseFragment.onDaysOptionClick(first as MenuFragment, second as GuildBaseFragment<*>, v)
            // Only the config's type reaches the dialog's purchase handler.
            16 -> (first as PurchaseRoomLockDialogFragment).onPurchaseClick(
                (second as PurchaseRoomLockConfig).type
            )
            17 -> {
                val listener = first as LantaRenActivity.RoomMenuListener
                val window: PopupWindow = second as MeasuredPopupWindow
                // The switch menu item is fired on the listener before the popup is dismissed, so
                // the listener runs while the window is still showing.
                listener.onMenuClick(R.id.menu_switch)
                window.dismiss()
            }
            18 -> LantaRenActivity.onFamilyTagClick(first as LantaRenActivity, second as RoomInfo, v)
            19 -> RoomBattleReceiveInvitationDialog.onConfirmAgreeClick(first as DialogRoomBattleMatchBinding, second as RoomBattleReceiveInvitationDialog, v)
            20 -> {
                val holder = first as Banner3ViewHolder
                // info may be null. The banner view's own click runs first in every case. Routing
                // below needs a non-null info, link list, first link and link URL, and stops
                // silently at the first null.
                val info = second as RoomInfo?
                holder.binding.bannerView.performClick()
                if (info != null) {
                    val imageLinkList: List<ImageLink>? = info.imageLinkList
                    if (imageLinkList != null) {
                        // Index 0 is requested through getOrNull. A null result ends the handling
                        // without routing or reporting.
                        val link = imageLinkList.getOrNull(0)
                        if (link != null) {
                            val url = link.link
                            if (url != null) {
                                // When url starts with the banner-to-voice-chat URI, an
                                // InitEvent goes to RxBus instead of the router.
                                if (url.startsWith("melnorix://melnorix/friends/bannerToVoiceChat", false)) {
                                    RxBus.Holder.instance.post(InitEvent())
                                } else {
                                    val router: UIRouter? = AppHelper.getUiRouter()
                                    router?.openUri(url, null)
                                }
                                // The capsule click is reported once for either path, and only
                                // when a URL was present.
                                EventReporter.reportEvent(
                                    "home_capsule_click", null, null, null, "1", null, null, null, null, null,
                                    true, 1006
                                )
                            }
                        }
                    }
                }
            }
            21 -> {
                val holder = first as SelectNumPopupWindow.PeopleListAdapter.ViewHolder
                val window = second as SelectNumPopupWindow
                // holder.item is the row's bound item. A null item, or a window with no
                // onNumSelected callback, makes the click a no-op.
                val value = holder.item
                if (value != null) {
                    val callback: GiftListStringCallback? = window.onNumSelected
                    callback?.invoke(value)
                }
            }
            22 -> LinkAccountActivity.onConfirmClick(first as CustomViewDialog, second as LinkAccountActivity, v)
            23 -> EnterNumFragment.onCountryClick(first as FragmentEnterNumBinding, second as EnterNumFragment, v!!)
            24 -> CoinsFragment.onRefreshViewClick(first as FragmentCoinsBinding, second as CoinsFragment, v)
            25 -> {
                val holder = first as AristocracyAdapter.ViewHolder
                // The unchecked cast cannot check the generic types. A function with different
                // parameter types would therefore fail only when invoked, not here.
                @Suppress("UNCHECKED_CAST")
                val function = second as Function1<AristocracyDetail, Unit>
                // A holder with no bound detail drops the click. Otherwise the detail is passed to
                // the function bound as second.
                val detail = holder.item
                if (detail != null) {
                    function.invoke(detail)
                }
            }
            // no caller creates the other cases (the headline rank's top holder action they run, an
            // action class of the first commit, is not in the tree)
            else -> throw IllegalStateException("no caller creates case $kind")
        }
    }
}
