package app.server.handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.server.body.JsonResponseBody;

import com.yanzhenjie.andserver.util.MediaType;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;

/**
 * Reads request bodies into objects and wraps results as JSON response bodies.
 */
public interface BodyConverter {

  /**
   * Convert Body.
   *
   * @param method the method.
   * @return body object.
   */
  @Nullable
  <T> T readBody(@NonNull InputStream body, @Nullable MediaType type, Type method) throws IOException;

  /**
   * Convert Body.
   *
   * @param method the method.
   * @return body object.
   */
  JsonResponseBody convert(@Nullable Object method);
}
