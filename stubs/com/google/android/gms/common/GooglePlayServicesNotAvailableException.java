// Stand-in for Google Play services' GooglePlayServicesNotAvailableException (play-services-basement):
// thrown when Play services are not on the device, which is always the case here.
package com.google.android.gms.common;

public final class GooglePlayServicesNotAvailableException extends Exception {
    public final int errorCode;

    public GooglePlayServicesNotAvailableException(int errorCode) {
        this.errorCode = errorCode;
    }
}
