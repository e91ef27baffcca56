/*
 * Callback that receives a request body's total length and the bytes written so far, after each
 * write.
 */
package app.api2;

public abstract class ProgressListener {
    public abstract void onLoading(long contentLength, long bytesWritten);
}
