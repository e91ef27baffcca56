// Stand-in for Play In-App Review's ReviewManagerFactory (com.google.android.play:review; the real flow needs the
// Play Store): the request succeeds and the flow completes at once without showing anything, as the real
// flow does when the quota of review prompts is used up.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ReviewManagerFactory {
    private ReviewManagerFactory() {
    }

    public static ReviewManager create(Context context) {
        return new ReviewManager() {
            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                return Tasks.forResult(new ReviewInfo() {
                });
            }

            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
                Log.i("ReviewManager", "in-app review flow finished without a prompt");
                return Tasks.forResult(null);
            }
        };
    }
}
