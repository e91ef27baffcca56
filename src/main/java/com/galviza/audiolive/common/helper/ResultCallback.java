/*
 * Callback reporting whether an operation succeeded, along with a request id that may be null.
 */
package com.galviza.audiolive.common.helper;

public interface ResultCallback {
    void onResult(boolean success, Integer requestId);
}
