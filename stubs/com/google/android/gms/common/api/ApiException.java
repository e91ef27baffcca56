// Stand-in for Google Play services' ApiException (play-services-base; the real one needs Play services):
// a failed Play services call with its status code.
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    protected final int statusCode;

    public ApiException(int statusCode, String message) {
        super(statusCode + ": " + (message == null ? "" : message));
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
