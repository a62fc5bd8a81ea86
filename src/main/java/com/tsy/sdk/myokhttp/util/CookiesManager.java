/*
 * Keeps cookies in memory for OkHttp, one list per URL. saveFromResponse replaces the whole list
 * stored under that exact URL and remembers it as the latest URL. loadForRequest then collects
 * every stored cookie that matches the request URL, reading the latest URL's list first.
 */
package com.tsy.sdk.myokhttp.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookiesManager implements CookieJar {
    private HttpUrl url;

    /**
     * Keyed by the full HttpUrl, so responses from different paths or query strings of one host
     * get separate entries.
     */
    private HashMap<HttpUrl, List<Cookie>> cookieStore = new HashMap();
    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
         cookieStore.put(url, cookies);
         this.url = url;
    }
    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<Cookie>();
        addMatching(result, cookieStore.get(this.url), url);
        for (List<Cookie> cookies : cookieStore.values()) {
            addMatching(result, cookies, url);
        }
        return result;
    }

    private static void addMatching(List<Cookie> result, List<Cookie> cookies, HttpUrl url) {
        if (cookies == null) {
            return;
        }
        for (Cookie cookie : cookies) {
            if (!cookie.matches(url)) {
                continue;
            }
            // A cookie whose name, domain and path equal one already collected is skipped, so the
            // first copy found wins; this is why the latest URL's list is read before the others.
            boolean present = false;
            for (Cookie existing : result) {
                if (existing.name().equals(cookie.name())
                        && existing.domain().equals(cookie.domain())
                        && existing.path().equals(cookie.path())) {
                    present = true;
                    break;
                }
            }
            if (!present) {
                result.add(cookie);
            }
        }
    }
}
