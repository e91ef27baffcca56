/*
 * Handles a route whose request body is decoded into a List<String> and returned as the response.
 * onHandle takes the MessageConverter stored as a request attribute, reads the body only for
 * methods that allow one, and converts it with the generic type held by ListTypeCapture. The
 * result is wrapped in an ObjectView. The context, path and path variables are gathered first but
 * do not shape the result.
 */
package app.server2;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yanzhenjie.andserver.framework.MessageConverter;
import com.yanzhenjie.andserver.framework.mapping.Mapping;
import com.yanzhenjie.andserver.framework.handler.MappingHandler;
import com.yanzhenjie.andserver.framework.mapping.Addition;
import com.yanzhenjie.andserver.error.BodyMissingException;
import com.yanzhenjie.andserver.http.HttpMethod;
import com.yanzhenjie.andserver.framework.cross.CrossOrigin;
import com.yanzhenjie.andserver.http.RequestBody;
import com.yanzhenjie.andserver.http.HttpRequest;
import com.yanzhenjie.andserver.http.HttpResponse;
import com.yanzhenjie.andserver.framework.view.ObjectView;
import com.yanzhenjie.andserver.framework.view.View;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public final class ListBodyHandler extends MappingHandler{

    public Controller service;

    /**
     * All routing state (controller, mapping, addition and CORS settings) is kept by the
     * MappingHandler base; this class adds none.
     */
    public ListBodyHandler(@NonNull Object controller, @NonNull Mapping routeMeta, @Nullable Addition conversationCallback, @Nullable CrossOrigin corsConfig) {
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
    protected View onHandle(@NonNull HttpRequest request, @NonNull HttpResponse response) throws Throwable {
        Context context = (Context) request.getAttribute("android.context");
        String requestPath = request.getPath();
        HttpMethod httpMethod = request.getMethod();

        // The converter is whatever the server stored under "http.message.converter". Any object
        // of another type is ignored, leaving bodyConverter null.
        Object httpMessageConverter = request.getAttribute("http.message.converter");
        MessageConverter bodyConverter = null;
        if (httpMessageConverter != null && httpMessageConverter instanceof MessageConverter) {
            bodyConverter = (MessageConverter) httpMessageConverter;
        }


        RequestBody httpBody = null;
        // allowBody is false for methods such as GET, so their body is never read.
        if (httpMethod.allowBody()) {
            httpBody = request.getBody();
        }


        Map<String, String> pathVariables = this.getPathVariable(requestPath);


        final List<String> strings;
        {
            List<String> $strings = null;
            // With no MessageConverter attribute, or a method that carries no body (so httpBody stays
            // null), $strings stays null and the request fails below.
            if (bodyConverter != null && httpBody != null) {
                // ListTypeCapture's generic supertype keeps List<String> available at run time,
                // which List.class alone cannot express, so the converter learns the element type.
                Type cls = new ListTypeCapture().getType();
                $strings = bodyConverter.convert(httpBody.stream(), httpBody.contentType(), cls);
            }
            if ($strings == null) {
                throw new BodyMissingException();
            }
            strings = $strings;
        }
        return new ObjectView(true, strings);
    }

}
