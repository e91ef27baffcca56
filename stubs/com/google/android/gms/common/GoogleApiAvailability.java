// Stand-in for Google Play services' GoogleApiAvailability (play-services-base; the real one needs Play
// services): Play services are reported missing (SERVICE_MISSING).
package com.google.android.gms.common;

public class GoogleApiAvailability extends GoogleApiAvailabilityLight {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    GoogleApiAvailability() {
    }

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }
}
