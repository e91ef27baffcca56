// Stand-in for Google Play services' tasks API (play-services-tasks): failure callback.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
