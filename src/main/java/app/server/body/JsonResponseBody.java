/*
 * Text body whose content type is reported as JSON in UTF-8, whatever type the base class holds.
 */
package app.server.body;

import androidx.annotation.Nullable;

import com.yanzhenjie.andserver.util.MediaType;

public final class JsonResponseBody extends TextResponseBody {
    public JsonResponseBody(String content) {
        super(content);
    }

    @Nullable
    @Override
    public MediaType getContentType() {
        return MediaType.APPLICATION_JSON_UTF8;
    }
}
