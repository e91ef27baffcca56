// Stand-in for Play In-App Review's ReviewException (com.google.android.play:review): a failed review request.
package com.google.android.play.core.review;

import com.google.android.gms.common.api.ApiException;

public class ReviewException extends ApiException {
    public ReviewException(int errorCode) {
        super(errorCode, "Review Error");
    }

    public int getErrorCode() {
        return getStatusCode();
    }
}
