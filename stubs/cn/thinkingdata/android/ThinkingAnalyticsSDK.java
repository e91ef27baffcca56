// Stand-in for the ThinkingData analytics SDK's ThinkingAnalyticsSDK (cn.thinkingdata.android; not available here).
// Records nothing: super properties are kept and events are written to the log only.
package cn.thinkingdata.android;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class ThinkingAnalyticsSDK {
    private static final String TAG = "ThinkingAnalyticsSDK";
    private final JSONObject superProperties = new JSONObject();
    private String accountId;
    private final String distinctId = java.util.UUID.randomUUID().toString();
    private final JSONObject userProperties = new JSONObject();

    public synchronized void setSuperProperties(JSONObject properties) {
        if (properties == null) {
            return;
        }
        Iterator<String> keys = properties.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                superProperties.put(key, properties.opt(key));
            } catch (JSONException ignored) {
            }
        }
    }

    public synchronized JSONObject getSuperProperties() {
        return superProperties;
    }

    /** Sets user properties: kept like the SDK's user profile, written to the log only. */
    public synchronized void user_set(JSONObject properties) {
        if (properties == null) {
            return;
        }
        Iterator<String> keys = properties.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                userProperties.put(key, properties.opt(key));
            } catch (JSONException ignored) {
            }
        }
        Log.d(TAG, "user_set " + properties);
    }

    public void track(String eventName, JSONObject properties) {
        Log.d(TAG, "track " + eventName + " " + properties);
    }

    public void track(TDFirstEvent event) {
        Log.d(TAG, "track first event " + event.getEventName() + " firstCheckId=" + event.getFirstCheckId()
                + " " + event.getProperties());
    }

    /** Ties the following events to the signed-in account. */
    public synchronized void login(String accountId) {
        this.accountId = accountId;
        Log.d(TAG, "login " + accountId);
    }

    /** Events after this are anonymous again. */
    public synchronized void logout() {
        Log.d(TAG, "logout " + accountId);
        this.accountId = null;
    }

    /** The anonymous id of this install's events. */
    public String getDistinctId() {
        return distinctId;
    }
}
