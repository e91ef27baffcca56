/*
 * Relays the answer to a setSelfInfo call to an optional ProfileUpdateCallback: code 0 with null
 * text on success, or the SDK code and description on error. Errors are also logged and reported
 * as setSelfInfoErrorByIM; successes are not reported.
 */
package app.im;

import android.util.Log;

import com.tencent.imsdk.v2.V2TIMCallback;

public final class ProfileCallback implements V2TIMCallback {
    public final ImManager manager;
    public final ImManager.ProfileUpdateCallback callback;

    public ProfileCallback(ImManager manager, ImManager.ProfileUpdateCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        ImManager.ProfileUpdateCallback callback = this.callback;
        if (callback != null) {
            callback.onResult(0, null);
        }
    }

    @Override
    public void onError(int code, String desc) {
        Log.e("IMManager", "set profile code:" + code + " msg:" + desc);

        // A null callback is allowed, since LoginCallback calls updateUserProfile(null).
        ImManager.ProfileUpdateCallback callback = this.callback;
        if (callback != null) {
            callback.onResult(code, desc);
        }

        ImManager.report(this.manager, "setSelfInfoErrorByIM", String.valueOf(code), desc, null);
    }
}
