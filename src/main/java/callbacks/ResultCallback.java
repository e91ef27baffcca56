/*
 * Callback interface that receives a non-null ConfigUpdateNotifier in onResult.
 */
package callbacks;

import androidx.annotation.NonNull;

import config.ConfigUpdateNotifier;

public interface ResultCallback {
    void onResult(@NonNull ConfigUpdateNotifier userEarningResult);
}
