package app.server2;

import android.content.Context;
import android.text.TextUtils;

import com.galviza.audiolive.common.livedata.ConversationCallback;
import com.galviza.server.sample.model.UserInfo;
import com.yanzhenjie.andserver.error.ParamMissingException;
import com.yanzhenjie.andserver.http.HttpMethod;
import com.yanzhenjie.andserver.util.MediaType;

import cors.CorsConfig;
import app.server.handler.BodyConverter;
import http.HttpBody;
import http.HttpRequest;
import http.HttpResponse;
import multipart.MultipartHttpRequest;
import multipart.UploadedFile;
import result.HttpResult;
import app.server.route.RouteMeta2;
import app.web.routing.AbstractRequestHandler;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;

public final class UserInfoHandler extends AbstractRequestHandler {
    public final int mode;

    public Controller target4;

    public UserInfoHandler(Object target, RouteMeta2 routeMeta, ConversationCallback callback, CorsConfig corsConfig, int mode) {
        super(target, routeMeta, callback, corsConfig);
        this.mode = mode;
    }

    @Override
    public final HttpResult doHandle(HttpRequest httpRequest, HttpResponse httpResponse) throws IOException {
        String value;
        switch (mode) {
            case 0:
                Context context = (Context) httpRequest.getAttribute("android.context");
                String path = httpRequest.getPath();
                HttpMethod method = httpRequest.getMethod();
                BodyConverter converter = null;
                MultipartHttpRequest multiPart = null;
                Object attr = httpRequest.getAttribute("http.message.converter");
                if (attr != null && attr instanceof BodyConverter) {
                    converter = (BodyConverter) attr;
                }
                if (httpRequest instanceof MultipartHttpRequest) {
                    multiPart = (MultipartHttpRequest) httpRequest;
                }
                if (method.allowBody()) {
                    httpRequest.getBody();
                }
                getPathVariables(path);

                UserInfo user = null;
                if (converter != null && multiPart != null) {
                    Type type = (Type) new TypeCapture(2).a;
                    UploadedFile uploadedFile = multiPart.getFile("user");
                    if (uploadedFile != null) {
                        user = (UserInfo) converter.readBody(uploadedFile.getStream(), uploadedFile.getContentType(), type);
                    }
                    if (user == null && (value = multiPart.getParameter("user")) != null && !TextUtils.isEmpty(value)) {
                        InputStream inputStream = new ByteArrayInputStream(value.getBytes());
                        user = (UserInfo) converter.readBody(inputStream, MediaType.TEXT_PLAIN, type);
                    }
                }
                if (user == null) {
                    throw new ParamMissingException("user");
                } else {
                    return new HttpResult(user, true);
                }
            default:
                Context context_ = (Context) httpRequest.getAttribute("android.context");
                String path_ = httpRequest.getPath();
                HttpMethod method_ = httpRequest.getMethod();
                BodyConverter converter_ = null;
                HttpBody httpBody_ = null;
                Object attr_ = httpRequest.getAttribute("http.message.converter");
                if (attr_ != null && attr_ instanceof BodyConverter) {
                    converter_ = (BodyConverter) attr_;
                }
                if (method_.allowBody()) {
                    httpBody_ = httpRequest.getBody();
                }
                getPathVariables(path_);

                return new HttpResult("NoName is successful.", true);
        }
    }
}
