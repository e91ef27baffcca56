/*
 * Rewrites H5 URLs whose host contains a fixed domain so they use the wap host supplied by the
 * WebService found through RouteNavigator, keeping the scheme, path, query and fragment. URLs that
 * do not match, that already use the wap host, or that hit any exception come back unchanged.
 */
package com.netease.plugin.webcontainer.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.galviza.framework.provider.WebService;

import router.RouteNavigator;

public class UrlTransformer {

  /**
   * 将H5的url域名转为内部的 WapHost
   * */
  public static String innerH5UrlHostTransformer(String originUrl) {
    // Precondition: originUrl must be non-null, because isEmpty is called before the try; an empty
    // string is returned as it is.
    if (!originUrl.isEmpty()) {
      try {
        RouteNavigator.getInstance();
        WebService service = (WebService) RouteNavigator.build("/common/WebServiceImpl").navigation();
        if (service != null) {
          Uri uri = Uri.parse(originUrl);
          if (uri != null && uri.getHost() != null && uri.getHost().toLowerCase().contains("www.stream.example")) {

            // The host comparison ignores case, and a URL already on the wap host is returned
            // untouched.
            if (TextUtils.equals(uri.getHost().toLowerCase(), service.getWapHost().toLowerCase())) {
              return originUrl;
            }

            Uri.Builder builder = uri.buildUpon();

            // Replacing the authority also drops any port or user info from the original URL.
            builder.authority(service.getWapHost());

            uri = builder.build();
            originUrl = uri.toString();

          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return originUrl;
  }

}
