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
            case 0: throw new IllegalStateException("no caller creates case 0");
            case 1: throw new IllegalStateException("no caller creates case 1");
            case 2: throw new IllegalStateException("no caller creates case 2");
            case 3: throw new IllegalStateException("no caller creates case 3");
            case 4: throw new IllegalStateException("no caller creates case 4");
            case 5: throw new IllegalStateException("no caller creates case 5");
            case 6: throw new IllegalStateException("no caller creates case 6");
            case 7: throw new IllegalStateException("no caller creates case 7");
            case 8: throw new IllegalStateException("no caller creates case 8");
            case 9:
                throw new IllegalStateException("no caller creates case 9");
            case 10: throw new IllegalStateException("no caller creates case 10");
            case 11: throw new IllegalStateException("no caller creates case 11");
            case 12: throw new IllegalStateException("no caller creates case 12");
            case 13: throw new IllegalStateException("no caller creates case 13");
            case 14: throw new IllegalStateException("no caller creates case 14");
            case 15: throw new IllegalStateException("no caller creates case 15");
            case 16: throw new IllegalStateException("no caller creates case 16");
            case 17: throw new IllegalStateException("no caller creates case 17");
            case 18: throw new IllegalStateException("no caller creates case 18");
            case 19: throw new IllegalStateException("no caller creates case 19");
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
            case 21:
                throw new IllegalStateException("no caller creates case 21");
            case 22: throw new IllegalStateException("no caller creates case 22");
            case 23: throw new IllegalStateException("no caller creates case 23");
            case 24: throw new IllegalStateException("no caller creates case 24");
            case 25:
                throw new IllegalStateException("no caller creates case 25");
            case 26: throw new IllegalStateException("no caller creates case 26");
            case 27: throw new IllegalStateException("no caller creates case 27");
            case 28: throw new IllegalStateException("no caller creates case 28");
        }
        throw new IllegalStateException("no caller creates this case");
    }
}
