/*
 * Runs one of four jobs chosen by kind and casts its three untyped fields to whatever that job
 * needs. Kinds 0 to 2 pass the fields to static helpers on a DRM event dispatcher, a video
 * renderer event dispatcher and AFb1tSDK. Any other kind looks up the advertising id on the
 * running thread, and if no id is stored yet it saves a valid id and notifies, then clears, the
 * AppConfigManager's observers. The timer is cancelled on both the normal path and the throwing
 * path. A generated fallback id is used when no id ends up stored.
 */
package androidx.media3.exoplayer.drm;

import android.content.Context;
import android.content.Intent;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import com.appsflyer.internal.AFb1tSDK;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import config.AppConfigManager;

import java.util.Iterator;
import java.util.Observer;
import java.util.Timer;
import java.util.concurrent.CopyOnWriteArrayList;

public final class h implements Runnable {
    public final int a;
    public final Object b;
    public final Object c_3;
    public final Object d;

    /**
     * The argument order is first, kind, second, third: first goes to b, second to c_3 and third
     * to d.
     */
    public h(Object first, int kind, Object second, Object third) {
        this.a = kind;
        this.b = first;
        this.c_3 = second;
        this.d = third;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                DrmSessionEventListener.EventDispatcher.e((DrmSessionEventListener.EventDispatcher) this.b, (DrmSessionEventListener) this.c_3, (Exception) this.d);
                return;
            case 1:
                VideoRendererEventListener.EventDispatcher.h((VideoRendererEventListener.EventDispatcher) this.b, (Format) this.c_3, (DecoderReuseEvaluation) this.d);
                return;
            case 2:
                AFb1tSDK.d((AFb1tSDK) this.b, (Context) this.c_3, (Intent) this.d);
                return;
            default:
                AppConfigManager appConfigManager = (AppConfigManager) this.b;
                Context context = (Context) this.c_3;
                Timer timer = (Timer) this.d;
                try {
                    try {
                        long currentTimeMillis = System.currentTimeMillis();
                        // This is a blocking Google Play services call, so this kind must not run
                        // on the main thread. An Exception thrown here is only printed, and no id
                        // is stored, so the fallback below takes over.
                        AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                        if (advertisingIdInfo != null) {
                            String id = advertisingIdInfo.getId();
                            // An id that fails isValidId counts as absent, so it is neither stored
                            // nor announced.
                            if (!AppConfigManager.isValidId(id)) {
                                id = null;
                            }
                            // An id that is already stored is never overwritten, and in that case
                            // observers are not notified on this path.
                            if (appConfigManager.getStoredId() == null && id != null) {
                                appConfigManager.installationId = id;
                                appConfigManager.advertisingId = id;
                                appConfigManager.storage.putString("installation.id", id, true);
                                appConfigManager.storage.putString("gaid", id, true);
                                // Each observer receives the elapsed milliseconds as a string,
                                // measured when that observer is notified; for example, a start at
                                // 1000 and a notification at 1250 send "250". Clearing the list
                                // afterwards means each observer is told only once.
                                Iterator iterator = ((CopyOnWriteArrayList) appConfigManager.observers).iterator();
                                while (iterator.hasNext()) {
                                    ((Observer) iterator.next()).update(null, String.valueOf(System.currentTimeMillis() - currentTimeMillis));
                                }
                                appConfigManager.observers.clear();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Throwable t) {
                    // Only throwables that are not Exceptions, or failures inside the inner catch,
                    // reach this point. The timer is still cancelled and the fallback applied
                    // before the throwable is rethrown.
                    timer.cancel();
                    if (appConfigManager.getStoredId() == null) {
                        appConfigManager.installationId = appConfigManager.createFallbackId();
                        Iterator iterator = ((CopyOnWriteArrayList) appConfigManager.observers).iterator();
                        while (iterator.hasNext()) {
                            ((Observer) iterator.next()).update(null, "-1");
                        }
                        appConfigManager.observers.clear();
                    }
                    throw t;
                }
                // Reached when the lookup succeeded, returned null or failed with an Exception.
                timer.cancel();
                if (appConfigManager.getStoredId() != null) {
                    return;
                }
                // No id could be stored: use a fallback id and tell the waiting observers with "-1".
                appConfigManager.installationId = appConfigManager.createFallbackId();
                Iterator iterator = ((CopyOnWriteArrayList) appConfigManager.observers).iterator();
                while (iterator.hasNext()) {
                    ((Observer) iterator.next()).update(null, "-1");
                }
                appConfigManager.observers.clear();
                return;
        }
    }
}
