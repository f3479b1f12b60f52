package com.brarevex.ee.net.cookie;

import android.content.Context;

import j.n;
import j.p;
import j.y;

import java.util.List;

public class CookiesManager implements p {

    private final PersistentCookieStore cookieStore;

    public CookiesManager(Context context) {
        cookieStore = new PersistentCookieStore(context);
    }

    @Override
    public void saveFromResponse(y url, List<n> cookies) {
        // A null or empty list stores nothing.
        if (cookies != null && cookies.size() > 0) {
            for (n cookie : cookies) {
                cookieStore.add(url, cookie);
            }
        }
    }

    @Override
    public List<n> loadForRequest(y url) {
        // Whatever the store holds for this url is returned unchanged.
        return cookieStore.get(url);
    }

}
