// Stand-in for Crashlytics' report model (firebase-crashlytics, needs Play services here): one rollout
// assignment (CrashlyticsReport.Session.Event.RolloutAssignment) and its builder, under the names the
// tree's code uses: a_2 is the builder with the variant (a), parameter key (b), parameter value (c_3)
// and template version (d); a() builds it.
package com.google.firebase.crashlytics.internal.model;

public final class v0_2 {
    public final w0_2 rolloutVariant;
    public final String parameterKey;
    public final String parameterValue;
    public final long templateVersion;

    v0_2(w0_2 rolloutVariant, String parameterKey, String parameterValue, long templateVersion) {
        this.rolloutVariant = rolloutVariant;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }

    public static final class a_2 {
        public w0_2 a;
        public String b;
        public String c_3;
        public long d;

        /** Builds the assignment; the variant, key and value are required, as in the report model. */
        public v0_2 a() {
            String missing = "";
            if (a == null) missing += " rolloutVariant";
            if (b == null) missing += " parameterKey";
            if (c_3 == null) missing += " parameterValue";
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new v0_2(a, b, c_3, d);
        }
    }
}
