// Stand-in for the LINE SDK's LineApiError (com.linecorp.linesdk; the LINE SDK is not available here): error details.
package com.linecorp.linesdk;

public class LineApiError {
    public static final LineApiError DEFAULT = new LineApiError(-1, (String) null);

    private final int httpResponseCode;
    private final String message;

    public LineApiError(String message) {
        this(-1, message);
    }

    /**
     * From an exception this stub keeps only e.toString(), which is the class name and message,
     * while the LINE SDK stores the printed stack trace.
     */
    public LineApiError(Exception e) {
        this(-1, e == null ? null : e.toString());
    }

    public LineApiError(int httpResponseCode, String message) {
        this.httpResponseCode = httpResponseCode;
        this.message = message;
    }

    public int getHttpResponseCode() {
        return httpResponseCode;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "LineApiError{httpResponseCode=" + httpResponseCode + ", message='" + message + "'}";
    }
}
