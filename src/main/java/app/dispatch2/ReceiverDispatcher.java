package app.dispatch2;

import android.net.Uri;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCallerKt;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import com.google.firebase.abt.AbtException;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.soldaren.flutter.android.FlutterFragmentActivity;
import com.melnorix.user.sign.ResultDialogFragment;
import com.melnorix.user.sign.SignCallbackDispatcher;
import com.melnorix.user.ui.HomepageActionFunction;
import com.melnorix.user.ui.UserCenterFragment;
import com.melnorix.user.ui.me.HomePageMeV2Fragment;
import com.melnorix.user.ui.me.HomePageMeV3Fragment;
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIBaseChatFragment;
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
import event.SendGiftEvent;

import app.abt.ExperimentRegistry;
import app.dispatch3.CatchingMapper;
import app.refresh.RefreshLayoutHost;
import app.refresh.listener.RefreshLayoutCallback;
import app.remoteconfig.cache.CachedConfigStore;
import app.remoteconfig.realtime.ConfigUpdateHandler;
import app.remoteconfig.update.ConfigUpdate;
import app.remoteconfig.update.ConfigUpdateNotifier;
import functions.ActionConsumer;
import app.tasks.C2cEvent;
import app.tasks.ScheduledTaskListener;
import app.tasks.TaskCompletionListener;
import app.tasks.TaskContinuation;
import app.tasks.Tasks;

import io.flutter.embedding.engine.FlutterEngineGroup;

import java.util.concurrent.CountDownLatch;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * One class serves many callback interfaces. Only accept, then and onActivityResult switch on
 * kind, and the rest cast target to one fixed type.
 */
public final class ReceiverDispatcher implements ActivityResultCallback, Interpolator, ListenerSet.Event, ActionConsumer, TaskContinuation, ScheduledTaskListener, TaskCompletionListener, RefreshLayoutCallback {
    public final int kind;
    public final Object target;

    public ReceiverDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        // A kind only works with the interface whose branch expects it. For example, a kind 5
        // instance built for then with a CountDownLatch would reach accept's default branch and
        // fail its cast. Unlisted kinds such as 16 and 22 also land in the default branch.
        switch (kind) {
            case 4:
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
                // Here obj must be a SendGiftEvent.
                TUIBaseChatFragment.onSendGiftEvent((TUIBaseChatFragment) target, (SendGiftEvent) obj);
                break;
            case 13:
                // Here obj must be a NicknameEvent.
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
                // Kind 21 takes a CatchingMapper, unlike the SignCallbackDispatcher cases around
                // it.
                FamilyRankFragment.invokeConsumer((CatchingMapper) target, obj);
                break;
            case 23:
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
                LantaRenActivity.dispatchRoomRxEventAlt((LantaRenFunctionB) target, obj);
                break;
        }
    }

    @Override
    public void onComplete(C2cEvent c2cEvent) {
        // Target must be an AnalyticsConfigServiceImpl. The getClass call throws
        // NullPointerException if it is null.
        AnalyticsConfigServiceImpl analyticsConfigServiceImpl = (AnalyticsConfigServiceImpl) this.target;
        analyticsConfigServiceImpl.getClass();
        // The result must be a String or null.
        analyticsConfigServiceImpl.firebaseInstanceId = (String) c2cEvent.getResult();
    }

    @Override
    public Object then(C2cEvent c2cEvent) {
        // Kind 5 only releases the latch and returns null. Every other kind treats target as the
        // remote config instance and returns whether activation ran.
        switch (this.kind) {
            case 5:
                ((CountDownLatch) this.target).countDown();
                return null;
            default:
                com.google.firebase.remoteconfig.e remoteConfig = (com.google.firebase.remoteconfig.e) this.target;
                boolean activated = false;
                // A failed task returns false and leaves the cache and storage untouched.
                if (c2cEvent.isSuccessful()) {
                    CachedConfigStore configStore = remoteConfig.d;
                    // The cached task is swapped for a completed null result while holding the
                    // store's lock. The storage is cleared after the lock is released.
                    synchronized (configStore) {
                        configStore.cachedTask = Tasks.forResult(null);
                    }
                    configStore.storage.clear();
                    com.google.firebase.remoteconfig.internal.b_2 container = (com.google.firebase.remoteconfig.internal.b_2) c2cEvent.getResult();
                    // A null result is only logged, and the method still returns true.
                    if (container == null) {
                        Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
                    } else {
                        JSONArray experiments = container.d;
                        ExperimentRegistry experimentRegistry = remoteConfig.b;
                        if (experimentRegistry != null) {
                            try {
                                // A JSON error is logged and an AbtException is dropped. Either
                                // way listeners are still notified.
                                experimentRegistry.replaceAllExperiments(com.google.firebase.remoteconfig.e.l(experiments));
                            } catch (JSONException e) {
                                Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e);
                            } catch (AbtException ignored) {
                            }
                        }
                        ConfigUpdateHandler configUpdateHandler = remoteConfig.l;
                        try {
                            // If calculate throws, no listener is notified, and activation still
                            // reports true.
                            ConfigUpdate updatedConfig = configUpdateHandler.updateCalculator.calculate(container);
                            for (ConfigUpdateNotifier notifier : configUpdateHandler.listeners) {
                                // Each listener runs on the handler's executor, not on this
                                // thread.
                                configUpdateHandler.executor.execute(new androidx.media3.exoplayer.drm.j_2(19, notifier, updatedConfig));
                            }
                        } catch (FirebaseRemoteConfigException ignored) {
                        }
                    }
                    activated = true;
                }
                return Boolean.valueOf(activated);
        }
    }

    @Override
    public float getInterpolation(float fraction) {
        // Target must be a String. The fraction is passed through unchanged.
        return Transition.d((String) this.target, fraction);
    }

    @Override
    public void invoke(Object obj) {
        // Target is the event time and obj is each listener in the set, called once per listener.
        DefaultAnalyticsCollector.R((AnalyticsListener.EventTime) this.target, (AnalyticsListener) obj);
    }

    @Override
    public void onActivityResult(Object obj) {
        switch (this.kind) {
            case 0: {
                SelectPhotoManager selectPhotoManager = (SelectPhotoManager) this.target;
                Pair pair = (Pair) obj;
                // The first element is 1 for a picked photo, 2 for a captured photo and 3 for a
                // clipped photo. Any other code is ignored, and without a callback the Uri is
                // dropped.
                if (((Number) pair.getFirst()).intValue() == 1) {
                    SelectPhotoManager.SelectPhotoCallback callback = selectPhotoManager.callback;
                    if (callback != null) {
                        callback.onSelectPhoto((Uri) pair.getSecond());
                    }
                } else if (((Number) pair.getFirst()).intValue() == 2) {
                    SelectPhotoManager.SelectPhotoCallback callback = selectPhotoManager.callback;
                    if (callback != null) {
                        callback.onCapturePhoto((Uri) pair.getSecond());
                    }
                } else if (((Number) pair.getFirst()).intValue() == 3) {
                    SelectPhotoManager.SelectPhotoCallback callback = selectPhotoManager.callback;
                    if (callback != null) {
                        callback.onClipPhoto((Uri) pair.getSecond());
                    }
                }
                break;
            }
            default:
                // Any kind other than 0 needs a Function1 target.
                ActivityResultCallerKt.b((Function1) this.target, obj);
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayoutHost refreshLayoutHost) {
        // Target must be a GuildBaseFragment.
        GuildBaseFragment.onLoadMore((GuildBaseFragment) this.target, refreshLayoutHost);
    }

    @Override
    public void onSuccess(Object obj) {
        // Target must be a RemoteConfigManager and obj a Boolean.
        RemoteConfigManager.b((RemoteConfigManager) this.target, (Boolean) obj);
    }
}
