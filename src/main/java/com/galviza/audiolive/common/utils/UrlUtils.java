/*
 * Rebuilds URLs with extra query parameters, shortens display text, and reads a Uri's query into a
 * map of decoded names to values. appendQueryParams splits off any fragment, merges the old query
 * into the caller's map through validUrlQuery, and writes every entry back as the query.
 * getQueryParameterNames walks the encoded query so that parseQueryParams looks up each name once.
 */
package com.galviza.audiolive.common.utils;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class UrlUtils {

    /**
     * Add the incoming parameters to the back of the URL spliced string
     *
     * @param url: The passed string, must be a standard url. A "#" fragment is kept and appended
     *           after the query.
     * @param params: Incoming parameter; parameters already in the url's query are added to it
     * @return the rebuilt url
     */
    public static String appendQueryParams(String url, @NonNull Map<String, String> params) {
        if (params.size() == 0) {
            return url;
        }
        int fragmentIndex = url.indexOf("#");
        String fragment = null;
        String urlNoFragment = url;
        if (fragmentIndex > 0) {
            urlNoFragment = url.substring(0, fragmentIndex);
            fragment = url.substring(fragmentIndex);
        }
        Uri uri = Uri.parse(urlNoFragment);
        String path = uri.getEncodedPath();
        String scheme = uri.getScheme();
        String host = uri.getHost();
        String query = uri.getEncodedQuery();
        StringBuffer link = new StringBuffer();
        // The result is built from the scheme, host and encoded path alone, and the query is
        // rebuilt below from the map.
        link.append(scheme)
                .append("://")
                .append(host)
                .append(path);
        if (params.size() > 0) {
            if (!TextUtils.isEmpty(query)) {
                // Pairs from the url are added to the caller's map, which this call modifies, only
                // for keys the map lacks, so a passed value wins over the url's.
                validUrlQuery(params, query);
            }

            link.append("?");
            if (params.size() > 0) {
                for (String key : params.keySet()) {
                    // Values are appended as given, without encoding, in the map's iteration
                    // order; e.g. {y=2} on "?x=1" yields the pairs y=2 and x=1 joined by '&'.
                    link.append(key)
                            .append("=")
                            .append(params.get(key))
                            .append("&");
                }
            }
            link.deleteCharAt(link.length() - 1);
        }
        if (null != fragment) {
            link.append(fragment);
        }
        return link.toString();
    }

    private static void validUrlQuery(Map<String, String> params, String query) {
        String[] queStrs = query.split("&");
        for (String temp : queStrs) {
            if (temp != null) {
                String[] subQueStrs = temp.split("=");
                // Only pairs that split into exactly two parts are kept, so "flag", "a=" and
                // "a=b=c" are skipped.
                if (subQueStrs != null && subQueStrs.length == 2 && params.get(subQueStrs[0]) ==
                        null) {
                    params.put(subQueStrs[0], subQueStrs[1]);
                }
            }
        }
    }

    public static String truncateText(String str){
        if (!TextUtils.isEmpty(str)) {
            // Text over 10 characters keeps its first 8 plus "...", so "abcdefghijk" becomes
            // "abcdefgh..."; shorter text is unchanged and null becomes "".
            if(str.length() > 10){
                str = str.substring(0, 8)  + "...";
            }
        }else {
            str = "";
        }
        return str;
    }

    @NonNull
    public static Map<String, String> parseQueryParams(Uri uri) {
        if (uri == null) {
            return Collections.emptyMap();
        }
        Map<String, String> params = new HashMap<>();

        String encodedQuery = uri.getEncodedQuery();
        Set<String> paramNames = encodedQuery == null ? Collections.emptySet()
                : getQueryParameterNames(encodedQuery);
        for (String key : paramNames) {
            // getQueryParameter returns the decoded first value for a name, so each repeated key
            // keeps one value.
            params.put(key, uri.getQueryParameter(key));
        }
        return params;
    }

    /**
     * Collects the decoded parameter names of an encoded query, in order.
     */
    private static Set<String> getQueryParameterNames(String query) {
        Set<String> names = new LinkedHashSet<String>();
        int start = 0;
        do {
            int next = query.indexOf('&', start);
            int end = (next == -1) ? query.length() : next;

            // An '=' beyond the current '&' belongs to a later pair, so a name without '=' ends at
            // the '&'; e.g. "a=1&b&c=3" yields a, b and c.
            int separator = query.indexOf('=', start);
            if (separator > end || separator == -1) {
                separator = end;
            }

            String name = query.substring(start, separator);
            try {
                // A name that fails to decode is left out, and duplicate names collapse into one
                // entry in the set.
                names.add(URLDecoder.decode(name, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

            // Move start to end of name.
            start = end + 1;
        } while (start < query.length());

        return Collections.unmodifiableSet(names);
    }


}
