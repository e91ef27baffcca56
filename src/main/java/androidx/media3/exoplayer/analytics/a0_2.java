/*
 * Holds a pair of captured objects, a and b, behind five unrelated callback interfaces, and each
 * method casts the pair to its own types. There is no kind field, so an instance works only
 * through the interface whose types match what its creator stored. Any other call fails with
 * ClassCastException.
 */
package androidx.media3.exoplayer.analytics;

import android.os.Bundle;

import androidx.media3.common.DeviceInfo;
import androidx.media3.common.util.ListenerSet;

import com.facebook.internal.PlatformServiceClient;
import com.facebook.login.GetTokenLoginMethodHandler;
import com.facebook.login.LoginClient;
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomCallback;
import com.galviza.audiolive.common.dialog.packet.api.data.LuckyPacketData;
import com.galviza.func.lantaren.ui.room.LantaRenActivity;

import java.util.List;

import scheduling.TaskExecutor;

import transport.TransportContext;

import guard.Guard;

import notify.Notification;
import notify.Notifier;

public final class a0_2 implements ListenerSet.Event, PlatformServiceClient.CompletedListener, TRTCVoiceRoomCallback.UserListCallback, Notifier.Listener, Guard.Section {
    public final Object a;

    public final Object b;

    public a0_2(Object obj, Object obj2) {
        this.a = obj;
        this.b = obj2;
    }

    @Override // guard.Guard.Section
    public Object execute() {
        // Reads through the executor's store field for the given transport context and returns
        // that result unchanged.
        return ((TaskExecutor) this.a).store.read((TransportContext) this.b);
    }

    @Override // notify.Notifier.Listener
    public void c(Notification notification) {
        // Fans one notification out to two listeners, first before second; if the first throws,
        // the second never sees it.
        Notifier.Listener first = (Notifier.Listener) this.a;
        Notifier.Listener second = (Notifier.Listener) this.b;
        first.c(notification);
        second.c(notification);
    }

    @Override // com.facebook.internal.PlatformServiceClient.CompletedListener
    public void completed(Bundle bundle) {
        GetTokenLoginMethodHandler.a((GetTokenLoginMethodHandler) this.a, (LoginClient.Request) this.b, bundle);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        // obj is the listener that ListenerSet supplies on each call, while the event time and
        // device info stay fixed across listeners.
        DefaultAnalyticsCollector.c0((AnalyticsListener.EventTime) this.a, (DeviceInfo) this.b, (AnalyticsListener) obj);
    }

    @Override // com.tencent.trtcvoiceroom.model.TRTCVoiceRoomCallback.UserListCallback
    public void onCallback(int code, String str, List list) {
        // The lucky packet data comes before the activity, followed by the code, message and user
        // list passed through untouched.
        LantaRenActivity.onLuckyPacketUserList((LuckyPacketData) this.a, (LantaRenActivity) this.b, code, str, list);
    }
}
