/*
 * Response body that encodes a string to bytes once, at construction. It then reports that byte
 * count as the length and writes the same stored bytes on each writeTo call. The media type's
 * charset decides the encoding, and UTF-8 is used when none is given.
 */
package app.server.body;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yanzhenjie.andserver.util.MediaType;

import http.BodyWriter;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

public class TextResponseBody implements BodyWriter {

    public final byte[] content;

    public MediaType contentType;

    public TextResponseBody(String content) {
        this(content, MediaType.TEXT_PLAIN);
    }

    public TextResponseBody(String content , MediaType contentType) {
        if (content == null) throw new IllegalArgumentException("The content cannot be null.");
        this.contentType = contentType;
        if (contentType == null) {
            this.contentType = new MediaType(MediaType.TEXT_PLAIN, Charset.forName("utf-8"));
        }
        Charset charset = this.contentType.getCharset();
        if (charset == null) {
            charset = Charset.forName("utf-8");
        }
        // Length is counted in encoded bytes, not characters, so "é" becomes 2 bytes in UTF-8.
        this.content = content.getBytes(charset);
    }

    @Nullable
    @Override
    public MediaType getContentType() {
        // contentType is a public field that can be replaced after construction, so the UTF-8
        // default is added here, at call time, when the current type has no charset.
        MediaType val = contentType;
        if (val.getCharset() == null) {
            val = new MediaType(val.getType(), val.getSubtype(), Charset.forName("utf-8"));
        }
        return val;
    }

    @Override
    public final long getContentLength() {
        return content.length;
    }

    @Override
    public final void writeTo(@NonNull OutputStream stream) throws IOException {
        if (this.content != null) {
            stream.write(content);
            stream.flush();
        }
    }
}
