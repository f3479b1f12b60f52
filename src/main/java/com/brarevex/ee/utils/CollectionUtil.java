/*
 * Null-tolerant checks: a null collection or array counts as empty and has size 0, so callers need
 * no separate null test.
 */
package com.brarevex.ee.utils;

import java.util.Collection;

/**
 * Null-safe emptiness and size checks for collections and arrays.
 */
public class CollectionUtil {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean notEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    /**
     * An array that holds only null elements still counts as not empty.
     */
    public static boolean notEmpty(Object[] array) {
        return array != null && array.length > 0;
    }

    /**
     * 0 for null.
     */
    public static int size(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }
}
