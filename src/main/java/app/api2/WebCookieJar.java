/*
 * Mirrors cookies from OkHttp responses into the Android WebView CookieManager, one way only:
 * responses feed the WebView store, but requests get nothing back from this jar. Each cookie is
 * written, flushed and then reported through ReportBuilder as success, empty or error.
 */
package app.api2;

import android.text.TextUtils;
import android.webkit.CookieManager;

import com.galviza.audiolive.common.config.AppUrls;
import com.galviza.audiolive.common.report.ReportBuilder;

import java.util.Collections;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public final class WebCookieJar implements CookieJar {
    public CookieManager cookieManager;
    
    @Override
    public final List<Cookie> loadForRequest(HttpUrl httpUrl) {
        // Returning an empty list means OkHttp adds no Cookie header from this jar.
        return Collections.EMPTY_LIST;
    }
    
    @Override
    public final void saveFromResponse(HttpUrl httpUrl, List<Cookie> list) {
        try {
            // The manager is fetched lazily. If getInstance throws, the error is swallowed and the
            // field stays null, so the null check below skips saving altogether.
            if (cookieManager == null)
                cookieManager = CookieManager. getInstance();
        } catch (Exception e) {
        }
        if (httpUrl != null && list != null) {
            if (cookieManager != null) {
                final String url = httpUrl.toString();
                for (Cookie cookie : list) {
                    try {
                        cookieManager.setCookie(url, cookie.toString());
                        // When the host equals AppUrls.getApiHost(), the cookie is also stored
                        // under the same URL with the API host swapped for the wap host.
                        if (AppUrls.getApiHost().equals(httpUrl.host())) {
                            cookieManager.setCookie(url.replace(AppUrls.getApiHost(),AppUrls.getWapHost()), cookie.toString());
                        }
                        // Flushing after each cookie persists it right away instead of waiting for
                        // the WebView to write its store.
                        cookieManager.flush();
                        if (TextUtils.isEmpty(cookie.toString())) {
                            new ReportBuilder().eventName("setCookieEmpty").actionParam(url).send();
                        }
                        else new ReportBuilder().eventName("setCookieSuccess").actionParam(url).extra(cookie.name()).send();
                    } catch (Throwable e) {
                        // 单个cookie失败
                        new ReportBuilder().eventName("setCookieError").actionParam(e.getMessage()).send();
                        // Returning on the first failure means any cookies after the failing one
                        // in the list are never stored.
                        return;
                    }
                }
            }
        }
    }
}
