// Stand-in for Google Play services' tasks API (play-services-tasks; the real one needs Play services): completion callback.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
