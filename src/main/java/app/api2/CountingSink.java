/*
 * Okio sink wrapper that passes each write to the wrapped sink and then reports the running byte
 * total, with the body's total length, to that body's progress listener.
 */
package app.api2;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

public final class CountingSink extends ForwardingSink {
    public final ProgressRequestBody body;
    public long bytesWritten = 0;
    public long contentLength = 0;

    public CountingSink(ProgressRequestBody progressRequestBody, Sink sink) {
        super(sink);
        this.body = progressRequestBody;
    }

    @Override
    public final void write(Buffer source, long byteCount) throws IOException {
        // If the downstream write throws, the counter and listener are not touched, so progress
        // only counts bytes the wrapped sink accepted.
        super.write(source, byteCount);
        // the total size is looked up lazily on the first write
        if (this.contentLength == 0) {
            // A body that reports 0 is queried again on the next write; -1 for an unknown length
            // is kept as is.
            this.contentLength = this.body.delegate.contentLength();
        }
        this.bytesWritten += byteCount;
        this.body.listener.onLoading(this.contentLength, this.bytesWritten);
    }
}
