// Stand-in for Google Play services' GoogleApiAvailabilityLight (play-services-basement; the real one needs
// Play services): reports that Play services are missing on this device.
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailabilityLight {
    /** The Play services version the app was built against (value chosen for this stand-in). */
    public static final int GOOGLE_PLAY_SERVICES_VERSION_CODE = 12451000;

    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;

    GoogleApiAvailabilityLight() {
    }

    public int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        return SERVICE_MISSING;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return isGooglePlayServicesAvailable(context, GOOGLE_PLAY_SERVICES_VERSION_CODE);
    }

    /** The name of a result code, as Play services spells it ("UNKNOWN_ERROR_CODE(n)" for others). */
    public String getErrorString(int errorCode) {
        switch (errorCode) {
            case SUCCESS:
                return "SUCCESS";
            case SERVICE_MISSING:
                return "SERVICE_MISSING";
            default:
                return "UNKNOWN_ERROR_CODE(" + errorCode + ")";
        }
    }
}
