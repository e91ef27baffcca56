/*
 * Routes callbacks from many unrelated listener interfaces to handlers elsewhere in the app and
 * its libraries. Each instance captures one target object in b and an int kind in a at
 * construction. accept switches on the kind to choose which handler gets the event and how b is
 * cast. Every other interface method ignores the kind and casts b to the one type that method
 * expects. A creator must pair kind and target correctly and register the instance only with the
 * matching interface, because a mismatch shows up as a ClassCastException when the callback fires.
 */
package androidx.core.view.inputmethod;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleExtractor;
import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.internal.ImageRequest;
import com.facebook.internal.ImageResponse;
import com.facebook.login.widget.ProfilePictureView;
import com.google.android.material.navigation.NavigationBarView;
import com.google.firebase.messaging.g0_2;
import com.soldaren.flutter.android.FlutterFragmentActivity;
import com.melnorix.user.sign.ResultDialogFragment;
import com.melnorix.user.ui.HomepageMeFragment;
import com.melnorix.user.ui.UserCenterFragment;
import com.melnorix.user.ui.ResultDispatcher;
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatBaseFragment;
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.TUIConversationFragment;
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomCallback;
import com.galviza.audiolive.act.SplashActivity;
import com.galviza.audiolive.act.SplashErrorHandler;
import com.galviza.audiolive.common.dialog.packet.LuckyPacketListSubFragment;
import com.galviza.audiolive.dialog.feedback.FeedBackDialogFragment;
import com.galviza.audiolive.utils.InviteLogUploadHandler;
import com.galviza.func.family.rank.FamilyRankFragment;
import com.galviza.func.gonghui.ui.anchor.GuildAnchorFragment;
import com.galviza.func.match.response.CallResponseFragment;
import com.galviza.func.lantaren.ui.mate.MateDispatchFunction;
import com.galviza.func.lantaren.ui.room.LantaRenActivity;
import com.galviza.func.lantaren.ui.room.c2c.LantaRenC2cFragment;
import com.galviza.func.lantaren.ui.room.fragment.MyRoomFragment;
import com.galviza.func.lantaren.ui.room.LantaRenFunctionJ;
import com.galviza.func.lantaren.ui.roomlist.RoomListFragment;
import com.galviza.func.lantaren.ui.setting.RoomSettingFragment;
import com.galviza.func.lantaren.widget.BannerWidgetBig;

import dispatch.CallbackDispatcher;

import event.SizeEvent;

import app.data.UserIdAndSwitch;

import io.flutter.embedding.engine.FlutterEngineGroup;

import tasks.C2cEvent;
import tasks.TaskCompletionListener;
import tasks.TaskFinishListener;

import functions.ActionConsumer;

public final class a_2 implements InputConnectionCompat.OnCommitContentListener, ListenerSet.Event, ProgressiveMediaExtractor.Factory, Consumer, NavigationBarView.OnItemSelectedListener, ActionConsumer, ImageRequest.Callback, TaskCompletionListener, SwipeRefreshLayout.OnRefreshListener, TaskFinishListener, TRTCVoiceRoomCallback.ActionCallback {
    /**
     * Target captured at construction and never reassigned; its runtime type must match whatever
     * the chosen kind or interface method casts it to.
     */
    public final Object b;
    /**
     * Read only by accept. Kinds with no case there, such as 0, 1, 2, 4, 6, 7, 14, 15, 24 or
     * anything above 28, fall to the default branch.
     */
    public final int a;

    /**
     * Takes the target before the kind; both fields are final, so an instance keeps one routing
     * for its whole life.
     */
    public a_2(Object obj, int kind) {
        this.a = kind;
        this.b = obj;
    }

    @Override // androidx.media3.common.util.Consumer
    public void accept(Object obj) {
        // Each case casts b to the handler's expected type and passes obj on unchanged, except
        // cases 3, 11 and 12, which also cast obj to CuesWithTiming, UserIdAndSwitch or SizeEvent;
        // a wrong pairing throws ClassCastException at that cast.
        switch (this.a) {
            case 3:
                SubtitleExtractor.a((SubtitleExtractor) this.b, (CuesWithTiming) obj);
                return;
            case 5:
                CallbackDispatcher callbackDispatcher = (CallbackDispatcher) this.b;
                // Reading the field makes sure FlutterFragmentActivity is initialised.
                FlutterEngineGroup flutterEngineGroup = FlutterFragmentActivity.b;
                callbackDispatcher.invoke(obj);
                return;
            case 8:
                ResultDialogFragment.consumeEvent((CallbackDispatcher) this.b, obj);
                return;
            case 9:
                HomepageMeFragment.invokeConsumer((ResultDispatcher) this.b, obj);
                return;
            case 10:
                UserCenterFragment.dispatchRefresh((CallbackDispatcher) this.b, obj);
                return;
            case 11:
                TUIC2CChatBaseFragment.D((TUIC2CChatBaseFragment) this.b, (UserIdAndSwitch) obj);
                return;
            case 12:
                TUIConversationFragment.k((TUIConversationFragment) this.b, (SizeEvent) obj);
                return;
            case 13:
                SplashActivity.acceptInitResult((SplashErrorHandler) this.b, obj);
                return;
            // Unlike the static-helper cases, this calls invoke on b itself, so a null target
            // throws NullPointerException here rather than inside some handler.
            case 16:
                ((InviteLogUploadHandler) this.b).invoke(obj);
                return;
            case 17:
                FamilyRankFragment.invokeSubscriber((CallbackDispatcher) this.b, obj);
                return;
            case 18:
                GuildAnchorFragment.invokeConsumer((CallbackDispatcher) this.b, obj);
                return;
            case 19:
                CallResponseFragment.dispatchInviteCancel((CallbackDispatcher) this.b, obj);
                return;
            // Same target type as case 9, but invoked directly instead of going through
            // HomepageMeFragment.
            case 20:
                ((ResultDispatcher) this.b).invoke(obj);
                return;
            // Cases 21 to 23 share the LantaRenFunctionJ target and differ only in which
            // LantaRenActivity entry point receives the event.
            case 21:
                LantaRenActivity.acceptRxEvent101((LantaRenFunctionJ) this.b, obj);
                return;
            case 22:
                LantaRenActivity.forwardW2Event((LantaRenFunctionJ) this.b, obj);
                return;
            case 23:
                LantaRenActivity.acceptRxEvent78((LantaRenFunctionJ) this.b, obj);
                return;
            // Cases 25, 26, 28 and the default all expect a MateDispatchFunction; only the default
            // invokes it directly, while the others pass it through a screen's static method.
            case 25:
                MyRoomFragment.dispatchRoomUpdate((MateDispatchFunction) this.b, obj);
                return;
            case 26:
                RoomListFragment.invokeRxConsumer((MateDispatchFunction) this.b, obj);
                return;
            case 27:
                // This CallbackDispatcher is the one in com.galviza.func.match.chat, not the
                // imported dispatch.CallbackDispatcher, so the fully qualified name must stay.
                RoomSettingFragment.dispatchMatchEvent((com.galviza.func.match.chat.CallbackDispatcher) this.b, obj);
                return;
            case 28:
                BannerWidgetBig.invokeCallback((MateDispatchFunction) this.b, obj);
                return;
            // Catches every kind without its own case, so b must then be a MateDispatchFunction;
            // any other target type fails with ClassCastException here.
            default:
                ((MateDispatchFunction) this.b).invoke(obj);
                return;
        }
    }

    @Override // tasks.TaskCompletionListener
    public void b(C2cEvent c2cEvent) {
        // The C2cEvent argument is ignored entirely; only the captured Intent is passed on.
        g0_2.b((Intent) this.b);
    }

    @Override // tasks.TaskFinishListener
    public void c() {
        // No event data arrives here, so task completion only triggers FeedBackDialogFragment's
        // handler for the captured fragment.
        FeedBackDialogFragment.handleTaskFinished((FeedBackDialogFragment) this.b);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        // ListenerSet calls this once per registered listener; the captured metadata stays the
        // same each time and is passed ahead of the listener.
        Player.Listener listener = (Player.Listener) obj;
        MediaMetadata mediaMetadata = (MediaMetadata) this.b;
        SimpleBasePlayer.G(mediaMetadata, listener);
    }

    @Override // com.tencent.trtcvoiceroom.model.TRTCVoiceRoomCallback.ActionCallback
    public void onCallback(int code, String str) {
        // The result code and message from the voice room pass through unchanged, along with the
        // captured fragment.
        LantaRenC2cFragment.onCreateRoomResult((LantaRenC2cFragment) this.b, code, str);
    }

    @Override // androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener
    public boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int flags, Bundle bundle) {
        View view = (View) this.b;
        // The boolean from InputConnectionCompat.a is returned as-is and tells the input
        // connection whether the committed content was handled.
        return InputConnectionCompat.a(view, inputContentInfoCompat, flags, bundle);
    }

    @Override // com.facebook.internal.ImageRequest.Callback
    public void onCompleted(ImageResponse imageResponse) {
        // The image response is forwarded whatever its outcome; no success check happens at this
        // level.
        ProfilePictureView.a((ProfilePictureView) this.b, imageResponse);
    }

    @Override // com.google.android.material.navigation.NavigationBarView.OnItemSelectedListener
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        NavController navController = (NavController) this.b;
        // The result is returned unchanged; for NavigationBarView a true value marks the tapped
        // item as selected.
        return NavigationUI.a(navController, menuItem);
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        // Each pull-to-refresh gesture reruns the list refresh for the captured fragment.
        LuckyPacketListSubFragment.refreshList((LuckyPacketListSubFragment) this.b);
    }

    @Override // androidx.media3.exoplayer.source.ProgressiveMediaExtractor.Factory
    public ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        // Called per player, so the given playerId travels with the captured ExtractorsFactory
        // into the helper that returns the extractor.
        return ProgressiveMediaSource.Factory.a((ExtractorsFactory) this.b, playerId);
    }
}
