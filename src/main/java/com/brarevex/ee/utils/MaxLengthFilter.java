/*
 * Limits how many characters an EditText can hold by trimming inserted text, and reports each
 * overflow to an optional listener. filter() works out the length the text would reach after the
 * edit, compares it with the limit, and then lets the edit through, shortens it, or blocks it.
 */
package com.brarevex.ee.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.EditText;

/**
 * 限制输入长度的过滤器
 */
public class MaxLengthFilter implements InputFilter {

    private EditText mEditText;
    private int mMaxLength = 0;
    private OnInputLengthReachMaxLengthListener mOnInputLengthReachMaxLengthListener;

    public MaxLengthFilter(EditText editText, int maxLength,OnInputLengthReachMaxLengthListener listener) {
        mEditText = editText;
        mMaxLength = maxLength;
        mOnInputLengthReachMaxLengthListener = listener;
    }

    public void setOnInputLengthReachMaxLengthListener(
            OnInputLengthReachMaxLengthListener onInputLengthReachMaxLengthListener) {
        this.mOnInputLengthReachMaxLengthListener = onInputLengthReachMaxLengthListener;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Empty input, such as a deletion, returns null, which keeps the edit unchanged, so
        // deletions are never limited.
        if (TextUtils.isEmpty(source)) {
            return null;
        }
        int sourceLength = source.length();
        // Lengths are measured on this EditText's current text rather than on dest, so the filter
        // must be attached to this same EditText.
        int oldLength = mEditText.getText().toString().length();
        int replaceLength = dend - dstart;
        // Example: with a limit of 10, 8 characters present and 5 typed with nothing selected, the
        // total is 8 + 5 - 0 = 13, which is 3 over.
        int originTotalLength = oldLength + sourceLength - replaceLength;
        if (originTotalLength - mMaxLength > 0) {
            if (mOnInputLengthReachMaxLengthListener != null) {
                // The listener receives the excess (13 - 10 = 3 in that example) plus the limit,
                // not the total length its parameter name suggests.
                mOnInputLengthReachMaxLengthListener.onReachMaxLength(originTotalLength - mMaxLength,
                        mMaxLength);
            }
            // Keeps just enough of the input to reach the limit, 5 - 3 = 2 characters in the
            // example. The value goes negative when the text outside the replaced range already
            // exceeds the limit, and then nothing is inserted.
            int newLength = sourceLength - (originTotalLength - mMaxLength);
            // 负数，或者超出范围时，返回 ""
            if (newLength < 0 || newLength > sourceLength) {
                return "";
            }
            return source.subSequence(0, newLength);
        }
        // Returning null accepts source as typed.
        return null;
    }

    public interface OnInputLengthReachMaxLengthListener {
        /**
         * @param originTotalLen
         *            实际原始输入长度
         * @param limitLength
         *            限制的输入长度
         */
        void onReachMaxLength(int originTotalLen, int limitLength);
    }

}
