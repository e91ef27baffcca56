/*
 * Receives a server response, pulls a language-specific JSON string out of its body, parses it
 * into VersionData and hands it to the owning VersionUpdateChecker. Failed responses, a missing
 * key or an empty string end the call silently. Errors are only logged.
 */
package app.update;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.galviza.audiolive.common.data.ResponseEntity;
import com.galviza.audiolive.common.data.VersionData;
import com.galviza.audiolive.common.utils.AppHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class VersionCheckObserver implements Observer {

    public final VersionUpdateChecker owner;

    public VersionCheckObserver(VersionUpdateChecker owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(@NonNull Disposable disposable) {

    }

    @Override
    public void onNext(@NonNull Object entity) {
        // Each emitted item must be a ResponseEntity whose body is a JsonObject, or the casts
        // throw.
        ResponseEntity entity1 = (ResponseEntity) entity;
        if (entity1.isSuccess()) {
            JsonObject data = (JsonObject) entity1.body;
            // The key is the prefix plus AppHelper.getLanguage2(); a language value of en gives
            // app_version_update_en.
            JsonElement element = data.get("app_version_update_".concat(AppHelper.getLanguage2()));
            if (element != null) {
                String version = element.getAsString();
                if (!TextUtils.isEmpty(version)) {
                    try {
                        Gson gson = new Gson();
                        // The field holds JSON text, so it is parsed a second time; failures here
                        // or inside checkUpdate are caught and printed, and no update check
                        // happens.
                        VersionData updateVersionData = gson.fromJson(version, VersionData.class);
                        owner.checkUpdate(updateVersionData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }

    @Override
    public void onError(@NonNull Throwable e) {
        Log.e("b", "onError: "+e.getMessage() );
    }

    @Override
    public void onComplete() {

    }
}
