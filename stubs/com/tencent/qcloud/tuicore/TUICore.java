// Stand-in for the TUIKit framework (com.tencent.qcloud.tuicore, Tencent Cloud chat UI kit; not served):
// the kit's registry: services (registerService/getService/callService), events
// (registerEvent/unRegisterEvent/notifyEvent) and activities started by name (startActivity: a
// registered class, else an activity of the app's manifest whose simple class name matches).
package com.tencent.qcloud.tuicore;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.tencent.qcloud.tuicore.interfaces.ITUINotification;
import com.tencent.qcloud.tuicore.interfaces.ITUIService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TUICore {
    private static final String TAG = "TUICore";
    private static final Map<String, ITUIService> SERVICES = new ConcurrentHashMap<>();
    private static final Map<String, List<ITUINotification>> EVENTS = new ConcurrentHashMap<>();
    private static final Map<String, Class<? extends Activity>> ACTIVITIES = new ConcurrentHashMap<>();

    private TUICore() {
    }

    public static void registerService(String serviceName, ITUIService service) {
        if (serviceName != null && service != null) SERVICES.put(serviceName, service);
    }

    public static void unregisterService(String serviceName) {
        if (serviceName != null) SERVICES.remove(serviceName);
    }

    public static ITUIService getService(String serviceName) {
        return serviceName == null ? null : SERVICES.get(serviceName);
    }

    /** Calls the named service; null when it is not registered. */
    public static Object callService(String serviceName, String method, Map<String, Object> param) {
        ITUIService service = getService(serviceName);
        if (service == null) {
            Log.w(TAG, "callService: no service " + serviceName);
            return null;
        }
        return service.onCall(method, param);
    }

    private static String eventKey(String key, String subKey) {
        return key + "\u0000" + (subKey == null ? "" : subKey);
    }

    public static void registerEvent(String key, String subKey, ITUINotification notification) {
        if (key == null || notification == null) return;
        List<ITUINotification> list = EVENTS.computeIfAbsent(eventKey(key, subKey), k -> new CopyOnWriteArrayList<>());
        if (!list.contains(notification)) list.add(notification);
    }

    public static void unRegisterEvent(String key, String subKey, ITUINotification notification) {
        if (key == null) return;
        List<ITUINotification> list = EVENTS.get(eventKey(key, subKey));
        if (list != null) list.remove(notification);
    }

    public static void unRegisterEvent(ITUINotification notification) {
        for (List<ITUINotification> list : EVENTS.values()) list.remove(notification);
    }

    /** Delivers to the subscribers of (key, subKey), synchronously, on the calling thread. */
    public static void notifyEvent(String key, String subKey, Map<String, Object> param) {
        if (key == null) return;
        List<ITUINotification> list = EVENTS.get(eventKey(key, subKey));
        if (list == null) return;
        for (ITUINotification n : new ArrayList<>(list)) {
            n.onNotifyEvent(key, subKey, param == null ? new HashMap<>() : param);
        }
    }

    public static void registerActivity(String activityName, Class<? extends Activity> activityClass) {
        if (activityName != null && activityClass != null) ACTIVITIES.put(activityName, activityClass);
    }

    public static void startActivity(String activityName, Bundle param) {
        startActivity(null, activityName, param);
    }

    /** Starts the activity named activityName with param as extras; false when no such activity. */
    public static boolean startActivity(Object starter, String activityName, Bundle param) {
        Context context = starter instanceof Context ? (Context) starter : TUIConfig.getAppContext();
        if (context == null || activityName == null) {
            Log.w(TAG, "startActivity: no context or name for " + activityName);
            return false;
        }
        Intent intent = new Intent();
        Class<? extends Activity> registered = ACTIVITIES.get(activityName);
        if (registered != null) {
            intent.setClass(context, registered);
        } else {
            String className = findActivity(context, activityName);
            if (className == null) {
                Log.w(TAG, "startActivity: no activity named " + activityName);
                return false;
            }
            intent.setComponent(new ComponentName(context.getPackageName(), className));
        }
        if (param != null) intent.putExtras(param);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    private static String findActivity(Context context, String simpleName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (info.activities == null) return null;
            for (ActivityInfo a : info.activities) {
                String n = a.name;
                if (n.equals(simpleName) || n.endsWith("." + simpleName)) return n;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // fall through
        }
        return null;
    }
}
