// Stand-in for Firebase Installations' FirebaseInstallations (firebase-installations; the real id is
// registered with Firebase's backend). The installation id is made locally once, kept in
// SharedPreferences, and returned from then on. No network is used.
package com.google.firebase.installations;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.UUID;

public class FirebaseInstallations {
    private static final String PREFS = "com.google.firebase.installations";
    private static final String KEY_ID = "fid";
    private static FirebaseInstallations instance;

    private final Context context;

    private FirebaseInstallations(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseInstallations getInstance() {
        if (instance == null) {
            instance = new FirebaseInstallations(FirebaseApp.getInstance().getApplicationContext());
        }
        return instance;
    }

    public synchronized Task<String> getId() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_ID, null);
        if (id == null) {
            // 22 characters like a real installation id.
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 22);
            prefs.edit().putString(KEY_ID, id).apply();
        }
        return Tasks.forResult(id);
    }
}
