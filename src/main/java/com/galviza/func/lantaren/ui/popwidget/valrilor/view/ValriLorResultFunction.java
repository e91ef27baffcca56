package com.galviza.func.lantaren.ui.popwidget.valrilor.view;

import com.galviza.audiolive.common.data.BlockedUserInfo;
import com.galviza.audiolive.common.data.Country;
import com.galviza.audiolive.common.data.MallDetails;
import com.galviza.audiolive.common.data.PkInfo;
import com.galviza.audiolive.common.helper.C2cConversationHelper;
import com.galviza.audiolive.common.loadsir.EmptyCallback;
import com.galviza.audiolive.common.service.GiftEvent;
import com.galviza.func.lantaren.api.model.rp.RoomEntranceRp;
import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.ui.room.GameBottomFragment;
import com.galviza.func.lantaren.ui.room.MusicListActivity;
import com.galviza.func.lantaren.ui.room.c2c.LantaRenC2cFragment;
import com.galviza.func.lantaren.ui.room.fragment.LiveSeatListFragment;
import com.galviza.func.lantaren.ui.room.fragment.RoomBattleMatchDialog;
import com.galviza.func.lantaren.ui.room.fragment.RoomBattleSendInvitationDialog;
import com.galviza.func.lantaren.ui.room.fragment.RoomEffectFragment;
import com.galviza.func.lantaren.ui.room.fragment.MelsaLorCenterFragment;
import com.galviza.func.lantaren.ui.room.fragment.RoomMsgFragment;
import com.galviza.func.lantaren.ui.room.fragment.RoomPKSeatListFragment;
import com.galviza.func.lantaren.ui.room.fragment.SeatListFragment;
import com.galviza.func.lantaren.ui.roomtheme.RoomThemePopularFragment;
import com.galviza.func.lantaren.ui.setting.EditRoomMemberFeeFragment;
import com.galviza.game.LudoFragment;
import com.galviza.gift.GiftWallActivity;
import com.galviza.gift.fragment.GiftPlayerFragment;
import com.galviza.login.act.LinkAccountActivity;
import com.galviza.login.fragment.CountryCodeV2Fragment;
import com.galviza.login.fragment.VerifyCodeFragment;
import com.galviza.message.fragment.PaidChatAnchorRankFragment;
import com.galviza.message.fragment.list.FriendReqAdapter;
import com.galviza.wallet.act.TransparentGoogleBuyActivity;

import bf.BindAccountHolder;
import event.UrlEvent;
import app.valrilor.ValriLorEventD;
import match.MatchState;
import app.music.model.MusicData;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One Function1 class shared by many observers. The type picks the handler, and both target and
 * argument are cast to that handler's types. A mismatch fails with ClassCastException only when
 * invoke runs, not at construction.
 */
public final class ValriLorResultFunction implements Function1 {
    public final int type;
    public final Object target;

    public ValriLorResultFunction(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Only the friend request removal (type 22, the default below) is created; cases 0 to 21
        // throw.
        switch (this.type) {
            case 0:
                throw new IllegalStateException("no caller creates case 0");
            case 1:
                throw new IllegalStateException("no caller creates case 1");
            case 2:
                throw new IllegalStateException("no caller creates case 2");
            case 3:
                throw new IllegalStateException("no caller creates case 3");
            case 4:
                throw new IllegalStateException("no caller creates case 4");
            case 5:
                throw new IllegalStateException("no caller creates case 5");
            case 6:
                throw new IllegalStateException("no caller creates case 6");
            case 7:
                throw new IllegalStateException("no caller creates case 7");
            case 8:
                throw new IllegalStateException("no caller creates case 8");
            case 9:
                throw new IllegalStateException("no caller creates case 9");
            case 10:
                throw new IllegalStateException("no caller creates case 10");
            case 11:
                throw new IllegalStateException("no caller creates case 11");
            case 12:
                throw new IllegalStateException("no caller creates case 12");
            case 13:
                throw new IllegalStateException("no caller creates case 13");
            case 14:
                throw new IllegalStateException("no caller creates case 14");
            case 15:
                throw new IllegalStateException("no caller creates case 15");
            case 16:
                throw new IllegalStateException("no caller creates case 16");
            case 17:
                throw new IllegalStateException("no caller creates case 17");
            case 18:
                throw new IllegalStateException("no caller creates case 18");
            case 19:
                throw new IllegalStateException("no caller creates case 19");
            case 20:
                throw new IllegalStateException("no caller creates case 20");
            case 21:
                throw new IllegalStateException("no caller creates case 21");
            default:
                // The default case requires a FriendReqAdapter target and a BlockedUserInfo
                // argument.
                FriendReqAdapter friendReqAdapter = (FriendReqAdapter) this.target;
                BlockedUserInfo blockedUserInfo = (BlockedUserInfo) obj;
                ArrayList<BlockedUserInfo> arrayList = friendReqAdapter.getItems();
                // indexOf matches by equals. An item not in the list gives -1 and nothing changes,
                // so a repeated removal event is a no-op.
                int indexOf = arrayList.indexOf(blockedUserInfo);
                if (indexOf >= 0) {
                    // Removing from the list before notifying that same position keeps the adapter
                    // in step with its data. For example, removing index 1 of 3 items leaves 2 and
                    // notifies position 1.
                    arrayList.remove(indexOf);
                    friendReqAdapter.notifyItemRemoved(indexOf);
                    // Removing the last item switches the fragment to the EmptyCallback state.
                    if (arrayList.isEmpty()) {
                        friendReqAdapter.getFragment().showCallBack(EmptyCallback.class);
                    }
                }
                // Returns Unit on every path, found or not.
                return Unit.INSTANCE;
        }
    }
}
