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

/**
 * One callback class serves many unrelated screens. caseIndex picks the handler, and receiver must
 * be an instance of the class that case casts it to.
 */
public final class MateDispatchFunction2 implements Function1 {
    public final Object receiver;
    public final int caseIndex;

    public MateDispatchFunction2(Object receiver, int caseIndex) {
        this.caseIndex = caseIndex;
        this.receiver = receiver;
    }

    /**
     * The case number fixes the types of both receiver and p0. A mismatch throws
     * ClassCastException, and a boxed argument that arrives as null throws NullPointerException
     * when unboxed.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final Object invoke(Object p0) {
        // Cases 0 to 28 are listed. Any other index, negative ones included, throws: no caller
        // creates one.
        switch (caseIndex) {
            case 0: return MateFragment.onCloseRequested((MateFragment) receiver, (Long) p0);
            // no caller creates case 1 (not mended yet: the screen lacks the member it calls)
            case 1: throw new IllegalStateException("no caller creates case 1");
            case 2: return BaseLogBottomSheetDialogFragment.onLogRoomIdChanged((BaseLogBottomSheetDialogFragment) receiver, (String) p0);
            // no caller creates case 3 (not mended yet: the screen lacks the member it calls)
            case 3: throw new IllegalStateException("no caller creates case 3");
            // no caller creates case 4 (not mended yet: the screen lacks the member it calls)
            case 4: throw new IllegalStateException("no caller creates case 4");
            // no caller creates case 5 (not mended yet: the screen lacks the member it calls)
            case 5: throw new IllegalStateException("no caller creates case 5");
            // no caller creates case 6 (not mended yet: the screen lacks the member it calls)
            case 6: throw new IllegalStateException("no caller creates case 6");
            // no caller creates case 7 (not mended yet: the screen lacks the member it calls)
            case 7: throw new IllegalStateException("no caller creates case 7");
            // no caller creates case 8 (not mended yet: the screen lacks the member it calls)
            case 8: throw new IllegalStateException("no caller creates case 8");
            // no caller creates case 9 (not mended yet: the screen lacks the member it calls)
            case 9: throw new IllegalStateException("no caller creates case 9");
            case 10: return RoomBattleInvitationDialog.onStateChanged((RoomBattleInvitationDialog) receiver, (Integer) p0);
            case 11: return RoomBattleInvitationSearchFragment.submitInvitationList((RoomBattleInvitationSearchFragment) receiver, (List) p0);
            // no caller creates case 12 (not mended yet: the screen lacks the member it calls)
            case 12: throw new IllegalStateException("no caller creates case 12");
            // no caller creates case 13 (not mended yet: the screen lacks the member it calls)
            case 13: throw new IllegalStateException("no caller creates case 13");
            case 14: return RoomBattleSendInvitationDialog.onBattleAcceptedChanged((RoomBattleSendInvitationDialog) receiver, (Boolean) p0);
            case 15: return RoomEffectFragment.onRoomClosed((RoomEffectFragment) receiver, (PkStartEvent) p0);
            // no caller creates case 16 (not mended yet: the screen lacks the member it calls)
            case 16: throw new IllegalStateException("no caller creates case 16");
            // no caller creates case 17 (not mended yet: the screen lacks the member it calls)
            case 17: throw new IllegalStateException("no caller creates case 17");
            // no caller creates case 18 (not mended yet: the screen lacks the member it calls)
            case 18: throw new IllegalStateException("no caller creates case 18");
            case 19: return RoomPasswordFragment.onLoadingChanged((RoomPasswordFragment) receiver, (Boolean) p0);
            // Only a true value is posted. False leaves hasUnread as it was, so this case can set
            // the flag but never clear it.
            case 20:
                var vm = (MsgRVHelperViewModel) receiver;
                var e = (Boolean) p0;
                // A null Boolean throws NullPointerException on this unboxing test.
                if (e) {
                    vm.hasUnread.setValue(e);
                }
                return Unit.INSTANCE;
            // no caller creates case 21 (not mended yet: the screen lacks the member it calls)
            case 21: throw new IllegalStateException("no caller creates case 21");
            // no caller creates case 22 (not mended yet: the screen lacks the member it calls)
            case 22: throw new IllegalStateException("no caller creates case 22");
            // no caller creates case 23 (not mended yet: the screen lacks the member it calls)
            case 23: throw new IllegalStateException("no caller creates case 23");
            // no caller creates case 24 (not mended yet: the screen lacks the member it calls)
            case 24: throw new IllegalStateException("no caller creates case 24");
            case 25:
                var f2 = (GiftPlayerFragment) receiver;
                var e2 = (GiftEvent) p0;
                // This handler takes the event first and the fragment second, the reverse of the
                // other cases.
                return GiftPlayerFragment.handleVideoGiftEvent(e2, f2);
            // no caller creates case 26 (not mended yet: the screen lacks the member it calls)
            case 26: throw new IllegalStateException("no caller creates case 26");
            case 27: return UserGiftGalleryListFragment.handleIdleEvent((UserGiftGalleryListFragment) receiver, (IdleEvent) p0);
            case 28: return LinkAccountActivity.onPhoneClick((LinkAccountActivity) receiver, (View) p0);
        }
        // no caller creates the other cases (not mended yet: the screen lacks the member it calls)
        throw new IllegalStateException("no caller creates this case");
    }
}
