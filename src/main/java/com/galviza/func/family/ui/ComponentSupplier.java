/*
 * One Function0 class serves as many different zero-argument callbacks across several screens. The
 * constructor stores a single target object and a kind code. invoke switches on the code, casts
 * the target to the class that case expects, and then calls a static helper on that class, builds
 * an adapter, or reads a fragment argument. Kind and target must be paired correctly when the
 * object is built, because a mismatch only shows up as a ClassCastException when invoke runs.
 */
package com.galviza.func.family.ui;

import android.os.BaseBundle;

import com.galviza.func.gonghui.ui.anchor.GuildAnchorFragment;
import com.galviza.func.gonghui.ui.fragment.GuildHostBaseFragment;
import com.galviza.func.match.chat.AudioChatFragment;
import com.galviza.func.match.end.ChatEndActivity;
import com.galviza.func.match.end.ChatEndFragment;
import com.galviza.func.lantaren.dialog.NewbieSeedDialogFragment;
import com.galviza.func.lantaren.rocket.RoomRocketDialogFragment;
import com.galviza.func.lantaren.ui.invite.InviteUserListFragment;
import com.galviza.func.lantaren.ui.mate.MateCallback;
import com.galviza.func.lantaren.ui.mate.MateDialogViewModel;
import com.galviza.func.lantaren.ui.popwidget.ItemProfileFragment;
import com.galviza.func.lantaren.ui.popwidget.MiniUserCardBottomSheetDialogFragment;
import com.galviza.func.lantaren.ui.popwidget.RankBottomSheetDialogFragment;
import com.galviza.func.lantaren.ui.popwidget.RoomInfoBottomSheetDialogFragment;
import com.galviza.func.lantaren.ui.popwidget.ShareBottomSheetDialogFragment;
import com.galviza.func.lantaren.ui.popwidget.valrilor.ValriLorAuthorityFragment;
import com.galviza.func.lantaren.ui.popwidget.valrilor.ValriLorRecommendFragment;
import com.galviza.func.lantaren.ui.room.LocalMusicSelectActivity;
import com.galviza.func.lantaren.ui.room.c2c.LantaRenC2cActivity;
import com.galviza.func.lantaren.ui.room.c2c.LantaRenC2cFragment;
import com.galviza.func.lantaren.ui.room.fragment.ExitRoomDialogGiftFragment;
import com.galviza.func.lantaren.ui.room.fragment.RoomBattleInvitationSearchFragment;
import com.galviza.func.lantaren.ui.room.fragment.RoomBattleSendInvitationDialog;
import com.galviza.func.lantaren.ui.room.fragment.RoomEffectFragment;
import com.galviza.func.lantaren.ui.setting.type.RoomTypeListAdapter;
import com.galviza.func.lantaren.ui.setting.type.RoomTypeListFragment;
import com.galviza.game.GameWebDialogFragment;
import com.galviza.game.adapter.GameCenterListAdapter;
import com.galviza.game.fragment.GameCenterSubFragment;
import com.galviza.gift.GiftGalleryDetailActivity;
import com.galviza.gift.GiftWallActivity;
import com.galviza.gift.dialog.GiftListDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComponentSupplier implements Function0 {
    /**
     * Selects the branch in invoke. Codes 0 to 28 each have their own case, and every other value,
     * negative ones included, takes the default branch.
     */
    public final int kind;
    /**
     * Kept as Object because each kind casts it to a different class. The same instance is handed
     * to the helper on every call.
     */
    public final Object param;

    /**
     * The argument order is target first, then kind, which is the reverse of the field order.
     */
    public ComponentSupplier(Object obj, int kind) {
        this.kind = kind;
        this.param = obj;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Whatever the chosen helper returns is passed straight back to the caller. That may be a
        // binding, an adapter, a plain value or null.
        switch (this.kind) {
            case 0:
                return FamilyUserListActivity.createLiveFragment((FamilyUserListActivity)this.param);
            case 1:
                return GuildAnchorFragment.readIndex((GuildAnchorFragment)this.param);
            case 2:
                return GuildHostBaseFragment.inflateBinding((GuildHostBaseFragment)this.param);
            case 3:
                return AudioChatFragment.readIsStarter((AudioChatFragment)this.param);
            case 4:
                return ChatEndActivity.createFragment((ChatEndActivity)this.param);
            case 5:
                return ChatEndFragment.inflateBinding((ChatEndFragment)this.param);
            case 6:
                return NewbieSeedDialogFragment.provideValue((NewbieSeedDialogFragment)this.param);
            case 7:
                return RoomRocketDialogFragment.createLevelAdapter((RoomRocketDialogFragment)this.param);
            case 8:
                return InviteUserListFragment.getPatternValue((InviteUserListFragment)this.param);
            // The view model clears its selection by passing null. Unit.INSTANCE is returned so
            // the caller receives the value a Kotlin Unit function would give.
            case 9:
                ((MateDialogViewModel)this.param).updateSelected(null);
                return Unit.INSTANCE;
            case 10:
                return ItemProfileFragment.createBinding((ItemProfileFragment)this.param);
            case 11:
                return MiniUserCardBottomSheetDialogFragment.checkIsMe((MiniUserCardBottomSheetDialogFragment)this.param);
            case 12:
                return RankBottomSheetDialogFragment.inflateBinding((RankBottomSheetDialogFragment)this.param);
            case 13:
                return RoomInfoBottomSheetDialogFragment.inflateBinding((RoomInfoBottomSheetDialogFragment)this.param);
            case 14:
                return ShareBottomSheetDialogFragment.createTopAdapter((ShareBottomSheetDialogFragment)this.param);
            case 15:
                return ValriLorAuthorityFragment.inflateBinding((ValriLorAuthorityFragment)this.param);
            case 16:
                return ValriLorRecommendFragment.inflateBinding((ValriLorRecommendFragment)this.param);
            case 17:
                return LocalMusicSelectActivity.onScanComplete((LocalMusicSelectActivity)this.param);
            case 18:
                return LantaRenC2cActivity.readRecordId((LantaRenC2cActivity)this.param);
            case 19:
                return LantaRenC2cFragment.createInputMsgDialog((LantaRenC2cFragment)this.param);
            case 20:
                return ExitRoomDialogGiftFragment.readRoomId((ExitRoomDialogGiftFragment)this.param);
            case 21:
                return RoomBattleInvitationSearchFragment.readDurationType((RoomBattleInvitationSearchFragment)this.param);
            case 22:
                return RoomBattleSendInvitationDialog.intervalOf((RoomBattleSendInvitationDialog)this.param);
            case 23:
                return RoomEffectFragment.inflateBinding((RoomEffectFragment)this.param);
            case 24:
                // A new adapter is built on every call, so a caller that needs a single instance
                // must keep the first result.
                RoomTypeListFragment roomtypelistfragment = (RoomTypeListFragment) param;
                return new RoomTypeListAdapter(roomtypelistfragment);
            case 25:
                // getArguments is null when the fragment was created without a bundle, and this
                // case then yields null. getString also yields null when the bundle has no
                // "isRoom" key. A bundle holding "isRoom" mapped to "1" yields "1".
                BaseBundle arguments = ((GameWebDialogFragment)this.param).getArguments();
                return arguments == null ? null : arguments.getString("isRoom");
            case 26:
                GameCenterSubFragment gamecentersubfragment = (GameCenterSubFragment) param;
                // The game list adapter gets its callback through MateCallback, which receives the
                // fragment together with that class's own kind code 22.
                return new GameCenterListAdapter(new MateCallback(gamecentersubfragment, 22));
            case 27:
                return GiftGalleryDetailActivity.readGalleryName((GiftGalleryDetailActivity)this.param);
            case 28:
                return GiftWallActivity.createTitles((GiftWallActivity)this.param);
            // This branch is reached for any code outside 0 to 28, for example 29 or -1, and the
            // target must then be a GiftListDialogFragment.
            default:
                return GiftListDialogFragment.performSendClick((GiftListDialogFragment)this.param);
        }
    }
}
