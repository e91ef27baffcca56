/*
 * Holds three objects whose types depend on the callback used. then() receives a new token, saves
 * it as JSON with the app version and a timestamp in shared preferences under a key built from the
 * app's persistence key and the subtype, and for the default app passes a NEW_TOKEN intent to j_2
 * when the token differs from the cached entry. Each path through then() that returns resolves to
 * the token. invoke() forwards a load event to an analytics listener, and onCancel() forwards its
 * three objects to FragmentTransitionSupport.
 */
package androidx.media3.exoplayer.analytics;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.core.os.CancellationSignal;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.transition.FragmentTransitionSupport;
import androidx.transition.Transition;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.j_2;
import com.google.firebase.messaging.z_2;

import org.json.JSONException;
import org.json.JSONObject;

import u4.Task;
import u4.Tasks;
import u4.TokenProvider;

public final class g_2 implements ListenerSet.Event, CancellationSignal.OnCancelListener, TokenProvider {
    public final Object a;
    public final Object b;
    public final Object c;

    public g_2(Object first, Object second, Object third) {
        this.a = first;
        this.b = second;
        this.c = third;
    }

    @Override // u4.TokenProvider
    public Task then(Object result) {
        String json;
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.a;
        String subtype = (String) this.b;
        z_2.a_2 cachedToken = (z_2.a_2) this.c;
        String token = (String) result;
        z_2 store = FirebaseMessaging.c(firebaseMessaging.c);
        FirebaseApp app = firebaseMessaging.a;
        app.a();
        // The default app gets an empty prefix and other apps use a.d(); for the default app with
        // subtype "*", the key becomes "|T|*|*".
        String persistenceKey = "[DEFAULT]".equals(app.b) ? "" : firebaseMessaging.a.d();
        String appVersion = firebaseMessaging.i.a();
        // Holding the store's monitor keeps this write from interleaving with other code
        // synchronized on the same store.
        synchronized (store) {
            long currentTimeMillis = System.currentTimeMillis();
            int classInit = z_2.a_2.e;
            try {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("token", token);
                jSONObject.put("appVersion", appVersion);
                jSONObject.put("timestamp", currentTimeMillis);
                json = jSONObject.toString();
            } catch (JSONException e) {
                e.toString();
                json = null;
            }
            if (json != null) {
                SharedPreferences.Editor edit = store.a.edit();
                edit.putString(persistenceKey + "|T|" + subtype + "|*", json);
                // commit() writes synchronously and waits for the outcome, unlike
                // SharedPreferences.Editor.apply().
                edit.commit();
            }
        }
        // A missing cached entry or a different token counts as a change; an unchanged token skips
        // the intent.
        if (cachedToken == null || !token.equals(cachedToken.a)) {
            FirebaseApp app2 = firebaseMessaging.a;
            app2.a();
            if ("[DEFAULT]".equals(app2.b)) {
                // Level 3 is Log.DEBUG, so the guarded call runs only when debug logging is
                // enabled for this tag.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    firebaseMessaging.a.a();
                }
                Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN");
                intent.putExtra("token", token);
                new j_2(firebaseMessaging.c).b(intent);
            }
        }
        return Tasks.forResult(token);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object listener) {
        DefaultAnalyticsCollector.s((AnalyticsListener.EventTime) this.a, (LoadEventInfo) this.b, (MediaLoadData) this.c, (AnalyticsListener) listener);
    }

    @Override // androidx.core.os.CancellationSignal.OnCancelListener
    public void onCancel() {
        FragmentTransitionSupport.a((Runnable) this.a, (Transition) this.b, (Runnable) this.c);
    }
}
