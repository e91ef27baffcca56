/*
 * Packs many Kotlin one-argument callbacks into one Function1 class: each instance stores a
 * receiver and a caseIndex, and invoke casts the receiver and the argument to the types that index
 * expects, then forwards both to a static handler or, for indexes 9, 20 and 21, does the work
 * inline. Indexes 0 to 28 are listed; every other value, negatives included, reaches the
 * LoginActivity branch at the end. Nothing is checked at construction, so a mismatched receiver or
 * argument surfaces only when invoke runs, as a ClassCastException.
 */
package com.galviza.func.lantaren.ui.mate;

import android.view.View;

import app.music.model.MusicData;
import app.refresh.RefreshLayoutHost;
import event.MicEvent;
import app.lantaren.event.PkDurationEvent;
import app.lantaren.event.PkStartEvent;

import com.galviza.audiolive.common.data.GiftUser;
import com.galviza.audiolive.common.data.ScoreBoardInfo;
import com.galviza.audiolive.common.service.GiftEvent;
import com.galviza.audiolive.common.viewmodel.lantaren.LantaRenSeatEntity;
import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.ui.pk.CreatePkFragment;
import com.galviza.func.lantaren.ui.popwidget.BaseLogBottomSheetDialogFragment;
import com.galviza.func.lantaren.ui.popwidget.valrilor.view.ValriLorEnterFragment;
import com.galviza.func.lantaren.ui.popwidget.valrilor.view.ValriLorFragment;
import com.galviza.func.lantaren.ui.room.GameBottomFragment;
import com.galviza.func.lantaren.ui.room.MusicListActivity;
import com.galviza.func.lantaren.ui.room.fragment.AudienceListFragment;
import com.galviza.func.lantaren.ui.room.fragment.LiveSeatListFragment;
import com.galviza.func.lantaren.ui.room.fragment.MusicPlayerFragment;
import com.galviza.func.lantaren.ui.room.fragment.RoomBattleInvitationDialog;
import com.galviza.func.lantaren.ui.room.fragment.RoomBattleInvitationSearchFragment;
import com.galviza.func.lantaren.ui.room.fragment.RoomBattleMatchDialog;
import com.galviza.func.lantaren.ui.room.fragment.RoomBattleReceiveInvitationDialog;
import com.galviza.func.lantaren.ui.room.fragment.RoomBattleSendInvitationDialog;
import com.galviza.func.lantaren.ui.room.fragment.RoomEffectFragment;
import com.galviza.func.lantaren.ui.room.fragment.RoomPKSeatListFragment;
import com.galviza.func.lantaren.ui.room.fragment.SeatListFragment;
import com.galviza.func.lantaren.ui.roomtheme.RoomThemePopularFragment;
import com.galviza.func.lantaren.ui.setting.RoomPasswordFragment;
import com.galviza.func.lantaren.viewmodel.MsgRVHelperViewModel;
import com.galviza.game.adapter.GameTogetherListAdapter;
import com.galviza.game.together.GameTogetherPlayDialog;
import com.galviza.gift.dialog.GiftListDialogFragment;
import com.galviza.gift.dialog.HeadlineGiftRankDialogActivity;
import com.galviza.gift.dialog.HeadlineGiftRankSubFragment;
import com.galviza.gift.fragment.GiftPlayerFragment;
import com.galviza.gift.fragment.GiftWallLightedStatusFragment;
import com.galviza.gift.fragment.UserGiftGalleryListFragment;
import com.galviza.login.act.LinkAccountActivity;
import com.galviza.login.act.LoginActivity;

import event.ForcedEvent;
import event.IdleEvent;
import event.TextMessageEvent;
import event.VoteEvent;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MateDispatchFunction2 implements Function1 {
    /**
     * Typed only as Object; the case chosen by caseIndex decides which class it must be, for
     * example index 6 needs a MusicListActivity.
     */
    public final Object receiver;
    /**
     * Selects the branch in invoke; it is fixed per instance, so an instance always runs the same
     * handler.
     */
    public final int caseIndex;

    public MateDispatchFunction2(Object receiver, int caseIndex) {
        this.caseIndex = caseIndex;
        this.receiver = receiver;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object invoke(Object p0) {
        // Most cases return whatever their static handler returns, so the result is not always
        // Unit; the inline cases return Unit.INSTANCE themselves.
        switch (caseIndex) {
            // Example: new MateDispatchFunction2(mateFragment, 0).invoke(5L) passes the boxed Long
            // 5 to MateFragment.onCloseRequested.
            case 0: return MateFragment.onCloseRequested((MateFragment) receiver, (Long) p0);
            case 1: return CreatePkFragment.onDurationEvent((CreatePkFragment) receiver, (PkDurationEvent) p0);
            case 2: return BaseLogBottomSheetDialogFragment.onLogRoomIdChanged((BaseLogBottomSheetDialogFragment) receiver, (String) p0);
            case 3: return ValriLorEnterFragment.onGameBusEvent((ValriLorEnterFragment) receiver, (ForcedEvent) p0);
            case 4: return ValriLorFragment.retryGoEndBus((ValriLorFragment) receiver, (Throwable) p0);
            case 5: return GameBottomFragment.onRefreshRequested((GameBottomFragment) receiver, (MicEvent) p0);
            case 6: return MusicListActivity.onDeleteItem((MusicListActivity) receiver, (MusicData) p0);
            case 7: return AudienceListFragment.onAudienceCountChanged((AudienceListFragment) receiver, (Long) p0);
            case 8: return LiveSeatListFragment.onSeatCountChanged((LiveSeatListFragment) receiver, (Integer) p0);
            case 9:
                // Unboxing means p0 must be a non-null Integer; its int value goes to updateState
                // on the object returned by getMusicViewModel.
                MusicPlayerFragment fragment = (MusicPlayerFragment) receiver;
                fragment.getMusicViewModel().updateState(((Integer) p0).intValue());
                return Unit.INSTANCE;
            case 10: return RoomBattleInvitationDialog.onStateChanged((RoomBattleInvitationDialog) receiver, (Integer) p0);
            // Passed as a raw List, so the element type is not checked here.
            case 11: return RoomBattleInvitationSearchFragment.submitInvitationList((RoomBattleInvitationSearchFragment) receiver, (List) p0);
            case 12: return RoomBattleMatchDialog.onRoomInfoChanged((RoomBattleMatchDialog) receiver, (RoomInfo) p0);
            case 13: return RoomBattleReceiveInvitationDialog.onLoadingStateChanged((RoomBattleReceiveInvitationDialog) receiver, (Integer) p0);
            case 14: return RoomBattleSendInvitationDialog.onBattleAcceptedChanged((RoomBattleSendInvitationDialog) receiver, (Boolean) p0);
            case 15: return RoomEffectFragment.onRoomClosed((RoomEffectFragment) receiver, (PkStartEvent) p0);
            case 16: return RoomPKSeatListFragment.onLeftTalkSeatChanged((RoomPKSeatListFragment) receiver, (LantaRenSeatEntity) p0);
            case 17: return SeatListFragment.forwardScoreBoardInfo((SeatListFragment) receiver, (ScoreBoardInfo) p0);
            case 18: return RoomThemePopularFragment.onStatusFlagChanged((RoomThemePopularFragment) receiver, (Boolean) p0);
            case 19: return RoomPasswordFragment.onLoadingChanged((RoomPasswordFragment) receiver, (Boolean) p0);
            case 20:
                var vm = (MsgRVHelperViewModel) receiver;
                var e = (Boolean) p0;
                // Only true is forwarded: true sets hasUnread to true, false leaves its current
                // value, and a null p0 throws NullPointerException on unboxing.
                if (e) {
                    vm.hasUnread.setValue(e);
                }
                return Unit.INSTANCE;
            case 21:
                var f = (GameTogetherPlayDialog) receiver;
                var data = (List) p0;
                // The list goes unchecked to the adapter obtained through the dialog's adapter
                // field and its getValue call.
                f.adapter.getValue().submitList(data);
                return Unit.INSTANCE;
            case 22: return GiftListDialogFragment.onListUserClick((GiftListDialogFragment) receiver, (GiftUser) p0);
            case 23: return HeadlineGiftRankDialogActivity.onGiftConsumed((HeadlineGiftRankDialogActivity) receiver, (TextMessageEvent) p0);
            case 24: return HeadlineGiftRankSubFragment.replaceRankDataLegacy((HeadlineGiftRankSubFragment) receiver, (List) p0);
            case 25:
                var f2 = (GiftPlayerFragment) receiver;
                var e2 = (GiftEvent) p0;
                // Unlike the other handlers, this one takes the event first and the fragment
                // second.
                return GiftPlayerFragment.handleVideoGiftEvent(e2, f2);
            // The receiver is cast only to RefreshLayoutHost, so any implementer of it works here,
            // not just GiftWallLightedStatusFragment.
            case 26: return GiftWallLightedStatusFragment.onRefreshFinished((RefreshLayoutHost) receiver, (Boolean) p0);
            case 27: return UserGiftGalleryListFragment.handleIdleEvent((UserGiftGalleryListFragment) receiver, (IdleEvent) p0);
            case 28: return LinkAccountActivity.onPhoneClick((LinkAccountActivity) receiver, (View) p0);
        }
        // Reached for any caseIndex outside 0 to 28, such as 29 or -1; such an instance must hold
        // a LoginActivity and be given a VoteEvent.
        var e = (VoteEvent) p0;
        var it = (LoginActivity) receiver;
        return LoginActivity.onCmpCountryInit(it, e);
    }
}
