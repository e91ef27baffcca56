/*
 * Adapts one object to several callback interfaces and decides what each callback does from the
 * target and kind given at construction. These interfaces are consumer, activity result,
 * interpolator, listener-set event, task success and task completion. The kind picks a branch and
 * the target is cast to whatever type that branch needs. An instance therefore only works for the
 * callbacks and kinds that match the object it was built with; a mismatched pair fails with
 * ClassCastException when the callback fires. Most branches forward the callback argument
 * unchanged to a static handler on a screen class, passing the target as the first argument.
 */
package app.dispatch2;

import android.net.Uri;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;
import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.media3.common.util.ListenerSet;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.soldaren.flutter.android.FlutterFragmentActivity;
import com.melnorix.user.sign.ResultDialogFragment;
import com.melnorix.user.sign.SignCallbackDispatcher;
import com.melnorix.user.ui.HomepageActionFunction;
import com.melnorix.user.ui.UserCenterFragment;
import com.melnorix.user.ui.me.HomePageMeV2Fragment;
import com.melnorix.user.ui.me.HomePageMeV3Fragment;
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.TUIConversationFragment;
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.top.ConversationTopShowFragment;
import com.galviza.audiolive.common.service.AnalyticsConfigServiceImpl;
import com.galviza.audiolive.common.widget.active.ActiveFragment;
import com.galviza.audiolive.fragment.friend.MatchFriendsFragment;
import com.galviza.func.backpack.list.BackpackListFragment;
import com.galviza.func.family.member.MemberFragment;
import com.galviza.func.family.rank.FamilyRankFragment;
import com.galviza.func.gonghui.ui.fragment.GuildBaseFragment;
import com.galviza.func.match.call.CallEventHandler;
import com.galviza.func.match.call.CallFragment;
import com.galviza.func.lantaren.ui.pk.DispatchLambda;
import com.galviza.func.lantaren.ui.popwidget.MiniUserCardBottomSheetDialogFragment;
import com.galviza.func.lantaren.ui.popwidget.MiniUserCardListCallback;
import com.galviza.func.lantaren.ui.popwidget.valrilor.view.ValriLorEnterFragment;
import com.galviza.func.lantaren.ui.room.LantaRenActivity;
import com.galviza.func.lantaren.ui.room.LantaRenFunctionB;
import com.galviza.func.lantaren.ui.room.LantaRenFunctionG;
import com.galviza.ui_component.photoClip.SelectPhotoManager;

import event.NicknameEvent;

import app.dispatch3.CatchingMapper;
import app.refresh.RefreshLayoutHost;
import functions.ActionConsumer;

import io.flutter.embedding.engine.FlutterEngineGroup;

import java.util.concurrent.CountDownLatch;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;


public final class ReceiverDispatcher implements ActivityResultCallback, Interpolator, ListenerSet.Event, ActionConsumer, OnSuccessListener, OnCompleteListener {
    /**
     * Read only by accept, then and onActivityResult; every other callback ignores it.
     */
    public final int kind;
    /**
     * Receiver of the forwarded call, whose runtime type must match the kind: a CountDownLatch for
     * kind 5 in then, a String easing name for getInterpolation, a SelectPhotoManager for kind 0
     * in onActivityResult.
     */
    public final Object target;

    public ReceiverDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 4:
                // Kind 4 hands the event to the mapper itself rather than to a screen's static
                // handler.
                CatchingMapper mapper = (CatchingMapper) target;
                FlutterEngineGroup engineGroup = FlutterFragmentActivity.engineGroup;
                mapper.invoke(obj);
                break;
            case 8:
                ResultDialogFragment.consumeNext((SignCallbackDispatcher) target, obj);
                break;
            case 9:
                UserCenterFragment.dispatchSignEvent((SignCallbackDispatcher) target, obj);
                break;
            case 10:
                HomePageMeV2Fragment.dispatchSignEvent((SignCallbackDispatcher) target, obj);
                break;
            case 11:
                HomePageMeV3Fragment.onBusEventSecond((SignCallbackDispatcher) target, obj);
                break;
            case 12:
                // no caller creates case 12 (this version's chat page does not listen for sent gifts)
                throw new IllegalStateException("no caller creates case 12");
            case 13:
                // The event is cast to NicknameEvent, so any other event type posted with kind 13
                // throws ClassCastException before the handler runs.
                TUIConversationFragment.onNicknameEvent((TUIConversationFragment) target, (NicknameEvent) obj);
                break;
            case 14:
                ConversationTopShowFragment.invokeFunction((SignCallbackDispatcher) target, obj);
                break;
            case 15:
                ((HomepageActionFunction) target).invoke(obj);
                break;
            case 17:
                ActiveFragment.invokeFunction((SignCallbackDispatcher) target, obj);
                break;
            case 18:
                MatchFriendsFragment.invokeEventHandler((SignCallbackDispatcher) target, obj);
                break;
            case 19:
                BackpackListFragment.acceptResult((SignCallbackDispatcher) target, obj);
                break;
            case 20:
                MemberFragment.invokeSignConsumer((SignCallbackDispatcher) target, obj);
                break;
            case 21:
                // Kind 21 expects the same CatchingMapper target type as kind 4, but routes
                // through the ranking screen's handler instead of calling the mapper.
                FamilyRankFragment.invokeConsumer((CatchingMapper) target, obj);
                break;
            case 23:
                // Kinds 23 and 24 take the same CallEventHandler type: 23 goes to the timeout
                // subscriber and 24 to the response subscriber, so swapping the kind swaps which
                // call event is handled.
                CallFragment.invokeTimeoutSubscriber((CallEventHandler) target, obj);
                break;
            case 24:
                CallFragment.invokeResponseSubscriber((CallEventHandler) target, obj);
                break;
            case 25:
                MiniUserCardBottomSheetDialogFragment.forwardSubscribe((MiniUserCardListCallback) target, obj);
                break;
            case 26:
                ValriLorEnterFragment.acceptGoEndEventConsumer((DispatchLambda) target, obj);
                break;
            case 27:
                LantaRenActivity.dispatchRoomRxEventThird((LantaRenFunctionG) target, obj);
                break;
            case 28:
                LantaRenActivity.acceptRoomRxEvent((LantaRenFunctionB) target, obj);
                break;
            default:
                // Any kind without a case, for example 5, 16 or 22, lands here and needs a
                // LantaRenFunctionB target; kind 28 takes the same type but calls a different
                // handler.
                LantaRenActivity.dispatchRoomRxEventAlt((LantaRenFunctionB) target, obj);
                break;
        }
    }

    @Override
    public void onComplete(Task c2cEvent) {
        AnalyticsConfigServiceImpl analyticsConfigServiceImpl = (AnalyticsConfigServiceImpl) this.target;
        // getClass throws NullPointerException when the target is null, before the task is read.
        analyticsConfigServiceImpl.getClass();
        // A failed task leaves the stored id as it was, so a previous value survives; only a
        // successful result, cast to String, replaces it.
        if (!c2cEvent.isSuccessful()) {
            return;
        }
        analyticsConfigServiceImpl.firebaseInstanceId = (String) c2cEvent.getResult();
    }

    /**
     * Kind 5 uses the task only as a signal: it counts the latch down once and returns null
     * whatever the task's outcome, so a thread waiting on the latch wakes even when the task
     * failed.
     */
    public Object then(Task task) {
        switch (this.kind) {
            case 5:
                ((CountDownLatch) this.target).countDown();
                return null;
            default:
                // no caller creates case 7 (the remote-config activation continuation of the
                // library's own copy)
                throw new IllegalStateException("no caller creates case " + this.kind);
        }
    }

    @Override
    public float getInterpolation(float fraction) {
        // The easing is looked up again from its name on every call, and its double result is
        // narrowed to float.
        return (float) Easing.getInterpolator((String) this.target).get(fraction);
    }

    @Override
    public void invoke(Object obj) {
        // Target is the event time and obj is each listener in the set, called once per listener.
        // no caller creates a ReceiverDispatcher for an analytics listener set
        throw new IllegalStateException("no caller creates a ReceiverDispatcher for an analytics listener set");
    }

    @Override
    public void onActivityResult(Object obj) {
        switch (this.kind) {
            case 0: {
                SelectPhotoManager selectPhotoManager = (SelectPhotoManager) this.target;
                Pair pair = (Pair) obj;
                // Kind 0 expects a Pair whose first element is an action code: 1 sends the Uri to
                // onSelectPhoto, 2 to onCapturePhoto and 3 to onClipPhoto, and any other code is
                // ignored. Each branch reads the callback again and skips the call when none is
                // set, so a result arriving after the callback was cleared is dropped.
                if (((Number) pair.getFirst()).intValue() == 1) {
                    SelectPhotoManager.SelectPhotoCallback callback = selectPhotoManager.getCallback();
                    if (callback != null) {
                        callback.onSelectPhoto((Uri) pair.getSecond());
                    }
                } else if (((Number) pair.getFirst()).intValue() == 2) {
                    SelectPhotoManager.SelectPhotoCallback callback = selectPhotoManager.getCallback();
                    if (callback != null) {
                        callback.onCapturePhoto((Uri) pair.getSecond());
                    }
                } else if (((Number) pair.getFirst()).intValue() == 3) {
                    SelectPhotoManager.SelectPhotoCallback callback = selectPhotoManager.getCallback();
                    if (callback != null) {
                        callback.onClipPhoto((Uri) pair.getSecond());
                    }
                }
                break;
            }
            default:
                ((Function1) this.target).invoke(obj);
                break;
        }
    }

    /**
     * Ignores kind: forwards the refresh host to the guild screen's static load-more handler, with
     * the target cast to that screen.
     */
    public void onLoadMore(RefreshLayoutHost refreshLayoutHost) {
        GuildBaseFragment.onLoadMore((GuildBaseFragment) this.target, refreshLayoutHost);
    }

    @Override
    public void onSuccess(Object obj) {
        // Target must be a RemoteConfigManager and obj a Boolean.
        // no caller creates a ReceiverDispatcher for the performance config
        throw new IllegalStateException("no caller creates a ReceiverDispatcher for the performance config");
    }
}
