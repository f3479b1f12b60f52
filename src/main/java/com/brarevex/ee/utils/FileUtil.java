package com.brarevex.ee.utils;

import android.text.TextUtils;

import java.util.Locale;

/**
 * File name helpers.
 */
public class FileUtil {

    /**
     * The extension of a path or URL in lower case, without the dot ("a/b.PDF?x=1" gives "pdf");
     * "" when there is none.
     */
    public static String getFileExtensionName(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        String name = path;
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        name = name.substring(name.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        if (dot < 0 || dot == name.length() - 1) {
            return "";
        }
        return name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }
}
