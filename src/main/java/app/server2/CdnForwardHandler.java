package app.server2;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.galviza.audiolive.common.livedata.ConversationCallback;
import com.galviza.audiolive.common.utils.AppHelper;
import com.yanzhenjie.andserver.http.HttpMethod;

import cors.CorsConfig;
import dispatch.PageController;
import app.server.handler.BodyConverter;
import http.HttpBody;
import http.HttpRequest;
import http.HttpResponse;
import result.HttpResult;
import app.server.route.RouteMeta2;
import app.web.routing.AbstractRequestHandler;

public final class CdnForwardHandler extends AbstractRequestHandler {
    public PageController service;

    @Override
    public final HttpResult doHandle(HttpRequest httpRequest, HttpResponse httpResponse) throws Throwable {
        Context context = (Context) httpRequest.getAttribute("android.context");
        String path = httpRequest.getPath();
        HttpMethod method = httpRequest.getMethod();
        BodyConverter converter = null;
        HttpBody httpBody = null;
        Object attr = httpRequest.getAttribute("http.message.converter");
        if (attr != null && attr instanceof BodyConverter) {
            converter = (BodyConverter) attr;
        }
        if (method.allowBody()) {
            httpBody = httpRequest.getBody();
        }
        getPathVariables(path);

        String language = AppHelper.getLanguage2();
        boolean remoteConfig = FirebaseRemoteConfig.getInstance().getBoolean("web_upload_cdn");
        String pathTo;
        if (remoteConfig) {
            pathTo = "ar".equals(language) ? "forward:/cdn/ar.html" : "forward:/cdn/en.html";
        } else {
            pathTo = "ar".equals(language) ? "forward:/ar.html" : "forward:/en.html";
        }
        return new HttpResult(pathTo, false);
    }

    public CdnForwardHandler(Object target, RouteMeta2 routeMeta, ConversationCallback callback, CorsConfig corsConfig) {
        super(target, routeMeta, callback, corsConfig);
    }
}
