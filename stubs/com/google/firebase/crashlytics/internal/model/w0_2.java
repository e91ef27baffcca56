// Stand-in for Crashlytics' report model (firebase-crashlytics, needs Play services here): the rollout
// variant of a rollout assignment (CrashlyticsReport.Session.Event.RolloutAssignment.RolloutVariant),
// under the name the tree's code uses.
package com.google.firebase.crashlytics.internal.model;

public final class w0_2 {
    public final String rolloutId;
    public final String variantId;

    public w0_2(String rolloutId, String variantId) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
    }
}
