/*
 * Converts between raw HTTP bodies and JSON for the server. The first convert reads the whole
 * request stream into memory, decodes it as text and parses it into the requested type through
 * JsonUtils.fromJsonType. The second wraps a handler's return value in a successful ReturnData
 * envelope and serializes it as a JSON body.
 */
package app.server;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util2.JsonUtils;

import com.galviza.server.sample.model.ReturnData;
import com.yanzhenjie.andserver.framework.MessageConverter;
import com.yanzhenjie.andserver.framework.body.JsonBody;
import com.yanzhenjie.andserver.http.ResponseBody;
import com.yanzhenjie.andserver.util.MediaType;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

/**
 * Desc: simple json converter
 */
public final class JsonMessageConverter implements MessageConverter {
    @Nullable
    @Override
    public <T> T convert(@NonNull InputStream stream, @Nullable MediaType type, Type typeResolver) throws IOException {
        // A missing media type is treated the same as one without a charset.
        Charset charset = type == null ? null : type.getCharset();
        if (charset == null) {
            String json;
            {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int len;
                while ((len = stream.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    out.flush();
                }
                out.close();
                byte[] outBuffer = out.toByteArray();

                // With no charset given, the bytes are decoded with the platform default charset,
                // which is the only difference from the other branch.
                json = new String(outBuffer);
            }
            return JsonUtils.fromJsonType(json, typeResolver);
        } else {
            String json;
            {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int len;
                while ((len = stream.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    out.flush();
                }
                out.close();
                byte[] outBuffer = out.toByteArray();

                json = new String(outBuffer, charset);
            }
            return JsonUtils.fromJsonType(json, typeResolver);
        }
    }

    @Override
    public ResponseBody convert(@Nullable Object body, @Nullable MediaType mediaType) {
        // Every return value, null included, is reported as success with errorCode 200 and placed
        // under data.
        ReturnData data = new ReturnData();
        data.setSuccess(true);
        data.setErrorCode(200);
        data.setData(body);
        String json = JsonUtils.toJson2(data);
        return new JsonBody(json);
    }
}
