package com.brarevex.ee.utils.sp;

import android.content.SharedPreferences;

/**
 * One stored value of type T under a fixed key. Subclasses name the key and the file and say how
 * the value is read and written; callers use only get() and save(value).
 */
public abstract class AbstractSharePreferenceOperate<T> {

    protected abstract String getKey();

    protected abstract SharedPreferences getSharedPreferences();

    protected abstract T get(SharedPreferences sp, String key);

    protected abstract boolean save(SharedPreferences sp, String key, T value);

    public T get() {
        return get(getSharedPreferences(), getKey());
    }

    /**
     * True when the value was written.
     */
    public boolean save(T value) {
        return save(getSharedPreferences(), getKey(), value);
    }
}
