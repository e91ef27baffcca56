/*
 * Routes one Kotlin Function1 callback to one of many screen handlers, chosen by the kind number
 * fixed at construction. For that kind, the stored target is cast to the screen type and the
 * incoming value to the type the handler expects, so a caller must pair each kind with a matching
 * target and value. Handlers that produce a result have it passed straight back. The rest are
 * called only for their effect, and the dispatcher then returns Kotlin's Unit singleton, which is
 * what a Function1 standing for a Unit-returning lambda yields.
 */
package com.melnorix.user.sign;

import com.melnorix.user.model.UserTaskModel;
import com.melnorix.user.ui.UserInfoEditFragment;
import com.melnorix.user.ui.mate.MateCallbackBase;
import com.melnorix.user.ui.mate.MateSettingFragment;
import com.melnorix.user.ui.me.HomePageMeV2BottomFragment;
import com.melnorix.user.ui.me.HomePageMeV2Fragment;
import com.melnorix.user.ui.searchFriend.UserFriendFragment;
import com.melnorix.user.ui.setting.UserLinkFragment;
import com.tencent.qcloud.tuikit.tuichat.corpus.CorpusEditImageBottomDialog;
import com.tencent.qcloud.tuikit.tuichat.corpus.CorpusEditTextBottomDialog;
import com.tencent.qcloud.tuikit.tuichat.corpus.CorpusTextFragment;
import com.tencent.qcloud.tuikit.tuichat.model.CorpusListAllModel;
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.top.ConversationTopFragment;
import com.galviza.audiolive.MainActivity;
import com.galviza.audiolive.captcha.SecurityVerificationActivity;
import com.galviza.audiolive.common.data.BlockedUserInfo;
import com.galviza.audiolive.common.data.UserInfo;
import com.galviza.audiolive.fragment.MatchingFragment;
import com.galviza.audiolive.fragment.RoomFragment;
import com.galviza.bundle.game.serviceimpl.GameBundleManagerServiceImpl;
import com.galviza.func.actcenter.ui.CreateEventActivity;
import com.galviza.func.actcenter.ui.TTActivityDialogFragment;
import com.galviza.func.backpack.data.UserEquipmentActionVO;
import com.galviza.func.backpack.list.BackpackListFragment;
import com.galviza.func.family.ui.FamilyCreateFragment;
import com.galviza.func.family.ui.FamilyMainActivity;
import com.galviza.func.gonghui.ui.fragment.GuildMainTabFragment;
import com.galviza.func.match.chat.AudioChatFragment;
import com.galviza.func.lantaren.data.BattleMuteQueryModel;
import com.galviza.func.lantaren.data.RocketInfo;
import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.dialog.RoomPkSettingBottomSheetDialogFragment;
import com.galviza.func.lantaren.rocket.RoomRocketDialogFragment;
import com.galviza.func.lantaren.ui.invite.InviteUserListFragment;
import com.galviza.func.lantaren.ui.mate.MateFragment;
import com.galviza.func.lantaren.ui.pk.CreatePkFragment;
import com.galviza.func.lantaren.ui.popwidget.ItemProfileFragment;
import com.galviza.func.lantaren.ui.popwidget.valrilor.view.ValriLorEvent;
import com.galviza.func.lantaren.ui.popwidget.valrilor.view.ValriLorFragment;

import event.GuestEvent;
import event.IndexEvent;

import app.model2.DefaultSettings;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * This is a raw Function1 with no type arguments, so invoke takes and returns Object, and all type
 * checking happens through the casts inside it.
 */
public final class DialogResultDispatcher implements Function1 {
    public final int kind;
    /**
     * The object the handler acts on. Its runtime class must match the cast for the kind: for
     * example, a SignInDialogFragment when kind is 0, or a GameEngineCallback when kind is 13.
     */
    public final Object target;

    /**
     * The target comes first and the kind second, which is the reverse of the field order.
     */
    public DialogResultDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
        public final Object invoke(Object value) {
            // Kinds 0 to 28 are listed explicitly. Any other number, including negatives, lands in
            // the ValriLorFragment case. Renumbering or inserting a case changes which handler
            // existing callers reach, so new kinds belong at the end.
            switch(this.kind) {
                case 0:
                    // Kind 0 expects a Throwable as the value, not a success result.
                    return SignInDialogFragment.onLuckyDrawError((SignInDialogFragment)this.target, (Throwable)value);
                case 1:
                    // This is a raw List cast, so element types are not checked here, and a wrong
                    // element type only fails later where the handler reads the elements.
                    return UserInfoEditFragment.onCoinTasksChanged((UserInfoEditFragment)this.target, (List)value);
                case 2:
                    return MateSettingFragment.onUserRefresh((MateSettingFragment)this.target, (MateCallbackBase)value);
                case 3:
                    return HomePageMeV2BottomFragment.updateTaskCard((HomePageMeV2BottomFragment)this.target, (UserTaskModel)value);
                case 4:
                    return HomePageMeV2Fragment.bindUserInfo((HomePageMeV2Fragment)this.target, (UserInfo)value);
                case 5:
                    return UserFriendFragment.onDataItemClick((UserFriendFragment)this.target, (BlockedUserInfo)value);
                case 6:
                    // Boxed types such as Integer, Boolean and Long are cast, not unboxed, on this
                    // line, so a null value passes the cast and any unboxing happens inside the
                    // handler.
                    return UserLinkFragment.onVisitorCountChanged((UserLinkFragment)this.target, (Integer)value);
                case 7:
                    return CorpusEditImageBottomDialog.onAddOrUpdateResult((CorpusEditImageBottomDialog)this.target, (Boolean)value);
                case 8:
                    // The handler is called for its effect and Unit is returned in its place.
                    // Kinds 9, 10, 16, 17, 20 and 22 work the same way.
                    CorpusEditTextBottomDialog.onCorpusListChanged((CorpusEditTextBottomDialog)this.target, (CorpusListAllModel)value); return Unit.INSTANCE;
                case 9:
                    CorpusTextFragment.onCorpusListAllChanged((CorpusTextFragment)this.target, (CorpusListAllModel)value); return Unit.INSTANCE;
                case 10:
                    ConversationTopFragment.onActivityCenterVersionChanged((ConversationTopFragment)this.target, (IndexEvent)value); return Unit.INSTANCE;
                case 11:
                    return MainActivity.onMatchingVisibilityChanged((MainActivity)this.target, (Boolean)value);
                case 12:
                    // The value must be a Long here, as it must for kind 20. Passing an Integer
                    // fails the cast even for small numbers, because Java does not widen boxed
                    // types.
                    return SecurityVerificationActivity.finishOnCountdownEnd((SecurityVerificationActivity)this.target, (Long)value);
                // Kind 13 turns an error into a null engine. It hands null to onGameEngine
                // whatever the Throwable holds, then returns Unit.
                case 13: {
                    GameBundleManagerServiceImpl.GameEngineCallback callback = (GameBundleManagerServiceImpl.GameEngineCallback)this.target;
                    // The cast still runs, so a value that is not a Throwable throws a
                    // ClassCastException before the callback is reached.
                    Throwable error = (Throwable)value;
                    callback.onGameEngine(null);
                    return Unit.INSTANCE;
                }
                case 14:
                    return MatchingFragment.onTabsChanged((MatchingFragment)this.target, (List)value);
                case 15:
                    return RoomFragment.refreshTabPosition((RoomFragment)this.target, (GuestEvent)value);
                case 16:
                    CreateEventActivity.updateClearRoomVisibility((CreateEventActivity)this.target, (Boolean)value); return Unit.INSTANCE;
                case 17:
                    TTActivityDialogFragment.dismissOnEvent((TTActivityDialogFragment)this.target, (DefaultSettings)value); return Unit.INSTANCE;
                case 18:
                    return BackpackListFragment.onActionVoChanged((BackpackListFragment)this.target, (UserEquipmentActionVO)value);
                case 19:
                    return FamilyCreateFragment.onCreateResult((FamilyCreateFragment)this.target, (Boolean)value);
                case 20:
                    FamilyMainActivity.openTransferList((FamilyMainActivity)this.target, (Long)value); return Unit.INSTANCE;
                case 21:
                    return GuildMainTabFragment.onLoadingChanged((GuildMainTabFragment)this.target, (Boolean)value);
                case 22:
                    AudioChatFragment.onMuteStateChanged((AudioChatFragment)this.target, (Boolean)value); return Unit.INSTANCE;
                case 23:
                    return RoomPkSettingBottomSheetDialogFragment.onBattleMuteQueryChanged((RoomPkSettingBottomSheetDialogFragment)this.target, (BattleMuteQueryModel)value);
                case 24:
                    return RoomRocketDialogFragment.onRocketInfoChanged((RoomRocketDialogFragment)this.target, (RocketInfo)value);
                case 25:
                    return InviteUserListFragment.hideProgressBarOnResult((InviteUserListFragment)this.target, (Boolean)value);
                case 26:
                    // This is a raw cast on the value itself, so the handler receives a Class
                    // object rather than an instance of that class.
                    return MateFragment.onCallbackChanged((MateFragment)this.target, (Class)value);
                case 27:
                    return CreatePkFragment.onLoadingChanged((CreatePkFragment)this.target, (Boolean)value);
                case 28:
                    return ItemProfileFragment.onRoomInfoChanged((ItemProfileFragment)this.target, (RoomInfo)value);
                // Any unlisted kind falls through to here, so a bad kind surfaces as a cast
                // failure to ValriLorFragment or ValriLorEvent.
                default:
                    return ValriLorFragment.onRxEvent((ValriLorFragment)this.target, (ValriLorEvent)value);
            }
        }
}
