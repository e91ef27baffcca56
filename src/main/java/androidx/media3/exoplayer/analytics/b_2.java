/*
 * Holds two captured objects, b and c, behind five callback interfaces. Only invoke reads the kind
 * in a; it uses the kind to decide which payload type c holds, then passes the event time, payload
 * and listener to a DefaultAnalyticsCollector helper. The other methods ignore the kind and cast b
 * and c to their own types, so an instance must go only to the interface matching what it stores.
 */
package androidx.media3.exoplayer.analytics;

import android.view.MenuItem;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.Tracks;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;
import androidx.privacysandbox.ads.adservices.java.internal.CoroutineAdapterKt;

import com.google.android.material.navigation.NavigationView;

import java.util.List;

import config.ConfigHolder;

import kotlinx.coroutines.j0_2;

import tasks.C2cEvent;
import tasks.Tasks;
import tasks.TokenProvider;

public final class b_2 implements ListenerSet.Event, DefaultTrackSelector.TrackInfo.Factory, NavigationView.OnNavigationItemSelectedListener, CallbackToFutureAdapter.Resolver, TokenProvider {
    public final Object b;

    public final Object c;
    public final int a;

    /**
     * The kind matters only when the instance is used as a ListenerSet.Event.
     */
    public b_2(int kind, Object obj, Object obj2) {
        this.a = kind;
        this.b = obj;
        this.c = obj2;
    }

    @Override // tasks.TokenProvider
    public C2cEvent a(Object obj) {
        final ConfigHolder configHolder = (ConfigHolder) this.b;
        final com.google.firebase.remoteconfig.internal.b_2 configTask = (com.google.firebase.remoteconfig.internal.b_2) this.c;
        // The argument must be null or a Void; it carries no data and is discarded.
        Void ignored = (Void) obj;
        // The holder's task field is replaced while holding the holder's own monitor, so the write
        // is ordered with other code that synchronizes on the same ConfigHolder.
        synchronized (configHolder) {
            configHolder.task = Tasks.fromResult(configTask);
        }
        // The returned task comes from a second fromResult call made after the lock is released,
        // not from the field just written.
        return Tasks.fromResult(configTask);
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // b goes in as the j0_2 object and c untyped, with the completer last; whatever
        // CoroutineAdapterKt.a returns goes back to CallbackToFutureAdapter.
        return CoroutineAdapterKt.a((j0_2) this.b, this.c, completer);
    }

    @Override // androidx.media3.exoplayer.trackselection.DefaultTrackSelector.TrackInfo.Factory
    public List create(int rendererIndex, TrackGroup trackGroup, int[] formatSupport) {
        // The captured parameters and int array come first, followed by the renderer index, group
        // and support flags the selector supplies on each call.
        return DefaultTrackSelector.c((DefaultTrackSelector.Parameters) this.b, (int[]) this.c, rendererIndex, trackGroup, formatSupport);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        // Kinds 0 to 4 treat c as playback parameters, tracks, media load data, decoder counters
        // or cues. For example, kind 3 sends b, c cast to DecoderCounters, and obj to
        // DefaultAnalyticsCollector.m.
        switch (this.a) {
            case 0:
                DefaultAnalyticsCollector.U((AnalyticsListener.EventTime) this.b, (PlaybackParameters) this.c, (AnalyticsListener) obj);
                return;
            case 1:
                DefaultAnalyticsCollector.h0((AnalyticsListener.EventTime) this.b, (Tracks) this.c, (AnalyticsListener) obj);
                return;
            case 2:
                DefaultAnalyticsCollector.V((AnalyticsListener.EventTime) this.b, (MediaLoadData) this.c, (AnalyticsListener) obj);
                return;
            case 3:
                DefaultAnalyticsCollector.m((AnalyticsListener.EventTime) this.b, (DecoderCounters) this.c, (AnalyticsListener) obj);
                return;
            case 4:
                DefaultAnalyticsCollector.B((AnalyticsListener.EventTime) this.b, (CueGroup) this.c, (AnalyticsListener) obj);
                return;
            // Reached for every kind outside 0 to 4, including negatives, so c must then be
            // MediaMetadata or the cast throws ClassCastException.
            default:
                DefaultAnalyticsCollector.f0((AnalyticsListener.EventTime) this.b, (MediaMetadata) this.c, (AnalyticsListener) obj);
                return;
        }
    }

    @Override // com.google.android.material.navigation.NavigationView.OnNavigationItemSelectedListener
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Here c holds the view and b the controller, and the controller is passed first; a true
        // result shows the tapped item as selected.
        NavigationView navigationView = (NavigationView) this.c;
        NavController navController = (NavController) this.b;
        return NavigationUI.b(navController, navigationView, menuItem);
    }
}
