/*
 * Loads every stored cookie into memory when built; after that, each add updates the memory map
 * and the preferences file together, and get reads memory only. The preference keys come in two
 * kinds: a host name mapped to a comma-joined list of tokens (name@domain), and the prefix plus a
 * token mapped to that cookie's hex text. add and get are synchronized on the store, and apart
 * from them only the constructor writes the map.
 */
package com.brarevex.ee.net.cookie;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Cookies by host, kept in memory and in a preferences file so they survive a restart. Each
 * cookie is stored serialized (SerializableOkHttpCookies) as hex text; the host's entry lists the
 * keys of its cookies.
 */
public class PersistentCookieStore {

    private static final String COOKIE_PREFS = "Cookies_Prefs";
    private static final String COOKIE_NAME_PREFIX = "cookie_";

    /**
     * Maps host to (token to cookie). The outer level is a plain HashMap, reached after
     * construction only under the store's lock in add and get.
     */
    private final Map<String, ConcurrentHashMap<String, Cookie>> cookies = new HashMap<>();
    private final SharedPreferences cookiePrefs;

    public PersistentCookieStore(Context context) {
        cookiePrefs = context.getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE);
        // Keys that start with the prefix hold single cookies rather than host lists, so they are
        // skipped here and read only through a host's list; a value that is not a string is
        // skipped too.
        for (Map.Entry<String, ?> entry : cookiePrefs.getAll().entrySet()) {
            String host = entry.getKey();
            if (host.startsWith(COOKIE_NAME_PREFIX) || !(entry.getValue() instanceof String)) {
                continue;
            }
            // TextUtils.split returns an empty array for an empty list, so a host with no cookies
            // adds nothing. A listed token with no stored entry, or one that fails to decode, is
            // dropped silently. Expired cookies are still loaded here and are filtered out later
            // by get.
            for (String name : TextUtils.split((String) entry.getValue(), ",")) {
                String encoded = cookiePrefs.getString(COOKIE_NAME_PREFIX + name, null);
                Cookie cookie = encoded == null ? null : decodeCookie(encoded);
                if (cookie != null) {
                    if (!cookies.containsKey(host)) {
                        cookies.put(host, new ConcurrentHashMap<>());
                    }
                    cookies.get(host).put(name, cookie);
                }
            }
        }
    }

    private static String getCookieToken(Cookie cookie) {
        return cookie.name() + "@" + cookie.domain();
    }

    /**
     * Keeps the cookie for the URL's host; an expired cookie removes the stored one.
     */
    public synchronized void add(HttpUrl url, Cookie cookie) {
        String host = url.host();
        String name = getCookieToken(cookie);
        if (!cookies.containsKey(host)) {
            cookies.put(host, new ConcurrentHashMap<>());
        }
        // An expiry at or before the current time deletes the token instead of storing the cookie.
        if (cookie.expiresAt() > System.currentTimeMillis()) {
            cookies.get(host).put(name, cookie);
        } else {
            cookies.get(host).remove(name);
        }
        // The host's token list is rebuilt from the map on every call, so a removed token drops
        // out of it too. The host entry itself stays, as an empty string, once its last cookie is
        // gone.
        SharedPreferences.Editor editor = cookiePrefs.edit();
        editor.putString(host, TextUtils.join(",", cookies.get(host).keySet()));
        // Only a kept cookie gets its hex form written; a removed one also loses its stored entry.
        // If encoding fails, the null passed to putString removes the entry, while the token stays
        // listed and is skipped on the next load.
        if (cookies.get(host).containsKey(name)) {
            editor.putString(COOKIE_NAME_PREFIX + name, encodeCookie(new SerializableOkHttpCookies(cookie)));
        } else {
            editor.remove(COOKIE_NAME_PREFIX + name);
        }
        // apply writes to disk in the background, but the in-memory map is already updated, so get
        // sees the change at once.
        editor.apply();
    }

    /**
     * The host's cookies that have not expired.
     */
    public synchronized List<Cookie> get(HttpUrl url) {
        // Returns a new list on each call, empty for an unknown host. Only the exact host string
        // is matched, not parent domains, and expired cookies stay in the map until add replaces
        // or removes them.
        List<Cookie> result = new ArrayList<>();
        Map<String, Cookie> hostCookies = cookies.get(url.host());
        if (hostCookies != null) {
            long now = System.currentTimeMillis();
            for (Cookie cookie : hostCookies.values()) {
                if (cookie.expiresAt() > now) {
                    result.add(cookie);
                }
            }
        }
        return result;
    }

    private static String encodeCookie(SerializableOkHttpCookies cookie) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        try (ObjectOutputStream outputStream = new ObjectOutputStream(os)) {
            outputStream.writeObject(cookie);
        } catch (IOException e) {
            // A failed serialization yields null instead of throwing.
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : os.toByteArray()) {
            // Masking turns the byte into 0..255 instead of a negative value, and values below 16
            // get a leading zero so that every byte is exactly two hex digits: byte -1 gives 255,
            // written "ff", and byte 10 gives "0a".
            int v = b & 0xff;
            if (v < 16) {
                sb.append('0');
            }
            sb.append(Integer.toHexString(v));
        }
        return sb.toString();
    }

    private static Cookie decodeCookie(String hex) {
        int len = hex.length();
        byte[] bytes = new byte[len / 2];
        // Reads two hex digits per byte, so with an odd length the last character is ignored. A
        // non-hex character gives digit -1, which produces a wrong byte instead of an error; the
        // bytes then go to readObject as they are.
        for (int i = 0; i + 1 < len; i += 2) {
            bytes[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4) + Character.digit(hex.charAt(i + 1), 16));
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            // Any read, class or cast failure makes the cookie count as absent, and null is
            // returned.
            return ((SerializableOkHttpCookies) in.readObject()).getCookies();
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            return null;
        }
    }
}
