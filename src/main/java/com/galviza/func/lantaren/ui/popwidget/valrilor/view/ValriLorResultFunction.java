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
 * Serves many unrelated callbacks with one Function1 class. The type selects a static handler on
 * the target's class, both target and argument are cast to that handler's parameter types, and the
 * handler's return value is passed back. Types 0 to 21 each forward to a single handler. Any other
 * type removes a BlockedUserInfo from a FriendReqAdapter's list and shows the empty state when
 * that list runs out. Mismatched target or argument classes for a type throw ClassCastException at
 * the cast.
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
        // Each instance always takes the same branch, since type is final.
        switch (this.type) {
            case 0:
                return ValriLorFragment.onGoEndEvent((ValriLorFragment) this.target, (ValriLorEventD) obj);
            case 1:
                // Boxed arguments such as Integer and Boolean are cast but not unboxed here, so a
                // null argument reaches the handler as null.
                return GameBottomFragment.onLoadStateChanged((GameBottomFragment) this.target, (Integer) obj);
            case 2:
                return MusicListActivity.onLikeItemSelected((MusicListActivity) this.target, (MusicData) obj);
            case 3:
                return LantaRenC2cFragment.onMicStateChanged((LantaRenC2cFragment) this.target, (Boolean) obj);
            case 4:
                return LiveSeatListFragment.onRoomInfoChanged((LiveSeatListFragment) this.target, (RoomInfo) obj);
            case 5:
                return RoomBattleMatchDialog.onMatchStateChanged((RoomBattleMatchDialog) this.target, (MatchState) obj);
            case 6:
                return RoomBattleSendInvitationDialog.onRoomInfoChanged((RoomBattleSendInvitationDialog) this.target, (RoomInfo) obj);
            case 7:
                return RoomEffectFragment.updateTurntableSwitch((RoomEffectFragment) this.target, (Boolean) obj);
            case 8:
                return MelsaLorCenterFragment.refreshFromEntrance((MelsaLorCenterFragment) this.target, (RoomEntranceRp) obj);
            case 9:
                return RoomMsgFragment.onRoomEvent((RoomMsgFragment) this.target, (C2cConversationHelper.C2cCleanupTask) obj);
            case 10:
                // A raw List cast; element types are not checked at this point.
                return RoomPKSeatListFragment.onRightSeatListChanged((RoomPKSeatListFragment) this.target, (List) obj);
            case 11:
                return SeatListFragment.forwardPkInfo((SeatListFragment) this.target, (PkInfo) obj);
            case 12:
                return RoomThemePopularFragment.showPurchaseDialog((RoomThemePopularFragment) this.target, (MallDetails) obj);
            case 13:
                return EditRoomMemberFeeFragment.setLoadingState((EditRoomMemberFeeFragment) this.target, (Boolean) obj);
            case 14:
                return LudoFragment.handleGameEvent((LudoFragment) this.target, (UrlEvent) obj);
            case 15:
                return GiftWallActivity.resetPage((GiftWallActivity) this.target, (Boolean) obj);
            case 16:
                // Unlike the other cases, the argument comes first and the target second.
                return GiftPlayerFragment.showVideoGiftImage((GiftEvent) obj, (GiftPlayerFragment) this.target);
            case 17:
                // The argument is a Class object, not an instance of it.
                return LinkAccountActivity.onCallBackShown((LinkAccountActivity) this.target, (Class) obj);
            case 18:
                return CountryCodeV2Fragment.onCountrySelected((CountryCodeV2Fragment) this.target, (Country) obj);
            case 19:
                return VerifyCodeFragment.onClearInputEvent((VerifyCodeFragment) this.target, (BindAccountHolder) obj);
            case 20:
                return PaidChatAnchorRankFragment.observeLoadingStatus((PaidChatAnchorRankFragment) this.target, (Integer) obj);
            case 21:
                return TransparentGoogleBuyActivity.setLoadingVisible((TransparentGoogleBuyActivity) this.target, (Boolean) obj);
            default:
                // The default case, reached by any type above 21, handles an adapter instead of a
                // fragment.
                FriendReqAdapter friendReqAdapter = (FriendReqAdapter) this.target;
                BlockedUserInfo blockedUserInfo = (BlockedUserInfo) obj;
                ArrayList<BlockedUserInfo> arrayList = friendReqAdapter.getItems();
                // indexOf matches by equals and returns -1 when absent, in which case nothing is
                // removed or notified. For example, items [A, B] with argument B gives index 1,
                // which is removed and notified at position 1, leaving [A].
                int indexOf = arrayList.indexOf(blockedUserInfo);
                if (indexOf >= 0) {
                    arrayList.remove(indexOf);
                    // Notified at the same index that was removed, so the RecyclerView animates
                    // the right row.
                    friendReqAdapter.notifyItemRemoved(indexOf);
                    // The empty view appears only when this call removed the last item. For
                    // example, items [B] with argument B leaves an empty list and shows
                    // EmptyCallback, while a miss on an already empty list shows nothing.
                    if (arrayList.isEmpty()) {
                        friendReqAdapter.getFragment().showCallBack(EmptyCallback.class);
                    }
                }
                // Returns Unit so the branch satisfies Function1 for Kotlin callers.
                return Unit.INSTANCE;
        }
    }
}
