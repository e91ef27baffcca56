/*
 * Turns one view click into one of several app actions, choosing the action by the integer kind
 * fixed when the listener is built. The two untyped constructor values, binder and argA, are cast
 * inside the chosen branch to the types that branch expects. Most branches hand those values, and
 * often the clicked view, to a helper on a screen, dialog, adapter or view holder. Others read an
 * item from a view holder and pass it to a stored callback. Some branches guard against repeated
 * taps with runThrottled or FastClickChecker. Any kind outside 0 to 24 falls through to the final
 * branch, which expects a BadgeListAdapter.ViewHolder and a one-argument function.
 */
package app.click

import common.FastClickChecker
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.soldaren.melnorix.R
import com.melnorix.user.adapter.CpOrConfidantAdapter
import com.melnorix.user.badges.PreviewTitleDialogFragment
import com.melnorix.user.helper.UserRelationBinder
import com.tencent.qcloud.tuikit.tuichat.corpus.CorpusVoiceAdapter
import com.tencent.qcloud.tuikit.tuichat.databinding.ItemCorpusVoiceBinding
import com.tencent.qcloud.tuikit.tuichat.model.CorpusList
import com.galviza.audiolive.act.DebugActivity
import com.galviza.audiolive.common.data.BattleRoomModel
import com.galviza.audiolive.common.data.IntimacyListRp
import com.galviza.audiolive.common.data.badge.TitleDetailData
import com.galviza.audiolive.common.databinding.DialogCmpGoogleBinding
import com.galviza.audiolive.common.dialog.CMPGoogleDialog
import com.galviza.audiolive.common.dialog.CustomViewDialog
import com.galviza.audiolive.common.dialog.GameLevelDialogFragment
import com.galviza.audiolive.common.dialog.adpter.BadgeListAdapter
import com.galviza.audiolive.common.dialog.packet.PacketDataViewHolder
import com.galviza.audiolive.common.dialog.packet.api.data.LuckyPacketData
import com.galviza.audiolive.common.utils.runThrottled
import com.galviza.audiolive.databinding.ActivityDebugBinding
import com.galviza.audiolive.fragment.MatchingFragment
import com.galviza.audiolive.fragment.RoomFragment
import com.galviza.audiolive.fragment.model.FindFriendsEnterModel
import com.galviza.func.actcenter.bean.CenterEventDetailBean
import com.galviza.func.actcenter.ui.UserEventDelegate
import com.galviza.func.family.data.FamilyStar
import com.galviza.func.family.databinding.ActivityFamilyMainBinding
import com.galviza.func.family.star.FamilyStarListFragment
import com.galviza.func.family.ui.FamilyMainActivity
import com.galviza.func.family.ui.FamilyUserTransferViewHolder
import com.galviza.func.gonghui.databinding.FragmentGuildTabMainBinding
import com.galviza.func.gonghui.ui.fragment.GuildMainTabFragment
import com.galviza.func.lantaren.ui.base.MsgEntity
import com.galviza.func.lantaren.ui.popwidget.RoomInfoBottomSheetDialogFragment
import com.galviza.func.lantaren.ui.room.LantaRenActivity.RoomMenuListener
import com.galviza.func.lantaren.ui.room.viewholder.MsgGiftViewHolder
import com.galviza.func.lantaren.ui.roomlist.BattleViewHolder
import com.galviza.gift.dialog.HeadlineGiftRankDialogActivity
import com.galviza.gift.widght.ComboView
import com.galviza.login.act.UnbindActivity
import com.galviza.mall.adapter.MallListAdapter
import com.galviza.wallet.adapter.CoinProductListAdapter
import com.galviza.wallet.adapter.RecordGroupViewHolder
import com.galviza.wallet.data.CoinProductData
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import kotlin.jvm.internal.Ref
import kotlin.jvm.functions.Function3
import router.RouteNavigator
import app.display.MeasuredPopupWindow

/**
 * [View.OnClickListener] that dispatches on [kind] to one of several click handlers,
 * passing [binder] and [argA] as that handler's arguments.
 */
class ClickRouter(val kind: Int, val binder: Any?, val argA: Any?) : View.OnClickListener {

    /**
     * Each branch uses unchecked as casts, so binder and argA must match the types expected by the
     * branch for kind. If they do not, a ClassCastException is raised when the view is clicked,
     * not when the listener is built.
     */
    override fun onClick(v: View) {
        when (kind) {
            // The item is read by bindingAdapterPosition at click time. If the position is outside
            // currentList, for example -1 after the row has left the adapter, getOrNull returns
            // null and no callback runs.
            0 -> { val holder = binder as MallListAdapter.ViewHolder; val adapter = argA as MallListAdapter; val details = adapter.currentList.getOrNull(holder.bindingAdapterPosition); if (details != null) adapter.onClickListener.invoke(details) }
            1 -> { val dialog = binder as PreviewTitleDialogFragment; val data = argA as TitleDetailData; PreviewTitleDialogFragment.onLinkClick(dialog, data, v) }
            // The call goes through runThrottled on the binder with a 500 ms argument. Cases 4, 10
            // and 17 follow the same pattern.
            2 -> { val view = binder as UserRelationBinder; val item = argA as IntimacyListRp.IntimacyItemRp; view.runThrottled(500L) { view.onIntimacyItemClick(item) } }
            3 -> { val vh = binder as ItemCorpusVoiceBinding; val list = argA as CorpusList; CorpusVoiceAdapter.onPlayClick(vh, list, v) }
            4 -> { val binding = binder as ActivityDebugBinding; val act = argA as DebugActivity; binding.runThrottled(500L) { act.updateDebugUI() } }
            5 -> { val binding = binder as DialogCmpGoogleBinding; val dialog = argA as CMPGoogleDialog; CMPGoogleDialog.onPersonalizationClick(binding, dialog, v) }
            // Here binder holds the link string, not a view or binding.
            6 -> { val link = binder as String; val dialog = argA as CustomViewDialog; GameLevelDialogFragment.openRewardLinkAndDismiss(link, dialog, v) }
            // Nothing happens unless the row's context is a FragmentActivity. The route result is
            // shown under the tag "redTag" only if it is a DialogFragment. The packet is passed as
            // a serializable extra under "redInfo".
            7 -> { val holder = binder as PacketDataViewHolder; val item = argA as LuckyPacketData; val ctx = holder.itemView.context; if (ctx is FragmentActivity) { RouteNavigator.getInstance(); val f = RouteNavigator.build("/LantaRen/LuckyPacketDetailBottomSheetDialogFragment").withSerializable("redInfo", item).navigation(ctx); if (f is DialogFragment) f.show(ctx.supportFragmentManager, "redTag") } }
            8 -> { val view = binder as MatchingFragment; val button = argA as FindFriendsEnterModel.ButtonInfo; MatchingFragment.onTabCardClick(view, button, v) }
            // argA must be a boxed Long holding the uid. Any other number type fails the cast.
            9 -> { val view = binder as RoomFragment; val uid = argA as Long; RoomFragment.onMyRoomClicked(view, uid, v) }
            10 -> { val binding = binder as UserEventDelegate.UserEventItemViewHolder; val data = argA as CenterEventDetailBean; binding.runThrottled(500L) { binding.onActivityItemClick(data) } }
            11 -> { val rp = binder as FamilyStar; val view = argA as FamilyStarListFragment; FamilyStarListFragment.onTop1Clicked(rp, view, v) }
            12 -> { val binding = binder as ActivityFamilyMainBinding; val view = argA as FamilyMainActivity; FamilyMainActivity.onMemberListClick(binding, view, v) }
            // If the holder has no item, the click is ignored. Otherwise the callback gets the
            // constant 3, the item and the current adapter position, in that order.
            13 -> { val holder = binder as FamilyUserTransferViewHolder; val callback = argA as Function3<Any?, Any?, Any?, Any?>; val user = holder.item ?: return; callback.invoke(3, user, holder.bindingAdapterPosition) }
            14 -> { val binding = binder as FragmentGuildTabMainBinding; val view = argA as GuildMainTabFragment; GuildMainTabFragment.onRefreshClick(binding, view, v) }
            15 -> { val window = binder as MeasuredPopupWindow; val view = argA as RoomInfoBottomSheetDialogFragment; RoomInfoBottomSheetDialogFragment.onReportClick(window, view, v) }
            // The listener always receives the fixed id R.id.menu_invite1. The popup is dismissed
            // only after onMenuClick returns.
            16 -> { val listener = binder as RoomMenuListener; val window = argA as MeasuredPopupWindow; listener.onMenuClick(R.id.menu_invite1); window.dismiss() }
            // The headline rank screen opens only when the gift id is neither null nor blank. The
            // room id is turned into a string, or stays null if the message has none. The mode
            // argument is always "normal".
            17 -> { val binding = binder as MsgGiftViewHolder; val entity = argA as MsgEntity; binding.runThrottled(500L) { val giftId = entity.customMsg?.giftInfo?.giftId; if (!giftId.isNullOrBlank()) HeadlineGiftRankDialogActivity.start(v.context, giftId, entity.customMsg?.roomId?.toString(), "normal") } }
            // The ObjectRef is read when the click happens, so the room last assigned to element
            // is used, whatever it held when the listener was built.
            18 -> { val viewHolder = binder as BattleViewHolder; val room = argA as Ref.ObjectRef<*>; viewHolder.onRoomClick(room.element as BattleRoomModel) }
            // Throttling is applied with a 200 ms argument, then the wrapped listener receives the
            // same clicked view.
            19 -> { val comboView = binder as ComboView; val noFastClickListener = argA as View.OnClickListener; comboView.runThrottled(200L) { noFastClickListener.onClick(v) } }
            20 -> { val dialog = binder as CustomViewDialog; val activity = argA as UnbindActivity; UnbindActivity.dismissAndBindPhone(dialog, activity, v) }
            21 -> { val bannerAdapter = binder as BaseBannerAdapter<*>; val holder = argA as BaseViewHolder<*>; holder.adapterPosition }
            // This branch uses FastClickChecker instead of runThrottled, and invokes the item
            // callback only when isFastClick returns false.
            22 -> { val viewHolder = binder as CoinProductListAdapter.FirstRechargeViewHolder; val item = argA as CoinProductData; if (!FastClickChecker.isFastClick()) { viewHolder.itemClickListener.invoke(item) } }
            // The callback receives the item's groupId, not the item itself. A holder with no item
            // is ignored.
            23 -> { val viewHolder = binder as RecordGroupViewHolder; val onClickFunction1 = argA as Function1<Any?, *>; val item = viewHolder.item ?: return; onClickFunction1.invoke(item.groupId) }
            // The callback receives the bound model followed by its adapter position. A holder
            // with no item is ignored.
            24 -> { val viewHolder = binder as CpOrConfidantAdapter.InviteViewHolder; val function2 = argA as Function2<Any?, Any?, *>; val model = viewHolder.item ?: return; function2.invoke(model, viewHolder.bindingAdapterPosition) }
            else -> { val viewHolder = binder as BadgeListAdapter.ViewHolder; val function1 = argA as Function1<Any?, *>; val item = viewHolder.item ?: return; function1.invoke(item) }
        }
    }
}
