/*
 * RequestBody wrapper for a multipart body that reports upload progress: writeTo streams the
 * delegate through a CountingSink, which calls the listener after each chunk, while length and
 * type come straight from the delegate.
 */
package app.api2;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Okio;

public final class ProgressRequestBody extends RequestBody {
    public BufferedSink bufferedSink;
    public final RequestBody delegate;
    public final ProgressListener listener;

    public ProgressRequestBody(MultipartBody requestBody, ProgressListener progressListener) {
        this.delegate = requestBody;
        this.listener = progressListener;
    }

    @Override
    public final long contentLength() throws IOException {
        return this.delegate.contentLength();
    }

    @Override
    public final MediaType contentType() {
        return this.delegate.contentType();
    }

    @Override
    public final void writeTo(BufferedSink sink) throws IOException {
        // A new counting sink per writeTo call, so a repeated write of this body counts from zero
        // again.
        this.bufferedSink = Okio.buffer(new CountingSink(this, sink));
        this.delegate.writeTo(this.bufferedSink);
        // Flush pushes the last buffered bytes through the counting sink; without it, those bytes
        // would not yet be counted when writeTo returns.
        this.bufferedSink.flush();
    }
}
