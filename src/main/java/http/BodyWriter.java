/*
 * Describes a response body by its optional media type and length, and streams its bytes to a
 * given output stream, which may throw IOException.
 */
package http;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yanzhenjie.andserver.util.MediaType;

import java.io.IOException;
import java.io.OutputStream;

public interface BodyWriter {

    @Nullable
    MediaType getContentType();

    long getContentLength();

    /**
     * 写出数据
     */
    void writeTo(
            @NonNull OutputStream outputStream
    ) throws IOException;
}
