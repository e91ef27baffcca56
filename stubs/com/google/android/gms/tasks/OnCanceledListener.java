// Stand-in for Google Play services' tasks API (play-services-tasks): cancellation callback.
package com.google.android.gms.tasks;

public interface OnCanceledListener {
    void onCanceled();
}
