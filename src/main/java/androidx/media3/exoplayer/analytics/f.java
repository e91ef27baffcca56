/*
 * Implements five callback interfaces: b and c are cast differently in each method, and a only
 * picks the branch inside invoke(Object). create() builds a SessionInfo from the stored session id
 * and an id the provider derives from the container's Context. execute() loads a batch from a
 * TaskExecutor's store for a transport context. The two invoke() overloads and onShake() forward
 * their slots to static methods.
 */
package androidx.media3.exoplayer.analytics;

import android.content.Context;

import androidx.media3.common.FlagSet;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.ListenerSet;

import com.facebook.appevents.codeless.CodelessManager;
import com.facebook.appevents.codeless.ViewIndexingTrigger;
import com.facebook.internal.FetchedAppSettings;

import g5.ComponentContainer;
import g5.ComponentFactory;

import h1.TransportContext;

import m1.TaskExecutor;

import o1.ListenerSetEvents;

import ui.inflate.SessionComponentBuilder;
import ui.inflate.SessionInfo;

public final class f implements ListenerSet.Event, ListenerSet.IterationFinishedEvent, ViewIndexingTrigger.OnShakeListener, ListenerSetEvents.FlaggedEventListener, ComponentFactory {
    public final int a;
    public final Object b;
    public final Object c;

    public f(int kind, Object source, Object value) {
        this.a = kind;
        this.b = source;
        this.c = value;
    }

    @Override // g5.ComponentFactory
    public Object create(ComponentContainer componentContainer) {
        SessionComponentBuilder.ContextualIdProvider provider = (SessionComponentBuilder.ContextualIdProvider) this.b;
        // Fetches the Context from the component container and lets the provider turn it into the
        // second id.
        String id = provider.getId(componentContainer.get(Context.class));
        String sessionId = (String) this.c;
        return new SessionInfo(sessionId, id);
    }

    @Override // o1.ListenerSetEvents.FlaggedEventListener
    public Object execute() {
        return ((TaskExecutor) this.b).store.loadBatch((TransportContext) this.c);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object listener) {
        // Kind 0 forwards a String, kind 2 a PlaybackException, and every other kind, including 1,
        // a VideoSize.
        switch (this.a) {
            case 0:
                DefaultAnalyticsCollector.q((AnalyticsListener.EventTime) this.b, (String) this.c, (AnalyticsListener) listener);
                break;
            case 2:
                DefaultAnalyticsCollector.i((AnalyticsListener.EventTime) this.b, (PlaybackException) this.c, (AnalyticsListener) listener);
                break;
            default:
                DefaultAnalyticsCollector.f((AnalyticsListener.EventTime) this.b, (VideoSize) this.c, (AnalyticsListener) listener);
                break;
        }
    }

    @Override // com.facebook.appevents.codeless.ViewIndexingTrigger.OnShakeListener
    public void onShake() {
        CodelessManager.b((FetchedAppSettings) this.b, (String) this.c);
    }

    @Override // androidx.media3.common.util.ListenerSet.IterationFinishedEvent
    public void invoke(Object listener, FlagSet flagSet) {
        DefaultAnalyticsCollector.G((DefaultAnalyticsCollector) this.b, (Player) this.c, (AnalyticsListener) listener, flagSet);
    }

    /**
     * Fixes a at 6 and takes the value before the provider, the reverse of the source-then-value
     * order of the three-argument constructor.
     */
    public f(String value, SessionComponentBuilder.ContextualIdProvider provider) {
        this.a = 6;
        this.c = value;
        this.b = provider;
    }
}
