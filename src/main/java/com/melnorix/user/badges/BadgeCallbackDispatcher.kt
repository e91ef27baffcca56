/*
 * Routes one argument to a static handler picked by the integer type fixed at construction, and
 * passes the stored receiver as the object that handler works on. Callers build one instance for
 * each receiver and type pair, then invoke it with the event value. Each call casts both the
 * receiver and the argument to the types that branch expects. The handler's result is returned
 * unchanged through the Any? return type.
 */
package com.melnorix.user.badges

/** 根据 type 分发到宿主方法。 */
class BadgeCallbackDispatcher(
    val receiver: Any?,
    val type: Int,
) : (Any?) -> Any? {
    /**
     * Types 0 to 28 each have their own branch. Any other value, negative or larger, reaches the
     * AudioChatFragment recharge branch and is cast there instead of being rejected. Each cast
     * uses as, so a receiver or argument of the wrong class throws ClassCastException before the
     * handler runs.
     */
    override fun invoke(p1: Any?): Any? {
        return when (type) {
            // Non-nullable casts such as event.GoEvent or String fail on a null p1. Branches that
            // cast to Int?, Boolean? or Long? let null through to the handler.
            0 -> com.melnorix.user.badges.UserBadgesFragment.onRefreshEvent(receiver as com.melnorix.user.badges.UserBadgesFragment, p1 as event.GoEvent)
            1 -> com.melnorix.user.sign.LuckyDrawDialogFragment.onDrawError(receiver as com.melnorix.user.sign.LuckyDrawDialogFragment, p1 as Throwable)
            2 -> com.melnorix.user.sign.SignInDialogFragment.onLuckyDrawDone(receiver as com.melnorix.user.sign.SignInDialogFragment, p1 as com.melnorix.user.sign.LuckyDrawDialogFragment.DismissEvent)
            3 -> com.melnorix.user.ui.CpInviteContactSearchFragment.onSearchKeyChanged(receiver as com.melnorix.user.ui.CpInviteContactSearchFragment, p1 as String)
            4 -> com.melnorix.user.ui.MeDoorListFragment.onAccountChanged(receiver as com.melnorix.user.ui.MeDoorListFragment, p1 as com.galviza.audiolive.common.data.UserAccount)
            5 -> com.melnorix.user.ui.UserCenterFragment.onCpListUpdated(receiver as com.melnorix.user.ui.UserCenterFragment, p1 as com.galviza.audiolive.common.data.IntimacyListRp)
            6 -> com.melnorix.user.ui.UserCenterGiftFragment.onViewCreatedRefresh(receiver as com.melnorix.user.ui.UserCenterGiftFragment, p1 as event.IdleEvent)
            7 -> com.melnorix.user.ui.activity.GameCenterFragment.onTaskShowChanged(receiver as com.melnorix.user.ui.activity.GameCenterFragment, p1 as com.galviza.audiolive.common.data.game.GameCenterTaskShow)
            // This Int? cast, like those for types 11, 14, 15, 16 and 19, passes a null p1
            // through, so the handler has to accept a missing value.
            8 -> com.melnorix.user.ui.activity.MyCpBaseActivity.onStatusChanged(receiver as com.melnorix.user.ui.activity.MyCpBaseActivity, p1 as Int?)
            9 -> com.melnorix.user.ui.me.HomePageMeV2Fragment.onTopicEvent(receiver as com.melnorix.user.ui.me.HomePageMeV2Fragment, p1 as event.InviteEvent)
            10 -> com.melnorix.user.ui.me.HomePageMeV3Fragment.onBadgeRefresh(receiver as com.melnorix.user.ui.me.HomePageMeV3Fragment, p1 as event.InviteEvent)
            11 -> com.melnorix.user.ui.scoinseller.SmallCoinSellerFragment.onCoinCountChanged(receiver as com.melnorix.user.ui.scoinseller.SmallCoinSellerFragment, p1 as Int?)
            12 -> com.melnorix.user.ui.setting.MatchSwitchActivity.onTextSwitchChanged(receiver as com.melnorix.user.ui.setting.MatchSwitchActivity, p1 as Boolean?)
            13 -> com.melnorix.user.ui.setting.MessageSettingsActivity.onSwitchChanged(receiver as com.melnorix.user.ui.setting.MessageSettingsActivity, p1 as Boolean?)
            14 -> com.melnorix.user.ui.setting.UserLinkFragment.setMemberCountValue(receiver as com.melnorix.user.ui.setting.UserLinkFragment, p1 as Int?)
            15 -> com.tencent.qcloud.tuikit.tuichat.corpus.CorpusEditVoiceBottomDialog.onRecordTimeChanged(receiver as com.tencent.qcloud.tuikit.tuichat.corpus.CorpusEditVoiceBottomDialog, p1 as Int?)
            16 -> com.tencent.qcloud.tuikit.tuichat.ui.viewmodel.TUIC2CChatViewModel.onAddFriendResult(receiver as com.tencent.qcloud.tuikit.tuichat.ui.viewmodel.TUIC2CChatViewModel, p1 as Int?)
            // List<*> checks only that p1 is a list and not the type of its elements, and a null
            // p1 fails the cast. Types 27 and 28 do the same.
            17 -> com.tencent.qcloud.tuikit.tuiconversation.ui.page.top.ConversationTopFragment.onAllListChanged(receiver as com.tencent.qcloud.tuikit.tuiconversation.ui.page.top.ConversationTopFragment, p1 as List<*>)
            // Type 18 stores the picked IntArray on the dialog and returns Unit. The array is
            // assigned before its first three elements are read. An array shorter than three is
            // therefore already stored on the dialog when the read throws
            // ArrayIndexOutOfBoundsException.
            18 -> { val dialog = receiver as com.galviza.audiolive.common.dialog.CommonBottomSheetDataPickerDialog; val indices = p1 as IntArray; dialog.indices = indices; indices[0]; indices[1]; indices[2]; Unit }
            19 -> com.galviza.audiolive.common.dialog.packet.LuckyPacketSentFragment.onUsersModeChanged(receiver as com.galviza.audiolive.common.dialog.packet.LuckyPacketSentFragment, p1 as Int?)
            // This Boolean? cast, like those for types 12, 13 and 26, passes null through, so the
            // handler sees null as a value distinct from false.
            20 -> com.galviza.audiolive.fragment.MatchingFragment.onVoiceMatchStopped(receiver as com.galviza.audiolive.fragment.MatchingFragment, p1 as Boolean?)
            21 -> com.galviza.audiolive.fragment.RoomFragment.onTaskRefresh(receiver as com.galviza.audiolive.fragment.RoomFragment, p1 as event.ChatTipEvent)
            22 -> com.galviza.func.actcenter.ui.CreateEventActivity.showEndTimeText(receiver as com.galviza.func.actcenter.ui.CreateEventActivity, p1 as String)
            23 -> com.galviza.func.family.member.MemberFragment.onKickOutNoActiveEvent(receiver as com.galviza.func.family.member.MemberFragment, p1 as family.model.MemberSelectEvent)
            24 -> com.galviza.func.family.ui.FamilyCreateActivity.updateBarStyle(receiver as com.galviza.func.family.ui.FamilyCreateActivity, p1 as family.model.ScrollEvent)
            25 -> com.galviza.func.family.ui.FamilyMainActivity.finishOnEvent(receiver as com.galviza.func.family.ui.FamilyMainActivity, p1 as Long?)
            26 -> com.galviza.func.gonghui.ui.anchor.GuildAnchorListFragment.onLoadingChanged(receiver as com.galviza.func.gonghui.ui.anchor.GuildAnchorListFragment, p1 as Boolean?)
            27 -> com.galviza.func.gonghui.ui.fragment.GuildHostBaseFragment.onOrderVisibilityChanged(receiver as com.galviza.func.gonghui.ui.fragment.GuildHostBaseFragment, p1 as List<*>)
            28 -> com.galviza.func.gonghui.ui.fragment.GuildRoomFragment.bindOrderVisibility(receiver as com.galviza.func.gonghui.ui.fragment.GuildRoomFragment, p1 as List<*>)
            else -> com.galviza.func.match.chat.AudioChatFragment.onRechargeClick(receiver as com.galviza.func.match.chat.AudioChatFragment, p1 as androidx.fragment.app.DialogFragment)
        }
    }
}
