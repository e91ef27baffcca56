package app.server.body;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yanzhenjie.andserver.util.MediaType;
import com.yanzhenjie.andserver.util.d_2;

import http.BodyWriter;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamResponseBody implements BodyWriter {

    public final InputStream stream;
    public long length;
    public final MediaType mediaType;

    /**
     * Create a resource describe.
     *
     * @param stream the stream.
     */
    public StreamResponseBody(InputStream stream, long len, MediaType mediaType) {
        this.stream = stream;
        this.length = len;
        this.mediaType = mediaType;
    }

    @Nullable
    @Override
    public MediaType getContentType() {
        return mediaType;
    }

    @Override
    public long getContentLength() {
        long len = length;
        // A length of 0 means unknown. For a file stream the size is looked up once and cached.
        // Other streams stay 0.
        if (len == 0 && stream instanceof FileInputStream) {
            FileInputStream fileInputStream = (FileInputStream) stream;
            try {
                // This is the whole file's size, regardless of how much of the stream was already
                // read.
                len = fileInputStream.getChannel().size();
                length = len;
                return len;
            } catch (IOException e) {
                // After an IOException the length stays 0.
                e.printStackTrace();
            }
        }
        return length;
    }

    /**
     * Submit the data to the client.
     *
     * @param out the output stream.
     * @throws IOException if an I/O error occurs.
     **/
    @Override
    public void writeTo(@NonNull OutputStream out) throws IOException {
        byte[] buffer = new byte[4096];
        int len;
        try {
            while ((len = stream.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                out.flush();
            }
        } finally {
            // Reached whether or not the copy ends with an exception. The stream is consumed, so
            // the body writes once.
            d_2.a(stream);
        }
    }

}
