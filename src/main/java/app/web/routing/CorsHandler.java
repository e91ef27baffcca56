/*
 * Request handler that also exposes its optional CORS configuration and a non-null
 * ConversationCallback.
 */
package app.web.routing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.server.cors.CorsConfig;
import com.galviza.audiolive.common.livedata.ConversationCallback;

public interface CorsHandler extends RequestHandler {
    @Nullable
    CorsConfig getCorsConfig();

    @NonNull
    ConversationCallback getLiveData();
}
