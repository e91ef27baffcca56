// Stand-in for Firebase's FirebaseApp (firebase-common; Firebase's services need Play services here).
// The default app is made on first use from the running Application (the real SDK does it from a content
// provider at start-up), or by initializeApp. The data-collection flag is kept in SharedPreferences.
package com.google.firebase;

import android.content.Context;
import android.content.SharedPreferences;

public class FirebaseApp {
    public static final String DEFAULT_APP_NAME = "[DEFAULT]";
    private static final String DATA_COLLECTION_KEY = "firebase_data_collection_default_enabled";

    private static FirebaseApp defaultApp;

    private final Context applicationContext;
    private final String name;

    private FirebaseApp(Context applicationContext, String name) {
        this.applicationContext = applicationContext;
        this.name = name;
    }

    /**
     * Always creates the default app when none exists, unlike the real initializeApp, which reads
     * options from resources and returns null when none are found.
     */
    public static synchronized FirebaseApp initializeApp(Context context) {
        if (defaultApp == null) {
            Context app = context.getApplicationContext();
            defaultApp = new FirebaseApp(app != null ? app : context, DEFAULT_APP_NAME);
        }
        return defaultApp;
    }

    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            Context app = currentApplication();
            if (app == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process. Make sure to call FirebaseApp.initializeApp(Context) first.");
            }
            defaultApp = new FirebaseApp(app, DEFAULT_APP_NAME);
        }
        return defaultApp;
    }

    private static Context currentApplication() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            return (Context) activityThread.getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public String getName() {
        return name;
    }

    private SharedPreferences prefs() {
        return applicationContext.getSharedPreferences("com.google.firebase.common.prefs:" + name, Context.MODE_PRIVATE);
    }

    public boolean isDataCollectionDefaultEnabled() {
        // Defaults to true without reading the manifest flag that the real SDK consults when
        // nothing is stored.
        return prefs().getBoolean(DATA_COLLECTION_KEY, true);
    }

    public void setDataCollectionDefaultEnabled(Boolean enabled) {
        if (enabled == null) {
            prefs().edit().remove(DATA_COLLECTION_KEY).apply();
        } else {
            prefs().edit().putBoolean(DATA_COLLECTION_KEY, enabled).apply();
        }
    }
}
