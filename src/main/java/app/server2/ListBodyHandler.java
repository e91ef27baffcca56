package app.server2;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.server.handler.BodyConverter;
import app.server.route.RouteMeta2;
import app.web.routing.AbstractRequestHandler;
import com.galviza.audiolive.common.livedata.ConversationCallback;
import com.yanzhenjie.andserver.error.BodyMissingException;
import com.yanzhenjie.andserver.http.HttpMethod;
import cors.CorsConfig;
import http.BodyTypes;
import http.HttpBody;
import http.HttpRequest;
import http.HttpResponse;
import result.HttpResult;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * Reads the request body as a List<String> and echoes it back. A missing or unreadable body ends
 * in BodyMissingException.
 */
public final class ListBodyHandler extends AbstractRequestHandler{

    public Controller service;

    public ListBodyHandler(@NonNull Object controller, @NonNull RouteMeta2 routeMeta, @Nullable ConversationCallback conversationCallback, @Nullable CorsConfig corsConfig) {
        super(controller, routeMeta, conversationCallback, corsConfig);
    }

    /**
     * Perform the processing of the request.
     *
     * @param request  the current request
     * @param response the current response
     * @return the result of the request.
     */
    @Nullable
    @Override
    public final HttpResult doHandle(@NonNull HttpRequest request, @NonNull HttpResponse response) throws Throwable {
        Context context = (Context) request.getAttribute("android.context");
        String requestPath = request.getPath();
        HttpMethod httpMethod = request.getMethod();

        Object httpMessageConverter = request.getAttribute("http.message.converter");
        BodyConverter bodyConverter = null;
        if (httpMessageConverter != null && httpMessageConverter instanceof BodyConverter) {
            bodyConverter = (BodyConverter) httpMessageConverter;
        }


        HttpBody httpBody = null;
        if (httpMethod.allowBody()) {
            httpBody = request.getBody();
        }


        Map<String, String> pathVariables = this.getPathVariables(requestPath);


        final List<String> strings;
        {
            List<String> $strings = null;
            // With no BodyConverter attribute, or a method that carries no body (so httpBody stays
            // null), $strings stays null and the request fails below.
            if (bodyConverter != null && httpBody != null) {
                // The raw List cast on the next read relies on index 2 yielding a Type that
                // describes a list.
                Type cls = (Type) new ListTypeCapture(2).a;
                // This cast assumes getBody returns a TypedBody. Any other HttpBody implementation
                // throws ClassCastException here.
                BodyTypes.TypedBody typedBody = (BodyTypes.TypedBody) httpBody;
                $strings = (List) bodyConverter.readBody(typedBody.stream(), typedBody.contentType(), cls);
            }
            // A converter that returns null is treated as a missing body. An empty list passes and
            // is echoed back.
            if ($strings == null) {
                throw new BodyMissingException();
            }
            strings = $strings;
        }
        return new HttpResult(strings, true);
    }

}
