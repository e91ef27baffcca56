/*
 * Serves a route by forwarding it to one of four static pages, picked from the app language and a
 * remote-config flag. The handler reads the request's path, method, body and converter like its
 * siblings, but only AppHelper.getLanguage2() and the web_upload_cdn boolean decide which page is
 * chosen.
 */
package app.server2;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.yanzhenjie.andserver.framework.mapping.Addition;
import com.galviza.audiolive.common.utils.AppHelper;
import com.yanzhenjie.andserver.http.HttpMethod;

import com.yanzhenjie.andserver.framework.cross.CrossOrigin;
import com.yanzhenjie.andserver.framework.MessageConverter;
import com.yanzhenjie.andserver.http.RequestBody;
import com.yanzhenjie.andserver.http.HttpRequest;
import com.yanzhenjie.andserver.http.HttpResponse;
import com.yanzhenjie.andserver.framework.view.ObjectView;
import com.yanzhenjie.andserver.framework.view.View;
import com.yanzhenjie.andserver.framework.mapping.Mapping;
import com.yanzhenjie.andserver.framework.handler.MappingHandler;

public final class CdnForwardHandler extends MappingHandler {

    @Override
    protected View onHandle(HttpRequest httpRequest, HttpResponse httpResponse) throws Throwable {
        Context context = (Context) httpRequest.getAttribute("android.context");
        String path = httpRequest.getPath();
        HttpMethod method = httpRequest.getMethod();
        MessageConverter converter = null;
        RequestBody httpBody = null;
        Object attr = httpRequest.getAttribute("http.message.converter");
        if (attr != null && attr instanceof MessageConverter) {
            converter = (MessageConverter) attr;
        }
        if (method.allowBody()) {
            httpBody = httpRequest.getBody();
        }
        getPathVariable(path);

        String language = AppHelper.getLanguage2();
        // getBoolean gives false when the key has no fetched or default value, which selects the
        // pages outside /cdn.
        boolean remoteConfig = FirebaseRemoteConfig.getInstance().getBoolean("web_upload_cdn");
        String pathTo;
        if (remoteConfig) {
            // Only the exact code "ar" gets the Arabic page; any other language, null included,
            // falls back to English, e.g. "fr" with the flag on gives forward:/cdn/en.html.
            pathTo = "ar".equals(language) ? "forward:/cdn/ar.html" : "forward:/cdn/en.html";
        } else {
            pathTo = "ar".equals(language) ? "forward:/ar.html" : "forward:/en.html";
        }
        // false marks the result as a view rather than a body, so the forward: prefix makes the
        // server dispatch to that page.
        return new ObjectView(false, pathTo);
    }

    public CdnForwardHandler(Object target, Mapping routeMeta, Addition callback, CrossOrigin corsConfig) {
        super(target, routeMeta, callback, corsConfig);
    }
}
