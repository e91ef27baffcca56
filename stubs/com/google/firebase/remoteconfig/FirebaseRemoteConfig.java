// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (firebase-config; the real one fetches from Firebase's
// servers). There is no server here: values are the defaults the app sets (setDefaultsAsync, e.g. from the
// <defaultsMap><entry><key/><value/></entry> XML resource), fetches complete successfully with nothing new,
// and the getters read the defaults, falling back to the static values ("" / 0 / false) like the real API.
// Real-time update listeners are kept but never called, since no update ever arrives.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps one process-wide instance whose defaults map is the only source the getters read. Each
 * setDefaultsAsync call replaces that map whole, and the instance lock guards it. When a value
 * cannot be parsed, the typed getters log a warning and return the static default.
 */
public class FirebaseRemoteConfig {
    private static final String TAG = "FirebaseRemoteConfig";

    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    public static final double DEFAULT_VALUE_FOR_DOUBLE = 0.0;
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;
    public static final byte[] DEFAULT_VALUE_FOR_BYTE_ARRAY = new byte[0];

    public static final int VALUE_SOURCE_STATIC = 0;
    public static final int VALUE_SOURCE_DEFAULT = 1;
    public static final int VALUE_SOURCE_REMOTE = 2;

    private static FirebaseRemoteConfig instance;

    private final Context context;
    private final Map<String, String> defaults = new HashMap<>();
    private final CopyOnWriteArrayList<ConfigUpdateListener> updateListeners = new CopyOnWriteArrayList<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig(FirebaseApp.getInstance().getApplicationContext());
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }

    // ---- defaults

    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> parsed = new HashMap<>();
        Resources resources = context.getResources();
        if (resources == null) {
            Log.e(TAG, "Could not find the resources of the current context while trying to set defaults from an XML.");
        } else {
            try {
                XmlResourceParser xml = resources.getXml(resourceId);
                String tag = null;
                String key = null;
                String value = null;
                int event = xml.getEventType();
                while (event != XmlPullParser.END_DOCUMENT) {
                    if (event == XmlPullParser.START_TAG) {
                        tag = xml.getName();
                    } else if (event == XmlPullParser.END_TAG) {
                        if ("entry".equals(xml.getName())) {
                            if (key != null && value != null) {
                                parsed.put(key, value);
                            } else {
                                Log.w(TAG, "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            key = null;
                            value = null;
                        }
                        tag = null;
                    } else if (event == XmlPullParser.TEXT && tag != null) {
                        if ("key".equals(tag)) {
                            key = xml.getText();
                        } else if ("value".equals(tag)) {
                            value = xml.getText();
                        }
                    }
                    event = xml.next();
                }
            } catch (XmlPullParserException | IOException | Resources.NotFoundException e) {
                Log.e(TAG, "Encountered an error while parsing the defaults XML file.", e);
            }
        }
        replaceDefaults(parsed);
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaultsMap) {
        Map<String, String> strings = new HashMap<>();
        for (Map.Entry<String, ?> entry : defaultsMap.entrySet()) {
            Object v = entry.getValue();
            if (v instanceof byte[]) {
                strings.put(entry.getKey(), new String((byte[]) v, java.nio.charset.StandardCharsets.UTF_8));
            } else {
                strings.put(entry.getKey(), String.valueOf(v));
            }
        }
        replaceDefaults(strings);
        return Tasks.forResult(null);
    }

    private synchronized void replaceDefaults(Map<String, String> values) {
        defaults.clear();
        defaults.putAll(values);
    }

    // ---- fetch / activate (no server: nothing new arrives)

    public Task<Void> fetch() {
        return Tasks.forResult(null);
    }

    /**
     * The interval is ignored here, whereas Firebase uses it to decide whether its cached fetch is
     * still fresh enough.
     */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return Tasks.forResult(null);
    }

    /** Completes with false: there are never newly fetched values to activate. */
    public Task<Boolean> activate() {
        return Tasks.forResult(Boolean.FALSE);
    }

    /**
     * No fetch step runs; this just returns activate()'s false, where Firebase fetches and then
     * activates.
     */
    public Task<Boolean> fetchAndActivate() {
        return activate();
    }

    public Task<Void> ensureInitialized() {
        return Tasks.forResult(null);
    }

    /**
     * The settings are only stored and never read by fetch here, whereas Firebase applies their
     * timeout and interval to its fetches.
     */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public FirebaseRemoteConfigSettings getConfigSettings() {
        return settings;
    }

    public ConfigUpdateListenerRegistration addOnConfigUpdateListener(final ConfigUpdateListener listener) {
        updateListeners.add(listener);
        return () -> updateListeners.remove(listener);
    }

    // ---- getters

    public FirebaseRemoteConfigValue getValue(String key) {
        // Only VALUE_SOURCE_DEFAULT or VALUE_SOURCE_STATIC can come back in this stub, never
        // VALUE_SOURCE_REMOTE as Firebase gives after activating fetched values.
        synchronized (this) {
            String def = defaults.get(key);
            if (def != null) {
                return new ConfigValue(def, VALUE_SOURCE_DEFAULT);
            }
        }
        return new ConfigValue(DEFAULT_VALUE_FOR_STRING, VALUE_SOURCE_STATIC);
    }

    public String getString(String key) {
        return getValue(key).asString();
    }

    public boolean getBoolean(String key) {
        try {
            return getValue(key).asBoolean();
        } catch (IllegalArgumentException e) {
            Log.w(TAG, "No value of type 'Boolean' exists for parameter key '" + key + "'.");
            return DEFAULT_VALUE_FOR_BOOLEAN;
        }
    }

    public long getLong(String key) {
        try {
            return getValue(key).asLong();
        } catch (IllegalArgumentException e) {
            Log.w(TAG, "No value of type 'Long' exists for parameter key '" + key + "'.");
            return DEFAULT_VALUE_FOR_LONG;
        }
    }

    public double getDouble(String key) {
        try {
            return getValue(key).asDouble();
        } catch (IllegalArgumentException e) {
            Log.w(TAG, "No value of type 'Double' exists for parameter key '" + key + "'.");
            return DEFAULT_VALUE_FOR_DOUBLE;
        }
    }

    public Set<String> getKeysByPrefix(String prefix) {
        Set<String> keys = new TreeSet<>();
        for (String key : allKeys()) {
            if (prefix == null || key.startsWith(prefix)) {
                keys.add(key);
            }
        }
        return keys;
    }

    public Map<String, FirebaseRemoteConfigValue> getAll() {
        Map<String, FirebaseRemoteConfigValue> all = new HashMap<>();
        for (String key : allKeys()) {
            all.put(key, getValue(key));
        }
        return all;
    }

    private synchronized Set<String> allKeys() {
        return new HashSet<>(defaults.keySet());
    }
}
