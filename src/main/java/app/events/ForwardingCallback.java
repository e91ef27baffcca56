/*
 * Implements five callback interfaces and a seek-time conversion on one class, and forwards each
 * callback to a target fixed at construction. Inside accept the target is cast per kind, and most
 * branches pass the event to a static handler on a badge, chat, family, guild, call or room
 * screen, with the target as the first argument. The other callbacks ignore kind and cast the
 * target to the single type each needs. If a kind's case does not match the target's type, the
 * call fails with ClassCastException when the callback fires.
 */
package app.events;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentResultListener;
import androidx.media3.extractor.FlacStreamMetadata;

import com.facebook.FacebookException;
import com.facebook.internal.WebDialog;
import com.melnorix.user.badges.BadgeResultDispatcher;
import com.melnorix.user.badges.UserBadgeListFragment;
import com.melnorix.user.badges.UserBadgesFragment;
import com.melnorix.user.badges.fragment.CommonBadgeWearFragment;
import com.melnorix.user.ui.UserInfoEditFragment;
import com.melnorix.user.ui.activity.GameCenterFragment;
import com.melnorix.user.ui.activity.GameCenterResultCallback;
import com.melnorix.user.ui.me.HomePageMeV2BottomFragment;
import com.melnorix.user.ui.scoinseller.SmallCoinSellerFragment;
import com.melnorix.user.ui.setting.UserLinkFragment;
import com.melnorix.user.ui.setting.UserLinkFragmentPairMapper;
import com.tencent.qcloud.tuikit.tuichat.corpus.CorpusSetBottomDialog;
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.TUIChummyConversationFragment;
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.TUIFriendConversationFragment;
import com.galviza.audiolive.common.base.BaseActivity;
import com.galviza.audiolive.common.dialog.ChatMiniUserCardBottomSheetDialogFragment;
import com.galviza.audiolive.common.utils.SvgaBottomNavigationRemoteManager;
import com.galviza.audiolive.common.widget.bottomnavigation.SvgaBottomNavigationMenuView;
import com.galviza.audiolive.fragment.friend.MatchFriendsFragment;
import com.galviza.func.actcenter.ui.UserEventFragment;
import com.galviza.func.family.join.JoinFamilyRecFragment;
import com.galviza.func.gonghui.ui.anchor.GuildAnchorListFragment;
import com.galviza.func.gonghui.ui.anchor.LambdaDispatcher;
import com.galviza.func.match.response.IncomingCallHandler;
import com.galviza.func.lantaren.ui.invite.InviteUserListFragment;
import com.galviza.func.lantaren.ui.pk.CreatePkFragment;
import com.galviza.func.lantaren.ui.pk.PkFragmentFunction;
import com.galviza.func.lantaren.ui.popwidget.RankBottomSheetDialogFragment;
import com.galviza.func.lantaren.ui.popwidget.RoomInfoBottomSheetDialogFragment;
import com.galviza.func.lantaren.ui.room.LantaRenActivity;
import com.tencent.trtcvoiceroom.model.impl.event.C2cCallEvent2;

import functions.ActionConsumer;
import app.ui.dispatch.CallbackDispatcher;

import event.NicknameEvent;
import event.WebUrlEvent;

import kotlin.jvm.functions.Function2;

/** Routes many callback types to the handler chosen by {@code kind}. */
public final class ForwardingCallback implements SvgaBottomNavigationRemoteManager.IconDrawableCallback, FragmentResultListener, WebDialog.OnCompleteListener, ActionConsumer, ActivityResultCallback {
    /**
     * Read only by accept; values without a case, such as 0 to 4, 8 or anything above 28, take the
     * default branch.
     */
    public final int kind;
    /**
     * Its type depends on the callback used: a MenuItem for drawable loads, a Function2 for
     * fragment results, a FlacStreamMetadata for seek conversion, an edit screen for activity
     * results, and a per-kind type in accept.
     */
    public final Object target;

    public ForwardingCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onDrawableLoaded(Drawable drawable) {
        MenuItem menuItem = (MenuItem) this.target;
        int defaultIndex = SvgaBottomNavigationMenuView.DEFAULT_INDEX;
        // A null drawable leaves the item's current icon in place instead of clearing it.
        if (drawable != null) {
            menuItem.setIcon(drawable);
        }
    }

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 5:
                UserBadgeListFragment.dispatchRxEvent((BadgeResultDispatcher) this.target, obj);
                break;
            case 6:
                UserBadgesFragment.dispatchFlowEvent((BadgeResultDispatcher) this.target, obj);
                break;
            case 7:
                CommonBadgeWearFragment.forwardFunctionInvoke((BadgeResultDispatcher) this.target, obj);
                break;
            case 9:
                GameCenterFragment.invokeInitCallback((GameCenterResultCallback) this.target, obj);
                break;
            case 10:
                HomePageMeV2BottomFragment.invokeCallback((BadgeResultDispatcher) this.target, obj);
                break;
            case 11:
                SmallCoinSellerFragment.invokeSubscriber((BadgeResultDispatcher) this.target, obj);
                break;
            case 12:
                UserLinkFragment.invokeMemberHandler((UserLinkFragmentPairMapper) this.target, obj);
                break;
            case 13:
                CorpusSetBottomDialog.acceptRxEvent((BadgeResultDispatcher) this.target, obj);
                break;
            case 14:
                // Kind 14 casts the event to NicknameEvent and kind 15 to WebUrlEvent; any other
                // event type throws ClassCastException before the handler runs.
                TUIChummyConversationFragment.onMessageReadEvent((TUIChummyConversationFragment) this.target, (NicknameEvent) obj);
                break;
            case 15:
                TUIFriendConversationFragment.onWebUrlEvent((TUIFriendConversationFragment) this.target, (WebUrlEvent) obj);
                break;
            case 16:
                BaseActivity.acceptConsumer((BadgeResultDispatcher) this.target, obj);
                break;
            case 17:
                ChatMiniUserCardBottomSheetDialogFragment.invokeSubscribeCallback((CallbackDispatcher) this.target, obj);
                break;
            case 18:
                MatchFriendsFragment.invokeSubscriber((BadgeResultDispatcher) this.target, obj);
                break;
            case 19:
                UserEventFragment.dispatchThirdEvent((BadgeResultDispatcher) this.target, obj);
                break;
            case 20:
                ((BadgeResultDispatcher) this.target).invoke(obj);
                break;
            case 21:
                JoinFamilyRecFragment.invokeFunction((BadgeResultDispatcher) this.target, obj);
                break;
            case 22:
                GuildAnchorListFragment.invokeFunction((LambdaDispatcher) this.target, obj);
                break;
            case 23:
                ((IncomingCallHandler) this.target).invoke((C2cCallEvent2) obj);
                break;
            case 24:
                InviteUserListFragment.invokeRxHandler((LambdaDispatcher) this.target, obj);
                break;
            case 25:
                CreatePkFragment.dispatchRuleEvent((PkFragmentFunction) this.target, obj);
                break;
            case 26:
                RankBottomSheetDialogFragment.invokeListener((LambdaDispatcher) this.target, obj);
                break;
            case 27:
                RoomInfoBottomSheetDialogFragment.invokeConsumer((CallbackDispatcher) this.target, obj);
                break;
            case 28:
                ((LambdaDispatcher) this.target).invoke(obj);
                break;
            default:
                // Kinds 0 to 4, 8 and anything above 28 land here and need a CallbackDispatcher
                // target.
                LantaRenActivity.acceptDispatcherEvent((CallbackDispatcher) this.target, obj);
                break;
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        // Ignores kind: the target must be the edit screen itself and the result an
        // ActivityResult, and both are cast before the static handler is called.
        UserInfoEditFragment.onEditResult((UserInfoEditFragment) this.target, (ActivityResult) obj);
    }

    @Override
    public void onComplete(Bundle bundle, FacebookException facebookException) {
        // Target must be a FacebookDialogFragment. The bundle and exception are passed on
        // unchanged, either of them possibly null.
        // no caller creates a ForwardingCallback for a web dialog
        throw new IllegalStateException("no caller creates a ForwardingCallback for a web dialog");
    }

    /**
     * The request key and result bundle go unchanged to a two-argument Kotlin function held as the
     * target.
     */
    @Override
    public void onFragmentResult(String str, Bundle bundle) {
        ((Function2) this.target).invoke(str, bundle);
    }

    /**
     * Delegates to the stream metadata, which scales a time in microseconds by the sample rate and
     * clamps the result to the stream's sample range; for example 1,000,000 us at 44100 Hz gives
     * sample 44100.
     */
    public long timeUsToTargetTime(long timeUs) {
        return ((FlacStreamMetadata) this.target).getSampleNumber(timeUs);
    }
}
