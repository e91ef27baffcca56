/*
 * Builds and loads URLs for the web container. It appends query parameters while keeping any
 * fragment, builds request headers from the account and app-info services, and loads pages in a
 * WebView through a redirect endpoint that sets login cookies. appendCookieRedirect decides per
 * URL, using the host checks in isInsertIframeForAutoLogin, whether to route through
 * redirectWapUrl. exchangeCookieUrl instead injects a hidden iframe that points at the same
 * endpoint. Both send the headers from createHeaders, which fetches the services from
 * BundleContextFactory on each call.
 */
package com.netease.plugin.webcontainer.utils;

import android.accounts.AccountManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.netease.plugin.webcontainer.BundleContextFactory;
import com.netease.tech.baseservice.AccountInfoService;
import com.netease.tech.baseservice.AppInfoService;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class UrlTool {

    protected static String AUTO_LOGIN_STRING = "autologin=yes";

    protected static String HOST = "portal.example";

    protected static String HOST2 = "site.example";

    protected static String HOST_CDN = "cdn-static.example";

    /**
     * Only the time parameter is ever added; it is the epoch milliseconds divided by 10000, so it
     * changes every 10 seconds. Example: 123456789 ms gives time=12345.
     */
    public static String addTimeAndLoginState(String url, boolean addTime, boolean addLoginStatus) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }

        Map<String, String> params = new HashMap<>();

        if (addTime) {
            // 加上当前时间
            params.put("time", (System.currentTimeMillis()) / 10000 + "");
        }

        url  = addParams(url, params);

        return url;

    }

    public static String addParams(String url, Map<String, String> params) {
        if (params == null || params.size() == 0) {
            return url;
        }

        String hrefTag = "#";

        int hrefTagIndex = url.indexOf(hrefTag);
        // A '#' counts only when it is past index 0; the fragment is cut off before parsing and
        // appended unchanged at the end.
        String urlNew = hrefTagIndex > 0 ? url.substring(0, hrefTagIndex) : url;  // 去除#开头的参数
        String parmasAfterHrefTag =  hrefTagIndex > 0 ? url.substring(hrefTagIndex) : null;  // #开头的参数

        Uri uri = Uri.parse(urlNew);

        String path = uri.getEncodedPath();
        String scheme = uri.getScheme();
        String host = uri.getHost();
        String query = uri.getEncodedQuery();

        StringBuffer newUrlBuffer = new StringBuffer();
        // Scheme, encoded authority and path are kept as they were, and the old query is replaced
        // by the rebuilt one.
        newUrlBuffer.append(scheme).append("://").append(uri.getEncodedAuthority()).append(path);
        if (params.size() > 0) {
            if (!TextUtils.isEmpty(query)) { // 去除原有的query map里有的时，保留map，没有时加到map
                String[] splits = query.split("&");
                for (String item: splits) {
                    if (item == null) {
                        continue;
                    }
                    // Items that do not split into exactly two parts, such as "flag", "a=" or
                    // "a=b=c", are dropped; values are copied still encoded.
                    String[] pairs = item.split("=");
                    if (pairs == null || pairs.length != 2) {
                        continue;
                    }
                    if (params.get(pairs[0]) == null) {
                        params.put(pairs[0], pairs[1]);
                    }
                }
            }
            if (params.size() > 0) {
                newUrlBuffer.append("?");
                for (String key: params.keySet()) {
                    newUrlBuffer.append(key).append("=").append(params.get(key)).append("&");
                }
                // Removes the trailing '&' left by the loop.
                newUrlBuffer.deleteCharAt(newUrlBuffer.length() - 1);
            }
        }

        if (parmasAfterHrefTag != null) {
            newUrlBuffer.append(parmasAfterHrefTag);
        }

        String newUrl = newUrlBuffer.toString();

        return newUrl;
    }

    /**
     * Authorization is added only when an account with a token exists; the other headers are
     * always set, which requires appInfoService to be available.
     */
    public static Map<String, String> createHeaders(){
        AccountInfoService accountInfoService = BundleContextFactory.getInstance().getAccountInfoService();
        AppInfoService appInfoService = BundleContextFactory.getInstance().getAppInfoService();

        Map<String, String> params = new HashMap<>();

        if (accountInfoService != null && accountInfoService.getAccountInfo() != null && accountInfoService.getAccountInfo().getToken() != null) {
            params.put("Authorization", accountInfoService.getAccountInfo().getToken()); //添加token
        }
        if (accountInfoService != null && accountInfoService.getAccountInfo() != null) {
            AccountManager.get(BundleContextFactory.getInstance().getBundleContext().getAPKContext()
                    .getApplicationContext());
        }

        params.put("Platform", "wap");
        params.put("ClientId", "app");
        params.put("PhoneModel", Build.MODEL);
        params.put("AppVersion", appInfoService.getVersion());
        params.put("ApiLevel", appInfoService.getAPILevel() + "");

        return params;
    }


    /**
     * Loads a javascript: URL that adds a hidden iframe pointing at redirectWapUrl with an empty
     * location. When the iframe loads, it removes itself and then runs url, which is inserted
     * verbatim into the handler body and so executes as script; a null url adds nothing.
     */
    public static void exchangeCookieUrl(WebView webView, String url) {

        String js = "javascript:var iframe = document.createElement('iframe');"
                + " iframe.id='__newsapp_loginredirect';"
                + "iframe.style.display = 'none'; "
                + "iframe.src = '" + redirectWapUrl + "?&location='; document.body.appendChild(iframe);"
                + "iframe.onload = iframe.onreadystatechange =function(){document.body.removeChild(iframe);"
                + (url == null ? "" : url)
                + "};";

        webView.loadUrl(js, createHeaders());
    }

    public static void appendCookieRedirect(WebView mWebView, String originUrl) {
        // URLs outside the auto-login hosts, and URLs already aimed at the accessToken/extend
        // endpoint, load directly; the second check keeps a redirect URL from being wrapped again.
        if (!isInsertIframeForAutoLogin(originUrl) || originUrl.contains("accessToken/extend?location=")) {  // 只给指定的域名添加登录cookie
            mWebView.loadUrl(originUrl);
            return;
        }
        String urlStr = null;
        try {
            // The whole original URL is percent-encoded so that it survives as a single location
            // value; if encoding fails, nothing is loaded.
            urlStr = URLEncoder.encode(originUrl, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return;
        }

        StringBuilder stringBuilder = new StringBuilder().append(redirectWapUrl).append("?location=").append(urlStr);
        String url = stringBuilder.toString();

        mWebView.loadUrl(url, UrlTool.createHeaders());
    }

    private static boolean isInsertIframeForAutoLogin(String url) {
        if (url != null) {
            Uri uri = Uri.parse(url);
            // True when the lower-cased host is HOST, HOST_CDN or HOST2, or a subdomain of one of
            // them, or when the lower-cased path contains AUTO_LOGIN_STRING.
            if (uri != null && uri.getHost() != null && (isHostOrSubdomain(uri.getHost().toLowerCase(), HOST) || isHostOrSubdomain(uri.getHost().toLowerCase(), HOST_CDN) || uri.getPath().toLowerCase().contains(AUTO_LOGIN_STRING) || isHostOrSubdomain(uri.getHost().toLowerCase(), HOST2))) {
                return true;
            }
        }
        return false;
    }

    private static boolean isHostOrSubdomain(String host, String domain) {
        // Matching is on a dot boundary: "m.site.example" matches site.example, but
        // "mysite.example" does not.
        return host.equals(domain) || host.endsWith("." + domain);
    }

    private static final String redirectWapUrl = "https://www.site.example/api/patron/accessToken/extend"; // 通过iframe来添加登录态cookie的wap webView地址;
}
