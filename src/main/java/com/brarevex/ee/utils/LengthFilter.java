package com.brarevex.ee.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Limits the text to a number of characters. Input that would pass the limit is cut to what fits
 * and the listener is told, e.g. to show a toast.
 */
public class LengthFilter implements InputFilter {

    private final int mMax;
    private final MyFilterListener mListener;

    public LengthFilter(int max, MyFilterListener listener) {
        mMax = max;
        mListener = listener;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Room left once the replaced part of dest is gone.
        int keep = mMax - (dest.length() - (dend - dstart));
        if (keep >= end - start) {
            return null;
        }
        if (mListener != null) {
            mListener.filterMethod();
        }
        if (keep <= 0) {
            return "";
        }
        keep += start;
        // A surrogate pair is not split.
        if (Character.isHighSurrogate(source.charAt(keep - 1))) {
            --keep;
            if (keep == start) {
                return "";
            }
        }
        return source.subSequence(start, keep);
    }

    public interface MyFilterListener {
        void filterMethod();
    }
}
