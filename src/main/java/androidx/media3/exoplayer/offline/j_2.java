/*
 * Adapts one target object to many callback interfaces at once, with the int kind deciding which
 * handler a callback reaches. The constructor stores the target and the kind. Each callback then
 * casts b to the type its branch expects and forwards its arguments, usually to a static helper on
 * a fragment or activity. accept and both onRefresh overloads switch on the kind, while
 * onCallback, onRequirementsStateChanged and b(C2cEvent) ignore it and use one fixed target type.
 * A kind must match both the callback that is invoked and the runtime type of the target, or the
 * cast throws ClassCastException.
 */
package androidx.media3.exoplayer.offline;

import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.scheduler.RequirementsWatcher;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.common.collect.ImmutableList;
import com.google.firebase.messaging.i0_2;
import com.drarerix.ngame.sail.ui.SailMainEventCallback;
import com.drarerix.ngame.sail.ui.SailMainFragment;
import com.melnorix.user.badges.ResultDispatcher;
import com.melnorix.user.badges.UserBadgeListFragment;
import com.melnorix.user.badges.fragment.CommonBadgeWearFragment;
import com.melnorix.user.ui.activity.MyCpBaseActivity;
import com.melnorix.user.ui.me.HomePageMeV3BottomFragment;
import com.melnorix.user.ui.searchFriend.UserFriendFragment;
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatBaseFragment;
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.TUIConversationFragment;
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomCallback;
import com.galviza.audiolive.MainActivity;
import com.galviza.audiolive.MultiActionFunction2;
import com.galviza.audiolive.common.dialog.packet.BaseOpenPacketDialogFragment;
import com.galviza.audiolive.common.dialog.packet.BasePacketSentListDialogFragment;
import com.galviza.audiolive.common.helper.DispatchingFunction1;
import com.galviza.audiolive.fragment.RoomFragment;
import com.galviza.func.actcenter.ui.CreateEventActivity;
import com.galviza.func.family.join.JoinFamilyAllFragment;
import com.galviza.func.family.join.JoinFamilyResultHandler;
import com.galviza.func.family.ui.FamilyCreateFragment;
import com.galviza.func.family.ui.LoadStateFunction;
import com.galviza.func.gonghui.ui.fragment.GuildBaseFragment;
import com.galviza.func.lantaren.ui.invite.InviteOnMicQueueDialogFragment;
import com.galviza.func.lantaren.ui.invite.InviteQueueFunction;
import com.galviza.func.lantaren.ui.pk.CreatePkFragment;
import com.galviza.func.lantaren.ui.pk.PkFragmentFunction;
import com.galviza.func.lantaren.ui.popwidget.ItemProfileCallback;
import com.galviza.func.lantaren.ui.popwidget.ItemProfileFragment;
import com.galviza.func.lantaren.ui.popwidget.valrilor.view.ValriLorFragment;
import com.galviza.func.lantaren.ui.popwidget.valrilor.view.ValriLorResultFunction;
import com.galviza.func.lantaren.ui.room.c2c.LantaRenC2cFragment;
import com.galviza.func.lantaren.ui.room.c2c.CallEventHandler;
import com.galviza.func.lantaren.ui.room.fragment.RoomMsgFragment;
import com.galviza.func.lantaren.ui.roomtheme.RoomThemeMineFragment;

import functions.ActionConsumer;

import event.ChatMsgEvent;
import event.WebUrlEvent;

import app.refresh.RefreshLayoutHost;

import refreshlistener.RefreshListener;

import tasks.C2cEvent;
import tasks.TaskCompletionListener;

public final class j_2 implements RequirementsWatcher.Listener,
        Consumer, TaskCompletionListener, ActionConsumer, SwipeRefreshLayout.OnRefreshListener, RefreshListener,
        TRTCVoiceRoomCallback.ActionCallback {
    /**
     * Selects the branch in accept and in both onRefresh methods; it is final, so the choice is
     * fixed at construction.
     */
    public final int a;
    /**
     * The target handed back to the handler; its required runtime type depends on a and on which
     * callback fires.
     */
    public final Object b;

    /**
     * The target comes first, then the kind. For example, new j_2(builder, 1) used as a Consumer
     * appends each CuesWithTiming it receives to that ImmutableList.Builder.
     */
    public j_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    /**
     * Single-argument entry point. p0 is forwarded as a plain Object except where a branch casts
     * it to an event type, and there a value of the wrong type throws ClassCastException.
     */
    @Override
    public void accept(Object p0) {
        switch (a) {
            // Kind 1 collects cues: each accepted value is cast to CuesWithTiming and added to the
            // builder held in b.
            case 1:
                ((ImmutableList.Builder) b).add((CuesWithTiming) p0);
                break;
            case 3:
                SailMainFragment.lambda$showBigFiveAdapter$0((SailMainEventCallback) b, p0);
                break;
            case 4:
                SailMainFragment.lambda$showBigFiveAdapter$1((SailMainEventCallback) b, p0);
                break;
            case 7:
                MyCpBaseActivity.initCb$lambda$1((ResultDispatcher) b, p0);
                break;
            case 8:
                HomePageMeV3BottomFragment.onViewCreated$lambda$7((ResultDispatcher) b, p0);
                break;
            case 10:
                // Kinds 10 and 11 cast the value to a specific event type before dispatching; the
                // other kinds pass p0 through untyped.
                final ChatMsgEvent chatMsgEvent = (ChatMsgEvent)p0;
                TUIC2CChatBaseFragment.z((TUIC2CChatBaseFragment) b, chatMsgEvent);
                break;
            case 11:
                final WebUrlEvent webUrlEvent = (WebUrlEvent) p0;
                TUIConversationFragment.i((TUIConversationFragment) b, webUrlEvent);
                break;
            case 12:
                MainActivity.registerRxBus$lambda$2((MultiActionFunction2) b, p0);
                break;
            // Kinds 13, 16 and 27 call invoke on the target itself instead of going through a
            // static helper.
            case 13:
                ((ResultDispatcher) b).invoke(p0);
                break;
            case 14:
                BaseOpenPacketDialogFragment.handleSoundFile$lambda$9((MultiActionFunction2) b, p0);
                break;
            case 15:
                BasePacketSentListDialogFragment.initRxBus$lambda$0((ResultDispatcher) b, p0);
                break;
            case 16:
                ((DispatchingFunction1) b).invoke(p0);
                break;
            case 17:
                RoomFragment.initData$lambda$23((MultiActionFunction2) b, p0);
                break;
            case 18:
                CreateEventActivity.dispatchEndTimeSelected((ResultDispatcher) b, p0);
                break;
            case 19:
                JoinFamilyAllFragment.onRxBusCallBack((JoinFamilyResultHandler) b, p0);
                break;
            case 20:
                FamilyCreateFragment.getFamilyTagList$lambda$13((LoadStateFunction) b, p0);
                break;
            case 22:
                InviteOnMicQueueDialogFragment.registerEvent$lambda$0((InviteQueueFunction) b, p0);
                break;
            case 23:
                CreatePkFragment.acceptSeatEvent$lambda$18((PkFragmentFunction) b, p0);
                break;
            case 24:
                ItemProfileFragment.initObserves$lambda$3((ItemProfileCallback) b, p0);
                break;
            case 25:
                ValriLorFragment.handleEvent$lambda$18((ValriLorResultFunction) b, p0);
                break;
            // Any kind without its own case lands here, for example 26. The default label sits
            // above case 27, but Java still matches 27 to its own case, so its position does not
            // affect kind 27.
            default:
                RoomMsgFragment.initData$lambda$4((ValriLorResultFunction) b, p0);
                break;
            case 27:
                ((CallEventHandler) b).invoke(p0);
                break;
        }
    }

    /**
     * The event itself is ignored. The target must be an i0_2.a_2, and d is called with null on
     * that object's field b.
     */
    @Override
    public void b(C2cEvent c2cEvent) {
        ((i0_2.a_2) b).b.d(null);
    }

    /**
     * Independent of a: the target must be a LantaRenC2cFragment, and the result code and reason
     * are passed on unchanged.
     */
    @Override
    public void onCallback(int result, String reason) {
        LantaRenC2cFragment.onEnterImSeatResult((LantaRenC2cFragment) b, result, reason);
    }

    /**
     * Pull-to-refresh callback. Kinds 5 and 9 each pick their own fragment, and every other kind
     * refreshes a RoomThemeMineFragment, so the target must be the fragment type for that kind.
     */
    @Override
    public void onRefresh() {
        switch (a) {
            case 5:
                UserBadgeListFragment.initInnerSlideRefresh$lambda$6((UserBadgeListFragment) b);
                break;
            case 9:
                UserFriendFragment.onViewCreated$lambda$0((UserFriendFragment) b);
                break;
            default:
                RoomThemeMineFragment.initData$lambda$2((RoomThemeMineFragment) b);
        }
    }

    /**
     * Also independent of a: the watcher and its int argument are forwarded to DownloadManager.a
     * together with the DownloadManager held in b.
     */
    @Override
    public void onRequirementsStateChanged(RequirementsWatcher requirementsWatcher, int i) {
        DownloadManager.a((DownloadManager) b, requirementsWatcher, i);
    }

    /**
     * Overload that takes a RefreshLayoutHost. Kind 6 refreshes a CommonBadgeWearFragment and any
     * other kind refreshes a GuildBaseFragment, passing the host along.
     */
    @Override
    public void onRefresh(RefreshLayoutHost viewHost) {
        switch (a) {
            case 6:
                CommonBadgeWearFragment.initRefreshLayout$lambda$1((CommonBadgeWearFragment) b, viewHost);
                break;
            default:
                GuildBaseFragment.initRefreshLayout$lambda$1((GuildBaseFragment) b, viewHost);
        }
    }
}
